/*
 * Gives the app's installed version name and the fixed API version string.
 */
package com.by.yuquan.base;

import android.content.Context;

public class AppUtils {
    /** 接口版本 */
    private static final String APP_VERSION = "v3";

    /**
     * Returns the empty string when the package lookup fails.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}
