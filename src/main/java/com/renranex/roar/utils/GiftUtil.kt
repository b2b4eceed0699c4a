/*
 * Gathers gift helpers around RoomRepository and CacheManager. Loads of the room and private-chat
 * gift lists, VIP cards and the gift list modification time go out as background requests, each
 * handled by its own callback class, while cached lists are read back synchronously. Loading the
 * room list also refreshes the modification time first. Lookups such as a gift's picture URL read
 * the cache and, on a miss, start a fetch and return empty at once. The object also turns mic-seat
 * members and the room owner into SimpleUserResult objects, styles corner badges, and sends gifts,
 * passing the server outcome to a GiftSendCallback.
 */
package com.renranex.roar.utils

import android.graphics.Color
import android.view.View
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.RoarCallback

object GiftUtil {

    /**
     * 回调接口
     */
    interface GiftSendCallback {
        //送礼物成功
        fun onSendSuccess()
        //礼物余额不足
        fun onBalancLower()
        //礼物背包中的礼物不足
        fun onBagsLower()
    }

    /**
     * 从服务器获取私聊礼物列表
     */
    private fun getPriChatGiftAllListFromNet()=RoomRepository.instance.getPriChatGiftList().enqueue(GiftListFilterCallback())


    /**
     * Public overload that lets the caller handle the result, unlike the private one below, which
     * uses GiftListResultCallback.
     */
    fun getGiftAllListFromNet(tt: RoarCallback<GiftListResult>){
        refreshGiftTimestamp()
        RoomRepository.instance.getAllGiftList().enqueue(tt)
    }
    /**
     * 从服务器获取礼物列表
     */
    private fun getGiftAllListFromNet(){
        RoomRepository.instance.getAllGiftList().enqueue(GiftListResultCallback())
    }
    /**
     * 从缓存中获取礼物列表
     */
    fun getGiftListFromCache(): GiftListResult? {
       return CacheManager.getGiftList()
    }
    /**
     * 获取礼物逻辑
     */
    fun getGiftListFromNet() {
        // The timestamp request and the list request are queued back to back; neither waits for
        // the other.
        refreshGiftTimestamp()
        getGiftAllListFromNet()
        }
    /**
     * 根据礼物ID获取礼物的图片URL
     */
    fun getGiftPicUrlById(giftId:Int):String{
        val giftList = getGiftListFromCache()
        // A cache miss starts a fetch handled by GiftListCallback and returns "" at once, so
        // callers must cope with an empty URL until the cache fills.
        if (giftList == null){
            refreshGiftTimestamp()
            RoomRepository.instance.getAllGiftList().enqueue(GiftListCallback())
            return ""
        }else{
            if (giftList.giftList.isNotEmpty()){
                val list = giftList.giftList
                for (gifInfo in list) {
                    // Returns the first gift whose id matches; with ids 3, 7, 9 and giftId 7 the
                    // second entry's picUrl is returned.
                    if (giftId == gifInfo.id) return gifInfo.picUrl
                }
            }
        }
        // Also reached when the cached list is empty or holds no match.
        return ""

    }

    /**
     * 把麦位上的成员转换成SimpleUserResult列表
     */
    fun getMicSeatsAsSimpleUser(list: List<LiveRoomInfoResult.AdditionalProp.ChatInfo>?): ArrayList<SimpleUserResult> {
        val users = ArrayList<SimpleUserResult>()
        // Null or empty input gives an empty, never null, list.
        if (list != null && list.isNotEmpty()) {
            for (info in list) {
                val user = SimpleUserResult()
                user.nickname = info.nickname
                user.id = info.user_id
                user.avatar = info.avatar
                user.mic_index = info.micIndex
                users.add(user)
            }
        }
        return users
    }

    /**
     * 把房主转换成SimpleUserResult，房主的麦位为-1
     */
    fun getOwnerAsSimpleUser(): SimpleUserResult? {
        val owner = LiveRoomAudioViewModel.owner
        if (owner != null) {
            val user = SimpleUserResult()
            user.id = owner.id
            user.avatar = owner.avatar
            user.nickname = owner.nickname
            user.mic_index = -1
            return user
        }
        return null
    }

    /**
     * 从缓存中获取私聊礼物列表
     */
    fun getPriChatGiftListFromCache(): GiftListResult? {
        return CacheManager.getPriChatGiftList()
    }

    fun getPriChatGiftListFromNet() {
        getPriChatGiftAllListFromNet()
    }

    /**
     * 获取VIP卡片列表
     *
     */
    fun getVipCardsList() {
        RoomRepository.instance.getVipCardsList().enqueue(VipCardsCallback())
    }

    /**
     * 拉取礼物列表的最后修改时间
     */
    fun refreshGiftTimestamp(){
       RoomRepository.instance.getGiftLastModifyTIme().enqueue(GiftRefreshTimeCallback())
    }

    /**
     * 设置礼物角标的文字和背景色
     */
    fun setGiftCorner(textView: RoundTextView, data: GiftListResult.CornerData?) {
        if (data != null) {
            try {
                textView.visibility = View.VISIBLE
                textView.text = data.text
                // data.color is taken without its hash, e.g. "FF3366" becomes "#FF3366"; a bad
                // value throws after the view is already visible with its text, and the exception
                // is swallowed.
                textView.setBackgroundColor(Color.parseColor("#" + data.color))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * count defaults to null and flag to false. The outcome reaches listener through
     * utils.GiftSendCallback (code 1110: balance too low).
     */
    fun sendGift(scene: SendGiftScene, giftId: Int,extra: String?,giftIds:String,count:Int?=null,flag:Boolean=false, listener: GiftSendCallback) {
        // count is passed before giftIds here, the reverse of this method's own parameter order.
        RoomRepository.instance.sendGiftV2(scene,giftId,extra,count,giftIds,flag).enqueue(
            com.renranex.roar.utils.GiftSendCallback(listener))
    }

    enum class SendGiftScene {
        room, private_chat
    }
}
