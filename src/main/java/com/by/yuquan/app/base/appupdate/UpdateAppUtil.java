package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 检查更新：asks the backend for the newest version and compares it with the app's own version
 * name. The handler (if any) gets what 0 for a newer version, 201 for none. With the click flag a
 * newer version shows the update dialog, whose confirm hands the download address to
 * DownloadManager, and no newer version is told to the user.
 */
public class UpdateAppUtil {
    private final Context context;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    /** A new one each time: the dialog needs the caller's (activity) context. */
    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    public void updateApp(final boolean isClick, final Handler handler) {
        MySelfService.getInstance(context).getNewVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                boolean newer = data != null
                        && compareVersion(String.valueOf(data.get("version")), AppUtils.getVerName(context)) > 0;
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? 0 : 201);
                }
                if (!isClick || (context instanceof Activity && ((Activity) context).isFinishing())) {
                    return;
                }
                if (newer) {
                    showUpdateDialog(data);
                } else {
                    ToastUtils.showCenter(context, "已是最新版本");
                }
            }

            @Override
            public void fail(HashMap map) {
                if (isClick) {
                    ToastUtils.showCenter(context, String.valueOf(map.get("msg")));
                }
            }
        });
    }

    private void showUpdateDialog(final HashMap data) {
        new CommomDialog(context, R.style.dialog, String.valueOf(data.get("content")), (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(String.valueOf(data.get("url"))));
                request.setTitle(context.getString(R.string.app_name) + " " + data.get("version"));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                ToastUtils.showCenter(context, "正在下载新版本");
            }
        }).setTitle("发现新版本 " + data.get("version")).show();
    }

    /** Dotted version numbers compared number by number (a missing part counts 0): &gt;0 a newer, 0 same, &lt;0 older. */
    static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
