/*
 * Sends spy-game requests for the room RoomStateHolder reports as current: reading game state,
 * joining, leaving, skipping a turn, starting and voting. The room ID is read again on every call,
 * so after a room switch later calls go to the new room. Every request except startGame hands its
 * response to a callback built with this view model, and the five LiveData fields are public so
 * those callbacks and the screen can reach them.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.SpyGameRepository
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder

class WodiGameViewModule : KotlinBaseViewModel() {
    val spyGameLiveData = MutableLiveData<SpyGameStateResult>()
    val addGameSuccessLiveData = MutableLiveData<Boolean>()
    val exitGameSuccessLiveData = MutableLiveData<Boolean>()
    val voteSuccessLiveData = MutableLiveData<Boolean>()
    val skipSpeakingSuccessLiveData = MutableLiveData<Boolean>()
    fun getSpyUsers() {
        SpyGameRepository.getInstance().getRoomSpy(RoomStateHolder.getCurrRoomID())
            .enqueue(SpyGameCallback(this))
    }

    fun exitGame() {
        SpyGameRepository.getInstance().exitRoomSpy(RoomStateHolder.getCurrRoomID())
            .enqueue(ExitGameCallback(this))
    }

    fun joinGame() {
        SpyGameRepository.getInstance().spyGameJoin(RoomStateHolder.getCurrRoomID())
            .enqueue(AddGameCallback(this))
    }

    fun skipSpeaking() {
        SpyGameRepository.getInstance().skipSpeaking(RoomStateHolder.getCurrRoomID())
            .enqueue(SkipSpeakingCallback(this))
    }

    /**
     * startGame has no LiveData. Its result goes to WodiGameStartCallback, which is not given this
     * view model.
     */
    fun startGame() {
        SpyGameRepository.getInstance().startSpyGame(RoomStateHolder.getCurrRoomID())
            .enqueue(WodiGameStartCallback())
    }

    /**
     * gameId goes both into the request and to WodiGameVoteCallback, so the callback has it
     * alongside the response.
     */
    fun voteSpyGame(gameId: String) {
        SpyGameRepository.getInstance().voteSpyGame(RoomStateHolder.getCurrRoomID(), gameId)
            .enqueue(WodiGameVoteCallback(this, gameId))
    }
}
