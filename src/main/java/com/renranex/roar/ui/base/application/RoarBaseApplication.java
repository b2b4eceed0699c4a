/*
 * Abstract application base that keeps a static instance, runs AppInitializer and registers a
 * lifecycle callbacks object at creation. In test mode it turns on StrictMode checks for leaked
 * SQLite and closable objects. The callbacks store the resumed activity in currentActivity, and
 * showView uses it to add overlay views to that activity's decor view. hideView instead finds the
 * activity through the view's own context. exit finishes the tracked activities and then calls the
 * subclass's exitProcess, and exitInMillSeconds schedules exit through ExitRunnable.
 */
package com.renranex.roar.ui.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import com.renranex.mvvmlibrary.base.BaseApplication;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.BuildCompat;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.LogUtils;

import unnamed.ActivityTracker;
import unnamed.AppInitializer;

/**
 * 通用app Application
 * <p>
 * 继承父类
 * - {@link  BaseApplication}
 */
public abstract class RoarBaseApplication extends BaseApplication {

    /**
     * Set in onCreate and null before it; ExitRunnable reads it to reach exit.
     */
    protected static RoarBaseApplication instance;
    public static RoarBaseApplication getApplication() {
        return instance;
    }
    /**
     * Written by the lifecycle callbacks on every resume and not cleared here on destroy, so it
     * can point to a finishing activity; showView checks for that.
     */
    Activity currentActivity;
    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
        instance=this;
        // 测试模式下开启 StrictMode 泄漏检测
        if (AppEnvironmentUtils.INSTANCE.isTestMode() && BuildCompat.hasHoneycomb()) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectLeakedSqlLiteObjects()
                    .penaltyLog()
                    .penaltyDeath();
            builder.detectLeakedClosableObjects();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * Each call registers another callbacks object, each with its own started-activity count.
     */
    public synchronized void setApplication(Application application) {
        AppInitializer.init(application);
        application.registerActivityLifecycleCallbacks(new YoungModeLifecycleCallbacks(this));
    }

    /*
     * 将 View 添加到当前 Activity 的根布局上
     */
    public void showView(View view) {
        try {
            // Returns without adding anything if no activity has resumed yet or the last one is
            // finishing.
            if(currentActivity ==null||currentActivity.isFinishing())
                return;
            ViewGroup v = (ViewGroup) currentActivity.getWindow().getDecorView();
            // addView throws if the view already has a parent; the exception is caught and logged.
            v.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 从根布局上移除 View
     */
    public void hideView(View view) {
        try {
            // 已经结束了
            Activity a = (Activity) view.getContext();
            if (a == null || a.isFinishing())
                return;
            ViewGroup v=(ViewGroup)a.getWindow().getDecorView();
            // Removes the view only if it is a direct child of the decor view, so views added
            // elsewhere are left alone.
            if (v.indexOfChild(view) != -1) {
                v.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        /** 系统内存不足时，回收相关缓存以释放系统内存 */
        try
        {
            CacheManager.notifyMemoryLow();

            System.gc(); // 释放内存
        }
        catch (Exception e) {}
    }

	/*延迟退出app*/
    public static void exitInMillSeconds(long millseconds){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ExitRunnable(), millseconds);
    }

	public void exit(){
		// Open activities are finished before the subclass ends the process.
		ActivityTracker.instance().finishActivities();
		exitProcess();
	}
	/**
	 * Subclasses decide how the process itself is ended.
	 */
	public abstract void exitProcess();
	
	/**
	 * 签名
	 */
	private void getSignature() {
        try {
            StringBuilder builder = new StringBuilder();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
            		"com.renranex.roar", PackageManager.GET_SIGNATURES);
            //应用程序信息包含了所有的签名.  
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                //将签名转换为字符串  
                LogUtils.e("Signature is:" , signature.toCharsString()+",");
            }
        } catch (Exception e) {
            e.printStackTrace();  
        }  
	} 

}
