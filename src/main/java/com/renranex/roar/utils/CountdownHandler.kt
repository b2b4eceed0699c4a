/*
 * Drives the rocket float countdown. Each message 0 shows the remaining time from
 * RocketFloatManager.time and keeps the rocket animation running. It then subtracts 500 ms and
 * posts itself again after 500 ms, until the time falls below zero and the label is hidden.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.draridex.hwpeiyuyin.R

class CountdownHandler : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            0 -> {
                val view = RocketFloatManager.mFloatView
                val tvRocketTime = view?.findViewById<TextView>(R.id.tvRocketTime)

                // Zero still counts as a tick, so the loop ends only once time is negative. For
                // example, 1000 gives ticks at 1000, 500 and 0, and the message at -500 stops it.
                if (RocketFloatManager.time >= 0) {
                    RocketFloatManager.downTime = true
                    tvRocketTime?.apply {
                        text = RocketFloatManager.translateTime(RocketFloatManager.time / 1000)
                        // The animation starts when none exists or when the existing one has
                        // stopped; both checks run only when the TextView was found.
                        if (RocketFloatManager.mRocketAnimationSet == null) {
                            RocketFloatManager.startRocketAnimation()
                        }
                        if(RocketFloatManager.mRocketAnimationSet?.isRunning == false){
                            RocketFloatManager.startRocketAnimation()
                        }
                    }
                    val rocketTime = RocketFloatManager.time - 500
                    RocketFloatManager.time = rocketTime
                    sendEmptyMessageDelayed(0, 500)
                } else {
                    // No further message is posted on this path, so the loop stays stopped until
                    // something sends message 0 again.
                    RocketFloatManager.downTime = false
                    tvRocketTime?.apply {
                        visibility = View.GONE
                        RocketFloatManager.mRocketAnimationSet?.end()
                    }
                }
            }
        }
    }
}
