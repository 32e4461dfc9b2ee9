/*
 * Static helpers with no shared state; each call stands alone and needs only the Context it is
 * given.
 */
package com.evvatec.mvpart.small_circle.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * Small system helpers the screens share: HTML page wrapping, dialling, the app version, installed
 * apps and the password rule.
 */
public class SystemManager {

    /**
     * Wraps a body fragment in a full page: device-width viewport without zoom, and images shrunk
     * to the screen width.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        // bodyHTML is inserted as it is, with nothing escaped; a null body is appended as the text
        // null.
        return head + bodyHTML + "</body></html>";
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed; the number is
        // not encoded before parsing.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Scans every installed package; a null packageName never matches, because equals(null) is
        // false, so the result is false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 6位以上的数字和字母密码: at least six characters, letters and digits only, with both present.
     */
    public static boolean checkPassword(String password) {
        // The lookaheads require a digit and a letter, and the class then allows only ASCII
        // letters and digits, six or more: abc123 passes, abcdef fails (no digit), abc12 fails
        // (five characters), abc_123 fails (underscore).
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,}$");
    }
}
