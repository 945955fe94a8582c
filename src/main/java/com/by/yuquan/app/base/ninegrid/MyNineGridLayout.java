/*
 * A three-column grid that rebuilds its square pictures each time setUrlList is called, showing at
 * most the first nine addresses and hiding itself when none are shown.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.base.ScreenTools;

import java.util.List;

/**
 * Up to nine pictures, three a row; gone when there is none.
 */
public class MyNineGridLayout extends GridLayout {

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        // Old pictures are cleared first, so each call replaces the grid instead of adding to it.
        removeAllViews();
        // 90 dp turned into pixels for this screen; each picture is that wide and that high.
        int size = ScreenTools.instance(getContext()).dip2px(90);
        // Stops at nine: a list of 12 shows only indexes 0 to 8.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            // 8 px right and bottom gaps between pictures.
            params.setMargins(0, 0, 8, 8);
            addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
        // An empty list leaves no children, so the grid is GONE and takes no space.
        setVisibility(getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
