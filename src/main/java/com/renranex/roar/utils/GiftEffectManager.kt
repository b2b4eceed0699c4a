package com.renranex.roar.utils

import android.app.Activity
import android.view.ViewGroup

import com.renranex.roar.widget.GiftAnimationEffectView

import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imkit.model.PrivateChatGiftNotify
import io.rong.imlib.model.UserInfo

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

object GiftEffectManager {

    /**
     * One effect view per activity, keyed by the activity's hashCode.
     */
    var viewMap = ConcurrentHashMap<Int, GiftAnimationEffectView>()

    private fun setShowed(data: PrivateChatGiftNotify.Data) {
        // Records the message under the other party's id, whichever side sent it.
        val userId = if (data.from.id != UserHelper.getUserId()) {
            data.from.id
        } else {
            data.to.id
        }
        val userInfo: UserInfo? = RongContext.getInstance().getUserInfoFromCache(userId.toString())
        if (userInfo != null) {
            val json = userInfo.extra
            // A null or empty extra starts a new JSON object. Otherwise the existing keys are
            // kept.
            val jsonObject = if (json?.length ?: 0 > 0) {
                JSONObject(json)
            } else {
                JSONObject()
            }
            // The key is spelled "lashShowGiftMessageId". Readers must use this exact string.
            jsonObject.put("lashShowGiftMessageId", data.messageId)
            userInfo.extra = jsonObject.toString()
            RongIM.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    fun release(activity: Activity) {
        try {
            // Removes the activity's view from both the map and its decor view before releasing
            // it.
            val remove = viewMap.remove(activity.hashCode())
            if (remove != null) {
                (activity.window.decorView as? ViewGroup)?.removeView(remove)
                remove.onRelease()
            }
        } catch (e:Exception) {

        }
    }

    //显示私聊礼物动画
    fun showEffect(activity: Activity, data: PrivateChatGiftNotify.Data) {
        try{
            var giftView = viewMap[activity.hashCode()]
            // The view is added to the decor view only the first time for each activity.
            if (giftView == null) {
                giftView  = GiftAnimationEffectView(activity)
                (activity.window.decorView as? ViewGroup)?.addView(giftView)
                viewMap[activity.hashCode()] = giftView
            }
            giftView.showAnimation(data)
            setShowed(data)
        } catch (e: Exception) {

        }

    }

}
