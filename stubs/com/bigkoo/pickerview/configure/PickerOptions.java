// This project's replacement for Android-PickerView's picker settings, written from the app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collects for the picker it builds. */
public class PickerOptions {
    public final Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Year, month, day, hour, minute, second: which wheels show. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Where the picker is laid over; the activity's content when null. */
    public ViewGroup decorView;
    public boolean outSideCancelable = true;
    public int outSideColor = 0x60000000;
    public int bgColor = Color.WHITE;
    public boolean cyclic1;
    public int option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
