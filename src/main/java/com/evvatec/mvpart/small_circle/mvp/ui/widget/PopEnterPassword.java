/*
 * The constructor inflates the password layout into a focusable PopupWindow, picks the event tag
 * from the context's type, and watches the field; showAtLocation then displays it. Dismissal and
 * the event post both happen inside the text watcher. The password leaves only through EventBus,
 * and nothing is returned to the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;

import org.simple.eventbus.EventBus;

/**
 * Bottom popup asking for the 6-digit payment password. When the sixth digit is typed it closes
 * and posts the password on the tag its screen subscribes to: "BalancePay" for
 * FranchiseeOrderPayActivity, "finishInput" for the other pay screens (OrderPaymentActivity).
 * It wraps a PopupWindow rather than extending it: callers pass the generic findViewById result
 * to showAtLocation, which PopupWindow's (View) and (IBinder) overloads would both accept.
 */
public class PopEnterPassword {
    private static final int LENGTH = 6;
    private final PopupWindow popup;

    public PopEnterPassword(Context context) {
        // Chosen once at construction, so the tag follows the context passed in, not the view the
        // popup is later shown over.
        String tag = context instanceof FranchiseeOrderPayActivity ? "BalancePay" : "finishInput";
        View view = LayoutInflater.from(context).inflate(R.layout.pop_enter_password, null, false);
        // The final true makes the popup focusable, which the EditText needs in order to receive
        // typed digits.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText password = view.findViewById(R.id.pop_enter_password_edt);
        password.requestFocus();
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Triggers on exactly six characters after any change, for example pasting six
                // digits at once; shorter input does nothing.
                if (s.length() == LENGTH) {
                    // Dismissing before posting means the window is already closed when
                    // subscribers react.
                    popup.dismiss();
                    EventBus.getDefault().post(s.toString(), tag);
                }
            }
        });
        //点击外部或返回键关闭
        popup.setOutsideTouchable(true);
        // Without a background drawable, older platform versions do not dismiss a PopupWindow on
        // outside touches or the back key.
        popup.setBackgroundDrawable(new ColorDrawable(0x55000000));
        // Keeps the keyboard shown and resizes the window so the panel sits above it.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }
}
