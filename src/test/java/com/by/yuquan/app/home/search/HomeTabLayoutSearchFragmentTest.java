/*
 * Checks the platform-tab search screen. Its pager builds a search page only when that page is
 * shown, and tabs and a leftward swipe change the page. A new keyword reaches the pages, and each
 * page shows only its own platform's goods.
 */
package com.by.yuquan.app.home.search;

import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

public class HomeTabLayoutSearchFragmentTest extends BackendTest {

    /**
     * Lets one second of looper time pass so the page change settles, then finds the page under
     * the tag FragmentPagerAdapter gives it. It waits for that page's load and checks the page
     * shows only the given id.
     */
    private static HomeSearchFragment page(HomeTabLayoutSearchFragment fragment, int position, String id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(position, fragment.tkq_viewpager.getCurrentItem());
        HomeSearchFragment page = (HomeSearchFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tkq_viewpager + ":" + position);
        waitFor(() -> !page.loading);
        assertEquals(Collections.singletonList(id), ids(page));
        return page;
    }

    @Test
    public void onePagePerPlatformBuiltOnlyWhenShownAndChangedByTabsAndSwipes() throws Exception {
        HomeTabLayoutSearchFragment fragment = HomeSearchFragmentTest.open("搜索商品（分平台）");
        assertEquals("拼多多", fragment.tkq_viewpager.getAdapter().getPageTitle(3));
        HomeSearchFragment taobao = page(fragment, 0, "1007");
        assertEquals(View.GONE, taobao.top_bg_layout.getVisibility());
        // Only the first page exists at this point; the others are built when they are shown.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());

        ViewGroup tabs = (ViewGroup) fragment.tkq_tablayout.getChildAt(0);
        click(tabs.getChildAt(3));
        page(fragment, 3, "1004");
        click(tabs.getChildAt(1));
        page(fragment, 1, "1010");

        // a swipe to the left shows the next platform
        View pager = fragment.tkq_viewpager;
        int w = pager.getWidth();
        // Seven events, 50 ms apart, start at w - 10 and move left by w / 7 each, about six
        // sevenths of the width in all, ending with ACTION_UP.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, w - 10 - i * w / 7, 100, 0));
        }
        HomeSearchFragment jd = page(fragment, 2, "1001");

        // The host itself lists no goods for this keyword, while the JD page that was already
        // built reloads with 1002.
        HomeSearchFragmentTest.searchFor(fragment, "耳机", 0);
        waitFor(() -> ids(jd).equals(Collections.singletonList("1002")));
    }
}
