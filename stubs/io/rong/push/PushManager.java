// Stand-in for RongCloud push's PushManager: hands a notification's arrival or click to the app's
// PushMessageReceiver (found through the package manager), and does the default handling when the
// receiver leaves it (post a notification; on a click, open the conversation).
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import io.rong.push.notification.PushNotificationMessage;

import java.util.List;
import java.util.Locale;

public class PushManager {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    private static final String CHANNEL_ID = "rc_notification_id";

    private static final PushManager INSTANCE = new PushManager();
    private int nextNotificationId = 1000;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        if (message.getReceivedTime() == 0) message.setReceivedTime(System.currentTimeMillis());
        deliver(context, ACTION_MESSAGE_ARRIVED, pushType, message);
    }

    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        deliver(context, ACTION_MESSAGE_CLICKED, pushType, message);
    }

    public void onThirdPartyPushState(Context context, PushType pushType, String action, long resultCode) {
        Intent intent = new Intent(ACTION_THIRD_PARTY_PUSH_STATE).setPackage(context.getPackageName())
                .putExtra(EXTRA_PUSH_TYPE, pushType.getName()).putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_RESULT_CODE, resultCode);
        dispatch(context, intent);
    }

    private void deliver(Context context, String action, PushType pushType, PushNotificationMessage message) {
        Intent intent = new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_PUSH_TYPE, pushType == null ? PushType.UNKNOWN.getName() : pushType.getName())
                .putExtra(EXTRA_MESSAGE, message);
        if (!dispatch(context, intent)) {
            if (ACTION_MESSAGE_CLICKED.equals(action)) openTarget(context, message);
            else showNotification(context, message);
        }
    }

    /** Runs the app's receivers for the intent directly; false when the app declares none. */
    private boolean dispatch(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        boolean any = false;
        for (ResolveInfo info : receivers) {
            if (info.activityInfo == null) continue;
            try {
                Class<?> type = Class.forName(info.activityInfo.name, true, context.getClassLoader());
                BroadcastReceiver receiver = (BroadcastReceiver) type.getDeclaredConstructor().newInstance();
                Intent explicit = new Intent(intent).setComponent(
                        new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                receiver.onReceive(context, explicit);
                any = true;
            } catch (ReflectiveOperationException | ClassCastException e) {
                // A receiver that can't be made is skipped.
            }
        }
        return any;
    }

    /** Default click handling: open the conversation the notification is about. */
    public void openTarget(Context context, PushNotificationMessage message) {
        Intent intent = targetIntent(context, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // Nothing in the app answers the conversation Uri.
        }
    }

    private Intent targetIntent(Context context, PushNotificationMessage message) {
        RongPushClient.ConversationType type = message.getConversationType() == null
                ? RongPushClient.ConversationType.PRIVATE : message.getConversationType();
        String target = message.getTargetId() != null ? message.getTargetId() : message.getSenderId();
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US));
        if (target != null) uri.appendQueryParameter("targetId", target);
        if (message.getTargetUserName() != null) uri.appendQueryParameter("title", message.getTargetUserName());
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
    }

    /** Default arrival handling: a system notification that opens the conversation. */
    public void showNotification(Context context, PushNotificationMessage message) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent content = PendingIntent.getActivity(context, 0, targetIntent(context, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getPushTitle() != null ? message.getPushTitle() : message.getSenderName())
                .setContentText(message.getPushContent())
                .setContentIntent(content)
                .setAutoCancel(true);
        nm.notify(nextNotificationId++, builder.build());
    }
}
