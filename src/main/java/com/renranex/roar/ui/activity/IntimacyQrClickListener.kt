/*
 * Handles the QR poster request on the intimacy screen. It shows the QR layout, hides the prompt
 * layout and makes sure the intimacy image is checked. It then posts SavePosterRunnable to run 100
 * ms later. When ViewUtils.isValidClick(3000) returns false, a toast is shown instead.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.ViewUtils

class IntimacyQrClickListener(val activity: MyIntimacyActivity): View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if(ViewUtils.isValidClick(3000)){
            activity.findViewById<LinearLayout>(R.id.qrcodeLayout)?.apply {
                visibility = View.VISIBLE
                // Each visibility change is also reported to the GrowingIO agent.
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            activity.findViewById<LinearLayout>(R.id.promptIntimacyLayout)?.apply {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            activity.findViewById<CheckedTextView>(R.id.intimacyImg)?.apply {
                if(!this.isChecked){
                    // Going through performClick lets the view's own click handling react instead
                    // of setting isChecked directly; this runs only when the image is unchecked.
                    activity.findViewById<CheckedTextView>(R.id.intimacyImg)?.performClick()
                }
            }
            // The delay lets the layout changes above take effect before SavePosterRunnable runs;
            // the Handler posts on the current thread's Looper.
            Handler().postDelayed(SavePosterRunnable(this), 100)
        }else{
            ToastUtils.showToast("已经在生成图片")
        }
    }
}
