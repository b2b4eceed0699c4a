// Stand-in for RongCloud IMKit's PermissionCheckUtil: checks and requests runtime permissions.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {

    /** True when every permission is granted (false for a null context). */
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the missing permissions; returns true when all are already granted. */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (checkPermissions(activity, permissions)) return true;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /** A message naming the permissions that were not granted. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults != null && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : context != null && ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            if (granted) continue;
            String label = permissions[i];
            if (context != null) {
                try {
                    PermissionInfo info = context.getPackageManager().getPermissionInfo(permissions[i], 0);
                    CharSequence l = info.loadLabel(context.getPackageManager());
                    if (l != null) label = l.toString();
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            if (names.length() > 0) names.append("、");
            names.append(label);
        }
        return "需要以下权限：" + names + "，请在设置中开启";
    }
}
