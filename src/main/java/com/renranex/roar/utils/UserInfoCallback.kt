/*
 * Turns a fetched user card into a RongIM UserInfo and refreshes the IM cache with it. The
 * relation label and the friendliness score go into extra as JSON.
 */
package com.renranex.roar.utils

import android.net.Uri
import com.renranex.roar.result.SimpleUserResult
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import org.json.JSONObject
import unnamed.RoarCallback

class UserInfoCallback(private val userId: String?) : RoarCallback<SimpleUserResult>() {
    override fun onSuccess(t: SimpleUserResult) {
        super.onSuccess(t)
        val userInfo = UserInfo(userId, null, null)
        val user = t
        userInfo.userId = user.id.toString()
        userInfo.name = user.nickname
        val avatar = user.avatar
        userInfo.portraitUri = Uri.parse(avatar ?: "")
        var relationType = ""
        val jsonObject = JSONObject()
        if (t.isOneDayCp()) {
            relationType = "一日CP"
        }

        // CP or MIYOU from bestRelationUser overrides the one-day CP label set above; with
        // neither, the one-day label or an empty string remains.
        if (t.bestRelationUser?.relationType == "CP") {
            relationType = "CP"
        } else if (t.bestRelationUser?.relationType == "MIYOU") {
            relationType = "密友"
        }

        jsonObject.put("relation", relationType)
        // A missing relation user or score falls back to "0".
        val friendLineScore = t?.bestRelationUser?.friendlinessScore ?: "0"
        jsonObject.put("friendLineScore", friendLineScore)
        userInfo.extra = jsonObject.toString()
        LogUtils.i("xxxxx getUserInfo()", "name = ${userInfo.name}")
        RongIM.getInstance().refreshUserInfoCache(userInfo)
    }
}
