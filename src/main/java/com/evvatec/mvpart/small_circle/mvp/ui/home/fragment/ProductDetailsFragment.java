/*
 * Shows one product's detail page. initData asks ProductDetailsPresenter for the product. The
 * reply comes back through handleMessage, which stores the ProductData and has setProduct fill the
 * banner, prices, matching-product grid, first review, tags and HTML description. When the product
 * has a video, the first banner page holds a GSY video player; the fragment keeps a reference to
 * it so onPause can pause it and onDestroy can release it. Scroll changes and some clicks are not
 * handled here but posted as tagged EventBus events, while the "CANCEL_LANDSCAPE" subscription
 * brings the player back out of fullscreen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.listener.SampleListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ProductDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MatchingGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.MatchingProductAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.Page;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.PageContainer;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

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
 * Implements IView so the presenter can send results back through handleMessage; as the
 * OnClickListener it receives the clicks that initListener registers on its views.
 */
public class ProductDetailsFragment extends BaseFragment<ProductDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Static, so the flag is shared by every instance and can be read without a fragment
     * reference; the fullscreen button sets it true and the CANCEL_LANDSCAPE event sets it false.
     */
    public static boolean isLandscape;

    @BindView(R.id.product_details_banner)
    ConvenientBanner product_details_banner;
    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.product_details_page_container)
    PageContainer product_details_page_container;
    @BindView(R.id.fragment_product_details_now_page_tv)
    TextView fragment_product_details_now_page_tv;
    @BindView(R.id.fragment_product_details_page_num_tv)
    TextView fragment_product_details_page_num_tv;
    @BindView(R.id.product_details_name_tv)
    TextView product_details_name_tv;
    @BindView(R.id.product_details_price_tv)
    TextView product_details_price_tv;
    @BindView(R.id.product_details_vip_price_tv)
    TextView product_details_vip_price_tv;
    @BindView(R.id.product_details_category_tv)
    TextView product_details_category_tv;
    @BindView(R.id.product_details_sales_volume_tv)
    TextView product_details_sales_volume_tv;
    @BindView(R.id.product_details_comments_num_tv)
    TextView product_details_comments_num_tv;
    @BindView(R.id.product_details_matching_goods_ll)
    LinearLayout product_details_matching_goods_ll;
    @BindView(R.id.product_details_matching_product_rv)
    RecyclerView product_details_matching_product_rv;
    @BindView(R.id.product_details_matching_goods_tv)
    TextView product_details_matching_goods_tv;
    @BindView(R.id.product_details_comments_avatar_iv)
    CircleImageView product_details_comments_avatar_iv;
    @BindView(R.id.product_details_score_rating)
    RatingBar product_details_score_rating;
    @BindView(R.id.product_details_comments_name_tv)
    TextView product_details_comments_name_tv;
    @BindView(R.id.product_details_comments_time_tv)
    TextView product_details_comments_time_tv;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.product_details_content_wb)
    WebView product_details_content_wb;
    @BindView(R.id.product_details_comments_content_tv)
    TextView product_details_comments_content_tv;
    @BindView(R.id.product_details_more_reviews_tv)
    TextView product_details_more_reviews_tv;
    @BindView(R.id.product_details_coin_tv)
    TextView productDetailsCoinTv;
    @BindView(R.id.product_details_jf_tv)
    TextView productDetailsJfTv;
    @BindView(R.id.product_details_coin_jf_rl)
    RelativeLayout productDetailsCoinJfRl;
    @BindView(R.id.product_details_comments_ll)
    LinearLayout product_details_comments_ll;
    @BindView(R.id.product_details_average_rb)
    TextView product_details_average_rb;
    @BindView(R.id.product_details_praise_rb)
    TextView product_details_praise_rb;
    @BindView(R.id.product_details_bad_review_rb)
    TextView product_details_bad_review_rb;
    @BindView(R.id.product_details_no_comments_tv)
    TextView product_details_no_comments_tv;

    private MatchingProductAdapter matchingProductAdapter;
    /**
     * The same list instance is handed to MatchingProductAdapter in initData, so setProduct adds
     * items to it rather than replacing it, and the adapter sees the change after
     * notifyDataSetChanged.
     */
    private List<ProductData.Data.MatchProduct> mData = new ArrayList<>();
    /**
     * Null until handleMessage receives a message with what 0; onClick and
     * ProductSpecificationsWindows read it.
     */
    private ProductData productData;
    private String productId;
    /**
     * Banner page sources in display order: the video URL at index 0 when hasVideo is true, then
     * each image URL.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * When true, banner page 0 is the video, so every image page sits one index later than its
     * place in the images string.
     */
    private boolean hasVideo = false;
    /**
     * Created in setVideo, so it stays null until the video page is bound; the listeners and
     * onDestroy check it before use.
     */
    private OrientationUtils orientationUtils;
    Unbinder unbinder;
    /**
     * 视频播放
     */
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    /**
     * 是否播放
     */
    private boolean isPlay;
    /**
     * 是否暂停
     */
    private boolean isPause;

    /**
     * The id is stored with putSerializable and read back in initData with getString under the
     * same "productId" key, which works because the stored value is a String.
     */
    public static ProductDetailsFragment newInstance(String productId) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * EventBus subscriber for the "CANCEL_LANDSCAPE" tag; the String payload is ignored, and the
     * flag is cleared before the player leaves window fullscreen.
     */
    @Subscriber(tag = "CANCEL_LANDSCAPE")
    public void CANCEL_LANDSCAPE(String string) {
        isLandscape = false;
        GSYVideoManager.backFromWindowFull(getContext());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the arguments bundle from newInstance.
        productId = getArguments().getString("productId");
        // Three columns, matching the cap of three items that setProduct applies, so the matching
        // products fill a single row.
        ArtUtils.configRecyclerView(product_details_matching_product_rv, new GridLayoutManager(getContext(), 3));
        matchingProductAdapter = new MatchingProductAdapter(mData, getContext());
        product_details_matching_product_rv.setAdapter(matchingProductAdapter);

        // The id of the logged-in user goes to the presenter together with the product id.
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();

        //通过id查询获取商品信息
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "0", userId);
        // Must run after the adapter is created above, because initListener sets the item click
        // listener on matchingProductAdapter.
        initListener();
    }

    private void initListener() {
        product_details_matching_goods_tv.setOnClickListener(this);
        product_details_more_reviews_tv.setOnClickListener(this);
        product_details_praise_rb.setOnClickListener(this);
        product_details_average_rb.setOnClickListener(this);
        product_details_bad_review_rb.setOnClickListener(this);
        productDetailsCoinJfRl.setOnClickListener(this);
        matchingProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens ProductDetailsActivity and any other type opens
                // ServiceDetailsActivity; both receive the item's product id as "productId".
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getProductId()));
                }
            }
        });

        product_details_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner position counts from 0 but the label counts from 1. For example,
                // position 2 shows "3", next to the "/N" total that setProduct sets.
                fragment_product_details_now_page_tv.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // oldScrollY > scrollY means the view is scrolling back toward the top. The
                // threshold is 70dp in pixels: at density 3 that is 210px, so moving down to 250
                // posts true and moving back up to 200 posts false. The event is posted on every
                // scroll step past the threshold, not only when it is crossed.
                if (oldScrollY > scrollY) {
                    //上滑
                    if (scrollY < ArtUtils.dip2px(getContext(), 70)) {
                        EventBus.getDefault().post(false,"showProductTitle");
                    }
                } else {
                    //下滑
                    if (scrollY > ArtUtils.dip2px(getContext(), 70)) {
                        EventBus.getDefault().post(true,"showProductTitle");
                    }
                }
            }
        });
    }

    /**
     * Fills each section from a single response. It adds to mData and urls instead of clearing
     * them first.
     */
    private void setProduct(ProductData productData) {
        product_details_name_tv.setText(productData.getProductDetails().getName());

        if (productData.getProductDetails().getProductPrices() != null) {
            // A price of type "1" goes to the VIP price view and every other type goes to the
            // regular price view; when several prices share a kind, the last one in the list is
            // what stays shown.
            for (int i = 0; i < productData.getProductDetails().getProductPrices().size(); i++) {
                if (productData.getProductDetails().getProductPrices().get(i).getType().equals("1")) {
                    product_details_vip_price_tv.setText(productData.getProductDetails().getProductPrices().get(i).getPrice());
                } else {
                    product_details_price_tv.setText(productData.getProductDetails().getProductPrices().get(i).getPrice());
                }
            }
        }

        if (productData.getProductDetails().getProductCategory() != null) {
            product_details_category_tv.setText(productData.getProductDetails().getProductCategory().getName());
        }
        product_details_sales_volume_tv.setText("月销:" + productData.getProductDetails().getSalesVolume());
        product_details_comments_num_tv.setText("评论(" + productData.getProductDetails().getNumberComments() + ")");

        // At most three matching products are shown: with five, the first three are added; with
        // two, both are added.
        if (productData.getMatchProduct().getData() != null && productData.getMatchProduct().getData().size() != 0) {
            product_details_matching_goods_ll.setVisibility(View.VISIBLE);
            if (productData.getMatchProduct().getData().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    mData.add(productData.getMatchProduct().getData().get(i));
                }
            } else {
                mData.addAll(productData.getMatchProduct().getData());
            }
            matchingProductAdapter.notifyDataSetChanged();
        } else {
            product_details_matching_goods_ll.setVisibility(View.GONE);
        }

        // The images value is a comma-separated list. For example, "a.jpg,b.jpg" gives two pages;
        // with a non-empty video URL, that URL is inserted in front, so the total label reads
        // "/3".
        String images = productData.getProductDetails().getImages();
        String[] split = images.split(",");
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                urls.add(split[i]);
            }
            if (productData.getProductDetails().getVideo() != null && !productData.getProductDetails().getVideo().equals("")) {
                hasVideo = true;
                urls.add(0, productData.getProductDetails().getVideo());
            }
            initBanner(urls);
            fragment_product_details_page_num_tv.setText("/" + urls.size());
        }

        // Only the first evaluation is shown. Its grade string is parsed as a float for the
        // RatingBar, and its create time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as the date
        // alone.
        if (productData.getProductDetails().getEvaluates() != null && productData.getProductDetails().getEvaluates().size() != 0) {
            product_details_comments_ll.setVisibility(View.VISIBLE);
            product_details_no_comments_tv.setVisibility(View.GONE);

            Glide.with(getContext()).load(productData.getProductDetails().getEvaluates().get(0).getUser().getAvatar()).apply(new RequestOptions().centerCrop()
                    .error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(product_details_comments_avatar_iv);
            product_details_score_rating.setRating(Float.parseFloat(productData.getProductDetails().getEvaluates().get(0).getGrade()));
            product_details_comments_name_tv.setText(productData.getProductDetails().getEvaluates().get(0).getUser().getName());
            product_details_comments_time_tv.setText(TimeUtil.timeToStr(TimeUtil.getTime(productData.getProductDetails().getEvaluates().get(0).getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            product_details_comments_content_tv.setText(productData.getProductDetails().getEvaluates().get(0).getEvalusteContent());

        } else {
            product_details_comments_ll.setVisibility(View.GONE);
            product_details_no_comments_tv.setVisibility(View.VISIBLE);
        }
        // A tags value with no comma becomes a one-element list. Otherwise it is split on commas,
        // and any exception during the split is swallowed, leaving the labels unset.
        if (!TextUtils.isEmpty(productData.getProductDetails().getTags())) {
            if (productData.getProductDetails().getTags().indexOf(",") == -1) {
                List<String> txts = new ArrayList<>();
                txts.add(productData.getProductDetails().getTags());
                lineBreakLayout.setLables(txts, true);
            } else {
                try {
                    String[] tags = productData.getProductDetails().getTags().split(",");
                    List<String> txts = new ArrayList<>();
                    for (int i = 0; i < tags.length; i++) {
                        txts.add(tags[i]);
                    }
                    lineBreakLayout.setLables(txts, true);
                } catch (Exception e) {

                }
            }
        }
        explain_tv.setText(productData.getProductDetails().getState());
        setWeb(productData);

        // The same coin and points wording is built again in ProductSpecificationsWindows.
        productDetailsCoinTv.setText(productData.getProductDetails().getDeductionCoin() + "小圆圈币可抵扣" + productData.getProductDetails().getDeductionMoney() + "元");
        productDetailsJfTv.setText("优享会员购买可得" + productData.getProductDetails().getMemberPoints() + "积分");
    }

    /**
     * Does nothing when productData is null or the description is null or empty; otherwise it
     * unescapes the entities and loads the result as a full HTML page.
     */
    public void setWeb(ProductData productData) {
        if (productData != null) {
            if (productData.getProductDetails().getDescription() != null && !productData.getProductDetails().getDescription().equals("")) {
                // replaceAll takes regular expressions, but none of these patterns contain
                // metacharacters, so each matches literally. The forms with "&" run before the
                // bare " lt;", " gt;" and "nbsp;" forms so no stray "&" is left. For example,
                // "&lt;p&gt;" becomes "<p>".
                String htmlData = getHtmlData(productData.getProductDetails().getDescription().replaceAll("&amp;", "").
                        replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " "));
                // The base URL is null, and the page is wrapped by getHtmlData so that images fit
                // the WebView's width.
                product_details_content_wb.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * 初始化轮播
     *
     * @param bannerList
     */
    private void initBanner(List<String> bannerList) {
        // ConvenientBanner gets a new LocalImageHolderView from this creator for its pages, with
        // bannerList as the page data.
        product_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerList);
    }

    /**
     * createView keeps this page's imageView and standardGSYVideoPlayer in the holder, and UpdateUI
     * reads those holder fields. The video page also hands its player to the fragment field.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;
        private StandardGSYVideoPlayer standardGSYVideoPlayer;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_details_banner_layout, null);
            imageView = (ImageView) view.findViewById(R.id.product_details_banner_layout_iv);
            standardGSYVideoPlayer = view.findViewById(R.id.product_details_banner_layout_video);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final String data) {
            // Only page 0 with a video shows the player. Binding it also stores the player in the
            // fragment field, so that onPause and onDestroy can reach it, and configures it
            // through setVideo.
            if (hasVideo && position == 0) {
                standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                ProductDetailsFragment.this.standardGSYVideoPlayer = standardGSYVideoPlayer;
                setVideo(standardGSYVideoPlayer, data);
            } else {

                standardGSYVideoPlayer.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data).apply(new RequestOptions().centerCrop()
                        .error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against starting the image viewer when no banner URLs are loaded.
                        if (urls == null || urls.size() == 0) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), ViewPagerActivity.class);
                        // ViewPagerActivity receives only the images string, which has no video
                        // entry, so the position is shifted back by one when a video leads. For
                        // example, with a video and two images, tapping banner position 2 opens
                        // image index 1.
                        if (hasVideo) {
                            intent.putExtra("position", position - 1);
                        } else {
                            intent.putExtra("position", position);
                        }
                        intent.putExtra("imgs", productData.getProductDetails().getImages());
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * The cover comes from the video frame at 1000000 microseconds, which is one second in, as
     * Glide's frame option measures time in microseconds. Rotation stays disabled until onPrepared
     * turns it on.
     */
    private void setVideo(StandardGSYVideoPlayer standardGSYVideoPlayer, String videoUrl) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(1000000)
                        .centerCrop()
                        .error(R.mipmap.img_zhanwei)
                        .placeholder(R.mipmap.img_zhanwei))
                .load(videoUrl)
                .into(imageView);
        //设置封面
        standardGSYVideoPlayer.setThumbImageView(imageView);
        //设置播放地址
        standardGSYVideoPlayer.setUp(videoUrl, true, "");
        //隐藏标题和返回按钮
        resolveNormalVideoUI(standardGSYVideoPlayer);

        //增加旋转
        orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);
        //设置旋转
        orientationUtils.setEnable(false);

        standardGSYVideoPlayer.setIsTouchWiget(true);
        standardGSYVideoPlayer.setRotateViewAuto(false);
        standardGSYVideoPlayer.setLockLand(false);
        standardGSYVideoPlayer.setShowFullAnimation(false);
        standardGSYVideoPlayer.setNeedLockFull(true);


        // The fullscreen button rotates through orientationUtils, marks isLandscape and opens
        // window fullscreen; the way back is the CANCEL_LANDSCAPE subscriber or onQuitFullscreen
        // below.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                isLandscape = true;
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });


        // onPrepared enables rotation and sets isPlay, and onQuitFullscreen returns the screen to
        // portrait; the other overrides only delegate to SampleListener.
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
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });


        // Locking the player turns rotation off, and unlocking turns it back on.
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
     * 隐藏标题和返回按钮
     */
    private void resolveNormalVideoUI(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The title view and back button are hidden so that only the video controls show inside
        // the banner.
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setText("测试视频");
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Left empty; this fragment gets its results through handleMessage instead.
     */
    @Override
    public void setData(Object data) {
    }

    @Override
    public ProductDetailsPresenter obtainPresenter() {
        // The presenter is built from the app component taken from the host activity.
        ProductDetailsPresenter presenter = new ProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
        return presenter;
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
        // checkNotNull throws when the message is null.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other what value is ignored.
        if (message.what == 0) {
            productData = (ProductData) message.obj;
            setProduct(productData);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_details_matching_goods_tv:
                // The product's matchedProducts value is passed on as the "productIds" extra.
                startActivity(new Intent(getContext(), MatchingGoodsActivity.class).putExtra("productIds", productData.getProductDetails().getMatchedProducts()));
                break;
            case R.id.service_details_collect_iv:
                if (TextUtils.equals("0", productData.getProductDetails().getType())) {
                    mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                } else {
                    mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                }
                break;
            case R.id.product_details_more_reviews_tv:
                // This and the three rating views only post EventBus events: "gotoProductReview"
                // here, and "GotoComment" for the average, praise and bad-review views alike.
                EventBus.getDefault().post("gotoProductReview", "gotoProductReview");
                break;
            case R.id.product_details_average_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.product_details_praise_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.product_details_bad_review_rb:
                EventBus.getDefault().post("GotoComment", "GotoComment");
                break;
            case R.id.product_details_coin_jf_rl:
                // Order matters here. The overridden setOnDismissListener resets the window alpha
                // to 1, so backgroundAlpha(0.3f) has to come after it or the dimming would be
                // undone at once; dismissing the popup restores alpha 1.
                ProductSpecificationsWindows productSpecificationsWindows = new ProductSpecificationsWindows(getActivity());
                productSpecificationsWindows.showAtLocation(v, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

                productSpecificationsWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.3f);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that its share flows can finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner video when one has been bound; the field stays null for products
        // without a video.
        isPause = true;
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
        // All videos are released only when a player was bound, and the orientation listener is
        // then released as well.
        if (standardGSYVideoPlayer != null) {
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
    }

    /**
     * Adds a viewport of device width with zoom disabled, and a style that caps images at 100%
     * width, around the body HTML.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * Sets the activity window's alpha: 1f removes FLAG_DIM_BEHIND and any other value adds it.
     * The exact comparison with 1f works because the callers pass the literal 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        if (bgAlpha == 1f) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Popup showing the coin deduction, member points and the user's current points. It reads
     * productData and the logged-in user while it is being built, so it needs the product to be
     * loaded first.
     */
    class ProductSpecificationsWindows extends PopupWindow {
        private View mView;

        public ProductSpecificationsWindows(Activity context) {
            super(context);

            this.mView = LayoutInflater.from(context).inflate(R.layout.popup_windows_product_coin_jf, null);

            TextView coin = mView.findViewById(R.id.coin);
            TextView integral = mView.findViewById(R.id.integral);
            TextView allIntegral = mView.findViewById(R.id.all_integral);

            // Same wording as productDetailsCoinTv and productDetailsJfTv in setProduct.
            coin.setText(productData.getProductDetails().getDeductionCoin() + "小圆圈币可抵扣" + productData.getProductDetails().getDeductionMoney() + "元");
            integral.setText("优享会员购买可得" + productData.getProductDetails().getMemberPoints() + "积分");
            allIntegral.setText("已有积分：" + LoginUserInfoUtil.getLoginUserInfoBean().getIntegral());

            this.mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // 设置视图
            this.setContentView(this.mView);
            // 设置弹出窗体的宽
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);

            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.Animation);

            // 透明背景
            ColorDrawable dw = new ColorDrawable(0);
            // A transparent ColorDrawable is set as the popup background, so only the inflated
            // layout is drawn.
            this.setBackgroundDrawable(dw);
        }

        /**
         * Each time a dismiss listener is set, the window alpha is reset to 1, which is why
         * onClick dims the window only afterwards.
         */
        @Override
        public void setOnDismissListener(OnDismissListener onDismissListener) {
            super.setOnDismissListener(onDismissListener);
            backgroundAlpha(1f);
        }
    }

}
