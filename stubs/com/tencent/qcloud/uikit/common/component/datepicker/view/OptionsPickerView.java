// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * One wheel of options under a cancel / submit row. Submit hands the chosen index to the
 * listener; both close the picker.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final LinearLayout container;
    private final NumberPicker wheel;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        wheel = new NumberPicker(builder.context);
        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        final Button submit = new Button(builder.context);
        submit.setText(builder.submitText);
        submit.setOnClickListener(v -> {
            // Only one wheel exists here, so options2 and options3 are always 0 and setPicker
            // takes a single list. The Android-PickerView style picker can link up to three wheels
            // and report each chosen index.
            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
            dismiss();
        });
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        container.addView(buttons);
        container.addView(wheel);
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            FrameLayout frame = new FrameLayout(builder.context);
            frame.addView(container);
            dialog.setContentView(frame);
        }
    }

    public void setPicker(List<T> options1Items) {
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (container.getParent() == null) {
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    /** The picker's dialog, or null when it shows inside the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The layout holding the buttons and the wheel. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
