/*
 * Click handler that takes the user off the mic when needed, then enters a voice room through
 * EnterRoomHelper.enterAudioRoomV2 and records an analytics event. It shows no confirm dialog and
 * creates no verify listener itself.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

/**
 * 点击进入语音房监听
 */
final class EnterAudioRoomClickListener implements View.OnClickListener {

	/**
	 * 房间id
	 */
	final String roomId;
	/**
	 * 房间密码
	 */
	final String password;
	/**
	 * 上下文
	 */
	final Context context;
	/**
	 * 来源
	 */
	final String source;

	EnterAudioRoomClickListener(String roomId, String password, Context context, String source) {
		this.roomId = roomId;
		this.password = password;
		this.context = context;
		this.source = source;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Reports the click to the GrowingIO agent before any handling.
		VdsAgent.onClick(this, v);
		// If the current user holds a mic seat, the spy game is released and ISSUE_DOWN_MIC is
		// broadcast with false before switching rooms, so observers drop the mic state before the
		// new room is entered.
		if(RoomStateHolder.INSTANCE.isUserOnMic(UserHelper.getUserId())) {
			SpyGameManager.instance.release();
			ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false);
		}
		EnterRoomHelper.enterAudioRoomV2(roomId, password, context, source);
		AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverEscape());
	}
}
