/*
 * Lets the user edit the profile held by LoginUserInfoUtil (nickname, avatar, sex, birthday,
 * region, detailed address and referrer code) and sends it through ProfileEditingPresenter.
 * initData fills the views from the stored user, builds the date and sex pickers, and wires the
 * click and text listeners. Picker and dialog callbacks write each choice to a label and also to a
 * field such as sex, birthday or area. Choosing an avatar opens the gallery, crops the image
 * square, previews it and uploads it at once; handleMessage then stores the returned reference in
 * avatarImg. Tapping save reads the fields, maps the sex label to a code, calls updateUser on the
 * presenter and closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProfileEditingPresenter;
import com.evvatec.mvpart.small_circle.util.picture.GlideEngine;
import com.evvatec.mvpart.small_circle.util.picture.MyCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yalantis.ucrop.model.AspectRatio;
import com.yzq.zxinglibrary.android.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 个人资料编辑
 */
public class ProfileEditingActivity extends BaseActivity<ProfileEditingPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;//title
    @BindView(R.id.title_right_text)
    TextView title_right_text;//title
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回
    @BindView(R.id.profile_editing_avatar_iv)
    CircleImageView profile_editing_avatar_iv;//头像
    @BindView(R.id.profile_editing_nickname_edt)
    EditText profile_editing_nickname_edt;//昵称
    @BindView(R.id.profile_editing_sex_ll)
    LinearLayout profile_editing_sex_ll;//性别
    @BindView(R.id.profile_editing_sex_tv)
    TextView profile_editing_sex_tv;//性别
    @BindView(R.id.profile_editing_birthday_ll)
    LinearLayout profile_editing_birthday_ll;//生日
    @BindView(R.id.profile_editing_birthday_tv)
    TextView profile_editing_birthday_tv;//生日
    @BindView(R.id.profile_editing_nickname_tv)
    TextView profile_editing_nickname_tv;//昵称
    @BindView(R.id.profile_editing_region_ll)
    LinearLayout profile_editing_region_ll;//所在地区
    @BindView(R.id.profile_editing_region_tv)
    TextView profile_editing_region_tv;//所在地区
    @BindView(R.id.profile_editing_address_edt)
    EditText profile_editing_address_edt;//详细地址
    /**
     * Referrer code, filled from the stored user, typed by hand, or taken from the last six
     * characters of a scanned QR code.
     */
    @BindView(R.id.profile_editing_recomment_edt)
    EditText profileEditingRecommentEdt;
    /**
     * Tapping it opens the QR scanner; the scan result is handled in onActivityResult.
     */
    @BindView(R.id.profile_sys)
    ImageView profileSys;
    /**
     * Region picker, created in initData and recreated on tap if null; listener wires its finish
     * button each time it is shown.
     */
    private BottomDialog dialog;
    /**
     * One-column sex picker built by initSex over sexForAddress1Items.
     */
    private OptionsPickerView sexOptions;
    /**
     * Date picker built by initTime that shows only year, month and day.
     */
    private TimePickerView pvTime;

    /**
     * Filled only in updateUser, from the trimmed nickname input.
     */
    private String name;//姓名
    /**
     * Holds the sex label text, not its code; setData and the picker set it, and updateUser maps
     * it to a code.
     */
    private String sex;
    /**
     * Set only when a region is confirmed in the address dialog; until then updateUser passes
     * null.
     */
    private String area;
    private String detailedAddress;
    /**
     * Set only by the date picker as yyyy-MM-dd text; the birthday shown by setData is not copied
     * here, so this stays null unless a date is picked on this screen.
     */
    private String birthday;


    private List<LocalMedia> selectList;

    /**
     * Last image file handed to ue_upload.
     */
    private File avatar;
    /**
     * Avatar reference from the upload reply (message what 1), passed on by updateUser; null until
     * an upload replies.
     */
    private String  avatarImg;

    /**
     * Progress dialog shown while the avatar uploads and cancelled by showMessage or
     * handleMessage; the back key can close it, but a touch outside cannot.
     */
    private LoadingDailog loading;


    /**
     * Sex options in index order 保密, 男, 女; updateUser maps these labels to the codes 0, 1 and 2 by
     * text, not by index.
     */
    private ArrayList<String> sexForAddress1Items = new ArrayList<>();

    /**
     * Sets up the title bar and the region dialog, builds both pickers, fills the views from the
     * stored user and then attaches the listeners; the loading dialog is only created here and is
     * shown later, when an upload starts.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("个人资料");
        title_right_text.setText("保存");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_222222));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        dialog = new BottomDialog(this);
        initTime();
        initSex();
        setData();
        initListener();

        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    /**
     * Routes every click to onClick and adds two watchers: one mirrors the nickname into its
     * label, the other caps the detailed address at 30 characters.
     */
    private void initListener() {
        title_right_text.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        profile_editing_sex_ll.setOnClickListener(this);
        profile_editing_avatar_iv.setOnClickListener(this);
        profile_editing_region_ll.setOnClickListener(this);
        profile_editing_birthday_ll.setOnClickListener(this);
        profileSys.setOnClickListener(this);


        profile_editing_nickname_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches leave the label equal to the input, so an empty input clears it.
                if (s.length()!=0){
                    profile_editing_nickname_tv.setText(s.toString());
                }else {
                    profile_editing_nickname_tv.setText("");
                }
            }
        });

        profile_editing_address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = profile_editing_address_edt.getText();
                // 最大字符数
                int maxLength = 30;
                // 判断当前字符数是否超过最大限制
                if (editable.length() > maxLength) {
                    // 获取光标位置
                    int cursorEnd = Selection.getSelectionEnd(editable);

                    // 截取前 maxLength 个字符
                    String truncatedString = editable.toString().substring(0, maxLength);

                    // 设置 EditText 的内容
                    profile_editing_address_edt.setText(truncatedString);

                    // 将光标移动到剪切后的字符串末尾
                     editable = profile_editing_address_edt.getText();

                    // Clamps the old cursor to the new length: pasting up to 35 characters with
                    // the cursor at 35 gives 30 characters and cursor 30, while a cursor at 12
                    // stays at 12. The setText above calls this watcher again, but the text is
                    // then 30 long, so the branch does not run a second time.
                    int newCursorEnd = cursorEnd > editable.length() ? editable.length() : cursorEnd;
                    Selection.setSelection(editable, newCursorEnd);
                    // The toast appears only when trimming actually happened.
                    ArtUtils.makeText(ProfileEditingActivity.this, "地址详情限制30字");
                }
            }
        });
    }

    /**
     * Copies the stored user into the views; Glide shows img_head while the avatar loads and if
     * loading fails.
     */
    private void setData() {
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        profile_editing_nickname_edt.setText(loginUserInfoBean.getName());
        profile_editing_nickname_tv.setText(loginUserInfoBean.getName());
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_head)
                .error(R.mipmap.img_head);
        Glide.with(this)
                .load(loginUserInfoBean.getAvatar())
                .apply(requestOptions)
                .into(profile_editing_avatar_iv);

        // Maps the stored codes 1, 2 and 0 to labels; any other code leaves the label's current
        // text unchanged.
        switch (loginUserInfoBean.getSex()){
            case "1":
                profile_editing_sex_tv.setText("男");
                break;
            case "2":
                profile_editing_sex_tv.setText("女");
                break;
            case "0":
                profile_editing_sex_tv.setText("保密");
                break;
        }
        // sex keeps the label text, which updateUser later maps back to a code.
        sex = profile_editing_sex_tv.getText().toString();
        // Only a non-null, non-empty birthday replaces the label text.
        if (loginUserInfoBean.getBirthday()!=null&&!loginUserInfoBean.getBirthday().equals("")){
            profile_editing_birthday_tv.setText(loginUserInfoBean.getBirthday());
        }
        profile_editing_region_tv.setText(loginUserInfoBean.getArea());
        profile_editing_address_edt.setText(loginUserInfoBean.getDetailedAddress());
        profileEditingRecommentEdt.setText(loginUserInfoBean.getReferrerInvitaCode());

    }

    /**
     * Builds a year-month-day picker with a custom layout; its select listener formats the date,
     * stores it in birthday and shows it.
     */
    private void initTime() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Pattern gives a four-digit year plus a zero-padded month and day, joined by
                // hyphens.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                birthday= sdf.format(date);
                profile_editing_birthday_tv.setText(birthday);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date before the
                                // picker closes; cancel only closes it and leaves birthday
                                // unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
    }


    /**
     * Fills the option list and builds a non-cyclic picker that starts at index 0; choosing index
     * 1, for example, sets both sex and the label to 男.
     */
    private void initSex() {
        //选项选择器
        sexForAddress1Items.add("保密");
        sexForAddress1Items.add("男");
        sexForAddress1Items.add("女");

        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                sex = sexForAddress1Items.get(options1);
                profile_editing_sex_tv.setText(sex);
            }
        })
                .setLayoutRes(R.layout.pickerview_sex_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("选择性别");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onOptionsSelect with the current index; cancel
                                // closes the picker without changing sex.
                                sexOptions.returnData();
                                sexOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexOptions.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(ContextCompat.getColor(this,R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
        // Only the first column gets data; the other two are null.
        sexOptions.setPicker(sexForAddress1Items, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout that holds every view id bound above.
        return R.layout.activity_profile_editing;
    }

    @Override
    public ProfileEditingPresenter obtainPresenter() {
        // Presenter built from the app component; its replies come back through handleMessage or
        // showMessage.
        return new ProfileEditingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the text as a snackbar and ends any running upload spinner; a null message throws
     * before anything is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading!=null){
            loading.cancel();
        }
    }

    /**
     * A message with what 0 only ends the spinner. A message with what 1 also stores the uploaded
     * avatar reference from obj and posts the string UpDataUser under the tag UpDataUser on
     * EventBus. Any other what value is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (loading!=null){
                    loading.cancel();
                }
                break;
            case 1:
                if (loading!=null){
                    loading.cancel();
                }
                avatarImg=(String)message.obj;
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; 258 is the same value as the 0x102 used when onClick
        // starts the scanner.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 258://扫描二维码
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // Keeps the last six characters of the scanned text: for example,
                        // INVITE123456 becomes 123456. Null, empty or shorter text is ignored.
                        String result = bundle.getString("codedContent");
                        if(result!=null&&!result.equals("")&&result.length()>=6){
                            profileEditingRecommentEdt.setText(result.substring(result.length()-6));
                        }
                    } else {
                        // A missing result intent is reported as a failed decode.
                        ArtUtils.makeText(ProfileEditingActivity.this, "解析二维码失败");
                    }
                    break;
            }
        }
    }




    //上传头像
    private void updateIcon(List<LocalMedia> result) {
        // Each result is previewed, uploaded through ue_upload, and the spinner is shown. An empty
        // path shows a toast and returns, skipping any later items. Because setMaxSelectNum(1) is
        // set, the list normally holds one image.
        for (int i = 0; i < result.size(); i++) {
            LocalMedia media = result.get(i);
            String path2 = media.getAvailablePath();
            if (TextUtils.isEmpty(path2)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_head)
                        .error(R.mipmap.img_head);
                Glide.with(this)
                        .load(path2)
                        .apply(requestOptions)
                        .into(profile_editing_avatar_iv);
                avatar = new File(path2);
                // The upload reply arrives in handleMessage (what 1) or showMessage, and both
                // cancel the spinner.
                mPresenter.ue_upload(Message.obtain(this, "msg"), avatar);
                if (loading!=null){
                    loading.show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // Sends the update and closes at once without waiting for the reply; 291 goes back
                // to the caller as the result code.
                updateUser();
                setResult(291);
                finish();
                break;
            case R.id.profile_editing_sex_ll:
                if (sexOptions!=null){
                    sexOptions.show();
                }
                break;
            case R.id.profile_editing_birthday_ll:
                if (pvTime!=null){
                    pvTime.show();
                }
                break;
            case R.id.profile_sys:
                //二维码扫描
                Intent intent1 = new Intent(this, CaptureActivity.class);
                // 0x102 equals 258, the code matched in onActivityResult.
                startActivityForResult(intent1, 0x102);
                break;
            // Opens the gallery for one image, crops it square and compresses it before updateIcon
            // receives the result; cancelling does nothing.
            case R.id.profile_editing_avatar_iv:
                //相册加裁剪
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                        .setCropEngine(new CropEngine() {
                            @Override
                            public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                                                    ArrayList<LocalMedia> dataSource, int requestCode) {
                                String currentCropPath = currentLocalMedia.getAvailablePath();
                                Uri inputUri;
                                if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                                    inputUri = Uri.parse(currentCropPath);
                                } else {
                                    inputUri = Uri.fromFile(new File(currentCropPath));
                                }
                                // The crop target is a new CROP_-prefixed jpg in the app cache
                                // directory.
                                String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
                                Uri destinationUri = Uri.fromFile(new File(fragment.getContext().getCacheDir(), fileName));
                                // Collects the path of every item the picker passed in, so UCrop
                                // receives the whole selection.
                                ArrayList<String> allUnavailable = new ArrayList<>();
                                for (int i = 0; i < dataSource.size(); i++) {
                                    LocalMedia media = dataSource.get(i);
                                    allUnavailable.add(media.getAvailablePath());
                                }
                                UCrop.Options options = new UCrop.Options();
                                // A single 1:1 aspect option, so the cropped avatar is square.
                                options.setAspectRatioOptions(0, new AspectRatio("", 1f, 1f));
                                options.setShowCropFrame(true);
                                options.setCropOutputPathDir(fragment.getContext().getCacheDir().getAbsolutePath());
                                options.setCropOutputFileName("avatar.png");
                                options.setHideBottomControls(false);
                                UCrop uCrop = UCrop.of(inputUri, destinationUri, allUnavailable);
                                uCrop.setImageEngine(new UCropImageEngine() {
                                            // Glide loads the preview images on the crop screen.
                                            @Override
                                            public void loadImage(Context context, String url, ImageView imageView) {
                                                // 使用 Glide 加载图片
                                                Glide.with(context)
                                                        .load(url)
                                                        .into(imageView);

                                            }

                                            @Override
                                            public void loadImage(Context context, Uri url,
                                                                  int maxWidth, int maxHeight,
                                                                  OnCallbackListener<Bitmap> call) {

                                            }
                                        });
                                uCrop.withOptions(options);
                                // Starts from the picker's fragment with the picker's request
                                // code, so the cropped result returns to PictureSelector.
                                uCrop.start(fragment.getActivity(), fragment, requestCode);
                            }
                        })
                        .setCompressEngine(new MyCompressEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Cropping and compression have finished by this point; updateIcon
                                // previews and uploads the image.
                                updateIcon(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.profile_editing_region_ll:
                // Recreates the dialog if needed and attaches listener again before each show.
                if (dialog==null){
                    dialog = new BottomDialog(this);
                }
                dialog.setOnAddressSelectedListener(listener);
                dialog.show();
                break;
        }
    }

    /**
     * Address callback: instead of using the choice at once, it wires the dialog's finish button
     * to apply it; street is not used.
     */
    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street, TextView cancel, TextView finish) {

            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // area joins the province, city and county names with no separator; names A, B
                    // and C give ABC.
                    area=province.name+city.name+county.name;
                    profile_editing_region_tv.setText(province.name + city.name + county.name);
                    dialog.cancel();
                }
            });

        }
    };

    /**
     * Reads the trimmed nickname, address and referrer code, and maps the sex label to a code: 男
     * gives 1, 女 gives 2, anything else (including 保密 or null) gives 0. It sends these to the
     * presenter with the stored user's id, area, avatarImg and birthday.
     */
    private void updateUser() {
        //姓名
        name = profile_editing_nickname_edt.getText().toString().trim();
        //详细地址
        detailedAddress = profile_editing_address_edt.getText().toString().trim();
        String sexCode;
        if ("男".equals(sex)) {
            sexCode="1";
        } else if ("女".equals(sex)) {
            sexCode="2";
        }else {
            sexCode="0";
        }
        String referrerInvitaCode=profileEditingRecommentEdt.getText().toString().trim();
        mPresenter.updateUser(Message.obtain(this, "msg"), name,
                LoginUserInfoUtil.getLoginUserInfoBean().getId(), area,
                sexCode, avatarImg,birthday,detailedAddress,referrerInvitaCode);

    }

}
