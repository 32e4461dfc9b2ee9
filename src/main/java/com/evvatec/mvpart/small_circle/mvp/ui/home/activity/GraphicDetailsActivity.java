/*
 * Shows a detail page for either a FAQ entry or a material item, chosen by the "type" intent
 * extra, and lets the user like, collect and share material items. initData sends the first load
 * request through the presenter, and the presenter answers through handleMessage. The what code
 * picks the branch: 0 and 5 fill the page through the two setData overloads, 1 to 4 update the
 * like and collect state held in materialBean, and 6 repeats the first load. Like and collect
 * clicks need both a login and a loaded materialBean, and every count shown is kept in that bean
 * as a string.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.GraphicDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 图文详情
 */
public class GraphicDetailsActivity extends BaseActivity<GraphicDetailsPresenter> implements IView, View.OnClickListener {


    /**
     * Toolbar center text; it shows the title only on FAQ pages, since material pages put the
     * title in graphic_details_title_tv instead.
     */
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.graphic_details_title_tv)
    TextView graphic_details_title_tv;
    @BindView(R.id.graphic_details_time_tv)
    TextView graphic_details_time_tv;
    /**
     * Renders the page that getHtmlData builds from the decoded content.
     */
    @BindView(R.id.graphic_details_content_web)
    WebView graphic_details_content_web;

    /**
     * The like and collect rows are the click targets; the matching _iv and _tv views show the
     * state icon and the count.
     */
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    /**
     * Bottom bar with like, collect and forward. It is hidden on FAQ pages (type "1") because
     * those actions work on materialBean, which only material pages load.
     */
    @BindView(R.id.item_search_material_di_ll)
    LinearLayout item_search_material_di_ll;

    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;

    /**
     * Last loaded material. It stays null until the reply with what 0 arrives, which is why the
     * click handlers check it first, and its like and collect fields are changed in place after
     * each toggle.
     */
    private
    MaterialBean materialBean;
    /**
     * Dialog shown while a like or collect request runs; the reply or showMessage closes it.
     */
    private LoadingDailog loading;
    /**
     * Intent extra "type": "1" means a FAQ page, and any other value, including null, means a
     * material page.
     */
    private String type;
    /**
     * Intent extra "id" of the FAQ or material, reused for reloads, the forward report and the
     * share link.
     */
    private String id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_graphic_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        title_back_img.setVisibility(View.VISIBLE);

        // An empty user id is sent when no user is logged in.
        String userId = "";
        if (LoginUserInfoUtil.isLogin()) {
            userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }

        // Same choice as case 6 of handleMessage; the two branches must stay in step.
        if (type != null && type.equals("1")) {
            item_search_material_di_ll.setVisibility(View.GONE);
            mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
        } else {
            item_search_material_di_ll.setVisibility(View.VISIBLE);
            mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, userId);
        }

        // The dialog is built after the first request has been started, so code that may run
        // before this point checks loading for null.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        item_search_material_like_ll.setOnClickListener(this);
        item_search_material_collection_ll.setOnClickListener(this);
        transmit_ll.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogUtil, which is separate from the loading field used for
        // like and collect.
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Also closes the like/collect dialog, so a message that comes instead of a reply does not
        // leave it open.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Each branch casts message.obj to the type its reply carries; a what code paired with
        // another object type throws ClassCastException.
        switch (message.what) {
            case 0:
                materialBean = (MaterialBean) message.obj;
                setData();
                break;
            case 1:
                if (loading != null) {
                    loading.cancel();
                }
                String addMyCollect = (String) message.obj;
                ToastUtil.TextToast(GraphicDetailsActivity.this, "收藏成功");
                // Collect succeeded: the flag becomes "1" so the next click sends deleteCollect.
                // The count is parsed and incremented, so "5" becomes "6"; an empty count is left
                // alone, and a non-numeric one makes Integer.valueOf throw NumberFormatException.
                materialBean.setIfCollect("1");
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int i = Integer.valueOf(materialBean.getCollectnum()) + 1;
                    materialBean.setCollectnum(i + "");
                }

                // Only the collect views are redrawn here, not the whole page through setData.
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);

                break;
            case 2:
                if (loading != null) {
                    loading.cancel();
                }
                String deleteCollect = (String) message.obj;
                ToastUtil.TextToast(GraphicDetailsActivity.this, "取消收藏成功");
                // Uncollect: the flag goes back to "0" and the count is decremented but clamped at
                // zero, so "1" becomes "0" and "0" stays "0" rather than "-1".
                materialBean.setIfCollect("0");
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int i = Integer.valueOf(materialBean.getCollectnum()) - 1;
                    if (i < 0) {
                        i = 0;
                    }
                    materialBean.setCollectnum(i + "");
                }
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);

                break;
            case 3:
                if (loading != null) {
                    loading.cancel();
                }
                String addLike = (String) message.obj;
                ToastUtil.TextToast(GraphicDetailsActivity.this, "点赞成功");
                // Likes follow the same scheme as collects: "1" marks liked, and a count of "12"
                // becomes "13".
                materialBean.setIfLike("1");
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int i = Integer.valueOf(materialBean.getLikenum()) + 1;
                    materialBean.setLikenum(i + "");
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);

                break;
            case 4:
                if (loading != null) {
                    loading.cancel();
                }
                String removeLike = (String) message.obj;
                ToastUtil.TextToast(GraphicDetailsActivity.this, "取消点赞成功");
                // Unlike mirrors case 2, with the count clamped at zero.
                materialBean.setIfLike("0");
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int i = Integer.valueOf(materialBean.getLikenum()) - 1;
                    if (i < 0) {
                        i = 0;
                    }
                    materialBean.setLikenum(i + "");
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
                break;

            case 5:
                // FAQ reply; the FaqBean overload fills the page and leaves the like/collect views
                // untouched.
                FaqBean faqBean = (FaqBean) message.obj;
                setData(faqBean);
                break;
            case 6:

                // Repeats the load from initData but reads the login state again, so a user who
                // has logged in since then has their own id sent.
                String myId = "";
                if (LoginUserInfoUtil.isLogin()) {
                    myId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                }

                if (type != null && type.equals("1")) {
                    item_search_material_di_ll.setVisibility(View.GONE);
                    mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
                } else {
                    item_search_material_di_ll.setVisibility(View.VISIBLE);
                    mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, myId);
                }
                break;
        }
    }

    /**
     * Fills the page for a material: title and time go in the body views rather than the toolbar,
     * the decoded HTML goes in the WebView, and then the three counts and two state icons come
     * from materialBean. It may run only after the reply with what 0 has set materialBean.
     */
    private void setData() {
        title_center_text.setVisibility(View.GONE);

        graphic_details_title_tv.setVisibility(View.VISIBLE);
        graphic_details_time_tv.setVisibility(View.VISIBLE);
        graphic_details_title_tv.setText(materialBean.getTitle());
        graphic_details_time_tv.setText(materialBean.getCreateTime());

        //接口返回的Html代码
        String html = materialBean.getContent();
        // Order matters here. "&amp;" is dropped first, so "&amp;nbsp;" becomes "nbsp;", which the
        // last rule turns into a space.
        html = html.replaceAll("&amp;", "");
        // None of these patterns holds a regex metacharacter, so replaceAll matches each one
        // literally.
        html = html.replaceAll("&quot;", "\"");

        // The spaced form "& lt;" is replaced before the bare " lt;" rule; in the other order "&
        // lt;" would become "&<" and keep a stray ampersand.
        html = html.replaceAll("& lt;", "<");
        html = html.replaceAll("&lt;", "<");

        html = html.replaceAll("& gt;", ">");
        html = html.replaceAll("&gt;", ">");
        // These two catch entities that lost their ampersand to the first rule: "x &amp;lt; y" is
        // "x lt; y" after it and becomes "x< y" here, the leading space being consumed.
        html = html.replaceAll(" gt;", ">");
        html = html.replaceAll(" lt;", "<");

        // "&nbsp;" must go before the bare "nbsp;" rule, because the reverse order would turn
        // "&nbsp;" into "& ".
        html = html.replaceAll("&nbsp;", " ");
        html = html.replaceAll("nbsp;", " ");

        String data = getHtmlData(html);
        // With a null base URL the WebView loads the page under about:blank, so relative links in
        // the content have no server to resolve against.
        graphic_details_content_web.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);


        // Counts are shown as the raw strings from the bean, so a null count leaves the TextView
        // blank.
        item_search_material_like_tv.setText(materialBean.getLikenum());
        item_search_material_collection_tv.setText(materialBean.getCollectnum());
        transmit_tv.setText(materialBean.getTranspondnum());
//        1收藏0没有
        if (TextUtils.equals("1", materialBean.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
        }
//        1喜欢0不喜欢
        if (TextUtils.equals("1", materialBean.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    /**
     * Fills the page for a FAQ: the title goes in the toolbar, the body title and time views are
     * hidden, and the content gets the same entity decoding as setData() before it is loaded. The
     * two decoding sequences must stay identical.
     */
    private void setData(FaqBean faqBean) {

        title_center_text.setText(faqBean.getTitle());
        title_center_text.setVisibility(View.VISIBLE);

        graphic_details_title_tv.setVisibility(View.GONE);
        graphic_details_time_tv.setVisibility(View.GONE);

        //接口返回的Html代码
        String html = faqBean.getContent();
        html = html.replaceAll("&amp;", "");
        html = html.replaceAll("&quot;", "\"");

        html = html.replaceAll("& lt;", "<");
        html = html.replaceAll("&lt;", "<");

        html = html.replaceAll("& gt;", ">");
        html = html.replaceAll("&gt;", ">");
        html = html.replaceAll(" gt;", ">");
        html = html.replaceAll(" lt;", "<");

        html = html.replaceAll("&nbsp;", " ");
        html = html.replaceAll("nbsp;", " ");

        String data = getHtmlData(html);
        graphic_details_content_web.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.item_search_material_like_ll://喜欢
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null) {
                        loading.show();
                    }
                    // Only the exact string "0" sends addLike; any other value, including null,
                    // sends removeLike. The trailing "2" is passed to the presenter unchanged.
                    if (TextUtils.equals("0", materialBean.getIfLike())) {
                        mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    // When logged out, nothing is sent and materialBean is left as it is; the user
                    // gets a toast and the login screen.
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.item_search_material_collection_ll://收藏
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null) {
                        loading.show();
                    }
                    // Same rule as for likes: only "0" adds a collect, and anything else deletes
                    // it.
                    if (TextUtils.equals("0", materialBean.getIfCollect())) {
                        mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.transmit_ll://转发
                // Sharing needs materialBean for the title; the link itself is built from the id
                // extra and the logged-in user's id.
                if (materialBean == null) {
                    break;
                }
                ShareDialog shareDialog = new ShareDialog(this,
                        "http://apiv6.share-host.example/v1/share/shareMaterial?materialId=" + id + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        materialBean.getTitle(), "小圆圈，大美丽~~");
                shareDialog.show();
                break;
        }
    }

    /**
     * Wraps the body fragment in a full page. Its viewport meta fits the device width and disables
     * zoom, and its style caps images at 100% width so wide pictures scale down instead of
     * scrolling sideways. For "<p>a</p>" the result is the head string, then "<p>a</p>", then
     * "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";

        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    @NonNull
    @Override
    public GraphicDetailsPresenter obtainPresenter() {
        // Builds the presenter from the app component taken from this context.
        return new GraphicDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * EventBus subscriber for the "addTransmit" tag; it reports the forward of this page's item,
     * given by the id field, through the presenter.
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String id) {
        mPresenter.addTransmit(Message.obtain(this, "msg"), this.id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK, which gets its share callbacks through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
