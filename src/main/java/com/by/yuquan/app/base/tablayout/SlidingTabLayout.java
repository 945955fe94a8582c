/*
 * A horizontal strip of text tabs built from a ViewPager's adapter. setViewPager makes one
 * equal-width tab per page title, makes each tab jump to its page, and listens for page changes so
 * that mark sets the selected state and text colour of the current page's tab. The pager must
 * already have its adapter, since the count and titles are read from it once.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.base.ColorUtil;

/**
 * A tab strip for a ViewPager: one tab per page title, a tap selects its page, the selected tab
 * is marked in the theme colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the inner row stretch to the strip's width, so a few tabs share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Earlier tabs are removed, so calling again rebuilds the strip from the adapter's current
        // titles.
        tabs.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab the same share, for example four tabs a
            // quarter each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // Marks the page shown now, because the page-change listener only fires on later changes.
        mark(viewPager.getCurrentItem());
    }

    private void mark(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == selected);
            // The selected tab gets one fixed colour string and every other tab another, so only
            // one tab stands out.
            tab.setTextColor(ColorUtil.formtColor(i == selected ? "#FFFF5847" : "#FF666666"));
        }
    }
}
