package com.renranex.roar.push;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers shared by the push code.
 */
public class PushUtils {

    /**
     * The app's version name as the push server and room notices compare it, e.g. "3.2.0";
     * "" when there is no context or the package can't be read.
     */
    public static String GetVersion(Context context) {
        if (context == null) return "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
