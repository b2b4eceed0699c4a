/*
 * Shows ban toasts, and for timed bans records a flag and an expiry in UserHelper as the current
 * time plus the given seconds.
 */
package com.renranex.roar.utils

object RoomBanToasts {
    @JvmStatic
    fun showFuckRoomOutForeverToast(time: Int) {
        // The forever variant ignores its time argument and sets no flag.
        val msg = String.format("你被禁止进入该房间")
        ToastUtils.showToast(msg)
    }

    @JvmStatic
    fun showFuckRoomOutToast(time: Int) {
        val timte = TimeUtils.formatSecondV3(time)
        var msg = ""
        // A negative time shows the plain ban text and records nothing, while a time of 90 sets
        // the expiry to now plus 90000 ms.
        if (time < 0) {
            msg = String.format("你被禁止进入该房间")
        } else {
            msg = String.format("你被禁止进入该房间，还剩%s解除", timte)
            UserHelper.fuckOff = true
            UserHelper.fuckOffTime = System.currentTimeMillis() + time * 1000L
        }
        ToastUtils.showToast(msg)
    }

    @JvmStatic
    fun showKickMicToast(time: Int) {
        // The mic and speech bans record their flag and expiry for any time value, including a
        // negative one.
        val timte = TimeUtils.formatSecondV3(time)
        val msg = String.format("你被禁止上麦，还剩%s解除", timte)
        UserHelper.kickOff = true
        UserHelper.kickTime = System.currentTimeMillis() + time * 1000L
        ToastUtils.showToast(msg)
    }

    @JvmStatic
    fun showShutupToast(time: Int) {
        val timte = TimeUtils.formatSecondV3(time)
        val msg = String.format("你被禁止发言，还剩%s解除", timte)
        ToastUtils.showToast(msg)
        UserHelper.shutUp = true
        UserHelper.shutTime = System.currentTimeMillis() + time * 1000L
    }
}
