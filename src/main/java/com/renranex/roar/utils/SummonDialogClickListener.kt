/*
 * With mType 1, closeBtn not visible and OneKeyReplyManager.replyFail false, a click calls
 * showSecConfigure on mView and keeps it; otherwise it hides mView, releases reply views and
 * records the dialog as not shown.
 */
package com.renranex.roar.utils

import android.view.View
import android.widget.TextView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R

class SummonDialogClickListener (private val mType: Int, private val mView: View?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mType) {
            1 -> if (mView?.findViewById<TextView>(R.id.closeBtn)!!.visibility != View.VISIBLE
                && !OneKeyReplyManager.replyFail) {
                OneKeyReplyManager.showSecConfigure(mView)
                return
            }
            else -> {
            }
        }
        RoarBaseApplication.getApplication().hideView(mView)
        OneKeyReplyManager.releaseViews()
        AnalyticsEvents.setSummonDialogShow(false)
    }
}
