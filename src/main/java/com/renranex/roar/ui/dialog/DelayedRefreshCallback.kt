/*
 * Rong IM result callback: on success it schedules a ConversationDetailNotifier, built with this
 * callback, to run on the main thread 500 ms later, and it ignores errors.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler
import android.os.Looper
import io.rong.imlib.RongIMClient

class DelayedRefreshCallback internal constructor(internal val dialog: HasClickedMessageCallback) : RongIMClient.ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean?) {
        Handler(Looper.getMainLooper()).postDelayed(
            ConversationDetailNotifier(this),
            500L
        )
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        // Do nothing
    }
}
