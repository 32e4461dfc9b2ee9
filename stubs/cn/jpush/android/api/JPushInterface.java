// Stand-in for the JPush push service (cn.jpush.android.api): there is no push service here; aliases are not recorded anywhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The broadcast a custom message arrives in; its extras (JSON) are under EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Empty here; JPush's setAlias registers the alias with its server.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
