/*
 * Collects the image half of a supplier or agent profile: a grid of company images plus three
 * single slots for a business licence and the two sides of a legal person's ID card. Text values
 * arrive as intent extras and are only held for the final submit, while already stored image URLs
 * come from a serialized bean chosen by the "type" extra. The shared imgType field routes each
 * gallery result and each single-URL reply to the right slot, so it must be set before a gallery
 * opens. On submit the presenter receives the newly picked grid images, and the list reply (what
 * 2) joins kept and new URLs and calls updateSupplier. The success replies (what 0 and 3) post an
 * EventBus tag, open a list screen and finish.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgencyInformationNextPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.small_circle.util.GridDividerItemDecoration;
import com.evvatec.mvpart.small_circle.util.PicUtil;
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

public class SupplierInformationNextActivity  extends BaseActivity<AgencyInformationNextPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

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

    /**
     * Built cancelable by back but not by an outside touch; shown while uploads run and cancelled
     * by showMessage and by the what 0, 1 and 3 replies.
     */
    private LoadingDailog loading;

    /**
     * Grid images picked from the gallery in this session and not yet uploaded; albumCallback
     * replaces the whole list, submit hands it to multipleUpdate, and deleteStorePicture removes
     * from it at an offset of pictureNum.
     */
    private List<LocalMedia> selectStoreList = new ArrayList<>();
    /**
     * Latest gallery result for one of the three single slots; each slot click clears it before
     * opening the gallery.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Backing list of the grid: stored URLs first, then local paths of new picks, then an optional
     * "" entry that acts as the add slot; at most 9 entries.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * URLs of previously stored company images the user still keeps; on submit they come before
     * the new URLs in the joined list.
     */
    private List<String> storeImageList = new ArrayList<>();

    /**
     * Compressed files for the single slots, each handed to ue_upload right after it is picked.
     */
    private File businessLicense, idCardFront, idCardReverse;
    /**
     * The "" defaults are overwritten in initData, and getStringExtra yields null for any extra
     * the caller did not put.
     */
    private String type = "", id = "", name = "", legalPerson = "", legalPersonId = "", businessHours = "", deliveryTime = "",
    storePhone = "", city = "", storeSite = "", longitude = "", latitude = "", storeIntroduce = "", referrerInvitaCode = "",
    images = "", siteExplain = "", companyPhone = "", companySite = "", businessImg = "",legalPersonCardFront = "",
    legalPersonCardReverse = "", imgType = "", status = "";
    /**
     * imgNum is how many more grid images may be picked and pictureNum how many stored URLs lead
     * mData; with 4 stored URLs, pictureNum is 4 and imgNum is 9 - 4 = 5.
     */
    private int imgNum = 9, pictureNum = 0;

    /**
     * Only one of these two beans is read, depending on type.
     */
    private SupplierBean franchiseeInformationBean;
    private AgentMessageBean agentMessageBean;

    /**
     * Reads the extras, picks title and bean by type, sets up the grid and dialog, then wires
     * listeners before setData, because setData removes listeners from slots that already hold an
     * image and changes clickability; reversing the calls would let initListener undo that.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
        storeIntroduce	 = getIntent().getStringExtra("storeIntroduce");
        referrerInvitaCode = getIntent().getStringExtra("referrerInvitaCode");
        companyPhone = getIntent().getStringExtra("companyPhone");
        companySite = getIntent().getStringExtra("companySite");
        status = getIntent().getStringExtra("status");
        siteExplain = getIntent().getStringExtra("siteExplain");

        title_center_text.setText("代理商资料");
        title_back_img.setVisibility(View.VISIBLE);

        // "franchisee" selects the supplier bean; any other type reads the agent bean.
        if (type.equals("franchisee")){
            title_center_text.setText("供应商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");

            franchiseeInformationBean = (SupplierBean) getIntent().getSerializableExtra("franchiseeInformationBean");
        }else{
            title_center_text.setText("代理商资料");
            agency_information_next_images_tv.setText("公司图片（最多9张）");
            agentMessageBean = (AgentMessageBean) getIntent().getSerializableExtra("agentMessageBean");
        }

        // Three columns with a 5dp divider between cells.
        ArtUtils.configRecyclerView(agency_information_next_rv, new GridLayoutManager(this, 3));
        agency_information_next_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 5), true));
        // mData is handed to the adapter, and each later change to mData is followed by
        // notifyDataSetChanged.
        pictureSelectorAdapter = new PictureSelectorAdapter(mData, this, "");
        agency_information_next_rv.setAdapter(pictureSelectorAdapter);
        pictureSelectorAdapter.notifyDataSetChanged();

        loading = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(false).create();

        initListener();
        setData();
    }

    /**
     * Registers this activity for the back, the three single slots and submit, and a grid item
     * listener that only reacts to the add slot.
     */
    private void initListener(){
        title_back_img.setOnClickListener(this);
        agency_information_next_business_license_iv.setOnClickListener(this);
        agency_information_next_id_card_reverse_iv.setOnClickListener(this);
        agency_information_next_id_card_front_iv.setOnClickListener(this);
        agency_information_next_submit_btn.setOnClickListener(this);

        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // only the empty "add" slot opens the gallery
                if (mData.get(position)==null||mData.get(position).equals("")){
                    // Setting "1" makes albumCallback send the result to the grid, and imgNum caps
                    // the pick so stored plus new images stay within 9.
                    imgType = "1";
                    PictureSelector.create(SupplierInformationNextActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setCompressEngine(new MyCompressEngine())
                            .setMaxSelectNum(imgNum)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    albumCallback(result);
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
     * Copies the stored image URLs from whichever bean is present, fills the grid, shows the three
     * single images, then applies the status rules for editing.
     */
    private void setData(){
        if (type.equals("franchisee")){
            if (franchiseeInformationBean!=null){
                images = franchiseeInformationBean.getSupplierDetails().getImages();
                businessImg = franchiseeInformationBean.getSupplierDetails().getBusinessLicense();
                legalPersonCardFront = franchiseeInformationBean.getSupplierDetails().getLegalPersonCard();
                legalPersonCardReverse = franchiseeInformationBean.getSupplierDetails().getLegalPersonCardReverse();
            }
        }else{
            if (agentMessageBean!=null){
                images = agentMessageBean.getStoreImages();
                businessImg = agentMessageBean.getBusinessLicense();
                legalPersonCardFront = agentMessageBean.getLegalPersonCard();
                legalPersonCardReverse = agentMessageBean.getLegalPersonCardReverse();
            }
        }

        // A value such as "a,b,c" splits into three entries in both mData and storeImageList,
        // giving pictureNum 3 and imgNum 6.
        if (images!=null&&!images.equals("")){
            String [] str = images.split(",");
            for (int i=0;i<str.length;i++){
                mData.add(str[i]);
                storeImageList.add(str[i]);
            }
            pictureSelectorAdapter.notifyDataSetChanged();

            pictureNum = storeImageList.size();
            imgNum = 9-pictureNum;
        }

        // A slot that already has a URL loses its click listener, so its stored image stays as it
        // is.
        if (!TextUtils.isEmpty(businessImg)){
            agency_information_next_business_license_iv.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(legalPersonCardFront)){
            agency_information_next_id_card_front_iv.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(legalPersonCardReverse)){
            agency_information_next_id_card_reverse_iv.setOnClickListener(null);
        }

        // When the URL is null or empty, Glide shows the error drawable, which is the same as the
        // placeholder here.
        Glide.with(this)
                .load(businessImg)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_sczp_big).error(R.mipmap.pic_sczp_big))
                .into(agency_information_next_business_license_iv);
        Glide.with(this)
                .load(legalPersonCardFront)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz).error(R.mipmap.pic_scsfz))
                .into(agency_information_next_id_card_front_iv);
        Glide.with(this)
                .load(legalPersonCardReverse)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.pic_scsfz1).error(R.mipmap.pic_scsfz1))
                .into(agency_information_next_id_card_reverse_iv);

        // Runs after initListener, which matters because setOnClickListener makes a view clickable
        // again. "1", "2" and "3" append the add slot when fewer than 9 images exist; "0" appends
        // none, so the grid cannot grow; any other status leaves the grid and slots untouched.
        // With 9 stored images no add slot appears.
        switch (status){
            case "1":
                if (mData.size()<9){
                    mData.add("");
                }

                // Status "1" still allows new grid images but fixes the three single slots.
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            case "0":
                agency_information_next_business_license_iv.setClickable(false);
                agency_information_next_id_card_front_iv.setClickable(false);
                agency_information_next_id_card_reverse_iv.setClickable(false);
                break;
            case "2":
                if (mData.size()<9){
                    mData.add("");
                }
                // Status "2" and "3" allow the single slots to be tapped again.
                agency_information_next_business_license_iv.setClickable(true);
                agency_information_next_id_card_front_iv.setClickable(true);
                agency_information_next_id_card_reverse_iv.setClickable(true);
                break;
            case "3":
                if (mData.size()<9){
                    mData.add("");
                }
                agency_information_next_business_license_iv.setClickable(true);
                agency_information_next_id_card_front_iv.setClickable(true);
                agency_information_next_id_card_reverse_iv.setClickable(true);
                break;
        }
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supplier_information_next;
    }

    /**
     * Builds the presenter from the application component obtained through this context.
     */
    @Override
    public AgencyInformationNextPresenter obtainPresenter() {
        return new AgencyInformationNextPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any message from the presenter, such as a request error, first dismisses the loading dialog
     * so the screen is not left blocked.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (loading!=null){
            loading.cancel();
        }

        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by msg.what; the shown code reads obj only for what 1 (one URL
     * string) and what 2 (a list of URL strings).
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
            // Status "1" picks the first toast text and any other status the second; only the
            // supplier flow posts "franchiseeFinish" and opens SupplierActivity before finishing.
            case 0:
                if (loading!=null){
                    loading.cancel();
                }
                if (status.equals("1")){
                    ArtUtils.makeText(this,"修改成功");
                }else{
                    ArtUtils.makeText(this,"完善供应商信息成功，请等待审核");
                }
                if (type.equals("franchisee")){
                    EventBus.getDefault().post("franchiseeFinish", "franchiseeFinish");
                    startActivity(new Intent(this, SupplierActivity.class));
                }
                finish();
                break;
            // The URL goes to the slot named by imgType ("2" licence, "3" card front, "4" card
            // reverse); any other imgType stores nothing, so the value of imgType at reply time
            // decides the target.
            case 1:
                if (loading!=null){
                    loading.cancel();
                }

                String url = (String) msg.obj;
                switch (imgType){
                    case "2":
                        businessImg = url;
                        break;
                    case "3":
                        legalPersonCardFront = url;
                        break;
                    case "4":
                        legalPersonCardReverse = url;
                        break;
                }
                break;
            // images is reset first so a repeated reply does not append twice; kept URLs come
            // before the new ones, so storeImageList [a,b] and urlList [c] give "a,b,c", and an
            // empty storeImageList with [c,d] gives "c,d". The dialog stays open here because
            // another request follows.
            case 2:
                images = "";
                if (storeImageList!=null&&storeImageList.size()!=0){
                    for (int i=0;i<storeImageList.size();i++){
                        if (images.equals("")){
                            images = images + storeImageList.get(i);
                        }else{
                            images = images + "," + storeImageList.get(i);
                        }
                    }
                }

                List<String> urlList = (List<String>)msg.obj;
                for (int i=0;i<urlList.size();i++){
                    if (images.equals("")){
                        images = images + urlList.get(i);
                    }else{
                        images = images + "," + urlList.get(i);
                    }
                }

                if (type.equals("franchisee")){
                    // Sends every value collected from the extras together with the joined image
                    // list and the three single image URLs.
                    mPresenter.updateSupplier(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, businessHours,
                            deliveryTime, storePhone, city, storeSite, longitude, latitude, storeIntroduce, images,
                            businessImg, legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode, siteExplain);
                }else{
                    mPresenter.updateSupplier(Message.obtain(this, "msg"), id, name, legalPerson, legalPersonId, businessHours,
                            deliveryTime, storePhone, city, storeSite, longitude, latitude, storeIntroduce, images,
                            businessImg, legalPersonCardFront, legalPersonCardReverse, referrerInvitaCode, siteExplain);
                }
                break;
            // Agent success: the toast text depends on status, "agentFinish" is always posted, and
            // AgentActivity is opened before this screen finishes.
            case 3:
                if (loading!=null){
                    loading.cancel();
                }
                if (status.equals("1")){
                    ArtUtils.makeText(this,"修改成功");
                }else{
                    ArtUtils.makeText(this,"完善代理商信息成功，请等待审核");
                }
                EventBus.getDefault().post("agentFinish", "agentFinish");

                startActivity(new Intent(this, AgentActivity.class));
                finish();
                break;
        }
    }

    /**
     * Each single slot clears selectList, sets its imgType and opens the gallery; the chosen
     * images reach albumCallback, which reads imgType to route them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agency_information_next_business_license_iv:
                selectList.clear();

                imgType = "2";
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(new MyCompressEngine())
                        .setMaxSelectNum(9)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                albumCallback(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.agency_information_next_id_card_front_iv:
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
                                albumCallback(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.agency_information_next_id_card_reverse_iv:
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
                                albumCallback(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.agency_information_next_submit_btn:
                updateAllianceBusiness();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first gap: the grid needs at least one kept or new
     * image, and each single slot needs a non-empty URL, which only comes from the bean or from a
     * what 1 reply. A picture whose upload has not answered yet therefore still fails its check.
     */
    private void updateAllianceBusiness(){
        if ((storeImageList==null||storeImageList.size()==0) && (selectStoreList==null||selectStoreList.size()==0)){
            ArtUtils.makeText(this,"请选择公司图片");
            return;
        }
        if (businessImg==null||businessImg.equals("")){
            ArtUtils.makeText(this,"请选择营业执照");
            return;
        }
        if (legalPersonCardFront==null||legalPersonCardFront.equals("")){
            ArtUtils.makeText(this,"请选择法人代表身份证正面照");
            return;
        }
        if (legalPersonCardReverse==null||legalPersonCardReverse.equals("")){
            ArtUtils.makeText(this,"请选择法人代表身份证反面照");
            return;
        }

        if (loading!=null){
            loading.show();
        }

        // Uploads the new grid images; the submit continues in handleMessage when the list reply
        // arrives.
        mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectStoreList);
    }

    /**
     * imgType "1" sends the result to the grid; every other value, including null, treats it as a
     * single-slot pick.
     */
    private void albumCallback(List<LocalMedia> data){
        if (imgType!=null&&imgType.equals("1")){
            selectStoreList = data;
            updateStoreIcon(selectStoreList);
        }else{
            selectList = data;
            updateIcon(selectList);
        }
    }

    /**
     * Receives grid deletions posted on the EventBus tag "DeletePicture", with the position
     * counted in mData.
     */
    @Subscriber(tag = "DeletePicture")
    public void deleteStorePicture(int position){
        // positions past the existing images belong to newly selected ones
        if ((position+1)>pictureNum){
            // With pictureNum 3, position 4 removes index 1 of the new picks; position 1 removes a
            // stored URL instead and then pictureNum becomes 2 and imgNum 7.
            selectStoreList.remove(position-pictureNum);
        }else{
            storeImageList.remove(position);

            pictureNum = storeImageList.size();
            imgNum = 9-pictureNum;
        }
        mData.remove(position);

        // Re-adds the add slot only if the last entry is a picture and room remains; deleting one
        // image from a full grid of 9 leaves 8 pictures, so "" is appended to make 9.
        if (mData.size()<9&&!mData.isEmpty()&&mData.get(mData.size()-1)!=null&&!mData.get(mData.size()-1).equals("")){
            mData.add("");
        }

        pictureSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * Compresses each picked image, uploads it for the slot named by imgType and previews the
     * local file in that slot, showing the dialog after every file; with several picks, each one
     * is uploaded and shown in turn in the same slot.
     */
    private void updateIcon(List<LocalMedia> images){
        File file;
        for (int i = 0; i < images.size(); i++) {
            String imgsrc = images.get(i).getPath();
            // An empty path stops the loop with a toast, while the files handled before it have
            // already been sent.
            if ("".equals(imgsrc)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                file = PicUtil.zipImage(imgsrc);
            }catch (NullPointerException e){
                imgsrc = "file://" + imgsrc;
                file = PicUtil.zipImage(imgsrc);
            }

            switch (imgType){
                case "2":
                    businessLicense = file;

                    mPresenter.ue_upload(Message.obtain(this, "msg"), businessLicense);

                    Glide.with(this)
                            .load(file.getPath())
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                            .into(agency_information_next_business_license_iv);
                    break;
                case "3":
                    idCardFront = file;

                    mPresenter.ue_upload(Message.obtain(this, "msg"), idCardFront);

                    Glide.with(this)
                            .load(file.getPath())
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                            .into(agency_information_next_id_card_front_iv);
                    break;
                case "4":
                    idCardReverse = file;

                    mPresenter.ue_upload(Message.obtain(this, "msg"), idCardReverse);

                    Glide.with(this)
                            .load(file.getPath())
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                            .into(agency_information_next_id_card_reverse_iv);
                    break;
            }
            if (loading!=null){
                loading.show();
            }
        }
    }

    /**
     * Rebuilds the grid from scratch as kept URLs followed by the compressed local paths of this
     * pick, so the paths from an earlier pick are dropped, just as albumCallback replaced
     * selectStoreList.
     */
    private void updateStoreIcon(List<LocalMedia> images){
        File file;

        mData.clear();
        mData.addAll(storeImageList);

        for (int i = 0; i < images.size(); i++) {
            String imgsrc = images.get(i).getPath();
            // Returning here skips both the add slot and notifyDataSetChanged for the partly
            // rebuilt list.
            if ("".equals(imgsrc)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                file = PicUtil.zipImage(imgsrc);
            }catch (NullPointerException e){
                imgsrc = "file://" + imgsrc;
                file = PicUtil.zipImage(imgsrc);
            }

            mData.add(file.getPath());
        }
        // With 3 stored and 2 new images the list holds 5 pictures, so "" is appended for a sixth
        // cell; a full 9 gets no add slot.
        if (mData.size()<9){
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }
}
