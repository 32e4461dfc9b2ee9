/*
 * Shows one franchisee equity offer and lets the user buy it. initData reads the rights, alliance
 * business and grade ids from the launching Intent, picks a header image by grade, and asks the
 * presenter to load the equity. A BusinessEquityBean later arrives in handleMessage case 0, and
 * setData renders it as a validity range, an HTML body in the WebView and a price. Tapping buy
 * sends an order request once a bean is stored. A SignBean arriving in case 1 then opens the pay
 * screen with the grade, the stored price and the sign.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeRightsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 加盟商权益
 */
public class FranchiseeRightsActivity extends BaseActivity<FranchiseeRightsPresenter> implements IView, View.OnClickListener {
  @BindView(R.id.title_center_text)
  TextView title_center_text;//中间标题
  @BindView(R.id.title_back_img)
  ImageView title_back_img;//返回键

  @BindView(R.id.franchisee_rights_pic_iv)
  ImageView franchisee_rights_pic_iv;//背景图
  @BindView(R.id.franchisee_rights_validity_period_tv)
  TextView franchisee_rights_validity_period_tv;//有效期
  @BindView(R.id.franchisee_right_content_web)
  WebView franchisee_right_content_web;//权益内容
  @BindView(R.id.franchisee_rights_initial_fee_tv)
  TextView franchisee_rights_initial_fee_tv;//加盟费
  @BindView(R.id.franchisee_rights_buy_now_tv)
  TextView franchisee_rights_buy_now_tv;//立即购买

  /**
   * Null until handleMessage case 0 stores the loaded equity; the buy click and case 1 both read
   * it.
   */
  private BusinessEquityBean businessEquityBean;
  private String rightsInterestsId = "";//权益ID
  private String allianceBusinessId = "";//联盟商ID
  private String gradeId = "";//联盟商等级ID

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_franchisee_rights;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // All three ids come only from Intent extras; getStringExtra returns null for a missing key,
    // which replaces the empty defaults.
    rightsInterestsId = getIntent().getStringExtra("rightsInterestsId");
    allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
    gradeId = getIntent().getStringExtra("gradeId");

    title_center_text.setText("加盟商权益");
    title_back_img.setVisibility(View.VISIBLE);

    // A switch on a String throws NullPointerException when gradeId is null, so callers must pass
    // it; grades other than "1", "2" and "3" keep whatever image the layout sets.
    switch (gradeId){
      case "1":
        franchisee_rights_pic_iv.setImageResource(R.mipmap.img_ptjims);
        break;
      case "2":
        franchisee_rights_pic_iv.setImageResource(R.mipmap.img_yzjms);
        break;
      case "3":
        franchisee_rights_pic_iv.setImageResource(R.mipmap.img_jzjms);
        break;
    }

    // Only starts the load; nothing below waits for it, and the screen fills in later when the
    // result reaches handleMessage.
    mPresenter.getAllianceBusinessEquity(Message.obtain(this, "msg"), rightsInterestsId,  allianceBusinessId);

    initListener();
  }

  private void initListener() {
    title_back_img.setOnClickListener(this);
    franchisee_rights_buy_now_tv.setOnClickListener(this);
  }

  /**
   * 设置数据
   */
  private void setData() {
    // Begin and past-due times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as
    // "(有效期:yyyy.MM.dd-yyyy.MM.dd)"; the page body is loaded only when equity details exist, while
    // the price below is set either way.
    if(businessEquityBean.getEquityDetails() != null) {
      if(businessEquityBean.getEquityDetails().getUpdateTime() != null && !businessEquityBean.getEquityDetails().getUpdateTime().equals("")) {
        franchisee_rights_validity_period_tv.setText("(有效期:" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") + "-" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") + ")");
      }else {
        franchisee_rights_validity_period_tv.setText("(有效期:" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") + "-" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") + ")");
      }
      setWeb();
    }

    //价格
    franchisee_rights_initial_fee_tv.setText(businessEquityBean.getPrice());
  }

  /**
   * 设置网页内容
   */
  public void setWeb() {
    // The content arrives entity-escaped; the replacements below turn escaped markup back into
    // tags, including variants with a stray space such as "& lt;" and " gt;", before the text is
    // wrapped and shown.
    if (businessEquityBean != null && businessEquityBean.getEquityDetails().getContent() != null && !businessEquityBean.getEquityDetails().getContent().equals("")) {
      String content = businessEquityBean.getEquityDetails().getContent();
      content = content.replaceAll("&amp;", "");
      content = content.replaceAll("&quot;", "\"");
      content = content.replaceAll("& lt;", "<");
      content = content.replaceAll("&lt;", "<");
      content = content.replaceAll("& gt;", ">");
      content = content.replaceAll("&gt;", ">");
      content = content.replaceAll(" gt;", ">");
      content = content.replaceAll(" lt;", "<");
      // "&nbsp;" must run before "nbsp;", or "&nbsp;" would become "& ".
      content = content.replaceAll("&nbsp;", " ");
      content = content.replaceAll("nbsp;", " ");
      // Wraps the fragment in a full page so the viewport and image-width rules from getHtmlData
      // apply.
      content = getHtmlData(content);
      // Loads the string as text/html in UTF-8; with a null base URL the WebView uses about:blank,
      // so relative links in the content have no page to resolve against.
      franchisee_right_content_web.loadDataWithBaseURL(null, content + "", "text/html", "utf-8", null);
    }
  }

  @Override
  public FranchiseeRightsPresenter obtainPresenter() {
    return new FranchiseeRightsPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }


  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    // Rejects a null message before the snackbar is shown.
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    // what 0 carries a BusinessEquityBean and redraws the screen; what 1 carries a SignBean whose
    // sign, together with the grade id and the stored price, is handed to the pay screen.
    switch (message.what) {
      case 0:
        //获取联盟商权益
        businessEquityBean = (BusinessEquityBean) message.obj;
        setData();
        break;
      case 1:
        //添加订单
        SignBean signBean = (SignBean) message.obj;
        startActivity(new Intent(this, FranchiseeOrderPayActivity.class)
                .putExtra("gradeId",gradeId)
                .putExtra("price",businessEquityBean.getPrice())
                .putExtra("sign",signBean.getSign()));
        break;
    }

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back_img:
        finish();
        break;
      case R.id.franchisee_rights_buy_now_tv:
        //添加订单
        if (businessEquityBean == null) {
          break;
        }
        // Sends the grade id, the logged-in user's id and the fixed argument "1".
        mPresenter.memberOrderAdd(Message.obtain(this, "msg"), gradeId, LoginUserInfoUtil.getLoginUserInfoBean().getId(),  "1");
        break;
    }
  }

  /**
   * webview_格式化
   */
  private String getHtmlData(String bodyHTML) {
    // The viewport is set to the device width with zoom disabled, and images are capped at 100%
    // width with auto height. Wide pictures in the content therefore shrink to fit the WebView
    // instead of forcing horizontal scrolling.
    String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
            +
            "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
            +
            "</head><body>";
    String end = "</body></html>";
    bodyHTML = head + bodyHTML + end;
    return bodyHTML;
  }
}
