/*
 * When the upgrade dialog's button is clicked, this opens the intimacy page for the user in the
 * title-upgrade message, using id2 and nickName2. The dialog context is cast to Activity, which
 * gives null if the context is not an Activity.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.UserHelper

class EnterIntimacyPageClickListener(
        private val grate: Message.FriendnessTitleUpGrate,
        private val mIntimacyUpdateDialog: IntimacyUpdateDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        UserHelper.enterMyIntimacyPage(mIntimacyUpdateDialog.context as? Activity?, grate.data.id2, grate.data.nickName2)
    }
}
