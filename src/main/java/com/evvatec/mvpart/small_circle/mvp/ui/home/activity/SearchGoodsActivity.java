/*
 * Lets the user type a search term, choose whether it targets goods or material, and keeps a
 * search history shown in a RecyclerView. The history list mData is loaded from LoginUserInfoUtil
 * in initData and shared with the adapter. It is written back through
 * LoginUserInfoUtil.setSearchHistory after a new search, after one entry is removed by the
 * "delHistory" event and after all entries are cleared. The type field is set from the "from"
 * extra or from the popup menu, and it decides whether a search opens SearchResultsActivity or
 * SearchMaterialActivity; either one receives the term as the "search" extra.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.SearchGoodsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.SearchRecordAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.UpPopupWindowView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class SearchGoodsActivity extends BaseActivity<SearchGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.search_goods_type_tv)
    TextView search_goods_type_tv;//搜索类型
    @BindView(R.id.search_goods_input_edt)
    EditText search_goods_input_edt;//搜索文字内容
    @BindView(R.id.search_goods_cancel_tv)
    TextView search_goods_cancel_tv;//取消
    @BindView(R.id.search_goods_del_all_history_iv)
    ImageView search_goods_del_all_history_iv;//删除全部历史记录
    @BindView(R.id.search_goods_history_ll)
    LinearLayout search_goods_history_ll;//历史记录
    @BindView(R.id.search_goods_record_rv)
    RecyclerView search_goods_record_rv;//历史记录

    /**
     * Built anew each time the type label is tapped.
     */
    private UpPopupWindowView menuOption;
    /**
     * Search history, newest first; the adapter holds this same list, so each change needs
     * notifyDataSetChanged before it shows.
     */
    private List<String> mData = new ArrayList<>();

    private SearchRecordAdapter searchRecordAdapter;
    private String type = "1";//1是商品 2是素材 默认商品
    private String from = "0";//0是主页的搜索 1是广场

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the "0" default;
        // the check below allows for null.
        from = getIntent().getStringExtra("from");
        ArtUtils.configRecyclerView(search_goods_record_rv, new LinearLayoutManager(this));
        searchRecordAdapter = new SearchRecordAdapter(mData);
        search_goods_record_rv.setAdapter(searchRecordAdapter);

        // The history is added after the adapter is attached, so the adapter must be told the data
        // changed.
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();


        // Only "1" switches the screen to material; null, "0" or any other value keeps goods.
        if (from != null && from.equals("1")) {//广场进来的默认搜索 素材
            type = "2";
            search_goods_type_tv.setText("素材");
            search_goods_input_edt.setHint("搜索素材");
        }
        // An empty history hides the list; a non-empty one shows it.
        if (mData == null || mData.size() == 0) {
            search_goods_record_rv.setVisibility(View.GONE);
        } else {
            search_goods_record_rv.setVisibility(View.VISIBLE);
        }

        // Must run after the adapter is created, since it attaches the item listener to
        // searchRecordAdapter.
        initListener();
    }

    private void initListener() {
        search_goods_type_tv.setOnClickListener(this);
        search_goods_cancel_tv.setOnClickListener(this);
        search_goods_del_all_history_iv.setOnClickListener(this);
        //输入框监听
        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 先隐藏键盘
                    ((InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getWindow().getDecorView().getWindowToken(), 0);
                    // Empty input only hides the keyboard, though the action is still consumed.
                    // Text of spaces passes this check: for "  shoes " the next screen gets "
                    // shoes " as typed, while the history stores the trimmed "shoes".
                    if (search_goods_input_edt.getText().toString() != null && !search_goods_input_edt.getText().toString().equals("")) {
                        if (type.equals("1")) {//是商品
                            startActivity(new Intent(SearchGoodsActivity.this, SearchResultsActivity.class)
                                    .putExtra("search", search_goods_input_edt.getText().toString()));
                        } else {
                            startActivity(new Intent(SearchGoodsActivity.this, SearchMaterialActivity.class)
                                    .putExtra("search", search_goods_input_edt.getText().toString()));
                        }


                        // The trimmed term goes to the front only if it is not already in the
                        // list, so repeating a search does not move it to the top.
                        if (mData.indexOf(search_goods_input_edt.getText().toString().trim()) == -1) {
                            mData.add(0, search_goods_input_edt.getText().toString().trim());
                            searchRecordAdapter.notifyDataSetChanged();
                            search_goods_record_rv.setVisibility(View.VISIBLE);
                        }
                        // Caps the history at ten entries: when a new term makes the size 11, the
                        // last and oldest entry is dropped.
                        if (mData.size() > 10) {
                            mData.remove(mData.size() - 1);
                        }
                        // Saves the list after every non-empty search, even when nothing in it
                        // changed.
                        LoginUserInfoUtil.setSearchHistory(mData);
                    }
                    return true;
                }
                return false;
            }
        });


        // Tapping a history entry fills the input and searches with the current type, without
        // changing the order of the history.
        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                search_goods_input_edt.setText(mData.get(position));
                if (type.equals("1")) {//是商品
                    startActivity(new Intent(SearchGoodsActivity.this, SearchResultsActivity.class)
                            .putExtra("search", mData.get(position)));
                } else {
                    startActivity(new Intent(SearchGoodsActivity.this, SearchMaterialActivity.class)
                            .putExtra("search", mData.get(position)));
                }


            }
        });

    }

    //被删除的
    @Subscriber(tag = "delHistory")
    private void delHistory(int position) {
        // Handles an event tagged "delHistory" that carries a list position. The entry is removed
        // and the shorter list is saved, and the position must be inside mData or remove throws
        // IndexOutOfBoundsException.
        mData.remove(position);
        searchRecordAdapter.notifyDataSetChanged();
        LoginUserInfoUtil.setSearchHistory(mData);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled, so messages from the presenter have no effect on this
        // screen.
        switch (message.what) {

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout whose ids the @BindView fields refer to.
        return R.layout.activity_search_goods;
    }

    @Override
    public SearchGoodsPresenter obtainPresenter() {
        return new SearchGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the three views registered in initListener.
        switch (v.getId()) {
            case R.id.search_goods_type_tv://选择下拉框
                initmenuOption(v);
                break;
            case R.id.search_goods_cancel_tv:
                finish();
                break;
            case R.id.search_goods_del_all_history_iv:
                // Empties both the in-memory and the stored history and hides the list.
                mData.clear();
                search_goods_record_rv.setVisibility(View.GONE);
                LoginUserInfoUtil.setSearchHistory(mData);
                break;
        }
    }

    /**
     * Shows a dropdown below the type label with goods and material options. Choosing one sets
     * type, the label and the input hint, then closes the popup; no search runs until the user
     * submits.
     */
    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        // The popup's content is this separately inflated view, and the option listeners below are
        // attached to it.
        View view = View.inflate(this, R.layout.pupop_wondows_option, null);


        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Applies a fixed system UI visibility value to the window before the popup appears.
        attrs.systemUiVisibility = 2050;
        getWindow().setAttributes(attrs);
        menuOption.setContentView(view);
        // A non-focusable popup does not take input focus from the window.
        menuOption.setFocusable(false);
        TextView goods_tv = (TextView) view.findViewById(R.id.pupop_wondows_goods_tv);
        TextView material_tv = (TextView) view.findViewById(R.id.pupop_wondows_material_tv);


        goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" makes the next search open SearchResultsActivity.
                type = "1";
                search_goods_type_tv.setText("商品");
                search_goods_input_edt.setHint("搜索商品");
                menuOption.dismiss();
            }
        });
        material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "2" makes the next search open SearchMaterialActivity.
                type = "2";
                search_goods_type_tv.setText("素材");
                search_goods_input_edt.setHint("搜索素材");
                menuOption.dismiss();
            }
        });
        // Lets touches outside the popup reach it, so it can be dismissed by tapping elsewhere.
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }
}
