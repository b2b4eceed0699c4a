/*
 * Forwards a click to the owning ModifyUserInfoActivity so it shows the nickname dialog, after
 * first reporting the click to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NickClickListener(val activity: ModifyUserInfoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        //显示修改名字Dialog
        activity.showNickDlg()
    }
}
