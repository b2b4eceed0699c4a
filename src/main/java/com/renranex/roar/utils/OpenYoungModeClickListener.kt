/*
 * Dismisses the dialog, then, only while the activity is non-null and not finishing, records a
 * GrowingIO tracking event and starts OpenYoungActivity with the young-type extra set to 0.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.content.Intent
import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.activity.OpenYoungActivity

import unnamed.BaseDialog

internal class OpenYoungModeClickListener(private val dialog: BaseDialog, private val activity: Activity?) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // The dialog is closed even when the activity is gone.
        if (activity != null && !activity.isFinishing) {
            AbstractGrowingIO.getInstance().track(TrackEvents.getB_Teenagers_Open())
            var toOpenYouthIntent = Intent(activity, OpenYoungActivity::class.java)
            toOpenYouthIntent.putExtra(OpenYoungActivity.getINTENT_YOUNG_TYPE_KEY(), 0)
            activity.startActivity(toOpenYouthIntent)
        }
    }
}
