/*
 * Collects the second page of an agent or franchisee profile: store or company pictures, a
 * business license and both sides of the legal representative's ID card, then submits them with
 * the text fields passed in the launching Intent. initData reads the extras and the bean, and
 * setData fills the picture grid and the three document images and applies the review status.
 * Clicks open the PictureSelector gallery. Each document picture is uploaded as soon as it is
 * picked, while new store pictures wait for the submit button. The presenter's replies come back
 * through handleMessage; the imgType field records which picker is open, so callbacks and replies
 * update the right value.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgencyInformationNextPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.small_circle.util.GridDividerItemDecoration;
import com.evvatec.mvpart.small_circle.util.picture.GlideEngine;
import com.evvatec.mvpart.small_circle.util.picture.MyCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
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

/**
 * Serves as the MVP view for AgencyInformationNextPresenter and as the one click listener for the
 * back button, the three document images and the submit button.
 */
public class AgencyInformationNextActivity extends BaseActivity<AgencyInformationNextPresenter> implements IView, View.OnClickListener{
    @BindView(R.id.agency_information_next_images_tv)
    TextView agency_information_next_images_tv;
    @BindView(R.id.agency_information_next_rv)
    RecyclerView agency_information_next_rv;
    @BindView(R.id.agency_information_next_business_license_iv)
    ImageView agency_information_next_business_license_iv;
    @BindView(R.id.agency_information_next_id_card_front_iv)
    ImageView agency_information_next_id_card_front_iv;
    @BindView(R.id.agency_information_next_id_card_reverse_iv)
    ImageView agency_information_next_id_card_reverse_iv;
    @BindView(R.id.agency_information_next_submit_btn)
    Button agency_information_next_submit_btn;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    /**
     * Progress dialog shown while uploads and the submission run; showMessage cancels it, as do
     * branches 0, 1 and 3 of handleMessage.
     */
    private LoadingDailog loading;

    /**
     * Store pictures picked in this session; each gallery pick replaces the whole list, and on
     * submit the list goes to the presenter for upload.
     */
    private List<LocalMedia> selectStoreList = new ArrayList<>();
    /**
     * Last result of a document picker; cleared before each document picker opens.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Backing list of the picture grid. Existing store image URLs come first, then the compressed
     * paths of new picks. While there are fewer than nine items, a trailing empty string follows,
     * which the item click handler treats as the add slot.
     */
    private List<String> mData = new ArrayList<>();
    private File businessLicense;//营业执照
    private File idCardFront;//身份证正面
    private File idCardReverse;//身份证反面

    private String type = "";//什么类型进来的
    private String id = "";//代理商或加盟商id
    private String name = "";//公司/店铺名称
    private String legalPerson = "";//法人代表
    private String legalPersonId = "";//法人代表身份证号码
    private String businessHours = "";//营业时间
    private String deliveryTime = "";//配送时间
    private String storePhone = "";//联系电话
    private String city = "";//城市信息 北京市 北京市市辖区 东城区
    private String storeSite = "";//店铺地址
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String storeIntroduce = "";//店铺介绍
    private String referrerInvitaCode = "";//推荐人邀请码
    private String storeImages = "";//店铺图片， 多个图片中间用逗号隔开 ""
    private String siteExplain = "";//地址说明
    private String companyPhone = "";//公司电话
    private String companySite = "";//公司地址

    private String businessImg = "";//营业执照
    private String legalPersonCardFront = "";//法人身份证正面
    private String legalPersonCardReverse = "";//法人身份证反面
    /**
     * Set before each picker opens and read again by albumCallBack and by handleMessage case 1, so
     * only one picker's result should be outstanding at a time.
     */
    private String imgType = "";//图片类型 1:店铺照片 2:营业执照 3:法人身份证正面 4:法人身份证反面
    private String status = "";//状态(0未审核，1审核中，2审核通过，3审核未通过)

    private FranchiseeInformationBean franchiseeInformationBean;//加盟商信息
    private AgentMessageBean agentMessageBean;

    private PictureSelectorAdapter pictureSelectorAdapter;
    //店铺图片需要的数据
    private int imgNum = 9;
    /**
     * Number of existing server store images at the front of mData; imgNum is kept at 9 minus this
     * value so a gallery pick cannot push the grid past nine. For example, three existing images
     * give pictureNum 3 and imgNum 6.
     */
    private int pictureNum = 0;
    private List<String> storeImageList = new ArrayList<>();//已有的店铺照片

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every extra is read as a string and is null if the caller did not put it; type and
        // status are later compared with equals, so callers have to supply both.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        legalPerson = getIntent().getStringExtra("legalPerson");
        legalPersonId = getIntent().getStringExtra("legalPersonId");
        businessHours = getIntent().getStringExtra("businessHours");
        deliveryTime = getIntent().getStringExtra("deliveryTime");
        storePhone = getIntent().getStringExtra("storePhone");
        city = getIntent().getStringExtra("city");
        storeSite = getIntent().getStringExtra("storeSite");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        storeIntroduce = getIntent().getStringExtra("storeIntroduce");
        referrerInvitaCode = getIntent().getStringExtra("referrerInvitaCode");
        companyPhone = getIntent().getStringExtra("companyPhone");
        companySite = getIntent().getStringExtra("companySite");
        status = getIntent().getStringExtra("status");

        siteExplain = getIntent().getStringExtra("siteExplain");

        title_center_text.setText("代理商资料");
        title_back_img.setVisibility(View.VISIBLE);

        // Only "franchisee" selects the franchisee texts and bean; any other value, including an
        // empty one, is handled as an agent.
        if (type.equals("franchisee")){//加盟商
            title_center_text.setText("加盟商资料");
            agency_information_next_images_tv.setText("店铺照片（最多9张）");
            franchiseeInformationBean = (FranchiseeInformationBean) getIntent().getSerializableExtra("franchiseeInformationBean");
        }else {//代理商
            title_center_text.setText("代理商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");
            agentMessageBean = (AgentMessageBean) getIntent().getSerializableExtra("agentMessageBean");
        }
        // Three-column grid with 5dp spacing; the adapter is bound to mData, so later edits to
        // mData only need notifyDataSetChanged.
        ArtUtils.configRecyclerView(agency_information_next_rv, new GridLayoutManager(this, 3));
        agency_information_next_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this,5), true));
        pictureSelectorAdapter = new PictureSelectorAdapter(mData,this,"");
        agency_information_next_rv.setAdapter(pictureSelectorAdapter);
        pictureSelectorAdapter.notifyDataSetChanged();

        // The back key can cancel the dialog, but touching outside it cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        // initListener must run before setData: setOnClickListener makes the document images
        // clickable, and the setClickable(false) calls in setData for status 0 and 1 only stick
        // because they come afterwards.
        initListener();
        setData();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        agency_information_next_business_license_iv.setOnClickListener(this);
        agency_information_next_id_card_reverse_iv.setOnClickListener(this);
        agency_information_next_id_card_front_iv.setOnClickListener(this);
        agency_information_next_submit_btn.setOnClickListener(this);

        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the empty add slot opens the gallery; tapping a picture that is already
                // shown does nothing here, and removal is handled by deleteStorePicture.
                if (mData.get(position) == null || mData.get(position).equals("")) {
                    imgType = "1";
                    // The gallery limit is imgNum, the room left beside the existing server
                    // images, so existing plus new pictures stay within nine.
                    PictureSelector.create(AgencyInformationNextActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setCompressEngine(new MyCompressEngine())
                            .setMaxSelectNum(imgNum)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    albumCallBack(result);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Loads the saved picture values from whichever bean matches type, fills the grid, shows the
     * three document images and sets editability from status.
     */
    private void setData(){
        if (type.equals("franchisee")){
            if (franchiseeInformationBean != null){
                storeImages = franchiseeInformationBean.getStoreImages();
                businessImg = franchiseeInformationBean.getBusinessLicense();
                legalPersonCardFront = franchiseeInformationBean.getLegalPersonCard();
                legalPersonCardReverse = franchiseeInformationBean.getLegalPersonCardReverse();
            }
        }else {
            if (agentMessageBean != null){
                storeImages = agentMessageBean.getStoreImages();
                businessImg = agentMessageBean.getBusinessLicense();
                legalPersonCardFront = agentMessageBean.getLegalPersonCard();
                legalPersonCardReverse = agentMessageBean.getLegalPersonCardReverse();
            }
        }

        // The comma-separated URL string is split into both mData and storeImageList. For "a,b,c"
        // the grid shows three pictures, pictureNum becomes 3 and imgNum 6; an empty or null
        // string leaves pictureNum 0 and imgNum 9.
        if (storeImages != null && !storeImages.equals("")){
            String[] array = storeImages.split(",");
            for (int i=0;i<array.length;i++){
                mData.add(array[i]);
                storeImageList.add(array[i]);
            }
            pictureSelectorAdapter.notifyDataSetChanged();
            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }

        // The same drawable serves as placeholder and error image, so a failed load keeps showing
        // the placeholder in each document slot.
        Glide.with(this).load(businessImg).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_sczp_big).error(R.mipmap.pic_sczp_big)).into(agency_information_next_business_license_iv);
        Glide.with(this).load(legalPersonCardFront).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz).error(R.mipmap.pic_scsfz)).into(agency_information_next_id_card_front_iv);
        Glide.with(this).load(legalPersonCardReverse).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz1).error(R.mipmap.pic_scsfz1)).into(agency_information_next_id_card_reverse_iv);

        // Status decides what can be edited. 0 shows no add slot and locks the documents. 1 adds
        // the slot but locks the documents. 2 and 3 allow both. Any other value adds no slot and
        // leaves the documents clickable from initListener.
        switch (status){
            case "0"://0未审核
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);

                break;
            case "1"://1审核中
                // The add slot is only appended while fewer than nine pictures are shown, so a
                // full grid of nine has none.
                if (mData.size() < 9){
                    mData.add("");
                }
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            case "2": //2审核通过
            case "3"://3审核未通过
                if (mData.size() < 9){
                    mData.add("");
                }

                agency_information_next_business_license_iv.setClickable(true);
                agency_information_next_id_card_front_iv.setClickable(true);
                agency_information_next_id_card_reverse_iv.setClickable(true);
                break;
        }
    }

    @Override
    public AgencyInformationNextPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through this Context.
        return new AgencyInformationNextPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Besides showing the text in a snackbar, this cancels the loading dialog so it does not
        // stay up after a presenter message arrives.
        Preconditions.checkNotNull(message);
        if (loading != null){
            loading.cancel();
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {//进行网络请求后,如何处理请求信息
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://修改加盟商信息成功
                if (loading != null){
                    loading.cancel();
                }
                // Status 1 means the profile was already under review, so the toast reports a
                // change instead of a first submission awaiting review.
                if (status.equals("1")){
                    ArtUtils.makeText(this,"修改成功");
                }else {
                    ArtUtils.makeText(this,"完善加盟商信息成功，请等待审核");
                }

                // Only franchisees get the EventBus "franchiseeFinish" post and a new
                // FranchiseeMainActivity; otherwise the page just finishes.
                if (type.equals("franchisee")){
                    EventBus.getDefault().post("franchiseeFinish","franchiseeFinish");
                    startActivity(new Intent(this, FranchiseeMainActivity.class));
                }
                finish();
                break;
            case 1:
                if (loading != null){
                    loading.cancel();
                }
                String picture = (String) message.obj;
                // The reply is routed by the current imgType; with imgType "1" or empty the string
                // is not stored anywhere.
                switch (imgType){
                    case "2"://营业执照
                        businessImg = picture;
                        break;
                    case "3"://法人身份证正面
                        legalPersonCardFront = picture;
                        break;
                    case "4"://法人身份证反面
                        legalPersonCardReverse = picture;
                        break;
                }
                break;
            case 2:
                // Rebuilds storeImages as a comma-joined string: first the kept existing images in
                // storeImageList order, then the strings from obj. For existing [a] and obj [x, y]
                // the result is "a,x,y"; the empty-string check avoids a leading comma. The dialog
                // is not cancelled here because the final update request is sent next.
                storeImages = "";
                if (storeImageList != null && storeImageList.size() != 0){
                    for (int j=0;j<storeImageList.size();j++){
                        if (storeImages.equals("")){
                            storeImages = storeImages + storeImageList.get(j);
                        }else {
                            storeImages = storeImages + "," + storeImageList.get(j);
                        }
                    }
                }
                List<String> storeList = (List<String>) message.obj;
                for (int i=0;i<storeList.size();i++){
                    if (storeImages.equals("")){
                        storeImages = storeImages + storeList.get(i);
                    }else {
                        storeImages = storeImages + "," + storeList.get(i);
                    }
                }
                // The franchisee update sends hours, delivery time, store phone, address and
                // coordinates. The agent update sends the company phone and address instead. Both
                // pass the rebuilt storeImages and the current document values.
                if (type.equals("franchisee")){
                    mPresenter.updateAllianceBusiness(Message.obtain(this, "msg"),id,name,legalPerson,legalPersonId,businessHours,deliveryTime,storePhone,city,
                            storeSite,longitude,latitude,storeIntroduce,storeImages,businessImg,legalPersonCardFront,legalPersonCardReverse,
                            referrerInvitaCode,siteExplain);
                }else {
                    mPresenter.updateAgent(Message.obtain(this, "msg"),id,name,legalPerson,legalPersonId,companyPhone,companySite,city,
                            storeIntroduce,storeImages,businessImg,legalPersonCardFront,legalPersonCardReverse,referrerInvitaCode,siteExplain);
                }
                break;
            case 3:
                if (loading != null){
                    loading.cancel();
                }
                if (status.equals("1")){
                    ArtUtils.makeText(this,"修改成功");
                }else {
                    ArtUtils.makeText(this,"完善代理商信息成功，请等待审核");
                }
                // Agent counterpart of case 0: posts "agentFinish" on EventBus, opens
                // AgentActivity and closes this page.
                EventBus.getDefault().post("agentFinish","agentFinish");
                startActivity(new Intent(this, AgentActivity.class));
                finish();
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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_agency_information_next;
    }

    @Override
    public void onClick(View v) {
        // Each document image sets its own imgType before the gallery opens, so albumCallBack and
        // the later upload reply know which field to fill; submit runs the checks in
        // updateAllianceBusiness.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agency_information_next_business_license_iv://营业执照
                selectList.clear();
                imgType = "2";
                // This picker allows up to nine images, and updateIcon handles every returned
                // image against this same imgType.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(new MyCompressEngine())
                        .setMaxSelectNum(9)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                albumCallBack(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.agency_information_next_id_card_front_iv://法人身份证正面
                selectList.clear();
                imgType = "3";
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(new MyCompressEngine())
                        .setMaxSelectNum(9)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                albumCallBack(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.agency_information_next_id_card_reverse_iv://法人身份证反面
                selectList.clear();
                imgType = "4";
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(new MyCompressEngine())
                        .setMaxSelectNum(9)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                albumCallBack(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.agency_information_next_submit_btn://提交
                updateAllianceBusiness();
                break;
        }
    }

    /**
     * 提交代理商/加盟商资料
     */
    private void updateAllianceBusiness(){
        // Needs at least one store picture, either an existing one or a new pick. After that, all
        // three document values must be non-empty. The checks run in order and only the first
        // missing item is reported.
        if ((storeImageList == null || storeImageList.size() == 0) && (selectStoreList == null || selectStoreList.size() == 0)){
            ArtUtils.makeText(this,"请选择店铺图片");
            return;
        }
        if (businessImg == null || businessImg.equals("")){
            ArtUtils.makeText(this,"请选择营业执照");
            return;
        }
        if (legalPersonCardFront == null || legalPersonCardFront.equals("")){
            ArtUtils.makeText(this,"请选择法人代表身份证正面照");
            return;
        }
        if (legalPersonCardReverse == null || legalPersonCardReverse.equals("")){
            ArtUtils.makeText(this,"请选择法人代表身份证反面照");
            return;
        }

        if (loading != null){
            loading.show();
        }
        // Only the new store picks are sent to multipleUpdate; the existing URLs are merged back
        // in handleMessage case 2 before the final update. With existing pictures and no new
        // picks, the list passed here is empty.
        mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectStoreList);
    }

    private void albumCallBack(List<LocalMedia> images){
        // imgType "1" means the grid picker, so the result replaces selectStoreList and rebuilds
        // the grid; any other value goes to the document upload path.
        if (imgType != null && imgType.equals("1")){
            selectStoreList = images;
            updateStoreIcon(images);
        }else {
            selectList = images;
            updateIcon(images);
        }
    }

    /**
     * 接受要删除的店铺图片位置
     * @param postion
     */
    @Subscriber(tag = "DeletePicture")
    public void deleteStorePicture(int postion){
        // Positions below pictureNum are existing server images; removing one from storeImageList
        // also frees a gallery slot through imgNum. Higher positions are new picks stored at
        // postion minus pictureNum in selectStoreList. For example, with pictureNum 3, position 4
        // removes selectStoreList index 1.
        if (postion + 1 > pictureNum){
            selectStoreList.remove(postion - pictureNum);
        }else {
            storeImageList.remove(postion);
            pictureNum = storeImageList.size();
            imgNum = 9 - pictureNum;
        }
        // After the removal, an add slot is appended again only if the grid has fewer than nine
        // items and its last entry is a real picture. This happens when a full grid of nine loses
        // one; an empty grid gets no slot.
        mData.remove(postion);
        if (mData.size() < 9 && !mData.isEmpty() && (mData.get(mData.size()-1) != null && !mData.get(mData.size()-1).equals(""))){
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * 其他图片返回值
     * @param images
     */
    private void updateIcon(List<LocalMedia> images){
        // Each image's compressed path becomes a File. The File is stored in the matching field,
        // uploaded through ue_upload and shown at once from the local path. The upload reply in
        // handleMessage case 1 later sets the string that is submitted. An empty compressed path
        // ends the loop with a toast, but images already handled stay uploaded.
        for (int i=0;i< images.size();i++){
            //使用压缩后的路径
            String compressPath = images.get(i).getCompressPath();
            //若图片被压缩后路径为空则不请求网络直接退出
            if ("".equals(compressPath)) {
                Toast.makeText(this,"添加失败，请重试",Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(compressPath);
            switch (imgType){
                case "2"://营业执照
                    businessLicense = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"),businessLicense);
                    Glide.with(this).load(file.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_business_license_iv);
                    break;
                case "3"://法人身份证正面
                    idCardFront = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"),idCardFront);
                    Glide.with(this).load(file.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_id_card_front_iv);
                    break;
                case "4"://法人身份证反面
                    idCardReverse = file;
                    mPresenter.ue_upload(Message.obtain(this, "msg"),idCardReverse);
                    Glide.with(this).load(file.getPath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(agency_information_next_id_card_reverse_iv);
                    break;
            }
            // The dialog is shown after each upload request and cancelled when an upload reply
            // reaches handleMessage.
            if (loading != null){
                loading.show();
            }
        }
    }

    /**
     * 店铺照片
     * @param images
     */
    private void updateStoreIcon(List<LocalMedia> images){
        // The grid is rebuilt from scratch: existing images, then every compressed path from this
        // pick, then the add slot if there are fewer than nine items. A second pick therefore
        // replaces the first pick's new pictures. For example, two existing images and three
        // picked ones give five entries plus the slot.
        mData.clear();
        mData.addAll(storeImageList);
        for (int i=0;i<images.size();i++){
            //使用压缩后的路径
            String compressPath = images.get(i).getCompressPath();
            mData.add(compressPath);
        }
        if (mData.size() < 9){
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }
}
