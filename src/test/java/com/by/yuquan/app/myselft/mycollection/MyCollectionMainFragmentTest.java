/*
 * Tests the collection screen opened from the launcher's 收藏 entry. open() hosts
 * MyCollectionMainFragment in FragmentHostActivity and pulls both pager pages, a collection list
 * and a footprint list. item() lays a list out so that a row's child view can be read. The tests
 * drive the edit toggle in right_text_layout, the per-row and select-all checkboxes and the delete
 * button. They check the selected count, the bottom bar and the id lists the backend stores. Every
 * test calls open() first, because destroy() uses the controller that open() sets.
 */
package com.by.yuquan.app.myselft.mycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class MyCollectionMainFragmentTest extends BackendTest {
    /**
     * Set by open() and torn down by destroy() after each test.
     */
    private ActivityController<FragmentHostActivity> controller;
    private MyCollectionMainFragment main;
    private MyCollectionFragment collection;
    /**
     * Holds a MyFootprintFragment under its base type, so item() can take either list.
     */
    private MyCollectionFragment footprint;

    /** Opens the launcher's "收藏" entry and waits for both lists. */
    private void open() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("收藏"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        controller = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        main = (MyCollectionMainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The pages are taken from the adapter's getItem. The tests rely on these being the
        // fragments the pager shows.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) main.mycollection_viewpager.getAdapter();
        collection = (MyCollectionFragment) pages.getItem(0);
        footprint = (MyFootprintFragment) pages.getItem(1);
        // The fixture gives 4 collected items and 6 footprints. Both lists fill after setup, so
        // open() waits until both adapter counts match.
        waitFor(() -> collection.adapter.getItemCount() == 4 && footprint.adapter.getItemCount() == 6);
    }

    private static View item(MyCollectionFragment fragment, int position, int id) {
        // Measuring and laying out at 480 by 2000 pixels makes the RecyclerView bind its rows. A
        // position with no laid-out holder makes findViewHolderForAdapterPosition return null, and
        // the dereference then throws.
        fragment.collection_recyclerview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        fragment.collection_recyclerview.layout(0, 0, 480, 2000);
        return fragment.collection_recyclerview.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @After
    public void destroy() {
        // Runs after every test and needs the controller that open() assigned.
        controller.pause().stop().destroy();
    }

    @Test
    public void listsCollectionAndFootprintsInTwoTabs() throws Exception {
        open();
        assertEquals("我的收藏", main.mycollection_viewpager.getAdapter().getPageTitle(0));
        assertEquals("我的足迹", main.mycollection_viewpager.getAdapter().getPageTitle(1));
        assertEquals("蓝牙耳机 无线降噪 长续航", ((TextView) item(collection, 0, R.id.collection_item_title)).getText().toString());
        // The price is shown with a ¥ prefix and a single decimal place.
        assertEquals("¥262.0", ((TextView) item(collection, 0, R.id.collection_item_price)).getText().toString());
        assertEquals("不锈钢保温杯 500ml 男女通用", ((TextView) item(footprint, 0, R.id.collection_item_title)).getText().toString());
    }

    @Test
    public void editShowsCheckBoxesAndBottomBarAndCancelLeaves() throws Exception {
        open();
        assertEquals(View.GONE, item(collection, 0, R.id.collection_item_checkbox).getVisibility());
        // The first click on right_text_layout switches the label to 取消, shows the bottom bar and
        // shows checkboxes on both tabs. The second click returns everything to 编辑.
        click(main.right_text_layout);
        assertEquals("取消", main.right_text.getText().toString());
        assertEquals(View.VISIBLE, main.collection_bottom_layout.getVisibility());
        assertEquals(View.VISIBLE, item(collection, 0, R.id.collection_item_checkbox).getVisibility());
        assertEquals(View.VISIBLE, item(footprint, 0, R.id.collection_item_checkbox).getVisibility());

        click(main.right_text_layout);
        assertEquals("编辑", main.right_text.getText().toString());
        assertEquals(View.GONE, main.collection_bottom_layout.getVisibility());
        assertEquals(View.GONE, item(collection, 0, R.id.collection_item_checkbox).getVisibility());
    }

    @Test
    public void checkedItemsAndSelectAllCountForTheVisibleTab() throws Exception {
        open();
        click(main.right_text_layout);
        // Each checked row adds one to selectedNum, which is written as a count followed by 件.
        // Select-all then checks all 4 rows of the visible tab, and a second click clears the
        // count to 0.
        click(item(collection, 1, R.id.collection_item_checkbox));
        assertEquals("1件", main.selectedNum.getText().toString());
        click(main.collectiond_all_checkbox);
        assertEquals("4件", main.selectedNum.getText().toString());
        click(main.collectiond_all_checkbox);
        assertEquals("0件", main.selectedNum.getText().toString());
    }

    @Test
    public void changingTabsLeavesEditMode() throws Exception {
        open();
        click(main.right_text_layout);
        click(item(collection, 0, R.id.collection_item_checkbox));
        // Changing the page ends edit mode on both lists and resets the count, so a check made on
        // the old tab does not carry over. Select-all afterwards counts the footprint tab's 6
        // rows.
        main.mycollection_viewpager.setCurrentItem(1);
        idle();
        assertEquals("编辑", main.right_text.getText().toString());
        assertEquals(View.GONE, main.collection_bottom_layout.getVisibility());
        assertFalse(collection.adapter.isEdit() || footprint.adapter.isEdit());
        assertEquals("0件", main.selectedNum.getText().toString());

        click(main.right_text_layout);
        click(main.collectiond_all_checkbox);
        assertEquals("6件", main.selectedNum.getText().toString());
    }

    @Test
    public void deleteRemovesCheckedItemsThroughTheBackendAndLeavesEditMode() throws Exception {
        open();
        // stored is the backend's list itself, so deletions show up in it without another read.
        List<String> stored = backend.part("collection");
        click(main.right_text_layout);
        // Deleting with nothing checked only shows a toast: the backend keeps all 4 ids and edit
        // mode stays on.
        click(main.mView.findViewById(R.id.delButton));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(4, stored.size());
        assertTrue(collection.adapter.isEdit());

        // Checking positions 0 and 2 and deleting leaves 2 rows, ids 1005 and 1011. The row that
        // was second moves to the top, and edit mode ends.
        click(item(collection, 0, R.id.collection_item_checkbox));
        click(item(collection, 2, R.id.collection_item_checkbox));
        click(main.mView.findViewById(R.id.delButton));
        waitFor(() -> collection.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("1005", "1011"), stored);
        assertEquals("编辑", main.right_text.getText().toString());
        assertEquals(View.GONE, main.collection_bottom_layout.getVisibility());
        assertEquals("有线耳机 入耳式 高音质", ((TextView) item(collection, 0, R.id.collection_item_title)).getText().toString());

        // footprints: the second tab deletes from its own list
        main.mycollection_viewpager.setCurrentItem(1);
        idle();
        click(main.right_text_layout);
        // Position 5 is the last of the 6 footprints. Deleting it leaves 5 ids in the backend's
        // footprint list.
        click(item(footprint, 5, R.id.collection_item_checkbox));
        click(main.mView.findViewById(R.id.delButton));
        waitFor(() -> footprint.adapter.getItemCount() == 5);
        assertEquals(Arrays.asList("1001", "1003", "1004", "1007", "1010"), backend.part("footprint"));
        assertFalse(footprint.adapter.isEdit());
    }

    @Test
    public void aRecreatedViewShowsItsOwnPagesAndEditsThem() throws Exception {
        open();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        // Detaching and re-attaching destroys and recreates main's view, so the pager is rebuilt.
        // The page is fetched again and must be a child of the new pager and still follow the edit
        // toggle.
        manager.beginTransaction().detach(main).commitNow();
        manager.beginTransaction().attach(main).commitNow();
        collection = (MyCollectionFragment) ((FragmentPagerAdapter) main.mycollection_viewpager.getAdapter()).getItem(0);
        waitFor(() -> collection.adapter.getItemCount() == 4);
        assertSame(main.mycollection_viewpager, collection.mView.getParent());
        click(main.right_text_layout);
        assertEquals(View.VISIBLE, item(collection, 0, R.id.collection_item_checkbox).getVisibility());
    }
}
