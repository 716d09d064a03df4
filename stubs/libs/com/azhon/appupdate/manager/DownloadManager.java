/*
 * Replacement for AppUpdate (com.azhon.appupdate, not served by Maven Central here): only the
 * members this app calls. download() shows an AlertDialog with the new version's name and
 * description and a 升级 button (plus 取消 unless the upgrade is forced); 升级 downloads the apk
 * with HttpURLConnection on a thread into the app's external cache dir, reporting to the
 * configuration's OnDownloadListener, then opens the installer through the FileProvider
 * authority. A forced upgrade keeps the dialog up, showing the progress.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    /** Kept as given; this replacement shows no notification. */
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName = "";
    private String authorities;
    private String apkDescription = "";

    private AlertDialog dialog;
    private volatile boolean downloading;
    private volatile boolean cancelled;

    private DownloadManager() {
    }

    /** One manager per process; the context (an Activity, for the dialog) is the latest given. */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Toasts "当前已是最新版本" when download() finds no newer version. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /** FileProvider authority the installer gets the apk through. */
    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the update dialog when apkVersionCode is above the installed version code.
     */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final boolean forced = configuration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本：" + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Only reached when not forced; a forced dialog's button is rewired below.
                        buttonClicked(OnButtonClickListener.UPDATE);
                        if (configuration.isShowBgdToast()) {
                            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                        }
                        startDownload();
                    }
                });
        if (!forced) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    buttonClicked(OnButtonClickListener.CANCEL);
                }
            });
        }
        dialog = builder.create();
        dialog.show();
        if (forced) {
            final Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloading) {
                        return;
                    }
                    File apk = apkFile();
                    if ("安装".contentEquals(update.getText()) && apk.exists()) {
                        install(apk);
                        return;
                    }
                    buttonClicked(OnButtonClickListener.UPDATE);
                    update.setEnabled(false);
                    update.setText("下载中");
                    startDownload();
                }
            });
        }
    }

    /**
     * Stops a running download (its partial file is deleted and the listener gets cancel()) and
     * closes the dialog.
     */
    public void cancel() {
        if (downloading) {
            cancelled = true;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void buttonClicked(int id) {
        OnButtonClickListener listener = configuration.getButtonClickListener();
        if (listener != null) {
            listener.onButtonClick(id);
        }
    }

    private File apkFile() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, apkName);
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        cancelled = false;
        final String url = apkUrl;
        final File apk = apkFile();
        post(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener l = configuration.getOnDownloadListener();
                if (l != null) {
                    l.start();
                }
            }
        });
        // This stub downloads on a plain thread, where the library runs the download in a service
        // of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fetch(url, apk)) {
                        finished(apk);
                    } else {
                        apk.delete();
                        stopped(null);
                    }
                } catch (IOException e) {
                    if (configuration.isEnableLog()) {
                        Log.e(TAG, "apk download failed: " + url, e);
                    }
                    apk.delete();
                    stopped(e);
                }
            }
        }, "AppUpdate").start();
    }

    /** Writes the url's body to apk; false when cancelled on the way. */
    private boolean fetch(String url, File apk) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        InputStream in = null;
        OutputStream out = null;
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            final int max = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int total = 0;
            int reported = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, n);
                total += n;
                // Report about once per percent (every 100 KB when the size is unknown).
                if (total - reported >= (max > 0 ? Math.max(max / 100, 1) : 100 * 1024)) {
                    reported = total;
                    progress(max, total);
                }
            }
            progress(max, total);
            return true;
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            conn.disconnect();
        }
    }

    private void progress(final int max, final int progress) {
        post(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener l = configuration.getOnDownloadListener();
                if (l != null) {
                    l.downloading(max, progress);
                }
                if (configuration.isForcedUpgrade() && dialog != null && dialog.isShowing() && max > 0) {
                    dialog.setMessage("正在下载：" + (int) (progress * 100L / max) + "%");
                }
            }
        });
    }

    private void finished(final File apk) {
        post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                OnDownloadListener l = configuration.getOnDownloadListener();
                if (l != null) {
                    l.done(apk);
                }
                if (configuration.isForcedUpgrade() && dialog != null && dialog.isShowing()) {
                    dialog.setMessage("下载完成");
                    Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    update.setEnabled(true);
                    update.setText("安装");
                }
                if (configuration.isJumpInstallPage()) {
                    install(apk);
                }
            }
        });
    }

    /** e null: cancelled. */
    private void stopped(final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                OnDownloadListener l = configuration.getOnDownloadListener();
                if (l != null) {
                    if (e == null) {
                        l.cancel();
                    } else {
                        l.error(e);
                    }
                }
                if (e != null && configuration.isForcedUpgrade() && dialog != null && dialog.isShowing()) {
                    dialog.setMessage("下载失败，请重试");
                    Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    update.setEnabled(true);
                    update.setText("升级");
                }
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
