/*
 * Handles a click by dismissing the given dialog first and then, only when an activity was
 * supplied and it is not finishing, opening OpenYoungActivity with its type extra set to 1.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.OpenYoungActivity
import unnamed.BaseDialog

/**
 * 青少年模式监听事件
 */
internal class OpenYoungClickListener(private val dialog: BaseDialog, private val activity: Activity?) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        // A null or finishing activity turns the click into a plain dismiss, with no screen
        // started.
        if(activity != null && !activity.isFinishing) {
            val intent = Intent(activity, OpenYoungActivity::class.java)
            intent.putExtra(OpenYoungActivity.getINTENT_YOUNG_TYPE_KEY(), 1)
            activity.startActivity(intent)
        }
    }
}
