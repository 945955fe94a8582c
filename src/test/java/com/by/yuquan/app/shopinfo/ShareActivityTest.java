/*
 * Checks the share screens for one goods item against the test backend. Each test opens its screen
 * through a launcher entry using open, which waits for the title and stores the full expected
 * share text in all. text rebuilds that share text from four flags that match the four show boxes;
 * clip, pic, started and toast read the clipboard, a laid-out picture row, the next started intent
 * and the latest toast. ShareActivity_2 is tested for picture selection, copied text and sharing
 * or saving, ShareActivityV3_2 for the auto-send queue, and ShareActivity for its single text
 * view.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShareActivityTest extends BackendTest {

    /** FileProvider keeps its roots in a static cache, and every test has its own data dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static sCache is reached by reflection; without clearing it, a root built
        // for an earlier test would be reused and the share URIs and cache files asserted later
        // would not match.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the launcher entry's screen and waits for its share data. */
    private <T extends Activity> T open(String entry, Class<T> type) throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf(entry));
        // The launcher's started intent is read at once here, without waiting, so the entry must
        // start the screen synchronously.
        T activity = Robolectric.buildActivity(type, shadowOf(launcher).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.title)).length() > 0);
        // all is the text with every part shown, which is what the screen copies while no box is
        // turned off.
        all = text(true, true, true, true);
        return activity;
    }

    private static final String TKL = "复制这条信息￥RLY1XO1￥，打开【京东】即可领券购买";
    private static final String DESC = "不锈钢保温杯 500ml 男女通用，京东好物推荐，领券更优惠。";
    private String all;

    /**
     * Each flag adds one line: shouyi the saving line, path the download line, tkl the code and
     * tjwa the description. The name, prices and coupon link are added unconditionally, so
     * text(true, true, true, false) ends at the code line.
     */
    private String text(boolean shouyi, boolean path, boolean tkl, boolean tjwa) {
        return "不锈钢保温杯 500ml 男女通用\n【原价】¥132.0\n【券后价】¥110.0" + (shouyi ? "\n【再省】¥9.9" : "")
                + "\n【领券】" + baseUrl + "/coupon/1001" + (path ? "\n【下载地址】" + baseUrl + "/download?invite=10001" : "")
                + (tkl ? "\n" + TKL : "")
                + (tjwa ? "\n" + DESC : "");
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String s(TextView view) {
        return view.getText().toString();
    }

    private static String clip(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View pic(ShareActivity_2 activity, int position) {
        // The RecyclerView is measured and laid out by hand at 600 by 2000; rows that have not
        // been laid out have no holder, and findViewHolderForAdapterPosition would return null for
        // them.
        activity.listView.measure(0, 0);
        activity.listView.layout(0, 0, 600, 2000);
        return activity.listView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent a share entry starts once the pictures are downloaded. */
    private static Intent started(Activity activity) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void showsTheGoodsShareDataAndSelectsPictures() throws Exception {
        ShareActivity_2 activity = open("分享商品_2", ShareActivity_2.class);
        assertEquals("原价¥132.0", s(activity.tv_before_price));
        assertEquals("券后价¥110.0", s(activity.tv_after_price));
        assertEquals("22元券", s(activity.coupon_money_txt));
        assertEquals("¥9.9", s(activity.zaisheng_txt));
        assertEquals(baseUrl + "/download?invite=10001", s(activity.downloadpath_txt));
        assertEquals(TKL, s(activity.tishi));
        assertEquals(DESC, s(activity.tuijian_txt));
        // One picture is selected when the screen opens.
        assertEquals("已选1张", s(activity.selectImg_txt));

        // The picture at position 2 joins the one already selected, so two URLs are listed and the
        // count reads 2.
        click(pic(activity, 2));
        assertEquals(Arrays.asList(baseUrl + "/img/1001.png", baseUrl + "/img/1001_2.png"), activity.share.adapter.selected());
        assertEquals("已选2张", s(activity.selectImg_txt));

        // Select-all picks all four pictures. Unselecting one clears the box and reselecting it
        // checks the box again. Clicking the checked box then empties the selection.
        click(activity.quanxuan_box);
        assertEquals("已选4张", s(activity.selectImg_txt));
        click(pic(activity, 0));
        assertEquals("已选3张", s(activity.selectImg_txt));
        assertFalse(activity.quanxuan_box.isChecked());
        click(pic(activity, 0));
        assertTrue(activity.quanxuan_box.isChecked());
        click(activity.quanxuan_box);
        assertEquals("已选0张", s(activity.selectImg_txt));
    }

    @Test
    public void boxesShapeTheCopiedTextAndTheCodeCopiesAlone() throws Exception {
        ShareActivity_2 activity = open("分享商品_2", ShareActivity_2.class);
        click(activity.findViewById(R.id.copy_wenan_button));
        assertEquals(all, clip(activity));

        // boxes[i] hides parts[i] and drops line i from the copied text, so only flag i is false;
        // for example i = 2 gives text(true, true, false, true), which has no code line.
        int[] boxes = {R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box};
        View[] parts = {activity.zaisheng_layout, activity.downloadpath_layout, activity.tishi_layout, activity.tuijian_layout};
        for (int i = 0; i < 4; i++) {
            click(activity.findViewById(boxes[i]));
            assertEquals(View.GONE, parts[i].getVisibility());
            click(activity.findViewById(R.id.copy_wenan_button));
            assertEquals(text(i != 0, i != 1, i != 2, i != 3), clip(activity));
            // Clicking the box again shows the part, so each pass starts from the full text.
            click(activity.findViewById(boxes[i]));
            assertEquals(View.VISIBLE, parts[i].getVisibility());
        }

        click(activity.cope_tkl);
        // The code button copies only the code and its surrounding currency signs out of TKL, not
        // the whole line.
        assertEquals("￥RLY1XO1￥", clip(activity));
        assertEquals("口令已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePickedPicturesWithTheTextOrSavesThem() throws Exception {
        ShareActivity_2 activity = open("分享商品_2", ShareActivity_2.class);
        // the device's pictures: the streams of the inserted pictures 1..8
        List<ByteArrayOutputStream> saved = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each supplier adds its stream to saved when the resolver opens it, so saved.size()
            // counts the pictures written; ids 1 to 8 cover two saves of four pictures.
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i), () -> saved.add(out) ? out : null);
        }
        click(activity.quanxuan_box);
        click(activity.findViewById(R.id.weinxin_layout));
        // Sharing waits until the pictures are downloaded into the cache dir's share folder, then
        // starts a multi-image send with FileProvider URIs and all as its text, and also puts all
        // on the clipboard.
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals("com.tencent.mm", intent.getPackage());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", intent.getComponent().getClassName());
        assertEquals(all, intent.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.by.yuquan.app.fileprovider/share/1001_3.png", uris.get(3).toString());
        assertTrue(new File(activity.getCacheDir(), "share/1001_3.png").length() > 0);
        assertEquals(all, clip(activity));

        // Saving inserts one MediaStore row per picture, with its file name and a relative path,
        // and writes through the matching stream: four pictures give four streams.
        click(activity.findViewById(R.id.bc_layout));
        toast("已保存4张图片到相册");
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(3).getContentValues();
        assertEquals("1001_3.png", values.get(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("Pictures/鱼泉", values.get(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(4, saved.size());
        assertTrue(saved.get(3).size() > 0);

        // With the description box off, download-and-copy writes the four pictures again, which
        // brings saved to 8, and copies the text without its last line.
        click(activity.findViewById(R.id.show_tjwa_box));
        click(activity.findViewById(R.id.down_copy_wenan_layout));
        toast("已保存4张图片，文案已复制");
        assertEquals(8, saved.size());
        assertEquals(text(true, true, true, false), clip(activity));

        // QQ is not installed: the screen says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity.findViewById(R.id.qq_layout));
        toast("打开QQ失败");

        // nothing picked: said, nothing shared or saved
        click(activity.quanxuan_box);
        for (int id : new int[]{R.id.pyq_layout, R.id.bc_layout}) {
            click(activity.findViewById(id));
            assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(8, saved.size());
    }

    @Test
    public void v3PutsTheGoodsIntoTheAutoSendQueueAndShares() throws Exception {
        ShareActivityV3_2 activity = open("分享商品V3", ShareActivityV3_2.class);
        Map<String, List<Object>> autoSend = backend.part("auto_send");
        // The queue starts as [1002]: enqueue appends 1001, insert-first puts 1001 at the front,
        // and the moments entry fills a separate list, giving [1001, 1002, 1001] and [1001].
        autoSend.get("queue").add("1002");
        for (int id : new int[]{R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout}) {
            // All three entries show the same toast, so the toast is reset first; otherwise the
            // wait would pass on the previous one.
            ShadowToast.reset();
            click(activity.findViewById(id));
            toast("已加入自动发单");
        }
        assertEquals(Arrays.asList("1001", "1002", "1001"), autoSend.get("queue"));
        assertEquals(Arrays.asList("1001"), autoSend.get("moments"));

        click(activity.findViewById(R.id.pyq_layout));
        Intent intent = started(activity);
        // The timeline share sends one stream, the first picture, instead of a list.
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", intent.getComponent().getClassName());
        assertEquals("content://com.by.yuquan.app.fileprovider/share/1001.png",
                intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void firstVersionShowsTheWholeTextCopiesAndShares() throws Exception {
        ShareActivity activity = open("分享商品", ShareActivity.class);
        assertEquals("110.0", s(activity.tv_after_price));
        assertEquals("预估收益¥9.9", s(activity.home_tuijian_jiage));
        // The first version puts the whole share text in one view and copies it unchanged.
        assertEquals(all, s(activity.tishi));
        click(activity.fuzhi);
        assertEquals(all, clip(activity));

        click(activity.findViewById(R.id.qqkongjian_layout));
        Intent intent = started(activity);
        assertEquals("com.qzone", intent.getPackage());
        assertEquals(all, intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
