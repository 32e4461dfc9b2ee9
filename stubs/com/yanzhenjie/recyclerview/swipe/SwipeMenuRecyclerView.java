// This project's replacement for SwipeRecyclerView's SwipeMenuRecyclerView, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A RecyclerView whose rows carry their menu items as plain buttons, left menu before the row and
 * right menu after it; a tap on one reaches the item click listener with the row's position.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    /**
     * Passes everything to the app's adapter; each new row's view is put in a horizontal layout
     * between its menus, and that layout becomes the holder's itemView, so the app's holder (and
     * its adapter position) stays the one the list works with.
     */
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        MenuAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from, to);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Unlike SwipeRecyclerView, where the menus stay hidden behind the row until it is
            // swiped, here each row is built once with its menu buttons laid out beside it and
            // always visible. No swipe, drag or closing of menus happens.
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            menuCreator.onCreateMenu(left, right, viewType);
            View content = holder.itemView;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            addButtons(row, holder, left.items, LEFT_DIRECTION);
            row.addView(content, new LinearLayout.LayoutParams(0, height, 1));
            addButtons(row, holder, right.items, RIGHT_DIRECTION);
            // RecyclerView.ViewHolder's itemView is a final field, so it is set by reflection.
            // This makes RecyclerView measure, attach and recycle the whole row, while the app's
            // holder keeps its bound views inside it.
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        private void addButtons(LinearLayout row, ViewHolder holder, List<SwipeMenuItem> items, int direction) {
            for (int i = 0; i < items.size(); i++) {
                final SwipeMenuBridge bridge = new SwipeMenuBridge(direction, i);
                View button = items.get(i).createButton(row.getContext());
                button.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (menuItemClickListener != null && position != NO_POSITION) {
                        menuItemClickListener.onItemClick(bridge, position);
                    }
                });
                row.addView(button, new LinearLayout.LayoutParams(button.getLayoutParams()));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }
    }
}
