package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of a NoPreloadViewPager (given to setViewPager): one tab per page title, a tap
 * shows its page, which the pager builds only then; the shown tab is marked.
 */
public class SlidingTabLayoutWithNoPreLoad extends SlidingTabLayout {

    public SlidingTabLayoutWithNoPreLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
