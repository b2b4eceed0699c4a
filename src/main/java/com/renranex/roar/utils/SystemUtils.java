/*
 * Static platform helpers: open a payment result screen looked up by class name, check whether a
 * location provider is on, clear the com.tencent.smtt web view cookies, and toggle a hidden
 * PopupWindow setting by reflection. The payment, cookie and popup helpers catch and print their
 * errors, while isLocServiceEnable does not catch.
 */
package com.renranex.roar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.PopupWindow;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.lang.reflect.Method;

public class SystemUtils {
    public static void entryPayResultActivity(Context context, boolean isSuccess, long rechargeCoinNum) {
        try {
            // finish only schedules the activity to close, so the same context can still start the
            // result screen below.
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                activity.finish();
            }

            // The class is resolved by name at run time. If it is absent, only the stack trace is
            // printed and nothing starts, although an Activity caller has already been finished.
            Class<?> clazz = Class.forName("com.memezhibo.android.pay_platform.PayResultActivity");
            Intent intent = new Intent(context, clazz);
            intent.putExtra("pay_status", isSuccess);
            intent.putExtra("recharge_coin_num", rechargeCoinNum);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled("gps");
        boolean network = locationManager.isProviderEnabled("network");
        // True when either GPS or the network provider is enabled, so a device with only one of
        // them on still counts.
        return gps || network;
    }

    public static void removeCookie(Context context) {
        try {
            // The sync manager is created first so its getInstance call can succeed; sync then
            // flushes the removal.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // A null popup is ignored.
        if (popupWindow != null) {
            try {
                // setTouchModal is not public on PopupWindow, so it is called reflectively
                Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
                method.setAccessible(true);
                // With touchModal false, touches outside the popup are passed to the windows
                // behind it instead of being consumed.
                method.invoke(popupWindow, touchModal);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
