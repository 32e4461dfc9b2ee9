/*
 * Shows a modal consent prompt whose body text links to a service agreement and a privacy
 * agreement, and hands the user's acceptance to a caller-supplied callback. The constructor stores
 * the context and listener, and onCreate inflates the layout, then styles the text, then wires
 * clicks, in that order. The dialog itself is the click listener for its buttons and root layout,
 * so onClick's switch on view id decides what each tap does.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.AgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.WebViewActivity;

import java.io.Serializable;

/**
 * Confirming does not close the dialog here; closing on confirm is up to the listener, while
 * cancel dismisses directly.
 */
public class GuideDialog extends Dialog implements Serializable, View.OnClickListener {
    private Context mContext;
    /**
     * May be null, in which case tapping confirm does nothing. Its type is OutToAppDialog's
     * listener, not the interface nested below.
     */
    private OutToAppDialog.OnConfirmListener mListener;
    private RelativeLayout all_rl;
    private TextView content_tv;
    private TextView cancel_tv;
    private TextView confirm_tv;

    public GuideDialog(Context context, OutToAppDialog.OnConfirmListener listener) {
        // The style is passed to the Dialog constructor, so it applies from creation, before any
        // layout is set.
        super(context, R.style.LOGINT_Transparent);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_dialog_out_to_app);
        // findViewById only finds views once setContentView has inflated the layout, so initView
        // must run after it and initListener after initView.
        initView();
        initListener();
    }

    private void initView() {
        all_rl = findViewById(R.id.all_rl);
        content_tv = findViewById(R.id.content_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        confirm_tv = findViewById(R.id.confirm_tv);
        // The span offsets used below are character indices into this exact text. 《 sits at index
        // 5 and the first 》 at 10, so [5, 11) covers the first bracketed title. The second 《 is at
        // 12 and its 》 at 17, so [12, 18) covers the second. Editing this text means recomputing
        // those offsets.
        String content = new String("您可以阅读《服务协议》和《隐私协议》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#3A5FCD"));
        ForegroundColorSpan policyColor = new ForegroundColorSpan(Color.parseColor("#3A5FCD"));
        // Opens AgreementActivity with the agreement's title and its full text passed inline as
        // "name" and "content" extras, so no network fetch is needed for this page.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                intent.putExtra("name", "服务协议");
                intent.putExtra("content", "一、特别提示\n" +
                        "\u3000\u3000（一）在此特别提醒用户在注册成为小圆圈大美丽用户之前，请认真阅读本《小圆圈大美丽用户服务协议》（以下简称“协议”）。确保用户充分理解本协议中各条款，请审慎阅读并选择接受或不接受本协议。同意并点击确认本协议条款且完成注册程序后，才能成为小圆圈大美丽的正式注册用户，并享受小圆圈大美丽的各类服务。注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。若不同意本协议，或对本协议中的条款存在任何疑问，请立即停止小圆圈大美丽_用户注册程序，并可以选择不使用本网站服务。\n" +
                        "\u3000\u3000（二）本协议约定小圆圈大美丽_与用户之间关于“用户”服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人、单位。本协议可由小圆圈大美丽随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本APP中查阅最新版协议条款。在修改协议条款后，如果用户不接受修改后的条款，请立即停止使用小圆圈大美丽提供的服务，用户继续使用小圆圈大美丽提供的服务将被视为接受修改后的协议。\n" +
                        "\u3000\u3000二、账号注册\n" +
                        "\u3000\u3000（一）用户在使用本服务前需要注册一个“小圆圈大美丽”账号。“小圆圈大美丽”账号应当使用手机号码绑定注册，请用户使用尚未与“小圆圈大美丽”账号绑定的手机号码，以及未被_小圆圈大美丽根据本协议封禁的手机号码注册“小圆圈大美丽”账号。小圆圈大美丽可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。\n" +
                        "\u3000\u3000（二）如果注册申请者有被小圆圈大美丽封禁的先例或涉嫌虚假注册及滥用他人名义注册，及其他不能得到许可的理由，小圆圈大美丽将拒绝其注册申请。\n" +
                        "\u3000\u3000（三）鉴于“小圆圈大美丽”账号的绑定注册方式，用户同意小圆圈大美丽在注册时将允许用户的手机号码及手机设备识别码等信息用于注册。\n" +
                        "\u3000\u3000（四）在用户注册及使用本服务时，小圆圈大美丽需要搜集能识别用户身份的个人信息以便小圆圈大美丽可以在必要时联系用户，或为用户提供更好的使用体验。小圆圈大美丽搜集的信息包括但不限于用户的姓名、地址；小圆圈大美丽同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。\n" +
                        "\u3000\u3000三、账户安全\n" +
                        "\u3000\u3000（一）用户一旦注册成功，成为小圆圈大美丽的用户，将得到一个用户名和密码，并有权利使用自己的用户名及密码随时登陆小圆圈大美丽。\n" +
                        "\u3000\u3000（二）用户对用户名和密码的安全负全部责任，同时对以其用户名进行的所有活动和事件负全责。\n" +
                        "\u3000\u3000（三）用户不得以任何形式擅自转让或授权他人使用自己的小圆圈大美丽用户名。\n" +
                        "\u3000\u3000（四）用户对密码加以妥善保管，切勿将密码告知他人，因密码保管不善而造成的所有损失由用户自行承担。\n" +
                        "\u3000\u3000（五）如果用户泄漏了密码，有可能导致不利的法律后果，因此不管任何原因导致用户的密码安全受到威胁，应该立即和小圆圈大美丽客服人员取得联系，否则后果自负。\n" +
                        "\u3000\u3000四、用户声明与保证\n" +
                        "\u3000\u3000（一）用户承诺其为具有完全民事行为能力的民事主体，且具有达成交易履行其义务的能力。\n" +
                        "\u3000\u3000（二）用户有义务在注册时提供自己的真实资料，并保证诸如手机号码、姓名、所在地区等内容的有效性及安全性，保证小圆圈大美丽工作人员可以通过上述联系方式与用户取得联系。同时，用户也有义务在相关资料实际变更时及时更新有关注册资料。\n" +
                        "\u3000\u3000（三）用户通过使用小圆圈大美丽的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复和相关链接页面，以及其他使用账号或本服务所产生的内容，不得违反国家相关法律制度，包含但不限于如下原则：\n" +
                        "\u3000\u30001、违反宪法所确定的基本原则的；\n" +
                        "\u3000\u30002、危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" +
                        "\u3000\u30003、损害国家荣誉和利益的；\n" +
                        "\u3000\u30004、煽动民族仇恨、民族歧视，破坏民族团结的；\n" +
                        "\u3000\u30005、破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                        "\u3000\u30006、散布谣言，扰乱社会秩序，破坏社会稳定的；\n" +
                        "\u3000\u30007、散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n" +
                        "\u3000\u30008、侮辱或者诽谤他人，侵害他人合法权益的；\n" +
                        "\u3000\u30009、含有法律、行政法规禁止的其他内容的。\n" +
                        "\u3000\u3000（四）用户不得利用“小圆圈大美丽”账号或本服务制作、上载、复制、发布、传播等干扰“小圆圈大美丽”正常运营，以及侵犯其他用户或第三方合法权益的内容：\n" +
                        "\u3000\u30001、含有任何性或性暗示的；\n" +
                        "\u3000\u30002、含有辱骂、恐吓、威胁内容的；\n" +
                        "\u3000\u30003、含有骚扰、垃圾广告、恶意信息、诱骗信息的；\n" +
                        "\u3000\u30004、涉及他人隐私、个人信息或资料的；\n" +
                        "\u3000\u30005、侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的；\n" +
                        "\u3000\u30006、含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n" +
                        "\u3000\u3000五、服务内容\n" +
                        "\u3000\u3000小圆圈大美丽有权随时审核或删除用户发布/传播的涉嫌违法或违反社会主义精神文明，或者被小圆圈大美丽认为不妥当的内容（包括但不限于文字、语音、图片、视频、图文)");
                mContext.startActivity(intent);
            }
        };

        // The privacy link instead loads a remote page through WebViewActivity.start, so it
        // depends on connectivity, unlike the inline service agreement.
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私协议
                WebViewActivity.start(mContext,"http://api.example/v1/share/privacyAgreement");
            }
        };

        //协议文字着色并可点击
        style.setSpan(agreementColor, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end offsets are exclusive, so each span stops just after the closing 》.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at their
        // edges.
        style.setSpan(policyColor, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span covers the same range as its color span, so exactly the colored
        // title responds to taps.
        style.setSpan(agreementSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(policySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, a TextView does not deliver taps to ClickableSpan, and both
        // links would be inert.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        content_tv.setText(style);
        // The user must choose explicitly, so touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        // The root layout is registered too, but its id matches no case in onClick. Taps on it are
        // consumed and do nothing.
        all_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_tv:
                if (mListener != null) {
                    // The dialog is passed along so the listener can dismiss it after handling
                    // acceptance.
                    mListener.OnConfirm(this);
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }

    }

    /**
     * Callback shape receiving the dialog being confirmed.
     */
    public interface OnConfirmListener {
        void OnConfirm(Dialog dialog);
    }
}
