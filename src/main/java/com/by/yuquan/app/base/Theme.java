package com.by.yuquan.app.base;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The app's theme colour (colorPrimary) applied to a view.
 */
public class Theme {
    /** Use 5: the text colour of a TextView; any other use: the background. */
    public static void setThemeColor(View view, int use) {
        int color = ContextCompat.getColor(view.getContext(), R.color.colorPrimary);
        if (use == 5 && view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
