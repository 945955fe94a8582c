/*
 * Holds what the share screens have in common: the goods id from the intent, the picture adapter,
 * and the share data map once it has loaded. A screen builds it in onCreate and calls load, and
 * after the data arrives it uses get and text for its views and copy or share for its buttons.
 * share downloads the picked pictures into the cache on a background thread. Back on the UI thread
 * it then saves them through MediaStore, copies the text, or sends them to WeChat or QQ by
 * explicit intent.
 */
package com.by.yuquan.app.shopinfo;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.ShopService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the share screens have in common: the share data of the goods whose id is in the extra
 * "id", its pictures to pick from (in the screen's listView), the share text built from its parts,
 * copies to the clipboard, and the picked pictures (first downloaded into files) handed with the
 * text to WeChat or QQ by share intent, or saved to the device's pictures.
 */
class ShareHelper {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final BaseActivity activity;
    final String goodsId;
    final SharePicAdapter adapter;
    /**
     * null until the share request succeeds. get and text read from it, so they only work after
     * load's show callback has run.
     */
    HashMap data;

    ShareHelper(BaseActivity activity, RecyclerView listView, Runnable onSelect) {
        this.activity = activity;
        goodsId = activity.getIntent().getStringExtra("id");
        adapter = new SharePicAdapter(onSelect);
        // Three pictures per row.
        listView.setLayoutManager(new GridLayoutManager(activity, 3));
        listView.setAdapter(adapter);
    }

    /** Loads the share data, lists its pictures, then runs show; a refusal is said in a toast. */
    void load(Runnable show) {
        ShopService.getInstance(activity).share(goodsId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The useful map sits under the response's data key, and its pics value is the
                // list of picture addresses.
                data = (HashMap) map.get("data");
                adapter.setPics((List<?>) data.get("pics"));
                show.run();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(activity, String.valueOf(map.get("msg")));
            }
        }, activity));
    }

    String get(String key) {
        // String.valueOf turns a missing key into the text null instead of failing.
        return String.valueOf(data.get(key));
    }

    /** The share text: title, prices and coupon link, and each optional part whose flag is on. */
    String text(boolean shouyi, boolean path, boolean tkl, boolean tjwa) {
        // With shouyi and tkl on and the rest off, the lines are: title, 【原价】¥price,
        // 【券后价】¥after_price, 【再省】¥commission, 【领券】coupon_url, then tkl_text.
        StringBuilder text = new StringBuilder(get("title"))
                .append("\n【原价】¥").append(get("price"))
                .append("\n【券后价】¥").append(get("after_price"));
        if (shouyi) {
            text.append("\n【再省】¥").append(get("commission"));
        }
        text.append("\n【领券】").append(get("coupon_url"));
        if (path) {
            text.append("\n【下载地址】").append(get("download_url"));
        }
        if (tkl) {
            text.append('\n').append(get("tkl_text"));
        }
        if (tjwa) {
            text.append('\n').append(get("tuijian"));
        }
        return text.toString();
    }

    void copy(String text, String done) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's current content, then shows done as a toast.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(activity, done);
    }

    /**
     * The share entry with this id takes the picked pictures: bc_layout saves them to the device's
     * pictures, down_copy_wenan_layout saves them and copies the text, the others hand them with
     * the text to WeChat, Moments, QQ or QQ空间. With none picked nothing is shared.
     */
    void share(int id, String text) {
        // Taken on the UI thread before the worker starts, so later taps on the grid don't change
        // what this share uses.
        ArrayList<String> pics = adapter.selected();
        if (pics.isEmpty()) {
            ToastUtils.showCenter(activity, "请先选择图片");
            return;
        }
        boolean save = id == R.id.bc_layout || id == R.id.down_copy_wenan_layout;
        // before Android 10 the device's pictures are written with the storage permission
        if (save && Build.VERSION.SDK_INT < 29
                && ContextCompat.checkSelfPermission(activity, WRITE) != PackageManager.PERMISSION_GRANTED) {
            // The click ends after asking, and nothing is saved until the user taps the entry
            // again with the permission granted.
            ActivityCompat.requestPermissions(activity, new String[]{WRITE}, 1);
            return;
        }
        new Thread(() -> {
            ArrayList<File> files = new ArrayList<>();
            // Stops at the first failed download or insert. With save false the MediaStore step is
            // skipped, so sharing needs no storage permission.
            boolean ok = download(pics, files) && (!save || saveToPictures(files));
            activity.runOnUiThread(() -> {
                // The screen may have closed during the download, and in that case the result is
                // dropped.
                if (!activity.isAlive()) {
                    return;
                }
                if (!ok) {
                    ToastUtils.showCenter(activity, save ? "保存失败" : "图片下载失败");
                } else if (id == R.id.bc_layout) {
                    ToastUtils.showCenter(activity, "已保存" + files.size() + "张图片到相册");
                } else if (id == R.id.down_copy_wenan_layout) {
                    copy(text, "已保存" + files.size() + "张图片，文案已复制");
                } else {
                    send(id, files, text);
                }
            });
        }).start();
    }

    private void send(int id, ArrayList<File> files, String text) {
        // Each row holds the package, the target activity and the name used in the failure toast.
        // Every id not matched, including weinxin_layout, goes to WeChat's image share screen.
        String[] app = id == R.id.pyq_layout ? new String[]{"com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信"}
                : id == R.id.qq_layout ? new String[]{"com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ"}
                : id == R.id.qqkongjian_layout ? new String[]{"com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity", "QQ空间"}
                : new String[]{"com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信"};
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Cache files are offered through the FileProvider authority made of the package name
            // plus .fileprovider. The read grant flag on the intent lets the target app open them.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        }
        // One picture uses ACTION_SEND with a single EXTRA_STREAM; two or more use
        // ACTION_SEND_MULTIPLE with a list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setPackage(app[0]).setClassName(app[0], app[1]).setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // the text is copied too, for an app that takes the pictures without it
        copy(text, "文案已复制");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(activity, "打开" + app[2] + "失败");
        }
    }

    private boolean download(List<String> pics, List<File> files) {
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        try {
            for (String pic : pics) {
                // Each picture is stored in cache/share under its address's last path segment,
                // replacing any earlier file of that name.
                File file = new File(dir, Uri.parse(pic).getLastPathSegment());
                HttpURLConnection conn = (HttpURLConnection) new URL(pic).openConnection();
                try {
                    write(conn.getInputStream(), new FileOutputStream(file));
                } finally {
                    conn.disconnect();
                }
                files.add(file);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean saveToPictures(List<File> files) {
        ContentResolver resolver = activity.getContentResolver();
        try {
            for (File file : files) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                // The MIME type follows only the extension: .png gives image/png, and anything
                // else gives image/jpeg.
                values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
                if (Build.VERSION.SDK_INT >= 29) {
                    // From Android 10 the pictures go into a 鱼泉 folder under Pictures; earlier
                    // versions leave the location to MediaStore.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/鱼泉");
                }
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                write(new FileInputStream(file), resolver.openOutputStream(uri));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void write(InputStream from, OutputStream to) throws IOException {
        // try-with-resources closes both streams even when copying throws, so callers hand over
        // streams they no longer use.
        try (InputStream in = from; OutputStream out = to) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream and never returns 0 with a non-empty
            // buffer, so the > 0 test ends the loop exactly there.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
