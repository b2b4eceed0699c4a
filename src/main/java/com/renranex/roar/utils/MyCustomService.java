/*
 * Downloads an APK in a started service and shows its progress in one notification, and in an
 * in-app broadcast when asked. On success it opens the installer; on failure it posts a
 * notification that views the download URL. UpdateBuilder packs the settings into Intent extras
 * and starts the service, and onStartCommand reads them once, builds the notification and
 * broadcast Intent, and runs DownloadTask. The task downloads on a background thread and calls
 * back start, update, and then success or error on the main thread; both of the last two stop the
 * service. A bound client may attach an UpdateProgressListener through LocalBinder to receive the
 * same events.
 */
package com.renranex.roar.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.draridex.hwpeiyuyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.BroadcastSender;

public class MyCustomService extends Service {
    /**
     * Checked before each LogUtils.d call; it starts true, and debug() sets it to true.
     */
    public static boolean debugEnabled = true;

    // bind service
    private LocalBinder binder = new LocalBinder();

    // 是否初始化
    private boolean initialized;
    // 下载地址
    private String downloadUrl;
    private int icoResId; //通知栏图标
    private int icoSmallResId; //通知栏小图标
    /**
     * update() skips any progress change smaller than this step; UpdateBuilder rejects values
     * below 1.
     */
    private int updateProgress; // 进度增量，默认1
    private String storeDir; // 储存下载文件的SDCard目录
    private boolean isSendBroadcast; //是否发送应用内进度广播

    /**
     * Given to setDefaults while downloading; it is 0 unless the builder set it.
     */
    private int downloadNotificationFlag; // 下载时通知栏的行为
    private int downloadErrorNotificationFlag; // 下载失败时通知栏的行为
    private int downloadSuccessNotificationFlag; // 下载成功时通知栏的行为

    private String appName;
    /**
     * Set to the startId of the first start command that initializes the service, so every later
     * notify replaces one notification.
     */
    private int notificationId; //通知栏id 当前服务的id

    /**
     * The last percentage shown; it starts at 0 and only moves when a change reaches
     * updateProgress.
     */
    private int lastProgress;
    /**
     * Optional and set through LocalBinder; each place that calls it checks it for null first.
     */
    private me.shenfan.updateapp.UpdateProgressListener updateListener;
    private DownloadTask downloadTask;

    // notification
	private NotificationManager notificationManager;
	private NotificationCompat.Builder notificationBuilder;

	//broadcast
    private BroadcastSender localBroadcastManager;
    /**
     * Created only when isSendBroadcast is true; the same Intent is reused, with its status and
     * progress extras overwritten before each send.
     */
    private Intent broadcastIntent;


    @Override
    public void onCreate() {
        super.onCreate();
        // Read once here so the notification titles in buildNotification and start can use it.
        appName = getApplicationName();
    }

    /**
     * Returns the label PackageManager reports for this package, cast to String.
     */
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to VdsAgent before any other handling.
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // Only the first start command with a non-null intent configures and starts a download;
        // later commands, even with another URL, go straight to the default return.
        if (!initialized) {
            // A null intent leaves initialized false, so a later start command carrying extras can
            // still begin the download.
            if (intent == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            initialized = true;
            // Reads the keys written by UpdateBuilder.build; a missing icon falls back to -1, a
            // missing step to 1, flags to 0 and the broadcast switch to false.
            downloadUrl = intent.getStringExtra("downloadUrl");
            icoResId = intent.getIntExtra("icoResId", -1);
            icoSmallResId = intent.getIntExtra("icoSmallResId", -1);

            storeDir = intent.getStringExtra("storeDir");
            storeDir = intent.getStringExtra("storeDir");
            updateProgress = intent.getIntExtra("updateProgress", 1);
            downloadNotificationFlag =
                intent.getIntExtra("downloadNotificationFlag", 0);
            downloadErrorNotificationFlag =
                intent.getIntExtra("downloadErrorNotificationFlag", 0);
            downloadSuccessNotificationFlag =
                intent.getIntExtra("downloadSuccessNotificationFlag", 0);
            isSendBroadcast =
                intent.getBooleanExtra("isSendBroadcast", false);

            if (debugEnabled) {
                LogUtils.d("UpdateService", "downloadUrl: " + downloadUrl);
                LogUtils.d("UpdateService", "icoResId: " + icoResId);
                LogUtils.d("UpdateService", "icoSmallResId: " + icoSmallResId);
                LogUtils.d("UpdateService", "storeDir: " + storeDir);
                LogUtils.d("UpdateService", "updateProgress: " + updateProgress);
                LogUtils.d("UpdateService", "downloadNotificationFlag: " + downloadNotificationFlag);
                LogUtils.d("UpdateService", "downloadErrorNotificationFlag: " + downloadErrorNotificationFlag);
                LogUtils.d("UpdateService", "downloadSuccessNotificationFlag: " + downloadSuccessNotificationFlag);
                LogUtils.d("UpdateService", "isSendBroadcast: " + isSendBroadcast);
            }

            // Every later notify uses this id, so the prepare, progress, success and error states
            // overwrite one notification.
            notificationId = startId;

            // Both must run before execute, because onPreExecute calls start(), which uses
            // notificationBuilder and sendLocalBroadcast.
            buildNotification();
            buildBroadcast();

            // execute runs onPreExecute on this thread, then doInBackground off the main thread
            // with downloadUrl as params[0].
            downloadTask = new DownloadTask(this);
            downloadTask.execute(downloadUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the saved file path, or null on any failure. It holds the service only through a
     * WeakReference, so each main-thread callback does nothing once the service is gone.
     */
    private static class DownloadTask extends AsyncTask<String, Integer, String> {
        private WeakReference<MyCustomService> serviceRef;

        public DownloadTask(MyCustomService service) {
            serviceRef = new WeakReference<MyCustomService>(service);
        }

        @Override
        protected String doInBackground(String... params) {
            String apkUrl = params[0];
            MyCustomService service = serviceRef.get();
            File saveFile = new File(getDownloadDir(service), getSaveFileName(apkUrl));
            if (debugEnabled) {
                LogUtils.d("UpdateService", "download url is " + apkUrl);
                LogUtils.d("UpdateService", "download apk cache at " + saveFile.getAbsolutePath());
            }

            File parentFile = saveFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            HttpURLConnection httpURLConnection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(apkUrl);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // Connecting and reading each time out after 20 seconds; a timeout throws, is
                // caught below, and ends the task with null.
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(20000);

                if (debugEnabled) {
                    LogUtils.d("UpdateService", "download status code: " + httpURLConnection.getResponseCode());
                }
                // Any status other than 200 returns null, which onPostExecute sends to error().
                if (httpURLConnection.getResponseCode() == 200) {
                    // Content-Length in bytes; it is used both for the reuse check and as the
                    // divisor for percentages.
                    int length = httpURLConnection.getContentLength();

                    // 已下载完整的文件直接复用
                    if (saveFile.exists()) {
                        // A file whose size equals Content-Length is reused without reading the
                        // body; a file of any other size is deleted and fetched again from the
                        // first byte.
                        if (length == saveFile.length()) {
                            return saveFile.getAbsolutePath();
                        } else {
                            saveFile.delete();
                        }
                    }
                    saveFile.createNewFile();

                    is = httpURLConnection.getInputStream();
                    // Passing false opens the file to overwrite it, not to append.
                    fos = new FileOutputStream(saveFile, false);
                    byte[] buffer = new byte[4096];
                    int readLen = 0;
                    int currentLength = 0;
                    // Reads 4096-byte chunks until the stream ends, writing each chunk before its
                    // progress is published.
                    while ((readLen = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, readLen);
                        currentLength += readLen;
                        // The long cast keeps currentLength * 100 from overflowing int, which
                        // would happen past about 21.4 MB; for example, 2048000 of 4096000 bytes
                        // publishes 50.
                        publishProgress((int) ((long) currentLength * 100 / length));
                    }
                    // Returns the path once the stream ends; the finally block then disconnects
                    // and closes both streams.
                    return saveFile.getAbsolutePath();
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyCustomService service = serviceRef.get();
            if (service != null) {
                service.start();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (debugEnabled) {
                LogUtils.d("UpdateService", "current progress is " + values[0]);
            }
            MyCustomService service = serviceRef.get();
            if (service != null) {
                service.update(values[0]);
            }
        }

        @Override
        protected void onPostExecute(String apkPath) {
            super.onPostExecute(apkPath);
            MyCustomService service = serviceRef.get();
            if (service != null) {
                if (apkPath != null) {
                    service.success(apkPath);
                } else {
                    service.error();
                }
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

    @Override
    public void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        if (updateListener != null) {
            updateListener = null;
        }
        broadcastIntent = null;
        notificationBuilder = null;
        super.onDestroy();
    }

    /**
     * On mounted external storage, uses storeDir under the external storage root, or update/ in
     * the external cache when storeDir is null; otherwise uses update/ in the internal cache. The
     * directory is created if missing.
     */
    private static File getDownloadDir(MyCustomService service) {
        File downloadDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (service.storeDir != null) {
                downloadDir = new File(Environment.getExternalStorageDirectory(), service.storeDir);
            } else {
                downloadDir = new File(service.getExternalCacheDir(), "update");
            }
        } else {
            downloadDir = new File(service.getCacheDir(), "update");
        }
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadDir;
    }

    /**
     * Takes the URL tail from the last "/", slash included; a null or empty URL gives
     * "noName.apk".
     */
    private static String getSaveFileName(String url) {
        if (url == null || TextUtils.isEmpty(url)) {
            return "noName.apk";
        }
        return url.substring(url.lastIndexOf("/"));
    }

    private void buildBroadcast() {
	    // When broadcasts are off, broadcastIntent stays null and sendLocalBroadcast sends
	    // nothing.
	    if (!isSendBroadcast) return;

        localBroadcastManager = BroadcastSender.getInstance(this);
        broadcastIntent = new Intent("me.shenfan.UPDATE_APP");
    }

    /**
     * Posts the first notification at once, with a determinate bar at 1 of 100, both icons, and
     * the download-time defaults.
     */
    private void buildNotification() {
        notificationManager =
            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder =
            new NotificationCompat.Builder(this);
        notificationBuilder
            .setContentTitle(getString(R.string.update_app_model_prepare, appName))
            .setWhen(System.currentTimeMillis())
            .setProgress(100, 1, false)
            .setSmallIcon(icoSmallResId)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), icoResId))
            .setDefaults(downloadNotificationFlag);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
        VdsAgent.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * Switches the notification to its starting text and sends status 0 with progress 1 before any
     * bytes arrive.
     */
    private void start() {
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setContentText(getString(R.string.update_app_model_prepare, 1));
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
        VdsAgent.onNotify(notificationManager, notificationId, notification);

        sendLocalBroadcast(0, 1);
        if (updateListener != null) {
            updateListener.start();
        }
    }

    private void update(int progress) {
        // Throttles updates: with updateProgress 5 and lastProgress 0, a value of 3 is skipped, 5
        // is shown and stored, 9 is skipped and 10 is shown.
        if (progress - lastProgress >= updateProgress) {
            lastProgress = progress;
            notificationBuilder.setProgress(100, progress, false);
            // The percent sign is passed in as a format argument of the string resource.
            notificationBuilder.setContentText(getString(R.string.update_app_model_progress, progress, "%"));
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
            VdsAgent.onNotify(notificationManager, notificationId, notification);

            // Status 0 marks a download still in progress.
            sendLocalBroadcast(0, progress);
            if (updateListener != null) {
				updateListener.update(progress);
            }
        }
    }

    /**
     * Removes the bar, sets a tap action that installs the APK, applies the success defaults, and
     * sends status 1 with progress 100. It then opens the installer directly and stops the
     * service.
     */
    public void success(String apkFile) {
        // setProgress(0, 0, false) removes the progress bar from the notification.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(getString(R.string.update_app_model_success));
        Intent installIntent = installIntent(apkFile);
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent for this app and
        // replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDefaults(downloadSuccessNotificationFlag);
        Notification notification = notificationBuilder.build();
        // contentIntent is also set on the built Notification, matching the value given to the
        // builder.
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notificationId, notification);
        VdsAgent.onNotify(notificationManager, notificationId, notification);

        sendLocalBroadcast(1, 100);
        if (updateListener != null) {
            updateListener.success();
        }

        // Starting an activity from a service relies on the FLAG_ACTIVITY_NEW_TASK set in
        // installIntent; the posted notification stays after stopSelf.
        startActivity(installIntent);
        stopSelf();
    }

    /**
     * Shows the error text with the bar removed, makes a tap open downloadUrl through ACTION_VIEW,
     * sends status -1 with progress -1, then stops the service.
     */
    private void error() {
        Intent webLauncherIntent =
            webLauncher(downloadUrl);
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, webLauncherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent =
            PendingIntent.getActivity(this, 0, webLauncherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, webLauncherIntent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);

        notificationBuilder.setContentText(getString(R.string.update_app_model_error));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setDefaults(downloadErrorNotificationFlag);

        Notification notification = notificationBuilder.build();
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notificationId, notification);
        VdsAgent.onNotify(notificationManager, notificationId, notification);

        sendLocalBroadcast(-1, -1);
        if (updateListener != null) {
            updateListener.error();
        }

        stopSelf();
    }

    /**
     * Status is 0 while starting or in progress, 1 on success and -1 on error; nothing is sent
     * unless broadcasts were requested and the Intent was built.
     */
    private void sendLocalBroadcast(int status, int progress) {
        if (isSendBroadcast && broadcastIntent != null) {
            broadcastIntent.putExtra("status", status);
            broadcastIntent.putExtra("progress", progress);
            localBroadcastManager.sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Wraps the download URL in an ACTION_VIEW intent so another app can open it, with
     * FLAG_ACTIVITY_NEW_TASK because it starts outside an activity.
     */
    private static Intent webLauncher(String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * From API 24 it uses a FileProvider content Uri with a read grant, added after setFlags
     * because setFlags replaces all flags; below that it uses a file Uri. Both branches use the
     * APK MIME type and FLAG_ACTIVITY_NEW_TASK.
     */
    private static Intent installIntent(String apkFile) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0及以上的系统使用FileProvider这种方式
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            //7.0要授予权限
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a provider declared for the app, and the file must sit in a
            // path that provider exposes, or getUriForFile throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(RoarBaseApplication.getApplication(), "com.draridex.hwpeiyuyin.FileProvider", new File(apkFile));
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(new File(apkFile));
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        return installIntent;
    }

    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    public void setUpdateProgressListener(me.shenfan.updateapp.UpdateProgressListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Handed out by onBind so a bound client can reach setUpdateProgressListener on this service
     * instance.
     */
    public class LocalBinder extends Binder {
        public void setUpdateProgressListener(me.shenfan.updateapp.UpdateProgressListener updateListener) {
            MyCustomService.this.setUpdateProgressListener(updateListener);
        }
    }

    /**
     * Collects the download settings and checks the URL and the step. build writes them as the
     * extras that onStartCommand reads, then starts the service. An icon id of -1 means unset.
     */
    public static class UpdateBuilder {

        private String downloadUrl; // 下载的新版app的Url地址
        private int icoResId = -1; // 新版app的ico
        private int icoSmallResId = -1; // 新版app通知栏的小ico
        private String storeDir; // 储存下载文件的SDCard目录
        private int updateProgress = 1; // 进度增量，默认1
        private boolean isSendBroadcast; //是否发送应用内进度广播

        private int downloadNotificationFlag; // 下载时通知栏的行为
        private int downloadErrorNotificationFlag; // 下载失败时通知栏的行为
        private int downloadSuccessNotificationFlag; // 下载成功时通知栏的行为

        /**
         * Does no checks; create is the entry point that rejects a null URL.
         */
        protected UpdateBuilder(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public static UpdateBuilder create(String downloadUrl) {
            if (downloadUrl == null) {
                throw new NullPointerException("downloadUrl == null");
            }
            return new UpdateBuilder(downloadUrl);
        }

        public UpdateBuilder setIcoResId(int icoResId) {
            this.icoResId = icoResId;
            return this;
        }

        public UpdateBuilder setIcoSmallResId(int icoSmallResId) {
            this.icoSmallResId = icoSmallResId;
            return this;
        }

        public UpdateBuilder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        public UpdateBuilder setIsSendBroadcast(boolean isSendBroadcast) {
            this.isSendBroadcast = isSendBroadcast;
            return this;
        }

        public UpdateBuilder setUpdateProgress(int updateProgress) {
            // Steps below 1 are rejected; update() shows a change only when it is at least this
            // many percentage points.
            if (updateProgress < 1) {
                throw new IllegalArgumentException("updateProgress < 1");
            }
            this.updateProgress = updateProgress;
            return this;
        }

        public UpdateBuilder setDownloadNotificationFlag(int downloadNotificationFlag) {
            this.downloadNotificationFlag = downloadNotificationFlag;
            return this;
        }

        public UpdateBuilder setDownloadErrorNotificationFlag(int downloadErrorNotificationFlag) {
            this.downloadErrorNotificationFlag = downloadErrorNotificationFlag;
            return this;
        }

        public UpdateBuilder setDownloadSuccessNotificationFlag(int downloadSuccessNotificationFlag) {
            this.downloadSuccessNotificationFlag = downloadSuccessNotificationFlag;
            return this;
        }

        /**
         * Resolves unset icons before writing extras: the large icon falls back to the app icon,
         * or 0 if that cannot be read, and the small icon falls back to the large one. The
         * resolved ids stay in the builder, so the getters report them after build, and returning
         * this lets the builder be inspected afterwards.
         */
        public UpdateBuilder build(Context context) {
            if (context == null) {
                throw new NullPointerException("context == null");
            }
            Intent intent = new Intent();
            intent.setClass(context, MyCustomService.class);
            intent.putExtra("downloadUrl", downloadUrl);
            if (icoResId == -1) {
                icoResId = getIcon(context);
            }
            if (icoSmallResId == -1) {
                icoSmallResId = icoResId;
            }
            intent.putExtra("icoResId", icoResId);
            intent.putExtra("storeDir", storeDir);
            intent.putExtra("icoSmallResId", icoSmallResId);
            intent.putExtra("updateProgress", updateProgress);
            intent.putExtra("downloadNotificationFlag", downloadNotificationFlag);
            intent.putExtra("downloadSuccessNotificationFlag", downloadSuccessNotificationFlag);
            intent.putExtra("downloadErrorNotificationFlag", downloadErrorNotificationFlag);
            intent.putExtra("isSendBroadcast", isSendBroadcast);
            // This only delivers the intent; a service that is already initialized ignores it.
            context.startService(intent);
            return this;
        }


        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getDownloadErrorNotificationFlag() {
            return downloadErrorNotificationFlag;
        }

        public int getDownloadNotificationFlag() {
            return downloadNotificationFlag;
        }

        public int getDownloadSuccessNotificationFlag() {
            return downloadSuccessNotificationFlag;
        }

        public int getIcoResId() {
            return icoResId;
        }

        public int getIcoSmallResId() {
            return icoSmallResId;
        }

        public String getStoreDir() {
            return storeDir;
        }

        public int getUpdateProgress() {
            return updateProgress;
        }

        public boolean isSendBroadcast() {
            return isSendBroadcast;
        }

        /**
         * Reads the application's icon resource id, returning 0 when the package lookup throws.
         */
        private int getIcon(Context context) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (applicationInfo != null) {
                return applicationInfo.icon;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sets the shared logging switch, which already starts as true.
     */
    public static void debug() {
        debugEnabled = true;
    }
}
