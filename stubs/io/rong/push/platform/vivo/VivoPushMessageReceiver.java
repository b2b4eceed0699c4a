// Stand-in for RongCloud push's vivo channel receiver: the app's subclass turns a clicked vivo
// notification into a PushNotificationMessage. No vivo push service exists here, so nothing calls it
// unless the vivo push stand-in delivers a notification.
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class VivoPushMessageReceiver extends BroadcastReceiver {

    public VivoPushMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The vivo service's own broadcasts never arrive here.
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
