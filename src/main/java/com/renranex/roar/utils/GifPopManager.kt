/*
 * Keeps one shared popup for the koi gift gif plus the latest gift data. The popup is created on
 * the first show, and later calls push new data into it. popRecoveryStatus clears both fields,
 * either from the popup's dismiss listener or from dismissPopWindow, so the next show builds a
 * fresh popup.
 */
package com.renranex.roar.utils

import android.content.Context
import android.view.View
import com.renranex.roar.result.RoomPollResult
import unnamed.GiftPopupWindow

/**
 * 锦鲤gif 弹窗
 **/
object GifPopManager {


    //锦鲤礼物弹窗
    var koiFishPop: GiftPopupWindow? = null

    //房间礼物锦鲤数据
    @get:JvmName("roomGiftKoiDataValue")
    @set:JvmName("roomGiftKoiDataAssign")
    var roomGiftKoiData: RoomPollResult.GiftSpecialData? = null
    /**
     * Plain accessors for callers, since JvmName renames the property's own getter and setter.
     */
    fun getRoomGiftKoiData(): RoomPollResult.GiftSpecialData? = roomGiftKoiData
    fun setRoomGiftKoiData(value: RoomPollResult.GiftSpecialData?) {
        roomGiftKoiData = value
    }

    fun popRecoveryStatus() {
        //弹窗恢复初始状态
        koiFishPop = null
        //房间礼物信息恢复
        roomGiftKoiData = null

    }

    fun setGifData(giftSpecialData: RoomPollResult.GiftSpecialData) {
        roomGiftKoiData = giftSpecialData
        koiFishPop?.setGifData(giftSpecialData)
    }

    /***
     * 在锚点控件处显示
     */
      fun showGifPopWindow(
        context: Context,
        view: View,
        giftSpecialData: RoomPollResult.GiftSpecialData
    ){
          roomGiftKoiData = giftSpecialData
          // Only the first call creates and anchors the popup. While a popup exists, later calls
          // just update its data below.
          if (koiFishPop == null) {
              koiFishPop = GiftPopupWindow(context)
              koiFishPop?.setOnDismissListener { popRecoveryStatus() }
              koiFishPop?.showOnAnchor(view, 0x00000001, 0x00000000, 0, 0, false)
          }
          // Stores the data again and forwards it to the popup, whether it is new or already
          // shown.
          setGifData(giftSpecialData)
    }

    /**检测锦鲤  动画是否在播放*/
    fun koiFishPopIsShow(): Boolean {
        // Returns false when no popup exists.
        return koiFishPop?.isShowing ?: false
    }

    /**关闭剩余的弹窗礼物动画*/
    fun dismissPopWindow() {
        if (koiFishPop != null) {
            koiFishPop?.dismiss()
            // Clears the popup and the data right after dismissing.
            popRecoveryStatus()
        }
    }



}
