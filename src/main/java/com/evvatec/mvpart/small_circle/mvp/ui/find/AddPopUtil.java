/*
 * A singleton that shows a small popup below an anchor view with two choices, add image and add
 * video, and dims the host activity's window while it is open. show first closes any visible
 * popup. If no popup is held, it builds the content view, the click handlers and the PopupWindow.
 * It then lowers the window alpha and installs a dismiss listener that restores the alpha and
 * drops the held popup. Each choice closes the popup before running its callback, so the window is
 * restored first.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvatec.mvpart.small_circle.R;

public class AddPopUtil {
    /**
     * Created eagerly; every caller shares the one held popup.
     */
    private static final AddPopUtil ourInstance = new AddPopUtil();

    public static AddPopUtil getInstance() {
        return ourInstance;
    }

    private AddPopUtil() {
    }

    View contentView;
    PopupWindow popupWindow;

    public void show(final Activity activity , View view , OnPopClickListener imageL, OnPopClickListener videoL) {
        // Closing a visible popup runs its dismiss listener, which nulls popupWindow, so the check
        // below rebuilds with this call's activity.
        hidePop();

        // The content view, its click handlers and the popup are built whenever no popup is held;
        // the dismiss listener drops them so each call builds them with its own activity and callbacks.
        if (popupWindow == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window, null);
            LinearLayout buttonAddImage = contentView.findViewById(R.id.buttonAddImage);
            LinearLayout buttonAddVadio = contentView.findViewById(R.id.buttonAddVadio);
            buttonAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    imageL.onClick();
                }
            });
            buttonAddVadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    videoL.onClick();
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 0.7 applies to the whole activity window until the popup is dismissed.
        params.alpha = 0.7f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        // Installed on every show so the restore targets this call's activity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);
                popupWindow = null;
                contentView = null;
            }
        });
        // Drops the popup 10 px right and 5 px below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(view,10,5);

    }

    /**
     * Returns true only when a showing popup was dismissed.
     */
    private boolean hidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
    public interface OnPopClickListener{
        void onClick();
    }

}
