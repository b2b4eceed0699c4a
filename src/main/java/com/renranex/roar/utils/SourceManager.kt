/*
 * Holds the current entry source as one global string: empty after clear, "meet" from
 * setMeetSource, or "room:" plus the room name, and each setter logs it.
 */
package com.renranex.roar.utils

/**
 * 记录当前来源
 *
 */
object SourceManager {

    var source: String = ""

    fun clear() {
        source = ""
    }

    fun setMeetSource() {
        source = "meet"
        LogUtils.i("xxxx", "setMeetSource() source=$source")
    }

    fun setRoomSource(roomName: String) {
        source = "room:$roomName"
        LogUtils.i("xxxx", "setRoomSource() source=$source")
    }
}
