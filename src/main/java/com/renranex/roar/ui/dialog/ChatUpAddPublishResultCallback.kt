package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * On both failure and success the spinner is hidden and the publish button shown again, so the
 * user can retry.
 */
class ChatUpAddPublishResultCallback internal constructor(private val dialog: ChatUpAddDialog) : RoarCallback<BaseResult?>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        val _loading = dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)
        // findViewById may return null, so each view is checked before use.
        if (_loading != null) {
            _loading.visibility = View.GONE
            VdsAgent.onSetViewVisibility(_loading, View.GONE)
        }
        val dialogPublishOk = dialog.findViewById<Button>(R.id.dialog_publish_ok)
        if (dialogPublishOk != null) {
            dialogPublishOk.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(dialogPublishOk, View.VISIBLE)
        }
    }

    override fun onSuccess(result: BaseResult?) {
        super.onSuccess(result)
        // Only code 0 counts as success. The add callback runs before dismissal, and any other
        // code leaves the dialog open.
        if (result != null && result.code == 0) {
            dialog.onAddSuccess.invoke()
            dialog.dismiss()
        }
        // This still runs after a successful dismiss.
        val _loading = dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)
        if (_loading != null) {
            _loading.visibility = View.GONE
            VdsAgent.onSetViewVisibility(_loading, View.GONE)
        }
        val dialogPublishOk = dialog.findViewById<Button>(R.id.dialog_publish_ok)
        if (dialogPublishOk != null) {
            dialogPublishOk.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(dialogPublishOk, View.VISIBLE)
        }
    }
}
