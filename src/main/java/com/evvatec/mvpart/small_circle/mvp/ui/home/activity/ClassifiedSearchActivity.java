/*
 * Shows a searchable list of goods, optionally limited to a category and coupon passed in the
 * launching Intent. initData reads those extras, attaches the adapter to the shared mData list and
 * then wires the listeners. Pressing the keyboard's search action hides the keyboard and asks the
 * presenter for products matching a non-empty keyword. The presenter answers through
 * handleMessage, where a message with what 0 replaces the list. Tapping an item opens a product or
 * service detail screen depending on the item's type, and the clear button empties both the input
 * and the list.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ClassifiedSearchPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ClassifiedSearchActivity extends BaseActivity<ClassifiedSearchPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.activity_classified_title_back_img)
    ImageView activity_classified_title_back_img;
    @BindView(R.id.classified_search_input_edt)
    EditText classified_search_input_edt;
    @BindView(R.id.classified_search_clear_iv)
    ImageView classified_search_clear_iv;
    @BindView(R.id.activity_classified_srl)
    SmartRefreshLayout activity_classified_srl;
    @BindView(R.id.activity_classified_rv)
    RecyclerView activity_classified_rv;
    /**
     * The adapter is built over this list, and the code only changes it in place with clear and
     * addAll, followed by a notifyDataSetChanged call.
     */
    private List<ProductBean> mData = new ArrayList<>();
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    /**
     * The default "1" is overwritten in initData by the "type" extra. "1" picks the search call
     * with an empty fourth argument, and any other value passes "1" there.
     */
    private String type = "1";
    /**
     * Stays empty unless a category extra is supplied, so searches without a category send an
     * empty id.
     */
    private String categoryId = "";
    private CategoryBean category;
    private String couponId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classified_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null replaces the field's
        // default.
        type = getIntent().getStringExtra("type");
        couponId = getIntent().getStringExtra("couponId");
        category = (CategoryBean) getIntent().getSerializableExtra("category");
        ArtUtils.configRecyclerView(activity_classified_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        activity_classified_rv.setAdapter(classifiedGoodsAdapter);
        // Only a supplied category changes categoryId; otherwise the empty default is kept.
        if (category != null)
            categoryId = category.getId();
        // Must run after the adapter is created, because initListener registers the item click
        // listener on classifiedGoodsAdapter.
        initListener();
    }

    private void initListener() {
        classified_search_clear_iv.setOnClickListener(this);
        activity_classified_title_back_img.setOnClickListener(this);
        classified_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true. Other actions return
                // false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    String keyword = classified_search_input_edt.getText().toString();
                    // With an empty keyword, no request is made and the current results stay, but
                    // the search action is still consumed.
                    if (classified_search_input_edt.getText().toString() != null && !classified_search_input_edt.getText().toString().equals("")) {
                        // The two calls differ only in the fourth argument: empty for type "1",
                        // and "1" for any other type.
                        if (type.equals("1")) {
                            // The message targets this activity, so the presenter's reply comes
                            // back through handleMessage.
                            mPresenter.loadByProduct(Message.obtain(ClassifiedSearchActivity.this, "msg"), categoryId, keyword, "", "", "1", "", couponId);
                        } else {
                            mPresenter.loadByProduct(Message.obtain(ClassifiedSearchActivity.this, "msg"), categoryId, keyword, "1", "", "1", "", couponId);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens ProductDetailsActivity and any other type opens
                // ServiceDetailsActivity; both receive the item's id under the "productId" key.
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(ClassifiedSearchActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(ClassifiedSearchActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                }

            }
        });
    }

    @Override
    public ClassifiedSearchPresenter obtainPresenter() {
        return new ClassifiedSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The presenter drives these callbacks, which show and dismiss a shared loading dialog around
     * requests.
     */
    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the search result, is handled; other message codes are ignored.
        switch (message.what) {
            case 0:
                // Clearing first means each search replaces the previous results instead of
                // appending to them. For example, 5 old items and 3 new ones leave 3 shown.
                mData.clear();
                List<ProductBean> data = (List<ProductBean>) message.obj;
                mData.addAll(data);
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_classified_title_back_img:
                finish();
                break;
            // Resets both the input and the results locally, without sending a new request.
            case R.id.classified_search_clear_iv:
                classified_search_input_edt.setText("");
                mData.clear();
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
