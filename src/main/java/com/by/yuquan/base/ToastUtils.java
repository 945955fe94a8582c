/*
 * Shows short toasts in the middle of the screen.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static void showCenter(Context context, String msg) {
        // A null context, such as a detached fragment's, shows nothing.
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
