/*
 * Holds the foreground service's binder, set by setServiceBinder and cleared by release, and
 * forwards room connection and mic calls to it. While no binder is held those calls do nothing,
 * queries return false or null, and isAlive reports false. isAudioRoom and leaveRoom do not use
 * the binder.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.RoomFeedMsg
import com.renranex.roar.service.RoarForeGroundService
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import unnamed.ActivityTracker
import unnamed.AgoraEngineManager

/**
 * 持有前台服务的 Binder，转发房间连接相关操作
 */
object RoomServiceHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: RoomServiceHelper = this

    private var serviceBinder: RoarForeGroundService.LocalBinder? = null

    fun setServiceBinder(binder: RoarForeGroundService.LocalBinder?) {
        serviceBinder = binder
    }

    fun release() {
        serviceBinder = null
    }

    fun isMinWinWithAudioRoom(): Boolean {
        // True only while a binder is held and LiveAudioRoomActivity is absent from the activity
        // history, that is, with the room activity closed but the service still bound.
        return serviceBinder != null && !ActivityTracker.instance().isActivityInHistory(LiveAudioRoomActivity::class.java)
    }

    fun isAudioRoom(): Boolean {
        val tracker = ActivityTracker.instance()
        // Checks only the foreground activity, so a room page lower in the back stack gives false.
        val ct = tracker.currentActivity
        return ct is LiveAudioRoomActivity
    }

    fun isSameRoom(): Boolean {
        return serviceBinder?.isSameRoom() ?: false
    }

    fun stopService() {
        serviceBinder?.stopService()
    }

    fun leaveRoom() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).leaveRoom()
    }

    fun isAlive(): Boolean {
        return serviceBinder != null
    }

    fun disconnRoomSocket() {
        serviceBinder?.disconnRoomSocket()
    }

    fun connectCurrRoomSocket() {
        serviceBinder?.connectRoomSocket()
    }

    fun retryConnectRoom() {
        serviceBinder?.retryConnectRoom()
    }

    fun getRoomMsgList(): List<RoomFeedMsg.BaseRoomMsg>? {
        return serviceBinder?.getRoomMsgList()
    }

    /**
     * 上麦
     */
    fun takeUpMic() {
        serviceBinder?.takeUpMic()
    }
}
