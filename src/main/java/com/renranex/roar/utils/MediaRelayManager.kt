package com.renranex.roar.utils

import com.renranex.roar.ui.base.application.RoarBaseApplication
import unnamed.AgoraEngineManager

/**
 * The voice engine's microphone state while on a seat (muted by the user or by the room's host)
 * and the relay of this room's audio to the opposing room of a cross-room PK.
 */
object MediaRelayManager {

    @JvmField
    val instance: MediaRelayManager = this

    private var ownMute = false
    private var hosterMute = false
    /** The room the audio is relayed to, or null while no relay runs. */
    private var relayRoomId: String? = null

    private fun engine(): AgoraEngineManager = AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())

    /** The user muted (true) or unmuted their own microphone. */
    fun setAgroEngineOwnMute(mute: Boolean) {
        ownMute = mute
        applyMute()
    }

    /** The host muted (true) or unmuted the user's seat. */
    fun setAgroEngineHosterMute(mute: Boolean) {
        hosterMute = mute
        applyMute()
    }

    /** Forgets both mute states (a new room starts unmuted). */
    fun resetMute() {
        ownMute = false
        hosterMute = false
    }

    private fun applyMute() {
        engine().setOwnMute(ownMute || hosterMute)
    }

    /** Relays this room's audio to [roomId]; a relay already running to that room is kept. */
    fun startChannelMediaRelay(roomId: String) {
        if (roomId.isEmpty() || roomId == relayRoomId) return
        if (relayRoomId != null) {
            engine().stopChannelMediaRelay()
        }
        relayRoomId = roomId
        engine().startChannelMediaRelay(roomId)
    }

    fun stopChannelMediaRelay() {
        if (relayRoomId != null) {
            relayRoomId = null
            engine().stopChannelMediaRelay()
        }
    }

    /** Ends any relay and clears the mute states (the PK is over). */
    fun resetMediaRelay() {
        stopChannelMediaRelay()
        resetMute()
    }

    /**
     * Starts the relay when a cross-room PK is on and this room's side is not PK-muted: the audio
     * goes to the other side's room.
     */
    fun autoStartChannelMediaRelayIfNeed() {
        val pk = RoomStateHolder.roomPKInfoResult ?: return
        if (!pk.isCross) return
        val current = RoomStateHolder.getCurrRoomID()
        val sides = listOfNotNull(pk.left, pk.right)
        val mine = sides.firstOrNull { it.room_id == current }
        val other = sides.firstOrNull { it.room_id != current && it.room_id > 0 } ?: return
        if (mine?.isMute == true) return
        startChannelMediaRelay(other.room_id.toString())
    }
}
