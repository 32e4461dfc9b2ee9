/*
 * Shows a supplier's shipment statistics: a total count header, a paged list of shipped products,
 * and two dropdown filters for a date range and a category. On start it reads the supplier id from
 * the intent, builds both list adapters, asks the presenter for the counts, the categories and the
 * first page, then wires pull-to-refresh and the date picker. Replies come back through
 * handleMessage, keyed by message.what, and fill the header, replace the category list, or replace
 * or extend the product list. The filter fields and pageNumber are shared by every callback, and
 * each list request reads them through shipmentlist, so callers reset pageNumber to 1 before any
 * filter change.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SalesDetailsActivity;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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

public class ShipmentAccountActivity extends BaseActivity<SupplierPresenter> implements IView {


    @BindView(R.id.iv_sell_time)
    RoundedImageView ivSellTime;
    @BindView(R.id.tv_sell_time)
    TextView tvSellTime;
    @BindView(R.id.ll_sell_time)
    LinearLayout llSellTime;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_category)
    RoundedImageView ivCategory;

    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;

    @BindView(R.id.recycle_category)
    RecyclerView recycleCategory;
    @BindView(R.id.ll_category_content)
    LinearLayout llCategoryContent;
    @BindView(R.id.fl_sell_detail)
    FrameLayout fl_sell_detail;
    @BindView(R.id.ll_shipment_time)
    LinearLayout ll_shipment_time;
    @BindView(R.id.activity_bg)
    LinearLayout activity_bg;
    @BindView(R.id.tv_dedcriprion)
    TextView tvDedcriprion;
    /**
     * Latest page reply from handleMessage case 3; its records are copied into shipmentRecords,
     * and only the newest reply is kept here.
     */
    ShipmentAccoutBean shipmentAccoutBean;
    /**
     * Category dropdown state: 0 closed, 1 open. The ll_category click toggles it; picking a
     * category or opening the time dropdown sets it back to 0.
     */
    private int categoryType = 0;
    /**
     * Time dropdown state: 0 closed, 1 open; only the ll_sell_time and ll_category branches of
     * onViewClicked change it.
     */
    private int timeType = 0;
    private TimePickerView pvTime;
    /**
     * Which bound the next picked date fills: 0 writes startTime, 1 writes endTime. The picker's
     * start and end tabs switch it, and Cancel resets it to 0.
     */
    private int startOrEnd = 0;
    private BaseQuickAdapter<CategoryBean,BaseViewHolder> filterAdapter;
    /**
     * Backing list of filterAdapter; handleMessage case 2 refills it in place so the adapter keeps
     * the same list object.
     */
    private List<CategoryBean> categoryBeanList = new ArrayList<>();
    private BaseQuickAdapter<ShipmentAccoutBean.RecordsBean,BaseViewHolder> adapter;
    /**
     * Backing list of adapter; page 1 replies replace its contents and later pages append to it.
     */
    private List<ShipmentAccoutBean.RecordsBean> shipmentRecords = new ArrayList<>();
    private MyAcountBean shipmentAcountBean;
    /**
     * Dates in yyyy-MM-dd form; an empty string means that bound is unset and is sent to the
     * presenter as is.
     */
    private String startTime = "";
    private String endTime ="";
    private String supplierId = "";
    /**
     * Empty means no category filter; set to the id of the tapped category row.
     */
    private String categoryId = "";
    /**
     * 1-based page index, sent as a string, e.g. 3 becomes "3". Filter changes and refresh reset
     * it to 1; load more adds 1.
     */
    private int pageNumber = 1;
    private String pageSize ="10";


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shipment_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the "id" extra is absent, which replaces the empty
        // default.
        supplierId = getIntent().getStringExtra("id");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("出货统计");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleCategory.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are attached before the requests below, because handleMessage calls
        // notifyDataSetChanged on them when the replies arrive.
        setListData();
        setFilterData();
        mPresenter.shipmentCounts(Message.obtain(this,"msg"),supplierId);
        mPresenter.getAllCategory(Message.obtain(this,"msg"));
        shipmentlist();
        initListener();
        initTimePicker();
    }

    /**
     * Builds the date-only picker inside ll_shipment_time with a custom layout; one picker serves
     * both bounds, and startOrEnd decides which field a selection fills.
     */
    private void initTimePicker() {
        // Calendar 的月份从0开始，0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040,11,28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the picked date into whichever bound the start/end tab currently points
                // at.
                if (startOrEnd==0){
                    startTime = getTime(date);
                }else {
                    endTime = getTime(date);
                }
                // Label shows "start—end" when both bounds are set and only the set one otherwise;
                // with both empty the label is left unchanged.
                if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                    tvSellTime.setText(startTime+"—"+endTime);
                }else if (!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)){
                    tvSellTime.setText(startTime);
                }else if (TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                    tvSellTime.setText(endTime);
                }
                // Back to page 1 so handleMessage case 3 clears the old rows instead of appending
                // to them.
                pageNumber = 1;
                shipmentlist();
            }
        }) .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView)v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView)v.findViewById(R.id.iv_cancel);
                TextView tv_start_time = (TextView)v.findViewById(R.id.tv_start_time);
                View tv_start_line =  v.findViewById(R.id.tv_start_line);
                TextView tv_end_time = (TextView)v.findViewById(R.id.tv_end_time);
                View tv_end_line =  v.findViewById(R.id.tv_end_line);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current date to the OnTimeSelectListener
                        // above, so Finish both stores the bound and reloads the list before the
                        // overlay is hidden.
                        pvTime.returnData();
                        pvTime.dismiss();
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        activity_bg.setVisibility(View.GONE);
                        tvSellTime.setTextColor(0xFF222222);
                        ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel drops both bounds, resets the tabs to "start", restores the
                        // placeholder label and reloads page 1 without a date filter.
                        startTime = "";
                        endTime =  "";
                        startOrEnd = 0;
                        tvSellTime.setText("出售时间");
                        tv_start_line.setVisibility(View.VISIBLE);
                        tv_end_line.setVisibility(View.GONE);
                        tv_start_time.setTextColor(getResources().getColor(R.color.black));
                        tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                        ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                        tvSellTime.setTextColor(getResources().getColor(R.color.black));
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        pvTime.dismiss();
                        activity_bg.setVisibility(View.GONE);
                        pageNumber = 1;
                        shipmentlist();
                    }
                });

                tv_start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start tab: later selections write startTime, and its underline and
                        // colour mark it as active.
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
                        // End tab: later selections write endTime.
                        startOrEnd = 1;
                        tv_start_line.setVisibility(View.GONE);
                        tv_end_line.setVisibility(View.VISIBLE);
                        tv_start_time.setTextColor(getResources().getColor(R.color.grey));
                        tv_end_time.setTextColor(getResources().getColor(R.color.black));
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(ll_shipment_time)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        // With outside taps also disabled, the picker closes only through Finish, Cancel, or the
        // dismiss calls in onViewClicked.
        pvTime.setKeyBackCancelable(false);
    }
    /**
     * Single entry point for list requests; it sends the current supplier, page, size, date bounds
     * and category, so callers set those fields first.
     */
    private void shipmentlist() {
        mPresenter.shipmentlist(Message.obtain(this,"msg"),supplierId,""+pageNumber,pageSize,startTime,endTime,categoryId);

    }

    /**
     * Refresh restarts at page 1, and load more asks for the next page with the same filters.
     */
    private void initListener() {
        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                shipmentlist();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Rows are cleared at once so stale items vanish while the page 1 request is
                // pending; case 3 would also clear them because pageNumber is 1.
                shipmentRecords.clear();
                adapter.notifyDataSetChanged();
                shipmentlist();
            }
        });
    }

    /**
     * Category dropdown list; the row whose id equals categoryId gets the check image and
     * highlight colour, all other rows are plain.
     */
    private void setFilterData() {
        filterAdapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_shipment_category,categoryBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final CategoryBean item) {
                int adapterPosition = helper.getAdapterPosition();
                TextView tvCategoryName = helper.getView(R.id.tv_category_name);
                LinearLayout llView = helper.getView(R.id.ll_view);
                ImageView imageView = helper.getView(R.id.image_view);
                tvCategoryName.setText(""+item.getName());
                // categoryId can be null when a category item has a null id, so it is checked
                // before equals.
                if (categoryId!=null&&categoryId.equals(item.getId())){
                    imageView.setVisibility(View.VISIBLE);
                    tvCategoryName.setTextColor(0xFF796CB0);
                }else {
                    imageView.setVisibility(View.GONE);
                    tvCategoryName.setTextColor(getResources().getColor(R.color.black));

                }

                llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row applies it as the filter, closes the dropdown and overlay,
                        // and reloads from page 1.
                        tvCategory.setText(""+item.getName());
                        categoryId = item.getId();
                        // Re-binding every row moves the check mark to the newly chosen category.
                        filterAdapter.notifyDataSetChanged();
                        activity_bg.setVisibility(View.GONE);
                        tvCategory.setTextColor(0xFF222222);
                        ivCategory.setImageResource(R.mipmap.icon_arrow_down2);
                        categoryType = 0;
                        llCategoryContent.setVisibility(View.GONE);
                        fl_sell_detail.setVisibility(View.VISIBLE);
                        activity_bg.setVisibility(View.GONE);
                        pageNumber = 1;
                        shipmentlist();
                    }
                });


            }

        };
        recycleCategory.setAdapter(filterAdapter);
    }

    private void setListData() {
        // Product rows show name, total, category tags and the count given to members; tapping a
        // row opens the sales details for that product.
        adapter = new BaseQuickAdapter<ShipmentAccoutBean.RecordsBean, BaseViewHolder>(R.layout.item_shipment_account,shipmentRecords) {
            @Override
            protected void convert(BaseViewHolder helper, final ShipmentAccoutBean.RecordsBean item) {
                int adapterPosition = helper.getAdapterPosition();
                ImageView ivShipmentImage = helper.getView(R.id.iv_shipment_image);
                TextView tvShipmentName = helper.getView(R.id.tv_shipment_name);
                TextView tvShipmentNumber = helper.getView(R.id.tv_shipment_number);
                TextView tvShipmentDescription = helper.getView(R.id.tv_shipment_description);
                TextView tvShipmentCategory = helper.getView(R.id.tv_shipment_category);
                LinearLayout llView = helper.getView(R.id.ll_view);

                // A local icon is set before the Glide load so a recycled row does not keep the
                // previous product's picture while the new one loads.
                ivShipmentImage.setImageResource(R.mipmap.icon_logo);
                tvShipmentDescription.setText("其中"+item.getGive_count()+"是赠送给会员");
                tvShipmentCategory.setText("分类："+item.getTags());
                tvShipmentNumber.setText(""+item.getTotal());
                tvShipmentName.setText(""+item.getProduct_name());
                GlideUtils.loadImage(ShipmentAccountActivity.this,item.getCover_img(),ivShipmentImage);
                // The whole record is passed as an extra, which compiles only because RecordsBean
                // is Serializable or Parcelable.
                llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ShipmentAccountActivity.this,SalesDetailsActivity.class)
                                .putExtra("allianceBusinessId",supplierId)
                                .putExtra("productId",item.getProduct_id())
                                .putExtra("recordsBean",item));
                    }
                });

            }
        };
        recycleView.setAdapter(adapter);
    }
    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    /**
     * Handles the back button, both dropdown headers and the overlay; opening one dropdown always
     * closes the other so only one is shown.
     */
    @OnClick({R.id.title_back_img,R.id.ll_sell_time,R.id.ll_category,2131362410,R.id.activity_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
                // Tapping the overlay closes whichever dropdown is open and shows the detail area
                // again.
                case R.id.activity_bg:
                pvTime.dismiss();
                fl_sell_detail.setVisibility(View.VISIBLE);
                llCategoryContent.setVisibility(View.GONE);
                activity_bg.setVisibility(View.GONE);
                break;
            // Opening the category dropdown first resets the time header and dismisses the picker.
            case R.id.ll_category:
                tvSellTime.setTextColor(0xFF222222);
                ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                timeType = 0;
                pvTime.dismiss();
                // First tap opens the list and overlay and hides the detail area; a second tap
                // reverses all three.
                if (categoryType == 0) {
                    tvCategory.setTextColor(0xFF796CB0);
                    ivCategory.setImageResource(R.mipmap.icon_arrow_up2);
                    categoryType = 1;
                    llCategoryContent.setVisibility(View.VISIBLE);
                    activity_bg.setVisibility(View.VISIBLE);
                    fl_sell_detail.setVisibility(View.GONE);

                }else {
                    tvCategory.setTextColor(0xFF222222);
                    ivCategory.setImageResource(R.mipmap.icon_arrow_down2);
                    categoryType = 0;
                    llCategoryContent.setVisibility(View.GONE);
                    activity_bg.setVisibility(View.GONE);
                    fl_sell_detail.setVisibility(View.VISIBLE);

                }
                break;
            // Opening the time dropdown first closes the category list.
            case R.id.ll_sell_time:
                categoryType = 0;
                llCategoryContent.setVisibility(View.GONE);
                // Same toggle as the category branch, but the content shown is the picker rather
                // than a list.
                if (timeType == 0) {
                    tvSellTime.setTextColor(0xFF796CB0);
                    ivSellTime.setImageResource(R.mipmap.icon_arrow_up2);
                    timeType = 1;
                    activity_bg.setVisibility(View.VISIBLE);
                    fl_sell_detail.setVisibility(View.GONE);
                    pvTime.show(view, false);
                }else {
                    tvSellTime.setTextColor(0xFF222222);
                    ivSellTime.setImageResource(R.mipmap.icon_arrow_down2);
                    timeType = 0;
                    activity_bg.setVisibility(View.GONE);
                    fl_sell_detail.setVisibility(View.VISIBLE);
                    pvTime.dismiss();
                }

                break;

            default:
                break;
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Dispatches presenter replies by message.what: 1 carries the count summary, 2 the category
     * list, 3 one page of product records.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                shipmentAcountBean =(MyAcountBean) message.obj;
                // The header total adds shipped and given counts, e.g. 8 shipped and 2 given shows
                // 10, and the note below repeats the given count.
                int number = shipmentAcountBean.getShipmentCount() + shipmentAcountBean.getGiveCount();
                tvAccountNumber.setText(""+number);
                tvDedcriprion.setText("（其中"+shipmentAcountBean.getGiveCount()+"是赠送给会员）");
                break;
            case 2:
                List<CategoryBean> list = (List<CategoryBean>) message.obj;
                categoryBeanList.clear();
                categoryBeanList.addAll(list);
                filterAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Page 1 replaces the list and later pages append; both finish calls run because
                // either a refresh or a load more may be in progress.
                if (pageNumber==1){
                shipmentRecords.clear();}
                fragment_search_material_srl.finishRefresh();
                fragment_search_material_srl.finishLoadMore();
                shipmentAccoutBean = (ShipmentAccoutBean) message.obj;
                shipmentRecords.addAll(shipmentAccoutBean.getRecords());

                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * Formats a picked date as zero-padded year-month-day, the form used both in the label and in
     * the request; a new formatter is built per call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
