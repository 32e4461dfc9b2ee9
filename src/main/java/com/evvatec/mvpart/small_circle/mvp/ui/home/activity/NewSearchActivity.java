/*
 * Lets the user type or pick a search term, keeps a recent-search history of at most ten entries,
 * and hands the chosen term back through an event before closing. initData loads the saved history
 * into mData, which the record list shows. It switches to material mode when the intent's from
 * extra is "1". A keyboard search or a tap on a history row goes through search, which posts the
 * trimmed text on EventBus and finishes. Each change to the history is saved through
 * LoginUserInfoUtil.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewSearchActivity extends BaseActivity<SearchGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.search_goods_type_tv)
    TextView search_goods_type_tv;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.icClose)
    ImageView icClose;
    @BindView(R.id.search_goods_input_edt)
    EditText search_goods_input_edt;
    @BindView(R.id.search_goods_cancel_tv)
    TextView search_goods_cancel_tv;
    @BindView(R.id.search_goods_del_all_history_iv)
    ImageView search_goods_del_all_history_iv;
    @BindView(R.id.search_goods_history_ll)
    LinearLayout search_goods_history_ll;
    @BindView(R.id.search_goods_record_rv)
    RecyclerView search_goods_record_rv;

    /**
     * Search history, newest first; the adapter holds this same instance, so it is only changed in
     * place.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Search mode: "1" for goods (the default), "2" for material; set from the from extra or from
     * the popup menu.
     */
    private String type = "1";
    private SearchRecordAdapter searchRecordAdapter;
    private String from = "0";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_goods2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, replacing the "0" default; the
        // check below allows for null.
        from = getIntent().getStringExtra("from");
        String searchStr = getIntent().getStringExtra("content");
        ArtUtils.configRecyclerView(search_goods_record_rv, new LinearLayoutManager(this));
        searchRecordAdapter = new SearchRecordAdapter(mData);
        search_goods_record_rv.setAdapter(searchRecordAdapter);
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();
        if (from != null && from.equals("1")) {
            type = "2";
            search_goods_type_tv.setText("素材");
            search_goods_input_edt.setHint("搜索素材");
        }
        search_goods_input_edt.addTextChangedListener(new TextWatcher() {
            //编辑框内容变化时调用此函数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //编辑框内容发生变化之时调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //编辑框内容变化后调用此函数
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so
                // whitespace-only input keeps it hidden.
                if (TextUtils.isEmpty(search_goods_input_edt.getText().toString().trim())) {
                    icClose.setVisibility(View.GONE);
                } else {
                    icClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // The prefilled text is set after the watcher is attached, so afterTextChanged sets the
        // clear icon for it too.
        search_goods_input_edt.setText(searchStr);
        // The list is hidden when no history was loaded; mData is created at declaration and never
        // reassigned.
        if (mData != null && mData.size() != 0) {
            search_goods_record_rv.setVisibility(View.VISIBLE);
        } else {
            search_goods_record_rv.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        search_goods_type_tv.setOnClickListener(this);
        search_goods_cancel_tv.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        icClose.setOnClickListener(this);
        search_goods_del_all_history_iv.setOnClickListener(this);

        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Non-empty text is recorded and searched; empty text only hides the keyboard.
                    if (search_goods_input_edt.getText().toString() != null && !search_goods_input_edt.getText().toString().equals("")) {
                        // A new term goes in at the head; a term already in the list keeps its
                        // place. Example: with [a, b], searching b leaves [a, b], and searching c
                        // gives [c, a, b].
                        if (mData.indexOf(search_goods_input_edt.getText().toString().trim()) == -1) {
                            mData.add(0, search_goods_input_edt.getText().toString().trim());
                            searchRecordAdapter.notifyDataSetChanged();
                        }
                        // Caps the history at ten: adding an eleventh term drops the last one, so
                        // size goes from 11 to 10. One term at most is added per search, so one
                        // removal keeps the cap.
                        if (mData.size() > 10) {
                            mData.remove(mData.size() - 1);
                        }
                        LoginUserInfoUtil.setSearchHistory(mData);

                        //搜索
                        search();
                    }
                    return true;
                }
                return false;
            }
        });

        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The row's text is put into the input first, because search reads the term back
                // from that field.
                search_goods_input_edt.setText(mData.get(position));

                //搜索
                search();
            }
        });
    }

    private void search() {
        // Posts the trimmed term to subscribers of the tag searchInputString, then closes this
        // screen.
        EventBus.getDefault().post(search_goods_input_edt.getText().toString().trim(), "searchInputString");
        finish();
    }

    /**
     * Receives a row index on the tag delHistory, removes that row, refreshes the list and saves
     * the shorter history. The index must lie within mData.
     */
    @Subscriber(tag = "delHistory")
    private void delHistory(int position) {
        mData.remove(position);
        searchRecordAdapter.notifyDataSetChanged();
        LoginUserInfoUtil.setSearchHistory(mData);
    }


    @Override
    public SearchGoodsPresenter obtainPresenter() {
        return new SearchGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No what value has a case, so every message is ignored.
        switch (message.what) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and back both just close the screen without posting a search.
            case R.id.search_goods_cancel_tv:
            case R.id.title_back_img:
                finish();
                break;
            case R.id.icClose:
                search_goods_input_edt.setText("");
                break;
            case R.id.search_goods_type_tv:
                initmenuOption(v);
                break;
            // Empties the history, hides the list and saves the now empty history.
            case R.id.search_goods_del_all_history_iv:
                mData.clear();
                search_goods_record_rv.setVisibility(View.GONE);
                LoginUserInfoUtil.setSearchHistory(mData);
                break;
        }
    }

    /**
     * Popup for switching between goods and material mode; a new one is built on each tap of the
     * type label.
     */
    private UpPopupWindowView menuOption;

    private void initmenuOption(View view) {
        // measure(0, 0) uses unspecified size specs, so the label has a measured size before the
        // popup is placed.
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);//获取控件坐标
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View contentView = View.inflate(this, R.layout.pupop_wondows_option, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the activity window's flags to hide the navigation bar in immersive mode before the
        // popup opens.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(lp);
        menuOption.setContentView(contentView);
        // Non-focusable, so the popup does not take input focus away from the search field.
        menuOption.setFocusable(false);

        TextView pupop_wondows_goods_tv = contentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = contentView.findViewById(R.id.pupop_wondows_material_tv);

        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets type, the label text and the hint together, then dismisses the
                // popup.
                type = "1";
                search_goods_type_tv.setText("商品");
                search_goods_input_edt.setHint("搜索商品");
                menuOption.dismiss();
            }
        });

        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                search_goods_type_tv.setText("素材");
                search_goods_input_edt.setHint("搜索素材");
                menuOption.dismiss();
            }
        });

        menuOption.setOutsideTouchable(true);
        menuOption.showDown(view);
    }
}
