/*
 * A Handler holding its LoveMatchPollRecyclerView whose handleMessage passes each message straight
 * to the base Handler.
 */
package com.renranex.roar.widget;

import android.os.Handler;
import android.os.Message;

class LoveMatchPollHandler extends Handler {
	final LoveMatchPollRecyclerView pollRecyclerView;
	
	LoveMatchPollHandler(LoveMatchPollRecyclerView matchPollRecyclerView)
	{
		pollRecyclerView = matchPollRecyclerView;
	}
	@Override
	public void handleMessage(Message message) {
        super.handleMessage(message);
	}
}
