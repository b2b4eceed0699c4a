/*
 * Holds process-wide state for the spy game in a room: the latest SpyGameStateResult, the seat
 * views, the host and room ids, and the vote targets. Callers store state with setSpyGameState and
 * setGameOn. The query methods then scan result.playerUsers by id, seat number or status,
 * returning false or 0 while no state is set. release puts every field back to its initial value.
 */
package com.renranex.roar.utils

import com.renranex.roar.constant.GameUserStatusType
import com.renranex.roar.entity.Message
import com.renranex.roar.result.GameUser
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.ui.views.GameSeatView

object SpyGameManager {

    /** The same object, for Java callers that reach it as SpyGameManager.Companion. */
    @JvmField
    val Companion: SpyGameManager = this

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: SpyGameManager = this

    /**
     * 是否断线重连
     */
    var autoRetryConnFlag = false
    /**
     * 游戏头像View列表
     */
    var gameViewItemList: MutableList<GameSeatView>? = null

    //个人游戏相关
    /**
     * 主持人的用户id
     */
    var on_user_id: Int = 0
    /**
     * 房间id
     */
    var on_room_id = 0
    /**
     * 投票的userId
     */
    var voteUserId: MutableList<Int>? = null
    /**
     * 游戏当前状态
     */
    var result: SpyGameStateResult? = null

    /**
     * 根据用户id获取游戏的UserItemView（按游戏号控件上的tag匹配）
     */
    fun getGameItemViewFromUserID(user_id: Int): GameSeatView? {
        return gameViewItemList?.firstOrNull {
            // Matching uses the Int tag on each seat's gameNo view. A seat whose gameNo or tag is
            // null, or whose tag is not an Int, never matches, and the first match wins.
            val userInfo = it.gameNo?.tag as? Int
            userInfo == user_id
        }
    }

    /**
     * 是否已被退出房间
     */
    fun isFleeWithUserId(userId: Int): Boolean {
        return result?.let { state -> state.playerUsers.any { it.id == userId && it.status == GameUserStatusType.FLEE.type } } ?: false
    }

    /**
     * 根据用户id获取游戏位置号
     */
    fun getGameNoWithUserId(userId: Int): Int {
        // Returns 0 both when no state is loaded and when the user has no seat, so callers cannot
        // tell those two cases apart.
        return result?.let { state -> state.playerUsers.firstOrNull { it.id == userId }?.no } ?: 0
    }

    /**
     * 根据游戏号码获取用户ID
     */
    fun getUserIdWithGameNo(gameNo: Int): Int {
        return result?.let { state -> state.playerUsers.firstOrNull { it.no == gameNo }?.id } ?: 0
    }

    /**
     * 是否是游戏管理者
     */
    fun isGameAdmin(): Boolean {
        result?.let {
            val playerUsers = it.playerUsers
            // The admin is taken to be the first entry of playerUsers. A null or empty list yields
            // false.
            if (playerUsers != null && playerUsers.size > 0) {
                val user: GameUser = playerUsers[0]
                if (user.id == UserHelper.getUserId()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 当前用户是否正在游戏中
     */
    fun isCurGamePlayer(): Boolean {
        return result?.let { state ->
            state.playerUsers.any {
                it.id == UserHelper.getUserId()
            }
        } ?: false
    }

    /**
     * 当前用户是否存活
     */
    fun isCurGamePlayerAlive(): Boolean {
        return result?.let { state ->
            state.playerUsers.any {
                it.id == UserHelper.getUserId() && it.status == GameUserStatusType.NORMAL.type
            }
        } ?: false
    }

    /**
     * 当前用户是否未死亡
     */
    fun isCurGamePlayerNotDie(): Boolean {
        return result?.let { state ->
            state.playerUsers.any {
                // Unlike isCurGamePlayerAlive, which requires NORMAL, this passes for any status
                // whose type differs from DIE's.
                it.id == UserHelper.getUserId() && it.status != GameUserStatusType.DIE.type
            }
        } ?: false
    }

    /**
     * 是否在游戏中
     */
    fun isGameing(): Boolean {
        return result?.isGaming ?: false
    }

    fun setGameOn(msg: Message.RoomSpyOn) {
        on_user_id = msg.getmData().on_user_id
        on_room_id = msg.getmData().roomid
    }

    fun setSpyGameState(result: SpyGameStateResult) {
        this.result = result
    }

    fun release() {
        on_user_id = 0
        on_room_id = 0
        voteUserId = null

        autoRetryConnFlag = false
        this.result = null
        gameViewItemList = null
    }
}
