/*
 * Closes the comment input on tap: it hides the keyboard, resets the hint, clears inputVisible and
 * hides the operation bar and key view, reporting each visibility change to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

class CommentHideClickListener constructor(val activity: TrendDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        InputMethodUtils.hideKeyboard(activity.findViewById<android.widget.EditText>(R.id.edit))
        activity.findViewById<android.widget.EditText>(R.id.edit).hint = "我来说两句…"
        activity.inputVisible = false
        activity.findViewById<RelativeLayout>(R.id.comment_operation).visibility = View.GONE
        VdsAgent.onSetViewVisibility(activity.findViewById<RelativeLayout>(R.id.comment_operation), View.GONE)
        activity.findViewById<View>(R.id.keyView).visibility = View.GONE
        VdsAgent.onSetViewVisibility(activity.findViewById<View>(R.id.keyView), View.GONE)
        // The 300 ms delay lets the keyboard and hidden views settle before
        // ToolbarImageSelectorRunnable runs on this thread's looper.
        Handler().postDelayed(ToolbarImageSelectorRunnable(this), 300)
    }

}
