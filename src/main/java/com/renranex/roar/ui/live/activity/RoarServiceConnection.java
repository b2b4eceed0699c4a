/*
 * Service connection that, once the foreground service binds, stores its local binder on the
 * activity, builds and attaches the message list fragment, and then shares the binder with
 * RoomServiceHelper. On disconnect it only clears the activity's binder reference, leaving the
 * fragment and helper as they were.
 */
package com.renranex.roar.ui.live.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.service.RoarForeGroundService;
import com.renranex.roar.ui.live.fragment.LiveRoomMsgListFragment;
import com.renranex.roar.utils.RoomServiceHelper;
import com.draridex.hwpeiyuyin.R;

class RoarServiceConnection implements ServiceConnection {
    final LiveAudioRoomActivity activity;

    RoarServiceConnection(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // The cast expects the service's LocalBinder; any exception in these steps is caught
            // and printed, and the steps after it are skipped.
            this.activity.mBinder = (RoarForeGroundService.LocalBinder) iBinder;
            this.activity.mLiveRoomMsgListFragment = new LiveRoomMsgListFragment();
            // initFragment runs after the new fragment is stored on the activity and before it is
            // added to the layout.
            this.activity.initFragment();
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                FragmentTransaction add = transaction.add(R.id.message_list_layout, this.activity.mLiveRoomMsgListFragment);
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.message_list_layout, this.activity.mLiveRoomMsgListFragment, add);
                // Allowing state loss keeps the commit from throwing if the activity has already
                // saved its state.
                add.commitAllowingStateLoss();
            }
            // The helper receives the binder last, so it is set only when the fragment steps did
            // not throw.
            RoomServiceHelper.instance.setServiceBinder(this.activity.mBinder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.activity.mBinder = null;
    }
}
