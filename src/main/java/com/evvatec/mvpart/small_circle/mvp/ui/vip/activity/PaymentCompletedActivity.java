/*
 * Shows the result screen after a payment and routes the user onward. initData reads the order
 * details from the launching Intent and sets the title and middle button text by the type extra.
 * It then asks the presenter for profile status: the user's for type 2, or the agent's or
 * franchisee's for other types, chosen by whether gradeId is empty. It also asks for service
 * contact data. Replies return through handleMessage: what 0 loads the invite share image, and
 * what 1 stores the DatumBean that the middle button depends on. onClick and onBackPressed pick
 * the next activity from type, productType, gradeId and from, then finish.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.PaymentCompletedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgencyInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProfileEditingActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaymentCompletedActivity extends  BaseActivity<PaymentCompletedPresenter> implements IView, View.OnClickListener{
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.payment_completed_other_tv)     //跳转按钮
    TextView payment_completed_other_tv;
    @BindView(R.id.payment_completed_ok_tv)
    TextView payment_completed_ok_tv;
    @BindView(R.id.payment_completed_price_tv)  //支付金额
    TextView payment_completed_price_tv;
    @BindView(R.id.payment_completed_recommend_iv)
    RoundAngleImageView payment_completed_recommend_iv;                  //推荐图片

    /**
     * All of these are String Intent extras read in initData. type must always be supplied.
     * productType and gradeId must be supplied on the paths that call equals or switch on them.
     */
    private String type,productId,productType,orderId,price;  //1:服务商品 2:会员订单  3:经销订单
    private String from,modeDistribution,gradeId;
    /**
     * Stays null until a what-1 reply arrives. Until then the middle button ignores clicks for
     * non-service orders.
     */
    private DatumBean datumBean;
    private ServiceMessageBean serviceMessageBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Its ids are the ones bound by PaymentCompletedActivity_ViewBinding.
        return R.layout.activity_payment_completed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getStringExtra("productType");
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getStringExtra("price");
        from = getIntent().getStringExtra("from");
        gradeId = getIntent().getStringExtra("gradeId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");

        // Default title. Both branches below overwrite it, and only service orders get 支付完成.
        title_center_text.setText("订单支付");
        title_back_img.setVisibility(View.VISIBLE);

        if (type.equals("1")){  //1:服务订单
            title_center_text.setText("支付完成");
            payment_completed_other_tv.setText("查看订单");
            payment_completed_other_tv.setVisibility(View.VISIBLE);
            // Service orders show the price to two decimals when a price extra was passed.
            if (price != null){
                payment_completed_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
            }
        }else { //2:会员订单  3:经销代理
            title_center_text.setText("订单支付");
            payment_completed_other_tv.setText("完善资料");
            payment_completed_other_tv.setVisibility(View.VISIBLE);
            if (type.equals("2")){ //2:会员订单
                // The user id comes from the stored login info. handleMessage treats a what-1
                // reply as a DatumBean.
                mPresenter.getUserDatum(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }else {//3:经销订单
                // An empty gradeId selects the agent profile request. Any other value, for example
                // "5", selects getAllianceBusinessDatum. onClick uses the same split to choose its
                // target.
                switch (gradeId){
                    case "":
                        mPresenter.getAgentDatum(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                    default:
                        mPresenter.getAllianceBusinessDatum(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                }
            }
        }
        // Runs for every type and sets the price text with one decimal place through StringUtils.
        payment_completed_price_tv.setText(StringUtils.floadFormatStrOnePoint(price));
        // Requested for every type. handleMessage loads the image from the what-0 reply into the
        // recommend view.
        mPresenter.getServicePhone(Message.obtain(this, "msg"));
        // Listeners are attached only after the requests are sent. From here on all four click
        // targets respond.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        payment_completed_other_tv.setOnClickListener(this);
        payment_completed_ok_tv.setOnClickListener(this);
        payment_completed_recommend_iv.setOnClickListener(this);
    }

    @Override
    public PaymentCompletedPresenter obtainPresenter() {
        return new PaymentCompletedPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Replies are told apart only by what. Each branch casts obj, so a bean of the wrong type
        // under a given what fails the cast.
        switch (message.what){
            case 0:
                serviceMessageBean = (ServiceMessageBean) message.obj;
                // The image is center-cropped, and img_zhanwei is shown while loading and when
                // loading fails.
                Glide.with(this)
                        .load(serviceMessageBean.getInviteShareImage())
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                        .into(payment_completed_recommend_iv);
                break;
            case 1:
                datumBean = (DatumBean) message.obj;
                // ifDatum "0" means the profile form is not filled yet, so the button offers 完善资料.
                // Any other value switches it to 查看.
                if (datumBean.getIfDatum().equals("0")){
                    payment_completed_other_tv.setText("完善资料");
                }else {
                    payment_completed_other_tv.setText("查看");
                }
                break;
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            // Routes by from. "cart" reopens the cart. The order list and detail values reopen
            // those screens, passing orderId, plus modeDistribution for product details. "main" or
            // a missing from opens MainActivity. "product" or an unmatched value only closes this
            // screen.
            case R.id.title_back_img:  //返回按钮
                if (from != null){
                    switch (from){
                        case "product"://商品详情
                            if (productType.equals("0")){
                                finish();
                            }else {
                                finish();
                            }
                            break;
                        case "cart":
                            startActivity(new Intent(this,ShoppingCartActivity.class));
                            break;
                        case "orderList":
                            startActivity(new Intent(this, ProductOrderActivity.class));
                            break;
                        case "orderListS":
                            startActivity(new Intent(this, ServiceOrderActivity.class));
                            break;
                        case "orderDetails":
                            startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution",modeDistribution).putExtra("orderId",orderId));
                            break;
                        case "orderDetailsS":
                            startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId",orderId));
                            break;
                        case "main":
                            startActivity(new Intent(this, MainActivity.class));
                            break;
                    }
                }else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Runs on every back-arrow path, so this screen is removed whichever screen was
                // opened.
                finish();
                break;
            // Continue shopping always goes back to MainActivity.
            case R.id.payment_completed_ok_tv:   //继续购物按钮
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.payment_completed_other_tv: //查看订单 or 完善资料 or 查看
                // For member and distribution orders the target depends on profile status. Clicks
                // before the what-1 reply are therefore dropped without finishing.
                if (!type.equals("1") && datumBean == null){
                    break;
                }
                if (type.equals("1")){
                    // productType "0" opens that product order's details with orderId and
                    // modeDistribution. Any other value opens the service order list.
                    if (productType.equals("0")){
                        startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("orderId",orderId).putExtra("modeDistribution",modeDistribution));
                    }else {
                        startActivity(new Intent(this, ServiceOrderActivity.class));
                    }
                }else if (type.equals("2")){//2:会员订单
                    if (datumBean.getIfDatum().equals("0")){  //是否填写过资料表
                        startActivity(new Intent(this, ProfileEditingActivity.class));
                    }else {
                        startActivity(new Intent(this, MyVIPActivity.class));
                    }
                }else {//3:经销订单
                    // Example: gradeId "" with ifDatum "0" opens AgencyInformationActivity with
                    // the identity id. gradeId "5" with ifDatum "1" opens FranchiseeMainActivity.
                    switch (gradeId){
                        case "":
                            if (datumBean.getIfDatum().equals("0")){  //是否填写过资料表 0:未填写 1:已填写
                                startActivity(new Intent(this, AgencyInformationActivity.class).putExtra("id",datumBean.getIdentityId()));
                            }else {
                                startActivity(new Intent(this, AgentActivity.class));
                            }
                            break;
                        default:
                            if (datumBean.getIfDatum().equals("0")){  //是否填写过资料表 0:未填写 1:已填写
                                startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id",datumBean.getIdentityId()));
                            }else {
                                startActivity(new Intent(this, FranchiseeMainActivity.class));
                            }
                            break;
                    }
                }
                // Reached for every handled type once a target activity has been started.
                finish();
                break;
            // The invite share image opens the invitation code screen and closes this one.
            case R.id.payment_completed_recommend_iv://邀请码跳转按钮
                startActivity(new Intent(this, InvitationCodeActivity.class));
                finish();
                break;
        }
    }

    /**
     * Repeats the back-arrow routing for the system back key, after super.onBackPressed has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from != null){
            switch (from){
                case "product"://商品详情
                    if (productType.equals("0")){
                        finish();
                    }else {
                        finish();
                    }
                    break;
                case "cart":
                    startActivity(new Intent(this,ShoppingCartActivity.class));
                    break;
                case "orderList":
                    startActivity(new Intent(this, ProductOrderActivity.class));
                    break;
                case "orderListS":
                    startActivity(new Intent(this, ServiceOrderActivity.class));
                    break;
                case "orderDetails":
                    startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution",modeDistribution).putExtra("orderId",orderId));
                    break;
                case "orderDetailsS":
                    startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId",orderId));
                    break;
                case "main":
                    startActivity(new Intent(this, MainActivity.class));
                    break;
            }
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
