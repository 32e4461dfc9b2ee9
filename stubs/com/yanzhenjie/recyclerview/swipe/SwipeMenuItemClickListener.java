// This project's replacement for SwipeRecyclerView's SwipeMenuItemClickListener, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/** Gets a tap on a menu item: the bridge tells which menu and item, adapterPosition which row. */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
