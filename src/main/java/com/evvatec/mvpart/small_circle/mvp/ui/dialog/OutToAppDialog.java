/*
 * A confirmation dialog on a transparent theme that shows a caller-supplied title and message with
 * cancel and confirm actions. The constructor only stores the flag, texts and listener. onCreate
 * inflates the layout, then initView binds the views and fills in the text, then initListener
 * makes this dialog the click handler for the outer layout and both buttons. Cancel always closes
 * the dialog, and tapping the outer layout closes it only when the flag is true. Confirm hands the
 * dialog to the listener and leaves closing it to that listener.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.R;

import java.io.Serializable;

public class OutToAppDialog extends Dialog implements Serializable, View.OnClickListener{

    /**
     * When true, a tap on the outer layout closes the dialog; when false, such taps are ignored.
     */
    private boolean isNullOut = false;

    private TextView title_tv,content_tv,cancel_tv,confirm_tv;
    private RelativeLayout all_rl;

    private String title;
    private String content;

    private OnConfirmListener mListener;


    public OutToAppDialog(Context context , boolean isNullOut , String title, String content, OnConfirmListener listener) {
        super(context , R.style.LOGINT_Transparent);
        this.isNullOut = isNullOut;
        this.title = title;
        this.content = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_to_app);
        initView();
        initListener();
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    private void initView() {
        all_rl = this.findViewById(R.id.all_rl);
        title_tv = this.findViewById(R.id.title_tv);
        content_tv = this.findViewById(R.id.content_tv);
        cancel_tv = this.findViewById(R.id.cancel_tv);
        confirm_tv = this.findViewById(R.id.confirm_tv);

        title_tv.setText(title);
        content_tv.setText(content);
    }

    private void initListener() {
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        all_rl.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_rl:
                // With the flag false, the background tap is consumed and the dialog stays open,
                // so only the two buttons can end it.
                if (isNullOut){
                    dismiss();
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            // Confirm does not call dismiss; the listener receives the dialog so it can close it.
            // With a null listener the button does nothing.
            case R.id.confirm_tv:
                if (mListener!=null){
                    mListener.OnConfirm(OutToAppDialog.this);
                }
                break;
        }

    }
    /**
     * Callback for the confirm button; the argument is the dialog itself.
     */
    public interface OnConfirmListener{
        void OnConfirm(Dialog dialog);
    }
}
