package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /** A colour from "#RRGGBB" or "#AARRGGBB"; black when the text is no colour. */
    public static int formtColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
