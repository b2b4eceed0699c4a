/*
 * Holds, as a singleton, the state of the live room the user is in: the room info result given to
 * setLiveRoomInfo, the poll and PK results, UI flags and animation switches. Most queries scan
 * mResult's seat_list and match seats by their string no (parsed with toInt), their status
 * ("OCCUPIED", "LOCK") and their type ("HOST", "BOSS"). Seat queries return 0, false or null until
 * room info is stored, and again after release() clears it. The effect switches stay at their
 * default true until updateEffectSwitch loads them from SpHelper. Several properties also have
 * explicit get/set functions, and the JvmName renames keep those functions from clashing with the
 * generated accessors.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.result.RoomPollResult
import com.renranex.roar.result.SignInfoResultV2
import unnamed.SpHelper

/**
 * 描述: 当前直播间的状态与麦位信息查询
 */
object RoomStateHolder {

    /**
     * The setter is renamed so that setShowRoomImdDlg below can keep the plain JVM name.
     */
    @set:JvmName("showRoomImdDlgAssign") var showRoomImdDlg = false                  // 表示显示房间 消息对话框
    @get:JvmName("roomImDigTabValue") @set:JvmName("roomImDigTabAssign") var roomImDigTab = 0                        // 消息对话框 tablayout 默认选中
    var isInviteFlag = false                    // 好友上麦的邀请标志
    @set:JvmName("msgContentAssign") var msgContent: String? = null              // 送礼写话语
    var msgErrorContent = ""
    @get:JvmName("isRoomLiveValue") var isRoomLive = false                      // 是否连接直播间成功
    var hot_roomids: String = "1111111"         // 热门流动房间id
    var showUserGuidFlag: Boolean? = false      // 显示新手引导
    @get:JvmName("roomAdminTypeValue") var roomAdminType = 0
    @get:JvmName("lastRoomIdValue") var lastRoomId = 0
    @get:JvmName("autoShowNoviceFlagValue") @set:JvmName("autoShowNoviceFlagAssign") var autoShowNoviceFlag = false
    var showUserDataDlgFromRankDlg = false
    var showUserDataDlgFromCardDlg = false
    var otherUserId = 0
    var signRet: SignInfoResultV2? = null
    var enterRoomSuccessFlag = false            // true 进房间成功，false 进房间失败
    var enterSourceFindUserId: Int? = null      //(进流动房间) 入房间的来源是否是 xxx 邀请进 房间的
    var easterEgg: String? = null               //(进流动房间) 彩蛋消息
    var enterSourceByFindUser: String? = null   //(进流动房间) 入房间的来源是否是 查找功能进房间的

    @get:JvmName("hudongSvgaFlagValue") var hudongSvgaFlag = false                  //互动房间动画
    @set:JvmName("isAllMicFlagAssign") var isAllMicFlag = false
    var showGiftEffectSwitchFlag = true         //礼物动画播放开关控制
    var showCarEffectSwitchFlag = true          //座驾动画播放开关控制
    var showHeadFrameEffectSwitchFlag = true    //头像框动画播放开关控制
    var showMarqueeEffectSwitchFlag = true      //头聊天页面跑马灯动画播放开关控制
    /**
     * Cleared only by release().
     */
    var micIndixNoMap = mutableMapOf<String, Int>()
    /**
     * Cleared by both clearPosMapState() and release().
     */
    var lastPosMap: HashMap<String, Int> = HashMap()

    @get:JvmName("roomPassValue") @set:JvmName("roomPassAssign") var roomPass: String = ""                   // 房间密码
    var micListHeight = 0                       // 麦位view高度(pk时需要)
    var micListMarginTop = 0                    // 麦位view顶部边距（pk时需要）
    var currLiveRoomBg = ""                     // 当前直播间背景 url

    var roomPKInfoResult: RoomPKInfoResult? = null

    //房间信息
    @get:JvmName("mResultValue") var mResult: LiveRoomInfoResult? = null

    /**
     * Replaces the room snapshot that every seat query reads. Passing null makes those queries
     * return their empty results.
     */
    fun setLiveRoomInfo(info: LiveRoomInfoResult?) {
        mResult = info
    }


    // Callers read and write these in both the property and the getter/setter form.
    val instance: RoomStateHolder get() = this
    /**
     * Gives 0 when no room info is stored, because it goes through getCurrRoomID.
     */
    val currRoomID: Int @JvmName("currRoomIDValue") get() = getCurrRoomID()
    fun getMResult(): LiveRoomInfoResult? = mResult
    fun getRoomAdminType(): Int = roomAdminType
    fun getRoomPass(): String = roomPass
    fun setRoomPass(pass: String) { roomPass = pass }
    fun getAutoShowNoviceFlag(): Boolean = autoShowNoviceFlag
    fun setAutoShowNoviceFlag(flag: Boolean) { autoShowNoviceFlag = flag }
    fun getRoomImDigTab(): Int = roomImDigTab
    fun setRoomImDigTab(tab: Int) { roomImDigTab = tab }
    fun setShowRoomImdDlg(show: Boolean) { showRoomImdDlg = show }
    fun isRoomLive(): Boolean = isRoomLive
    fun setMsgContent(content: String?) { msgContent = content }
    fun setAllMicFlag(flag: Boolean) { isAllMicFlag = flag }
    fun getLastRoomId(): Int = lastRoomId
    fun getHudongSvgaFlag(): Boolean = hudongSvgaFlag

    var token: String = ""

    /**
     * Notifies observers only when the current room has a non-null bigHornStatus. With no room
     * info, nothing is sent.
     */
    fun checkBigHornStatus() {
        mResult?.bigHornStatus?.let {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_BIG_HORN_STATUS, mResult?.bigHornStatus)
        }
    }

    // 在麦上用户中按用户id查找
    fun getChatInfoFromUserid(userId: Int?): LiveRoomInfoResult.AdditionalProp.ChatInfo? {
        // The search goes through getOnMicUsers, so every lookup also rewrites the mic index on
        // each on-mic user's ChatInfo.
        if (userId == null) return null
        return getOnMicUsers()?.firstOrNull {
            it.user_id == userId
        }
    }

    /**
     * Only seats with status "LOCK" are compared. Their no is parsed with toInt, which throws
     * NumberFormatException if it is not numeric.
     */
    fun checkSeatLocked(seatNo: Int): Boolean {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (it.status == "LOCK") {
                if (it.no.toInt() == seatNo)
                    return true
            }
        }
        return false
    }


    fun clearPosMapState() {
        lastPosMap.clear()
    }


    /**
     * Without room info this is false. With room info but no roomGameData, null is compared to the
     * non-null type, which is also false.
     */
    fun checkRoomPlayMode(type: String): Boolean {
        mResult?.let {
            return it.roomGameData?.game_type == type
        }
        return false
    }

    /**
     * Works like checkRoomPlayMode, but compares modeData.mode.
     */
    fun checkRoomMode(mode: String): Boolean {
        mResult?.let {
            return it.modeData?.mode == mode
        }
        return false
    }

    fun checkRoomType(roomType: Int): Boolean {
        mResult?.let {
            return it.room_type == roomType
        }
        return false
    }

    /**
     * True as soon as any game data exists, whatever its game_type.
     */
    fun isExistRoomPlayMode(): Boolean {
        mResult?.let {
            return it.roomGameData != null
        }
        return false
    }

    fun setRoomPollResult(pollResult: RoomPollResult) {
        mPollResult = pollResult
    }

    fun getCurrRoomID(): Int = mResult?.id ?: 0

    //获取当前麦位号
    fun getCurrentSeatNo(): Int {
        // Returns the server seat number of the logged-in user, and 0 when that user holds no
        // occupied seat.
        mResult?.seat_list?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && UserHelper.getUserId() == it.chat_info.user_id) {
                return it.no.toInt()
            }
        }
        return 0
    }

    /**
     * Compares as strings, so a seat whose no is "01" does not match 1, while
     * findSeatInfoFromSeatNo below would match it. Seats of any status are returned.
     */
    fun getSeatInfoFromSeatNo(seatNo: Int): LiveRoomInfoResult.AdditionalProp? {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (it.no == seatNo.toString())
                return it
        }
        return null
    }

    /**
     * Parses each no as an integer. A non-numeric no throws before later seats are checked.
     */
    fun findSeatInfoFromSeatNo(seatNo: Int): LiveRoomInfoResult.AdditionalProp? {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (seatNo == it.no.toInt())
                return it
        }
        return null
    }

    /**
     * Returns chat_info only for an occupied seat. An empty seat with that number gives null.
     */
    fun findChatUserOnSeat(seatNo: Int): LiveRoomInfoResult.AdditionalProp.ChatInfo? {
        mResult?.seat_list?.forEach {
            if (seatNo == it.no.toInt() && it.status == "OCCUPIED")
                return it.chat_info
        }
        return null
    }


    /**
     * Set through setRoomPollResult and cleared by release().
     */
    var mPollResult: RoomPollResult? = null
        get() {
            return field
        }

    //通过用户id获取麦号
    fun getSeatNoFromUserId(userId: Int): Int {
        mResult?.seat_list?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && userId == it.chat_info.user_id) {
                return it.no.toInt()
            }
        }
        return 0
    }

    /**
     * Returns the 1-based position in seat_list, counting empty seats too. For example, if the
     * user sits in the third entry, whose no is "5", the result is 3.
     */
    fun getCurrentUIMicSeatNo(): Int {
        var index = 1
        mResult?.seat_list?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && UserHelper.getUserId() == it.chat_info.user_id) {
                return index
            }
            index++
        }
        return 0
    }

    /**
     * Also a 1-based list position, found by server seat number, and only for occupied seats that
     * have chat_info.
     */
    fun getUIIndexFromMicSvrNo(micSvrNo: Int): Int {
        var index = 1
        mResult?.seat_list?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && it.no.toInt() == micSvrNo) {
                return index
            }
            index++
        }
        return 0
    }

    /**
     * Works in two steps: user to server seat number, then to UI position. A seat numbered 0 is
     * treated like "not seated" and gives 0.
     */
    fun getUIIndexFromUserId(userId: Int): Int {
        val seatNo = getSeatNoFromUserId(userId)
        if (seatNo > 0) {
            return getUIIndexFromMicSvrNo(seatNo)
        } else
            return 0
    }

    /**
     * This is the inverse of the UI position. uiIndex 1 reads list[0]. An index of 0 or below, one
     * past the end, or missing room info gives null.
     */
    fun getServerMicNoFromUIIndex(uiIndex: Int): String? {
        val index: Int = uiIndex - 1
        mResult?.seat_list?.let {list->
            if (index >= 0 && index < list.size) {
                return list[index].no
            }
            return null
        }
        return null
    }

    /**
     * Counts every seat in the list, starting at 0 when a HOST seat exists and at 1 otherwise, so
     * each user's mic index is their list position. Occupied non-BOSS seats with chat_info get
     * this index written into their ChatInfo inside mResult. For example, with a HOST seat at the
     * front, an occupied third entry gets index 2, and gets 3 if there is no host.
     */
    fun getOnMicUsers(): List<LiveRoomInfoResult.AdditionalProp.ChatInfo>? {
        val datas = mResult?.seat_list ?: return null
        var index = 0               // 房主占麦位
        val hosterInfo = datas.firstOrNull {
            it.type == "HOST"
        }
        // Runs after the scan for a HOST seat, so the first seat gets index 0 only when a host
        // exists.
        index = hosterInfo?.let { 0 } ?: 1


        val userList: MutableList<LiveRoomInfoResult.AdditionalProp> = arrayListOf()

        datas.forEach {
            var onMicFlag = it.status == "OCCUPIED" && it.type != "BOSS" && it.chat_info != null
            if (onMicFlag) {
                it.chat_info.setMicIndex(index)
            }
            index++                                                     //如果房主特殊处理，则其他麦位用户序号+1 回排，否则序号从1 开始
            if (onMicFlag)
                userList.add(it)
        }

        return userList.map {
            it.chat_info
        }
    }


    /**
     * Reads the seat's own setting, unlike isHoserMute, which reads the mute state on chat_info.
     */
    fun isSeatMuteFromUserid(userId: Int): Boolean {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && userId == it.chat_info.user_id) {
                return it.setting.isMute()
            }
        }

        return false
    }

    /**
     * Matches a seat of any status, including empty or locked ones.
     */
    fun isSeatMute(seatNo: Int): Boolean {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (it.no.toInt() == seatNo) {
                return it.setting.isMute()
            }
        }
        return false
    }

    fun isUserOnMic(userId: Int): Boolean {
        val seatList = mResult?.seat_list
        seatList?.forEach {
            if (it.status == "OCCUPIED") {
                it.chat_info?.let { info ->
                    if (userId == info.user_id)
                        return true
                }
            }
        }

        return false
    }

    /**
     * Compares the HOST seat's own user_id, not its chat_info, and ignores the seat status. Any
     * exception ends up as false.
     */
    fun isHoster(userId: Int): Boolean {
        try {
            val seatInfo = mResult?.seat_list?.firstOrNull {
                it.type == "HOST"
            }
            if (seatInfo != null && seatInfo.user_id == userId) {
                return true
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Reads the mute state from the occupant's ChatInfo, not from the seat setting.
     */
    fun isHoserMute(userId: Int): Boolean {
        val seatLists = mResult?.seat_list
        seatLists?.forEach {
            if (it.status == "OCCUPIED" && it.chat_info != null && userId == it.chat_info.user_id) {
                return it.chat_info.isMute()
            }
        }
        return false
    }

    /**
     * Gives false when no room info is stored.
     */
    fun isRoomLocked(): Boolean = mResult?.isNeed_verify ?: false

    fun isShowGiftEffectSwitch(): Boolean = showGiftEffectSwitchFlag

    fun isShowCarEffectSwitch(): Boolean = showCarEffectSwitchFlag

    fun isShowHeadFrameEffectSwitch(): Boolean = showHeadFrameEffectSwitchFlag

    fun isShowMarqueeEffectSwitch(): Boolean = showMarqueeEffectSwitchFlag

    // 释放房间数据
    fun release() {
        mResult = null
        mPollResult = null
        roomPKInfoResult = null
        easterEgg = null
        enterSourceByFindUser = null
        enterSourceFindUserId = null
        currLiveRoomBg = ""
        signRet = null
        hudongSvgaFlag = false
        micIndixNoMap.clear()
        enterRoomSuccessFlag = false
        lastPosMap.clear()
    }

    fun updateEffectSwitch() {
        // Each switch defaults to true, or to false on the emulator channel, unless a value has
        // been stored under its key.
        val defValue = !AppEnvironmentUtils.isEmulatorChannel()
        showGiftEffectSwitchFlag = SpHelper.getBoolean("show_gift_svga_switch", defValue)
        showCarEffectSwitchFlag = SpHelper.getBoolean("show_car_svga_switch", defValue)
        showHeadFrameEffectSwitchFlag = SpHelper.getBoolean("show_head_frame_svga_switch", defValue)
        showMarqueeEffectSwitchFlag = SpHelper.getBoolean("show_marquee_svga_switch", defValue)
    }

}
