/*
 * Forwards showCenter to com.by.yuquan.base.ToastUtils with the same context and message.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

public class ToastUtils {
    public static void showCenter(Context context, String msg) {
        com.by.yuquan.base.ToastUtils.showCenter(context, msg);
    }
}
