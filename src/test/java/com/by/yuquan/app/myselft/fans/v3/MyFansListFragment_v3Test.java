/*
 * Checks the fans list screen: the totals of direct and indirect fans, paging from ten to twelve
 * fans, and a refresh with no fans left. It also covers filtering by kind and by a search word,
 * the referrer dialog, and the sort bar whose clicks reload the list in each order. Answers arrive
 * on a background thread, so the test polls the fragment's fans list, whose entries are read as
 * maps by nickname.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFansListFragment_v3Test extends BackendTest {
    /**
     * Set by open and used by every later check in the test.
     */
    private MyFansListFragment_v3 fragment;

    private void open() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Opens the entry by clicking its launcher row, the path a user takes.
        shadowOf((android.widget.ListView) launcher.findViewById(R.id.launcher_list)).performItemClick(launcher.names.indexOf("我的粉丝"));
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        fragment = (MyFansListFragment_v3) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Both the total and the list must have loaded before any check starts.
        waitFor(() -> "12".equals(fragment.myfans_all.getText().toString()) && !fragment.fans.isEmpty());
    }

    /** Waits until the list shows this many fans, the first of them with these nicknames. */
    private void shows(int count, String... first) throws Exception {
        // Polled by waitFor, this returns false until the size matches and each given nickname is
        // at its position. An old list of the right size but in the wrong order therefore keeps
        // the wait going.
        waitFor(() -> {
            if (fragment.fans.size() != count) {
                return false;
            }
            for (int i = 0; i < first.length; i++) {
                if (!first[i].equals(fragment.fans.get(i).get("nickname"))) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void showsCountsAndFansRefreshesAndShowsNoData() throws Exception {
        open();
        // The 7 direct fans plus the 5 indirect fans make up the total of 12.
        assertEquals("7", fragment.myfans_zhitui.getText().toString());
        assertEquals("5", fragment.myfans_jiantui.getText().toString());
        shows(10, "鱼泉小鱼");
        // Scrolling to the tenth row loads the second page, the last two fans.
        fragment.fans_listview.scrollToPosition(9);
        shows(12, "鱼泉小鱼");
        assertEquals("老周", fragment.fans.get(11).get("nickname"));
        fragment.fans_listview.scrollToPosition(0);
        // Lets the scroll lay out row 0 so that its view holder exists.
        idle();
        TextView item = fragment.fans_listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fans_item_text);
        assertTrue(item.getText().toString().startsWith("鱼泉小鱼  超级会员  直推\n13900000001  加入时间："));
        assertTrue(item.getText().toString().endsWith("\n总赚 ¥86.5  订单 12"));
        assertEquals(View.GONE, fragment.nodataLayout.getVisibility());

        // With the backend's fans emptied, the refresh returns none, the total drops to 0 and the
        // no-data layout shows.
        backend.<List<Object>>part("fans").clear();
        fragment.onRefresh();
        waitFor(() -> fragment.fans.isEmpty() && "0".equals(fragment.myfans_all.getText().toString()));
        assertEquals(View.VISIBLE, fragment.nodataLayout.getVisibility());
    }

    @Test
    public void filtersSearchesAndShowsTheReferrer() throws Exception {
        open();
        click(fragment.mView.findViewById(R.id.jiantui_fans_layout));
        shows(5, "木木", "大鱼吃小鱼", "鲸鱼", "星河", "老周");
        // The spaces around the word are dropped, and of the five indirect fans, two have 鱼 in
        // their nickname.
        fragment.search_value_edt.setText(" 鱼 ");
        click(fragment.mView.findViewById(R.id.seach_fans_btn));
        shows(2, "大鱼吃小鱼", "鲸鱼");
        assertEquals(View.VISIBLE, fragment.search_fans_tishi_layout.getVisibility());
        // Switching to direct fans keeps the search word, which gives the two direct fans whose
        // names contain it.
        click(fragment.mView.findViewById(R.id.zhishu_fans_layout));
        shows(2, "鱼泉小鱼", "鱼丸");

        // the empty search field shows all (of the chosen kind)
        fragment.search_value_edt.setText("");
        click(fragment.mView.findViewById(R.id.seach_fans_btn));
        // With the search word cleared, all 7 direct fans return and the search hint hides.
        shows(7, "鱼泉小鱼", "阿泽", "晴天");
        assertEquals(View.GONE, fragment.search_fans_tishi_layout.getVisibility());

        click(fragment.mView.findViewById(R.id.look_myreferrer_layout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("昵称：鱼泉推荐官\n手机号：13700000000\n微信号：yuquan_tj", content.getText().toString());
    }

    @Test
    public void sortBarReloadsTheListInEachOrder() throws Exception {
        open();
        SearchFansViewFragment bar = fragment.sortBar;
        List<String> codes = new ArrayList<>();
        // Wraps the fragment's handler so each type,sortType pair is recorded before it is passed
        // on.
        bar.setOnsortClickLister((type, sortType) -> {
            codes.add(type + "," + sortType);
            fragment.onclick(type, sortType);
        });
        click(bar.search_result_zongzhuan_layout);
        shows(10, "安安");
        click(bar.search_result_zongzhuan_layout);
        shows(10, "大鱼吃小鱼");
        // The total-earnings control toggles its order on each tap, sending sort type 1, then 2,
        // then 1 again.
        click(bar.search_result_zongzhuan_layout);
        shows(10, "安安");
        click(bar.search_result_ddsl_layout);
        shows(10, "木木");
        assertEquals(Arrays.asList("2,1", "2,2", "2,1", "3,3"), codes);

        click(bar.search_result_zh_layout);
        AutoPopupCheckboxView popup = (AutoPopupCheckboxView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup opens with its first row checked. Picking row 1 reloads the list, sends 1,1
        // and closes the popup.
        assertEquals(0, popup.listView.getCheckedItemPosition());
        popup.listView.performItemClick(null, 1, 1);
        shows(10, "橙子");
        assertFalse(popup.isShowing());

        click(bar.search_result_yhdj_layout);
        popup = (AutoPopupCheckboxView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.listView.performItemClick(null, 1, 1);
        shows(10, "阿泽");
        // Each popup choice adds one code, so the six clicks give six codes in order.
        assertEquals(Arrays.asList("2,1", "2,2", "2,1", "3,3", "1,1", "4,1"), codes);
    }
}
