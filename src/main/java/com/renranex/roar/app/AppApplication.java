/*
 * Application entry point that sets up the app's libraries and services when the process starts.
 * onCreate records the launch time and context, and stops early in any process whose name does not
 * match the main one. It then does light setup and either calls initPlugs at once, when the stored
 * user_use_app_tips flag is true, or starts the OAID identifier SDK instead; LinkedME is set up in
 * both cases. initPlugs runs init first and then screen adaptation, the activity tracker, RongIM
 * with push, and the HTTP cache. The callback classes in this package write the results they
 * receive into the static fields here, and exitProcess shuts services down before killing the
 * process.
 */
package com.renranex.roar.app;

import android.app.ActivityManager;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.ishumei.smantifraud.SmAntiFraud;
import com.lzf.easyfloat.EasyFloat;
import com.microquation.linkedme.android.LinkedME;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.renranex.roar.config.CacheConfig;
import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.ui.jchat.FileUtil;
import com.renranex.roar.utils.AppManager;
import com.renranex.roar.utils.LinkNavigator;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.TypefaceManager;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.exception.CrashHandler;
import com.renranex.roar.utils.onelogin.OneLoginUtils;
import com.youngfeng.snake.Snake;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.DisplayUtilsRongIM;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import unnamed.ActivityTracker;
import unnamed.ChatCacheCleaner;
import unnamed.RongPluginModule;
import unnamed.SpHelper;

public class AppApplication extends RoarBaseApplication {

    /**
     * Assigned in onCreate before the process check, so it is set in every process, including ones
     * that skip the rest of startup.
     */
    public static Context appContext;

    /**
     * Empty until AppIdentifierListener receives a non-empty OAID; it stays empty when initPlugs
     * runs directly, because the identifier SDK is not started on that path.
     */
    public static String oaid = "";

    /**
     * Return code of MdidSdkHelper.InitSdk; it is set only on the onCreate branch where the
     * user_use_app_tips flag is false, and otherwise stays 0.
     */
    public static int oaidInitCode;

    /**
     * Milliseconds since the epoch taken in onCreate; initPlugs logs the time elapsed since then
     * as the startup cost.
     */
    public static long launchTime;

    /**
     * Package-private so X5InitCallback can write it; false until the X5 kernel reports a
     * successful load.
     */
    static boolean x5InitFinished;

    private void init() {
        // AppEnvironmentUtils is set up before any AppEnvironmentUtils.AppInfoHolder read below. A failure
        // here is only printed, so the rest of startup still runs.
        try {
            AppEnvironmentUtils.init(appContext);
            /* --------------------异常收集 begin-------------------------*/
            CrashHandler.init(appContext, "com.renranex.roar.ExceptionSend");
            /* --------------------异常收集 end-------------------------*/
        } catch (Exception e) {
            e.printStackTrace();
        }

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setAppChannel(AppEnvironmentUtils.AppInfoHolder.getChannel());
        // Delay in milliseconds, so crash reporting waits 1000 ms (one second) before reporting.
        strategy.setAppReportDelay(1000);
        boolean debug = false;
        if (AppEnvironmentUtils.AppInfoHolder.isTestMode()) {
            strategy.setAppVersion("peipeiyuyin" + "-debug");
            debug = true;
        } else {
            strategy.setAppVersion("peipeiyuyin" + "-release" + "-1.0.0");
        }
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", debug, strategy);
        LogUtils.i("xxxxcc", CrashReport.getAppVer());
        ScreenUtil.init(appContext);
        DisplayUtilsRongIM.init(appContext);
        ToastUtils.init(appContext);
        ChatCacheCleaner.cancel();
        CacheConfig.init(appContext);
        CacheManager.open(appContext);
        LogUtils.setEnable(AppEnvironmentUtils.AppInfoHolder.isLogEnable());
        // Log files go to the public Downloads folder, so writing them depends on external storage
        // being available.
        LogUtils.setLogFileFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        initX5Sdk();
        TypefaceManager.init(appContext);
        initShuMei();
        Snake.init(RoarBaseApplication.getApplication());

        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", AppEnvironmentUtils.AppInfoHolder.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 初始化growingio
        GrowingIO.startWithConfiguration(AppApplication.this, new Configuration()
                .trackAllFragments()
                .setTestMode(AppEnvironmentUtils.AppInfoHolder.isTestMode())
                .setDebugMode(AppEnvironmentUtils.AppInfoHolder.isTestMode())
                .setChannel(AppEnvironmentUtils.AppInfoHolder.getChannel()));

        // This event has to come after startWithConfiguration, because getInstance only returns a
        // started tracker.
        AbstractGrowingIO.getInstance().track("A_SplashPage");


        // The result arrives later through PreTokenCallback, which publishes it to observers; this
        // call does not wait for it.
        preToken();


        EscortFloatManager.INSTANCE.initView(AppApplication.this);
        initRetrofitDomain();
        // Runs last in init, after SpHelper was set up in onCreate, because it reads a value from
        // SpHelper.
        initPromoterId();
    }

    public void initPromoterId() {
        //分享ID
        String prtoomterId = SpHelper.getString("PROMOTER_ID", null);
        // A missing or empty stored value both lead to setShareId(null), so an empty string is
        // never passed on as a share ID.
        if (!TextUtils.isEmpty(prtoomterId)) {
            LinkNavigator.INSTANCE.setShareId(prtoomterId);
        } else {
            LinkNavigator.INSTANCE.setShareId(null);
        }
    }

    public void initLinkedMe() {
        LinkedME.getInstance(AppApplication.this, "YOUR_LINKEDME_KEY");
        // The listener is registered right after the instance is created with the key, so
        // parameters from a link that opened the app reach LinkedMeResultListener.
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setParamsCallback(new LinkedMeResultListener(this));
    }

    /**
     * Public, and it does not check whether it has already run; each call repeats every SDK
     * initialization.
     */
    public void initPlugs() {

        init();

        initAutoSize();
        ActivityTracker.instance();
        initRongIMAndPush();
        installGlobalHttpCache();
        // Logs the milliseconds from launchTime to the end of initPlugs; when initPlugs is called
        // later than onCreate, the wait before that call is counted too.
        LogUtils.i("cccc", "cost = " + (System.currentTimeMillis() - launchTime));
    }

    private void installGlobalHttpCache() {
        File httpCacheDir = new File(getCacheDir(), "http");
        try {
            // The limit is 128 * 1024 * 1024 = 134,217,728 bytes in cacheDir/http; if install
            // throws IOException, the trace is printed and no cache is installed.
            HttpResponseCache.install(httpCacheDir, 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        // The adapt listener is a no-op; setUseDeviceSize(true) makes AutoSize adapt against the
        // full device size.
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new AutoSizeAdaptListener(this)).setUseDeviceSize(true);
    }

    private void initRetrofitDomain() {
        RetrofitUrlManager.getInstance().setDebug(false);
        // Registers named domains with RetrofitUrlManager, so requests tagged "Flint" or
        // "TripartitePay" are sent to the hosts UrlConfig returns.
        RetrofitUrlManager.getInstance().putDomain("Flint", UrlConfig.getFlintAPIHost());
        RetrofitUrlManager.getInstance().putDomain("TripartitePay", UrlConfig.getPayAPIHost());
    }

    private void initRongIMAndPush() {
        // The push configuration is set before RongIM.init below, so the init call sees these push
        // channels.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .enableHWPush(true)
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                .enableVivoPush(true)
                .build());

        if (AppEnvironmentUtils.AppInfoHolder.isTestMode()) {
            RongIM.init(this, "YOUR_RONGIM_TEST_APP_KEY");
            RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        } else {
            RongIM.init(this, "YOUR_RONGIM_APP_KEY");
            RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        }

        UserHelper.INSTANCE.registerRongIMListener();

        // Swaps the first DefaultExtensionModule for RongPluginModule; if the module list is null
        // or has no such module, nothing is registered.
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new RongPluginModule());
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached and before onCreate, so
        // classes in the secondary dex files can be loaded during startup.
        MultiDex.install(AppApplication.this);
        // Receives the raw base context, before onCreate, so the identifier library is ready
        // before MdidSdkHelper.InitSdk runs.
        JLibrary.InitEntry(base);

        //WebView高版本适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FileUtil.initWebViewDataDirectory(this);
        }
    }

    @Override
    public void exitProcess() {
        AppManager.INSTANCE.eixtApp();
        MobclickAgent.onKillProcess(this);
        CacheConfig.exit();
        // new Handler() uses the calling thread's looper, so this method has to run on a looper
        // thread; the 200 ms delay gives the calls above time to run before ProcessKiller ends the
        // process.
        new Handler().postDelayed(new ProcessKiller(this), 200L);
    }


    private void initShuMei() {
        // Anti-fraud setup runs only when the current process name matches; if the name lookup
        // returns null, the check is false and setup is skipped.
        if ("com.draridex.hwpeiyuyin".equals(getCurrentProcessName())) {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization(KeyConfig.customerServiceToken);
            option.setChannel(AppEnvironmentUtils.AppInfoHolder.getChannel());
            option.setAppId(KeyConfig.appName);
            option.setPublicKey(KeyConfig.signingCertificate);
            option.setAinfoKey(KeyConfig.signKey);
            SmAntiFraud.create(RoarBaseApplication.getApplication(), option);
        }
    }

    private void initX5Sdk() {
        QbSdk.PreInitCallback cb = new X5InitCallback(this);
        QbSdk.initX5Environment(RoarBaseApplication.getApplication().getApplicationContext(), cb);

        // Called after initX5Environment has started; the kernel result arrives later in
        // X5InitCallback.
        QbSdk.setDownloadWithoutWifi(false);
    }

    /**
     * Returns false until the kernel callback arrives, and also returns false when the kernel
     * failed to load.
     */
    public static boolean isX5InitFinished() {
        return x5InitFinished;
    }

    // only the main process runs the full initialization
    private boolean shouldInit() {
        // A null process name or any exception gives false, and onCreate then skips all setup
        // after the context assignment.
        try {
            return "com.draridex.hwpeiyuyin".equals(getCurrentProcessName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Finds the entry in the running-process list whose pid matches this process; returns null
     * when there is no application, manager, list or matching entry.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        if (RoarBaseApplication.getApplication() != null) {
            ActivityManager manager = (ActivityManager) RoarBaseApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
                if (runningAppProcessInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                        if (processInfo != null && processInfo.pid == pid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Index 0 holds the device ID and index 1 the MAC address; a null context leaves both null,
     * and an exception keeps whatever was filled in before it.
     */
    public static String[] getTestDeviceInfo1(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    private void preToken() {
        OneLoginUtils.getPreToken(new PreTokenCallback(this));

    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Taken after super.onCreate, so the time spent in the base class is not included in the
        // cost logged by initPlugs.
        launchTime = System.currentTimeMillis();
        appContext = getApplication().getBaseContext();

        if (!shouldInit()) {
            Log.i("cccc", "shouldInit");
            return;
        }

        // Must be set up before the SpHelper.getBoolean below and before initPromoterId reads from
        // it.
        SpHelper.init(getApplicationContext());

        LogUtils.i("xxxx", "UMENG_APPKEY=" + "YOUR_UMENG_APP_KEY");
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppEnvironmentUtils.AppInfoHolder.getChannel());

        EasyFloat.init(this, true);

        // When the flag is true, everything starts now; when it is false, only the OAID lookup
        // starts here, and initPlugs has to be called from elsewhere later.
        if (SpHelper.getBoolean("user_use_app_tips", false)) {
            initPlugs();
        } else {
            oaidInitCode = MdidSdkHelper.InitSdk(this, true, new AppIdentifierListener(this));
        }

        initLinkedMe();

    }

}
