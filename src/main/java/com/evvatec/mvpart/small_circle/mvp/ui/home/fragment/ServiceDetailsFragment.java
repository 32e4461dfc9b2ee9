/*
 * Shows the details page of a service product, loaded from the presenter by the id passed to
 * newInstance. initData configures the matching-products grid and calls loadByOneProduct. The
 * result comes back through handleMessage as message.what 0. That stores it in productData and
 * calls setProduct, which fills the price and count texts, up to three matching products, the
 * banner, the first review, the HTML description and the tags. Banner pages are
 * LocalImageHolderView instances. When the product has a video, page 0 plays it through setVideo
 * and hands its player to the fragment, so onPause and onDestroy can pause or release it. Clicks
 * and scroll position are not handled here but posted as EventBus events, and a "CANCEL_LANDSCAPE"
 * event brings the video out of full-window mode.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.listener.SampleListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ServiceDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MatchingGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.MatchingProductAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.Page;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The presenter comes from obtainPresenter, and results arrive in handleMessage. The fragment is
 * itself the click listener for the five text views wired in initListener.
 */
public class ServiceDetailsFragment extends BaseFragment<ServiceDetailsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.service_details_banner)
    ConvenientBanner service_details_banner;
    @BindView(R.id.service_details_now_page_tv)
    TextView service_details_now_page_tv;
    @BindView(R.id.service_details_page_num_tv)
    TextView service_details_page_num_tv;
    @BindView(R.id.service_details_vip_price_tv)
    TextView service_details_vip_price_tv;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.service_details_praise_rb)
    TextView service_details_praise_rb;
    @BindView(R.id.service_details_average_rb)
    TextView service_details_average_rb;
    @BindView(R.id.service_details_bad_review_rb)
    TextView service_details_bad_review_rb;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.service_details_name_tv)
    TextView service_details_name_tv;
    @BindView(R.id.service_details_price_tv)
    TextView service_details_price_tv;
    @BindView(R.id.service_details_sales_volume_tv)
    TextView service_details_sales_volume_tv;
    @BindView(R.id.service_details_comments_num_tv)
    TextView service_details_comments_num_tv;
    @BindView(R.id.service_details_category_tv)
    TextView service_details_category_tv;
    @BindView(R.id.service_details_description_tv)
    TextView service_details_description_tv;
    @BindView(R.id.service_details_matching_goods_tv)
    TextView service_details_matching_goods_tv;
    @BindView(R.id.service_details_more_reviews_tv)
    TextView service_details_more_reviews_tv;
    @BindView(R.id.service_details_comments_avatar_iv)
    CircleImageView service_details_comments_avatar_iv;
    @BindView(R.id.service_details_score_rating)
    RatingBar service_details_score_rating;
    @BindView(R.id.service_details_comments_name_tv)
    TextView service_details_comments_name_tv;
    @BindView(R.id.service_details_comments_time_tv)
    TextView service_details_comments_time_tv;
    @BindView(R.id.service_details_comments_content_tv)
    TextView service_details_comments_content_tv;
    @BindView(R.id.service_details_content_wb)
    WebView service_details_content_wb;
    @BindView(R.id.service_details_matching_product_rv)
    RecyclerView service_details_matching_product_rv;
    @BindView(R.id.service_details_no_comments_tv)
    TextView service_details_no_comments_tv;
    @BindView(R.id.service_details_comments_ll)
    LinearLayout service_details_comments_ll;
    @BindView(R.id.service_details_matching_goods_ll)
    LinearLayout service_details_matching_goods_ll;
    @BindView(R.id.pageOne)
    Page pageOne;
    /**
     * Read from the arguments in initData and sent to the presenter. It is not used again
     * afterwards.
     */
    private String productId;
    private MatchingProductAdapter matchingProductAdapter;
    /**
     * Backing list shared with matchingProductAdapter. setProduct appends to it, and the item
     * click handler reads from it by adapter position, so both must see the same list instance.
     */
    private List<ProductData.Data.MatchProduct> mData = new ArrayList<>();
    private boolean isPlay;
    private boolean isPause;
    /**
     * Stays null until the banner binds the video page, so every use checks for null first.
     */
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    private ProductData productData;
    /**
     * Created again each time setVideo runs. It is read by the full-screen button, the player
     * callbacks, the lock listener and onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Banner data. When hasVideo is true, index 0 holds the video URL and the image URLs follow
     * it.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Marks banner position 0 as the video page. The image viewer index is shifted down by one
     * when this is set.
     */
    private boolean hasVideo = false;
    private boolean isLandscape = false;//是否横屏

    /**
     * Stores the id with putSerializable, and initData reads it back with getString. That works
     * because the stored object is a String.
     */
    public static ServiceDetailsFragment newInstance(String productId) {
        ServiceDetailsFragment serviceDetailsFragment = new ServiceDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productId", productId);
        serviceDetailsFragment.setArguments(bundle);
        return serviceDetailsFragment;
    }

    /**
     * Runs when a String event tagged "CANCEL_LANDSCAPE" is posted. The payload is ignored, and
     * the player leaves window full-screen mode.
     */
    @Subscriber(tag = "CANCEL_LANDSCAPE")
    public void CANCEL_LANDSCAPE(String data) {
        isLandscape = false;
        GSYVideoManager.backFromWindowFull(getContext());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_service_details, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance. A fragment created any other way gets null
        // here and throws.
        productId = getArguments().getString("productId");

        // Three columns match setProduct, which never puts more than three items into mData.
        ArtUtils.configRecyclerView(service_details_matching_product_rv, new GridLayoutManager(getContext(), 3));
        matchingProductAdapter = new MatchingProductAdapter(mData, getContext());
        service_details_matching_product_rv.setAdapter(matchingProductAdapter);
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();

        // The reply is delivered to this view's handleMessage. setProduct runs only when that
        // reply has what equal to 0.
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "1", userId);//获取商品详情

        // Must run after the adapter is created, because initListener sets the adapter's item
        // click listener.
        initListener();


    }

    private void initListener() {
        //配套商品
        service_details_matching_goods_tv.setOnClickListener(this);
        //查看更多评论
        service_details_more_reviews_tv.setOnClickListener(this);
        //好评
        service_details_praise_rb.setOnClickListener(this);
        //中评
        service_details_average_rb.setOnClickListener(this);
        //差评
        service_details_bad_review_rb.setOnClickListener(this);

        //配套商品条目点击事件
        matchingProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Type "0" opens the product details screen, and any other type opens another
                // service details screen. Both pass the item's productId under the same extra key.
                if ("0".equals(mData.get(position).getType())) {
                    //商品详情页
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                } else {
                    //服务详情页
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                }
            }
        });


        //Banner位置
        service_details_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are zero-based, so page 0 shows "1". This text pairs with the
                // "/N" total that setProduct writes.
                service_details_now_page_tv.setText((position + 1) + "");

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Moving up posts false while the offset is under 70dp, and moving down posts true
                // once it is past 70dp. At density 3 the threshold is 210px, so scrolling down to
                // 250 posts true and scrolling up to 200 posts false. A post happens on every
                // scroll event inside those ranges, not only when the threshold is crossed.
                if (oldScrollY > scrollY) {
                    if (scrollY < ArtUtils.dip2px(getContext(), 70f)) {
                        EventBus.getDefault().post(false, "showServiceTitle");
                    }

                } else {
                    if (scrollY > ArtUtils.dip2px(getContext(), 70f)) {
                        EventBus.getDefault().post(true, "showServiceTitle");


                    }
                }

            }
        });


    }


    /**
     * 设置商品
     *
     * @param product
     */
    private void setProduct(ProductData product) {
        service_details_name_tv.setText(product.getProductDetails().getName());


        // Entries of type "1" fill the VIP text from deductionMoney rather than from the entry's
        // own price, and every other entry overwrites the regular price. When several such entries
        // exist, the last one wins, and a null type throws.
        if (product.getProductDetails().getProductPrices() != null) {
            for (int i = 0; i < product.getProductDetails().getProductPrices().size(); i++) {
                if (product.getProductDetails().getProductPrices().get(i).getType().equals("1")) {
                    service_details_vip_price_tv.setText(product.getProductDetails().getDeductionMoney());
                } else {
                    service_details_price_tv.setText(product.getProductDetails().getProductPrices().get(i).getPrice());
                }
            }
        }

        // Category is optional, and the text keeps its layout default when it is absent.
        if (product.getProductDetails().getProductCategory() != null) {
            service_details_category_tv.setText(product.getProductDetails().getProductCategory().getName());
        }
        service_details_sales_volume_tv.setText("月销:" + product.getProductDetails().getSalesVolume());
        service_details_comments_num_tv.setText("评论(" + product.getProductDetails().getNumberComments() + ")");
        // Reads the productData field rather than the parameter. handleMessage assigns both to the
        // same object before calling this method.
        service_details_description_tv.setText("此商品为套餐服务，优享单价￥" + productData.getProductDetails().getOnceVipPrice() + "，零售单价￥" + productData.getProductDetails().getOncePrice() + "，包含" + productData.getProductDetails().getServes() + "次服务");

        //配套商品

        if (product.getMatchProduct().getData() == null || product.getMatchProduct().getData().size() == 0) {
            // Hides the whole matching section when there is no data. getMatchProduct() itself
            // must not be null.
            service_details_matching_goods_ll.setVisibility(View.GONE);
        } else {
            service_details_matching_goods_ll.setVisibility(View.VISIBLE);
            // Caps the grid at three, so with five matching items only the first three are
            // appended.
            if (product.getMatchProduct().getData().size() > 3) {

                for (int i = 0; i < 3; i++) {
                    mData.add(product.getMatchProduct().getData().get(i));
                }

            } else {
                mData.addAll(product.getMatchProduct().getData());
            }
            // Required because mData was modified in place and the adapter holds the same list.
            matchingProductAdapter.notifyDataSetChanged();

        }


        String urlStr = product.getProductDetails().getImages();
        // Images are a comma-separated string, so "a.jpg,b.jpg" gives two entries. A null string
        // throws here.
        String[] split = urlStr.split(",");

        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                urls.add(split[i]);
            }
            // Putting the video URL at index 0 makes banner page 0 the video. With two images and
            // a video, urls has three entries and the counter shows "/3".
            if (product.getProductDetails().getVideo() != null && !product.getProductDetails().getVideo().equals("")) {
                hasVideo = true;
                urls.add(0, product.getProductDetails().getVideo());
            }
            // Called only after urls is complete, because the banner receives this list.
            initBanner(urls);

            service_details_page_num_tv.setText("/" + urls.size());
        }



        //<=================评论=====================>
        if (product.getProductDetails().getEvaluates() == null || product.getProductDetails().getEvaluates().size() == 0) {
            // No reviews shows the placeholder text instead of the review block.
            service_details_comments_ll.setVisibility(View.GONE);
            service_details_no_comments_tv.setVisibility(View.VISIBLE);
        } else {
            service_details_comments_ll.setVisibility(View.VISIBLE);
            service_details_no_comments_tv.setVisibility(View.GONE);
            // Only the first evaluation is shown, and the avatar falls back to the default head
            // image on error.
            Glide.with(getContext())
                    .load(product.getProductDetails().getEvaluates().get(0).getUser().getAvatar())
                    .apply(new RequestOptions().centerCrop()
                            .error(R.mipmap.img_head)
                            .placeholder(R.mipmap.img_head))
                    .into(service_details_comments_avatar_iv);
            // The grade arrives as a string. A non-numeric value throws NumberFormatException.
            service_details_score_rating.setRating(Float.parseFloat(product.getProductDetails().getEvaluates().get(0).getGrade()));
            service_details_comments_name_tv.setText(product.getProductDetails().getEvaluates().get(0).getUser().getName());
            // Parses the full timestamp and re-formats it to the date part only, dropping the
            // time.
            service_details_comments_time_tv.setText(
                    TimeUtil.timeToStr(TimeUtil.getTime(product.getProductDetails().getEvaluates().get(0).getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            service_details_comments_content_tv.setText(product.getProductDetails().getEvaluates().get(0).getEvalusteContent());
        }
        //<================评论=====================>

        explain_tv.setText(product.getProductDetails().getState());

        // Returns without touching the WebView when the description is empty.
        setWeb(product);

        //标签
        if (!TextUtils.isEmpty(product.getProductDetails().getTags())) {
            // A tag string without a comma becomes a one-element list, while "a,b" splits into "a"
            // and "b".
            if (product.getProductDetails().getTags().indexOf(",") == -1) {
                List<String> lists = new ArrayList<>();
                lists.add(product.getProductDetails().getTags());
                lineBreakLayout.setLables(lists, true);
            } else {
                // Any exception while splitting or laying out the tags is swallowed, leaving the
                // tag layout unchanged.
                try {
                    String[] date = product.getProductDetails().getTags().split(",");
                    List<String> lists = new ArrayList<>();
                    for (int i = 0; i < date.length; i++) {
                        lists.add(date[i]);
                    }

                    lineBreakLayout.setLables(lists, true);
                } catch (Exception ex) {

                }
            }

        }

    }

    /**
     * A null product or a null or empty description leaves the WebView as it was.
     * getProductDetails() must not be null.
     */
    public void setWeb(ProductData goodsDetailsData) {
        if (goodsDetailsData == null || goodsDetailsData.getProductDetails().getDescription() == null || goodsDetailsData.getProductDetails().getDescription().equals(""))
            return;

        // Order matters. "& lt;" and "& gt;" must run before " lt;" and " gt;", and "&nbsp;"
        // before "nbsp;". Otherwise the shorter pattern would leave a stray "&" behind. "&amp;" is
        // removed, not turned into "&". These patterns contain no regex metacharacters, so
        // replaceAll matches them literally.
        String html = goodsDetailsData.getProductDetails().getDescription()
                .replaceAll("&amp;", "")
                .replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<")
                .replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">")
                .replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ")
                .replaceAll("nbsp;", " ");
        // Wraps the decoded fragment in a full document with a viewport and an image width rule.
        html = getHtmlData(html);
        // Passes no base URL, so relative paths in the description have nothing to resolve
        // against.
        service_details_content_wb.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);

    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<String> urls) {

        // The creator builds a new holder for each banner page, and each holder keeps its own
        // image and player views.
        service_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, urls);
    }

    private void setVideo(final StandardGSYVideoPlayer standardGSYVideoPlayer, String uri) {
        // The title is empty here, and resolveNormalVideoUI hides the title view next anyway.
        standardGSYVideoPlayer.setUp(uri, true, "");//设置视频源
        //隐藏title
        resolveNormalVideoUI(standardGSYVideoPlayer);

        // Rotation starts disabled, and onPrepared enables it once playback is ready, so the
        // screen cannot rotate before the video starts.
        orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);//初始化旋转方法
        orientationUtils.setEnable(false);//禁用旋转

        standardGSYVideoPlayer.setIsTouchWiget(true);//设置手势
        standardGSYVideoPlayer.setRotateViewAuto(false);//关闭自动旋转


        standardGSYVideoPlayer.setLockLand(false);//锁定屏为true时，全屏不会旋转方向


        standardGSYVideoPlayer.setShowFullAnimation(false);//不使用全屏动画

        standardGSYVideoPlayer.setNeedLockFull(true);


        //设置全屏按键功能
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);

            }
        });
        standardGSYVideoPlayer.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Returns to portrait when full screen is quit, if orientationUtils has been
                // created.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // Locking the player disables orientation handling, and unlocking enables it again.
        standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Hides the title and back button for the inline player. The title text is set even though it
     * is not shown.
     */
    private void resolveNormalVideoUI(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //隐藏title
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setText("测试视频");

        //隐藏返回键
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

    }

    @Override
    public ServiceDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained through the hosting
        // activity.
        return new ServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleMessage(Message message) {
        // Only what 0, the product load result, is handled, and other codes are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Assumes obj is a ProductData. Storing it before setProduct is required because
                // setProduct and onClick both read this field.
                productData = (ProductData) message.obj;
                setProduct(productData);
                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_details_matching_goods_tv://配套商品
                // Needs productData to be loaded first, and passes the matched product ids under
                // "productIds".
                startActivity(new Intent(getContext(), MatchingGoodsActivity.class).putExtra("productIds", productData.getProductDetails().getMatchedProducts()));
                break;
            case R.id.service_details_more_reviews_tv://查看更多评论
                // The event payload equals its tag. The receiver is expected to switch to the
                // reviews view.
                EventBus.getDefault().post("gotoServiceReview", "gotoServiceReview");
                break;
            case R.id.service_details_praise_rb:
                //好评
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.service_details_average_rb:
                //中评
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.service_details_bad_review_rb:
                //差评
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the inline video when the fragment pauses.
        isPause = true;
        // The player exists only after the video page has been shown.
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.onVideoPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video manager only when a player was bound, then detaches the orientation
        // listener.
        if (standardGSYVideoPlayer != null) {
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
    }

    /**
     * The style caps image width at the screen width, and the viewport disables zoom so the
     * description fits the WebView.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * createView keeps this page's imageView and standardGSYVideoPlayer in the holder, and UpdateUI
     * reads those holder fields. The video page also hands its player to the fragment field, which
     * onPause and onDestroy read.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;
        private StandardGSYVideoPlayer standardGSYVideoPlayer;

        @Override
        public View createView(Context context) {
            // Inflating with a null root means the root tag's layout_ attributes are not applied
            // to the page view.
            View view = LayoutInflater.from(context).inflate(R.layout.product_details_banner_layout, null);
            imageView = view.findViewById(R.id.product_details_banner_layout_iv);
            standardGSYVideoPlayer = view.findViewById(R.id.product_details_banner_layout_video);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final String data) {
            // Only banner position 0 is the video page, and only when hasVideo is set. Every other
            // position shows an image.
            if (hasVideo && position == 0) {
                standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Replaces the fragment's player reference each time the video page is bound, so
                // onPause acts on the latest one.
                ServiceDetailsFragment.this.standardGSYVideoPlayer = standardGSYVideoPlayer;
                setVideo(standardGSYVideoPlayer, data);
            } else {
                standardGSYVideoPlayer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

                Glide.with(getContext()).load(data).apply(new RequestOptions().centerCrop()
                        .error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With a video, banner position 2 opens the viewer at index 1, because the
                        // video takes slot 0. The raw "imgs" string passed with it holds only
                        // images.
                        if (urls != null && urls.size() != 0) {

                            Intent intent = new Intent(getContext(), ViewPagerActivity.class);
                            if (hasVideo) {
                                intent.putExtra("position", position - 1);
                            } else {
                                intent.putExtra("position", position);
                            }

                            intent.putExtra("imgs", productData.getProductDetails().getImages());

                            startActivity(intent);
                        }


                    }
                });
            }


        }
    }
}
