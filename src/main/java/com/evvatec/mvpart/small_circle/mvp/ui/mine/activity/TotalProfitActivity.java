/*
 * Shows a supplier's accumulated earnings. On start it asks the presenter for a summary and for an
 * earnings list, both keyed by the intent's "id" extra, and handleMessage receives the replies: it
 * writes the total and count into the header and rebuilds the list adapter. A year-month-day
 * picker, opened from the title-bar icon, fills either startTime or endTime depending on
 * startOrEnd, which is switched by two tabs in its custom layout. Each confirmed pick sends a new
 * list request with both current bounds. While the picker is open, activity_bg is visible, and
 * tapping it confirms the pick and closes the picker.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 供应商总收益
 */

public class TotalProfitActivity extends BaseActivity<SupplierPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_supplier_today_count)
    TextView tv_supplier_today_count;
    @BindView(R.id.tv_supplier_today_profit)
    TextView tv_supplier_today_profit;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.ll_shipment_time)
    LinearLayout ll_shipment_time;
    @BindView(R.id.activity_bg)
    LinearLayout activity_bg;

    /**
     * Replaced by a new adapter on every list reply in setData, always backed by the shared list
     * field.
     */
    private BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder> adapter;
    /**
     * Shared between handleMessage and the adapter; it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<SupplierEarningsBean> list = new ArrayList<>();


    private EarningCountBean earningCountBean;

    private TimePickerView pvTime;
    /**
     * Value 0 sends picker selections to startTime, and any other value sends them to endTime; the
     * tabs set 0 or 1 and cancel resets it to 0.
     */
    private int startOrEnd = 0;//用于判断点击开始时间还是结束时间
    /**
     * Both bounds stay empty strings until a date is picked and are sent to the presenter as they
     * are, including on the first request.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            // The reply with what 0 carries the EarningCountBean summary; the reply with what 1
            // carries the list of SupplierEarningsBean rows.
            case 0:
                earningCountBean = (EarningCountBean) msg.obj;
                // The total is shown as returned, prefixed with the yuan sign and not reformatted.
                tv_supplier_today_profit.setText("￥" + earningCountBean.getTotal());
                // TextUtils.isEmpty is true for both null and "", so in either case the count
                // shows "0" instead of a blank field.
                if (TextUtils.isEmpty(earningCountBean.getTotalCount())) {
                    tv_supplier_today_count.setText("0");
                } else {
                    tv_supplier_today_count.setText(earningCountBean.getTotalCount());
                }

                break;
            case 1:
                // Clearing before addAll replaces the rows rather than appending, so each new date
                // range shows only its own results.
                list.clear();
                // Unchecked cast: the reply with what 1 must hold a List of SupplierEarningsBean,
                // or a ClassCastException surfaces later when rows are read.
                List<SupplierEarningsBean> datas = (List<SupplierEarningsBean>) msg.obj;
                list.addAll(datas);
                setData();
                break;
        }
    }

    private void setData() {
        // Each row shows the explain text, the creation time and the money prefixed with "+",
        // reading straight from the shared list.
        adapter = new BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder>(R.layout.item_today_profit, list) {
            @Override
            protected void convert(BaseViewHolder helper, final SupplierEarningsBean item) {
                int position = helper.getAdapterPosition();
                CircleImageView iv_cover = helper.getView(R.id.iv_cover);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_money = helper.getView(R.id.tv_money);
                tv_name.setText(item.getExplain());
                tv_time.setText(item.getCreateTime());
                tv_money.setText("+" + item.getMoney());
                // Glide is called only when an avatar URL is present.
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    GlideUtils.loadImage(TotalProfitActivity.this, item.getAvatar(), iv_cover);
                }
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource that the base activity uses as this screen's content view.
        return R.layout.activity_today_profit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_right_im.setImageResource(R.mipmap.icon_rl);
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("累计收益");
        //请求收益统计数据
        mPresenter.earningCount(Message.obtain(this, "msg"),
                getIntent().getStringExtra("id"), "0");
        // The layout manager is set before any reply arrives, so the adapter attached later in
        // setData can lay out rows.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The picker must exist before the title icon can be tapped, because onViewClicked calls
        // pvTime without a null check.
        initTimePicker();
        // The first list request goes out with both date bounds still empty.
        supplierEarningsList();
    }

    /**
     * Reads the "id" extra again on each call and sends the current startTime and endTime, so each
     * request reflects whichever bound was picked last.
     */
    private void supplierEarningsList() {
        //供应商收益列表
        mPresenter.supplierEarningsList(Message.obtain(this, "msg"),
                getIntent().getStringExtra("id"), "0", startTime, endTime);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Clicks on these four views are routed here through the binding class.
     */
    @OnClick({R.id.title_back_img, R.id.title_center_text, R.id.title_right_im, R.id.activity_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_center_text:

                break;
            case R.id.title_right_im:
                // Showing the picker also reveals activity_bg behind it, which then serves as a
                // tap-to-confirm area.
                pvTime.show(view, false);
                activity_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_bg:
                // returnData makes the picker deliver its current date to onTimeSelect before
                // dismissal, so tapping the backdrop counts as confirming.
                pvTime.returnData();
                pvTime.dismiss();
                activity_bg.setVisibility(View.GONE);
                break;
        }
    }

    private void initTimePicker() {

        // The initial selection is the current date.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January and 11 below means December.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);

        // Each confirmed date is formatted and stored in only one bound; for example, with
        // startOrEnd at 1 a pick updates endTime, startTime keeps its earlier value, and both are
        // sent in the new request.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (startOrEnd == 0) {
                    startTime = getTime(date);
                } else {
                    endTime = getTime(date);
                }
                supplierEarningsList();
                Log.e("testtest", "startTime =" + startTime + "  endTime =" + endTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Wires the custom picker layout: a finish button, a cancel button and two
                        // tabs that choose which bound the next pick sets.
                        final TextView finishView = v.findViewById(R.id.tv_finish);
                        TextView cancelView = v.findViewById(R.id.iv_cancel);
                        final TextView tv_start_time = v.findViewById(R.id.tv_start_time);
                        final View tv_start_line = v.findViewById(R.id.tv_start_line);
                        final TextView tv_end_time = v.findViewById(R.id.tv_end_time);
                        final View tv_end_line = v.findViewById(R.id.tv_end_line);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish behaves like tapping the backdrop: returnData triggers
                                // onTimeSelect, then the picker and the backdrop are hidden.
                                pvTime.returnData();
                                pvTime.dismiss();
                                activity_bg.setVisibility(View.GONE);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both bounds and returns the tabs to the start tab,
                                // so the next pick sets startTime again.
                                startTime = "";
                                endTime = "";
                                startOrEnd = 0;
                                tv_start_line.setVisibility(View.VISIBLE);
                                tv_end_line.setVisibility(View.GONE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.black));
                                tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                                pvTime.dismiss();
                                activity_bg.setVisibility(View.GONE);
                            }
                        });
                        tv_start_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The active tab gets the visible underline and black text while
                                // the other turns grey; startOrEnd 0 sends picks to startTime.
                                startOrEnd = 0;
                                tv_start_line.setVisibility(View.VISIBLE);
                                tv_end_line.setVisibility(View.GONE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.black));
                                tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                            }
                        });
                        tv_end_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirrors the start tab: picks now go to endTime and the underline
                                // moves to the end tab.
                                startOrEnd = 1;
                                tv_start_line.setVisibility(View.GONE);
                                tv_end_line.setVisibility(View.VISIBLE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.grey));
                                tv_end_time.setTextColor(getResources().getColor(R.color.black));
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //显示类型：年月日
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)//设置初始日期
                .setRangDate(startDate, endDate)
                .setDecorView(ll_shipment_time)
                .setOutSideColor(0xFFFFFF00)
                .setOutSideCancelable(false)
                .build()
                .setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    /**
     * Produces text such as "2020-05-01 00:00:00" in the pattern below; a new formatter is built
     * on each call, so no SimpleDateFormat instance is shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
