// Stand-in for the GrowingIO 2.x SDK auto-track hooks (VdsAgent): the callers already do the real work
// (show, add, load...) and only report it here, so each hook just records the event for the tracker.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

public final class VdsAgent {
    private VdsAgent() {
    }

    private static void hook(String name, Object target) {
        AbstractGrowingIO.getInstance().onAutoEvent(name, target);
    }

    public static void onClick(Object listener, View view) {
        hook("click", view);
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
        hook("click", dialog);
    }

    public static void lambdaOnClick(View view) {
        hook("click", view);
    }

    public static void onSetViewVisibility(View view, int visibility) {
        hook("visibility", view);
    }

    public static void onCheckedChanged(Object listener, View button, boolean isChecked) {
        hook("checked", button);
    }

    public static void onCheckedChanged(Object listener, View group, int checkedId) {
        hook("checked", group);
    }

    public static void onItemSelected(Object listener, View parent, View view, int position, long id) {
        hook("itemSelected", parent);
    }

    public static void loadUrl(View webView, String url) {
        hook("loadUrl", url);
    }

    public static void onProgressChangedStart(View webView, int progress) {
        hook("progressStart", webView);
    }

    public static void onProgressChangedEnd(View webView, int progress) {
        hook("progressEnd", webView);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        hook("broadcast", intent);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        hook("newIntent", intent);
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
        hook("serviceStart", intent);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        hook("notify", notification);
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        hook("notify", notification);
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
        hook("pendingIntent", intent);
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags,
                                                            PendingIntent pendingIntent) {
        hook("pendingIntent", pendingIntent);
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
        hook("fragmentAdd", fragment);
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
        hook("fragmentAdd", fragment);
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, String tag,
                                                Object result) {
        hook("fragmentAdd", fragment);
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
        hook("fragmentReplace", fragment);
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
        hook("fragmentShow", fragment);
    }

    public static void showDialog(Dialog dialog) {
        hook("dialog", dialog);
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
        hook("dialog", dialog);
    }

    public static void showDialogFragment(Object dialogFragment, Object manager, String tag) {
        hook("dialogFragment", dialogFragment);
    }

    public static void showToast(Toast toast) {
        hook("toast", toast);
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        hook("popup", popup);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor) {
        hook("popup", popup);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        hook("popup", popup);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        hook("popup", popup);
    }
}
