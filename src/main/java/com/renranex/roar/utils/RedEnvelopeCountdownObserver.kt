/*
 * Drives the countdown text on the red envelope float view from a stream of Long ticks. Each tick
 * subtracts 1000 ms from the RedEnvelopeBean stored as the float view's tag. It then writes either
 * the remaining time or the claimable label to tvStatus, which is looked up once and cached on
 * RedEnvelopeFloat. The subscription is kept as RedEnvelopeFloat.mDisposable, and completion calls
 * closeTimer.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.RedEnvelopeBean
import com.draridex.hwpeiyuyin.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RedEnvelopeCountdownObserver : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        RedEnvelopeFloat.mDisposable = d
    }

    override fun onNext(tick: Long) {
        try {
            // Once drawing is allowed, ticks change nothing.
            if (RedEnvelopeFloat.hasCanDraw) {
                return
            }

            // A missing float view or a tag that is not a RedEnvelopeBean skips the tick.
            val image = RedEnvelopeFloat.mFloatView ?: return
            val data = image.tag as? RedEnvelopeBean ?: return
            // Expired: leftTime keeps falling, so the room reload fires on at most one tick. For
            // example, 0 becomes -1000 and reloads, then -2000 fails the check below.
            if (data.leftTime <= 0) {
                data.leftTime -= 1000L
                if (RedEnvelopeFloat.tvStatus == null) {
                    RedEnvelopeFloat.tvStatus =
                        RedEnvelopeFloat.mFloatView?.findViewById(R.id.tvStatus)
                }
                val statusText = RedEnvelopeFloat.tvStatus

                statusText?.setText("可领取")

                if (data.leftTime > -2000) {
                    RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.currRoomID.toString(), RoomStateHolder.roomPass, FillDataCallback())
                }
            } else {
                data.leftTime -= 1000L

                if (RedEnvelopeFloat.tvStatus == null) {
                    RedEnvelopeFloat.tvStatus =
                        RedEnvelopeFloat.mFloatView?.findViewById(R.id.tvStatus)
                }

                // Whole seconds are truncated, so 5500 ms becomes 4500 after the subtraction and
                // shows as 4 seconds.
                val time = (data.leftTime / 1000).toInt()
                val timeStr = TimeUtils.formatSecondV4(time)
                val statusText = RedEnvelopeFloat.tvStatus
                // A formatted value of exactly "00:00" is replaced by the claimable label.
                statusText?.setText(if ("00:00" == timeStr) "可领取" else timeStr)
            }
        } catch (e: Exception) {

        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        // When the tick stream completes, the timer is shut down through RedEnvelopeFloat.
        RedEnvelopeFloat.closeTimer()
    }
}
