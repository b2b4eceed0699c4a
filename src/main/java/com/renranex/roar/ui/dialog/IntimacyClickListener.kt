/*
 * On click, opens the intimacy page for id1 and nickName1 of the upgrade message, using the host
 * dialog's context.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.view.View

import com.renranex.roar.entity.Message
import com.renranex.roar.utils.UserHelper

internal class IntimacyClickListener(private val grate: Message.FriendnessTitleUpGrate, private val host: IntimacyUpdateDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UserHelper.enterMyIntimacyPage(
            host.context as? Activity,
            grate.data.id1,
            grate.data.nickName1
        )
    }

}
