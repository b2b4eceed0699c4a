/*
 * Receives a broadcast, reports it to the VdsAgent hook, then launches the Intent carried in its
 * "realIntent" extra as an activity.
 */
package com.renranex.roar.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ClickNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        try
        {
            // Any failure here, such as a missing extra or no matching activity, is caught and
            // only logged.
            Intent realIntent = intent.getParcelableExtra("realIntent");
            context.startActivity(realIntent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
