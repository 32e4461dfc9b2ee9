// Stand-in for the JPush push service (cn.jpush.android.api): there is no push service here; aliases are not recorded anywhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
