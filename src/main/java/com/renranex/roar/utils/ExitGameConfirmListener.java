/*
 * Confirm button that leaves the current spy game and then enters the chosen room with the stored
 * id, password, context and source.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 进房前确认退出游戏：退出当前的谁是卧底游戏，再进入目标房间
 */
class ExitGameConfirmListener implements View.OnClickListener {
    final String roomId;
    final String password;
    final Context context;
    final String source;

    ExitGameConfirmListener(String roomId, String password, Context context, String source) {
        this.roomId = roomId;
        this.password = password;
        this.context = context;
        this.source = source;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The exit request is only enqueued, so room entry starts without waiting for its
        // response.
        GameExitHelper.exitCurrentGame();
        EnterRoomHelper.enterAudioRoomV2(roomId, password, context, source);
    }
}
