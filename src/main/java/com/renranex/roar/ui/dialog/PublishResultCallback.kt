/*
 * Receives the publish request result for PublishDialog. A success with code 0 runs the owner's
 * onAddSuccess and closes the dialog. A null result, any other code, or a failure leaves the
 * dialog open. Every path hides the loading spinner and shows the OK button again.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class PublishResultCallback(private val owner: PublishDialog) : RoarCallback<BaseResult?>() {

    override fun onSuccess(result: BaseResult?) {
        super.onSuccess(result)

        if (result != null && result.code == 0) {
            owner.onAddSuccess.invoke()
            owner.dismiss()
        }

        // This also runs after a dismiss, and the safe call skips a view that is not found.
        owner.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.let {
            it.setVisibility(View.GONE)
            // Every visibility change is also reported to VdsAgent, matching the setVisibility
            // call.
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }

        owner.findViewById<Button>(R.id.dialog_publish_ok)?.let {
            it.setVisibility(View.VISIBLE)
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)

        owner.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.let {
            it.setVisibility(View.GONE)
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }

        owner.findViewById<Button>(R.id.dialog_publish_ok)?.let {
            it.setVisibility(View.VISIBLE)
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
    }
}
