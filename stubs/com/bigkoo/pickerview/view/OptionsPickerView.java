// This project's replacement for Android-PickerView's OptionsPickerView, written from the app's calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A wheel over the first column's items; returnData hands the chosen index to the select
 * listener. The app fills the first column only, so the linked second and third columns are not
 * drawn and report 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(options.cyclic1);
        contentContainer.addView(wheel);
    }

    /**
     * Each item is shown through String.valueOf, while Android-PickerView shows getPickerViewText
     * for items that implement its IPickerViewData.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        wheel.setWrapSelectorWheel(options.cyclic1);
        wheel.setValue(Math.min(options.option1, wheel.getMaxValue()));
    }

    /** Hands the chosen option to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
