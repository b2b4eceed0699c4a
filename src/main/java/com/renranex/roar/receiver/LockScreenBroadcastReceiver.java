/*
 * Turns screen-on, screen-off and unlock broadcasts into calls on the ScreenStateListener given to
 * the constructor. Each intent goes to VdsAgent first, then its action string picks one callback;
 * any other action does nothing.
 */
package com.renranex.roar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class LockScreenBroadcastReceiver extends BroadcastReceiver {
    ScreenStateListener listener;

    /**
     * Every matching broadcast calls this listener with no null check, so the listener passed in
     * must not be null.
     */
    public LockScreenBroadcastReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SCREEN_ON)) {
            listener.onScreenOn();    //亮屏
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            listener.onScreenOff();    //锁屏
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            listener.onUserPresent();

        }
    }

    public interface ScreenStateListener {
        void onScreenOn();    //亮屏回调

        void onScreenOff();    //熄屏回调

        void onUserPresent();  //解锁回调
    }

}
