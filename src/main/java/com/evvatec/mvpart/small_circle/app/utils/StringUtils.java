/*
 * Formats numbers as text using DecimalFormat patterns "0.00" and "0.0". The String overloads
 * return "0.00" or "0.0" for null or empty input. Other input goes through Double.parseDouble,
 * which throws on non-numeric text.
 */
package com.evvatec.mvpart.small_circle.app.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {

    public static String floadFormatStrTwoPoint(double str){
        // The pattern keeps at least one integer digit: 0.5 gives "0.50", 3.456 gives "3.46".
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(str);
    }

    public static String floadFormatStrTwoPoint(String str){
        if (TextUtils.isEmpty(str)){
            return "0.00";
        }
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(Double.parseDouble(str));
    }

    public static String floadFormatStrOnePoint(double str){
        DecimalFormat df=new DecimalFormat("0.0");
        return df.format(str);
    }

    public static String floadFormatStrOnePoint(String str){
        if (TextUtils.isEmpty(str)){
            return "0.0";
        }
        DecimalFormat df=new DecimalFormat("0.0");
        return df.format(Double.parseDouble(str));
    }

}
