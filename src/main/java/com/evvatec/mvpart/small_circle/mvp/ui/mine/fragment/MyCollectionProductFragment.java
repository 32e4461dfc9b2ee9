/*
 * Lists the logged-in user's collected products and services and lets the user open, multi-select
 * and delete them. initData builds the adapter over mData and attaches it, requests the
 * collection, and then wires the listeners in initListener. Replies come back through
 * handleMessage: a loaded list refills mData in place, and a result text triggers a reload. The
 * "Edit" event shows or hides the edit bar, and isAll keeps the select-all box consistent with
 * single-item toggles.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyCollectionProductPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CollectionProductAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CollectionProductItemHolder;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the IView for MyCollectionProductPresenter, which it builds in obtainPresenter and
 * which reports back through handleMessage.
 */
public class MyCollectionProductFragment extends BaseFragment<MyCollectionProductPresenter> implements IView {
    @BindView(R.id.fragment_my_collection_product_rv)
    RecyclerView fragment_my_collection_product_rv;
    @BindView(R.id.fragment_my_collection_product_edit_ll)
    LinearLayout fragment_my_collection_product_edit_ll;
    @BindView(R.id.my_collection_product_select_all_check)
    CheckBox my_collection_product_select_all_check;
    @BindView(R.id.delete_tv)
    Button delete_tv;

    /**
     * Shared by the adapter, listeners and event handlers; it is refilled in place because the
     * adapter was given this instance.
     */
    private List<CollectBean> mData = new ArrayList<>();
    private CollectionProductAdapter collectionProductAdapter;

    /**
     * Edit mode last received from the "Edit" event, applied to every item when a new list loads.
     */
    private boolean isEdit = false;

    public static MyCollectionProductFragment newInstance() {
        return new MyCollectionProductFragment();
    }

    /**
     * Set after the box selected everything; it stops the box listener from clearing all items
     * when selectItem unchecks the box for a single deselect.
     */
    private boolean isAll = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection_product, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(fragment_my_collection_product_rv, new LinearLayoutManager(getContext()));


        // The adapter has to exist before initListener runs and before any list reply reaches
        // handleMessage, since both use collectionProductAdapter.
        collectionProductAdapter = new CollectionProductAdapter(mData, getContext(), new CollectionProductItemHolder.OnSelectItemListener() {
            @Override
            public void selectItem(int positen) {
                // Toggles the tapped item; a deselect clears isAll before unchecking the box, so
                // the box listener does not clear the other items.
                if (mData.get(positen).isSelect()) {
                    mData.get(positen).setSelect(false);
                    isAll = false;
                    my_collection_product_select_all_check.setChecked(false);
                } else {
                    mData.get(positen).setSelect(true);
                }
                // When the count reaches mData.size(), e.g. the third of three items, the box is
                // checked and its listener sets isAll.
                int num = 0;
                for (CollectBean cart : mData) {
                    if (cart.isSelect()) {
                        num++;
                    }
                }
                if (num == mData.size()) {
                    my_collection_product_select_all_check.setChecked(true);
                }
                collectionProductAdapter.notifyDataSetChanged();
            }
        });
        fragment_my_collection_product_rv.setAdapter(collectionProductAdapter);


        // Requests the collection for the logged-in user's id with the type argument "0"; reloads
        // use the same arguments.
        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");


        initListener();
    }

    private void initListener() {
        my_collection_product_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every item; unchecking clears them only when isAll shows the
                // user unchecked a full selection.
                if (isChecked) {
                    isAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(isChecked);
                    }
                    collectionProductAdapter.notifyDataSetChanged();
                } else {
                    if (isAll) {
                        isAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(isChecked);
                        }
                        collectionProductAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        collectionProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens ProductDetailsActivity; every other type, including null, opens
                // ServiceDetailsActivity, each with the item id as the "productId" extra.
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated list of selected collectIds, e.g. 3 and 7 give "3,7,"
                // before the last comma is cut.
                StringBuffer buffer = new StringBuffer();
                for (CollectBean item : mData) {
                    if (item.isSelect()) {
                        buffer.append(item.getCollectId() + ",");
                    }
                }
                String s = buffer.toString();
                // An empty buffer means nothing is selected: a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.TextToast(getActivity(), "请选择要删除的对象！");
                    return;
                }
                // Strips the trailing comma to give "3,7", then shows the loading dialog and calls
                // deleteMyCollect.
                String ids = s.substring(0, s.length() - 1);
                Log.e("ids", ids + "");
                LoadingDialogUtil.show(getActivity());
                mPresenter.deleteMyCollect(Message.obtain(MyCollectionProductFragment.this, "msg"), ids);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public MyCollectionProductPresenter obtainPresenter() {
        // Creates the presenter with the app component obtained from the host activity.
        return new MyCollectionProductPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog shown on delete or on reload.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null text before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // A what of 0 delivers the list to show, and 1 delivers a result text that is toasted
        // before the list is reloaded; other codes are ignored.
        switch (message.what) {
            case 0:
                // Swaps the contents in place and stamps the current isEdit on each new item so
                // rows match the edit bar.
                mData.clear();
                List<CollectBean> shopCarList = (List<CollectBean>) message.obj;
                mData.addAll(shopCarList);
                for (CollectBean item : mData) {
                    item.setEdit(isEdit);
                }
                collectionProductAdapter.notifyDataSetChanged();
                break;
            case 1:
                String s = (String) message.obj;
                ToastUtil.TextToast(getActivity(), s);
                LoadingDialogUtil.show(getActivity());
                mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                break;
        }
    }

    /**
     * Shows or hides the edit bar and sets the edit flag on every item currently listed. Items
     * loaded after this event take the flag kept in isEdit.
     */
    @Subscriber(tag = "Edit")
    private void edit(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            fragment_my_collection_product_edit_ll.setVisibility(View.VISIBLE);
        } else {
            fragment_my_collection_product_edit_ll.setVisibility(View.GONE);
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setEdit(isEdit);
        }
        collectionProductAdapter.notifyDataSetChanged();
    }


    @Subscriber(tag = "UpDataCollection")
    public void upDataCollectionProduct(String s) {
        // Reloads the list when the "UpDataCollection" event arrives; the string argument is
        // unused.
        mPresenter.getCollectProduct(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
    }
}
