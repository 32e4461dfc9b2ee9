/*
 * Runs a store search screen with a stored search history. History is loaded from
 * LoginUserInfoUtil on creation and on every restart, shown in a list, and written back in full
 * after each change. Submitting from the keyboard's search action or tapping a history entry
 * either opens StoreResultsActivity ("near_by") or returns the text to the caller and closes
 * ("choose_store"). Single entries are deleted through an event-bus message tagged "delHistory".
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store.StoreSearchPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.SearchRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class StoreSearchActivity extends BaseActivity<StoreSearchPresenter> implements IView,View.OnClickListener{

    @BindView(R.id.store_search_input_edt)
    EditText store_search_input_edt;
    @BindView(R.id.store_search_cancel_tv)
    TextView store_search_cancel_tv;
    @BindView(R.id.store_search_clean_input_iv)
    ImageView store_search_clean_input_iv;
    @BindView(R.id.store_search_del_all_history_iv)
    ImageView store_search_del_all_history_iv;
    @BindView(R.id.store_search_history_ll)
    LinearLayout store_search_history_ll;
    @BindView(R.id.store_search_record_rv)
    RecyclerView store_search_record_rv;

    /**
     * History entries, newest first; shared with the adapter and saved whole on each change.
     */
    private List<String> mData = new ArrayList<>();
    private SearchRecordAdapter searchRecordAdapter;

    /**
     * Chooses what a submission does; any value other than the two listed only records the
     * history.
     */
    private String from="";  // choose_store选择门店   near_by附近商家

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_store_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");

        ArtUtils.configRecyclerView(store_search_record_rv,new LinearLayoutManager(this));
        searchRecordAdapter = new SearchRecordAdapter(mData);
        store_search_record_rv.setAdapter(searchRecordAdapter);

        initData();

        initListener();
    }

    /**
     * Replaces the in-memory history with the stored one and hides the history block when it is
     * empty.
     */
    private void initData() {
        mData.clear();
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();

        if (mData == null || mData.size() == 0){
            store_search_history_ll.setVisibility(View.GONE);
        }else {
            store_search_history_ll.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        store_search_cancel_tv.setOnClickListener(this);
        store_search_clean_input_iv.setOnClickListener(this);
        store_search_del_all_history_iv.setOnClickListener(this);

        store_search_input_edt.setOnEditorActionListener(new EditText.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; every other action returns false
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);

                    // The empty check uses the untrimmed text while history keeps the trimmed one:
                    // " pizza " is stored as "pizza" but sent on as " pizza ".
                    if (store_search_input_edt.getText().toString() != null && !store_search_input_edt.getText().toString().equals("")){
                        // A text already in history is not added again and keeps its place; new
                        // text goes to the front.
                        if (mData.indexOf(store_search_input_edt.getText().toString().trim()) == -1){
                            mData.add(0,store_search_input_edt.getText().toString().trim());
                            LoginUserInfoUtil.setSearchHistory(mData);
                        }
                        switch (from){
                            case "near_by":
                                startActivity(new Intent(StoreSearchActivity.this,StoreResultsActivity.class)
                                    .putExtra("search",store_search_input_edt.getText().toString())
                                );
                                break;
                            case "choose_store":
                                Intent intent = new Intent();
                                intent.putExtra("search",store_search_input_edt.getText().toString());
                                // Hands the text back to the caller under result code 360 and
                                // closes this screen.
                                setResult(360,intent);
                                finish();
                                break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A tapped entry follows the same two branches as a typed search, using the stored
                // text.
                switch (from){
                    case "near_by":
                        startActivity(new Intent(StoreSearchActivity.this,StoreResultsActivity.class)
                            .putExtra("search",mData.get(position))
                    );
                        break;
                    case "choose_store":
                        Intent intent = new Intent();
                        intent.putExtra("search",mData.get(position));
                        setResult(360,intent);
                        finish();
                        break;
                }
            }
        });
    }

    // 删除历史记录
    @Subscriber(tag = "delHistory")
    private void delHistory(int position){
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public StoreSearchPresenter obtainPresenter() {
        return new StoreSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.store_search_cancel_tv:
                finish();
                break;
            case R.id.store_search_clean_input_iv:
                store_search_input_edt.setText("");
                break;
            case R.id.store_search_del_all_history_iv:
                // Clearing all history empties the list, hides its block and saves the empty
                // history.
                mData.clear();
                store_search_history_ll.setVisibility(View.GONE);
                LoginUserInfoUtil.setSearchHistory(mData);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads history on returning to this screen, so searches saved by other screens show up.
        initData();
    }
}
