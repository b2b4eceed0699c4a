// Stand-in for RongCloud push's PushMessageReceiver: the app's subclass hears notifications arriving
// and being clicked (return true when handled) and vendor channel state. It answers the push
// broadcasts PushManager sends to the app's package.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public PushMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        PushType type = PushType.getType(intent.getStringExtra(PushManager.EXTRA_PUSH_TYPE));
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra(PushManager.EXTRA_MESSAGE);
        switch (action) {
            case PushManager.ACTION_MESSAGE_ARRIVED:
                if (message != null && !onNotificationMessageArrived(context, type, message)) {
                    PushManager.getInstance().showNotification(context, message);
                }
                break;
            case PushManager.ACTION_MESSAGE_CLICKED:
                if (message != null && !onNotificationMessageClicked(context, type, message)) {
                    PushManager.getInstance().openTarget(context, message);
                }
                break;
            case PushManager.ACTION_THIRD_PARTY_PUSH_STATE:
                onThirdPartyPushState(type, intent.getStringExtra(PushManager.EXTRA_ACTION),
                        intent.getLongExtra(PushManager.EXTRA_RESULT_CODE, 0));
                break;
            default:
                break;
        }
    }

    /** @return true when the app showed the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** @return true when the app handled the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A vendor channel's registration result (resultCode 0 is success). */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
