/*
 * Builds a friendliness-title upgrade message from fixed values and posts it through
 * ObserverCenter under the friendliness-upgrade key, so any observer of that key reacts as if the
 * event had arrived. Only the shared instance can be used, since the constructor is private.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.UserHelper

internal class FriendnessUpgradeTestListener private constructor() : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val upGrate = Message.FriendnessTitleUpGrate()
        upGrate.data = Message.FriendnessTitleUpGrate.Data()
        upGrate.data.title= "相见恨晚"
        upGrate.data.follow = false
        upGrate.data.nickName1 = "昵称1"
        upGrate.data.nickName2 = "昵称2"
        upGrate.data.vsUserid = 102528
        // Only the first id comes from the signed-in user; the second side and every other field
        // are constant.
        upGrate.data.id1 = UserHelper.getUserId()
        upGrate.data.id2 = 102528
        upGrate.data.userPic1 = "https://img.cdn.example/head/3@3x.png"
        upGrate.data.userPic2 = "https://img.cdn.example/head/3@3x.png"
        upGrate.data.type = "CP"
        upGrate.data.level = 4
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FRIENDLINESS_UPGRADE, upGrate)
    }

    companion object {
        val instance = FriendnessUpgradeTestListener()
    }

}
