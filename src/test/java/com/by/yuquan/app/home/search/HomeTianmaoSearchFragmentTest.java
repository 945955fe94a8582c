/*
 * Checks that the Tmall search screen lists only Tmall goods: one for the default keyword, and
 * three for 优惠.
 */
package com.by.yuquan.app.home.search;

import static com.by.yuquan.app.home.search.HomeSearchFragmentTest.ids;
import static org.junit.Assert.assertEquals;

import com.by.yuquan.app.BackendTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class HomeTianmaoSearchFragmentTest extends BackendTest {

    @Test
    public void searchesTmallGoodsOnly() throws Exception {
        HomeTianmaoSearchFragment fragment = HomeSearchFragmentTest.open("天猫搜索");
        waitFor(() -> fragment.list.size() == 1);
        assertEquals(Collections.singletonList("1010"), ids(fragment));

        // The broader keyword finds goods 1010 to 1012, all of them Tmall's.
        HomeSearchFragmentTest.searchFor(fragment, "优惠", 3);
        assertEquals(Arrays.asList("1010", "1011", "1012"), ids(fragment));
    }
}
