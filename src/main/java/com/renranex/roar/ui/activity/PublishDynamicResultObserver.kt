/*
 * Handles the publish result. On success it shows a toast, hides the keyboard, broadcasts
 * ISSUE_USER_PUBLISH_SUCCESS and finishes the activity.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.InputMethodUtils
import com.renranex.roar.utils.ToastUtils

class PublishDynamicResultObserver(private val activity: PublishDynamicActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            ToastUtils.showToast("发布成功")
            InputMethodUtils.hideKeyboard(activity?.findViewById<EditText>(R.id.tv_publish_content))
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_SUCCESS)
            activity.finish()
        }
        // These lines run for both outcomes. After a failure, the voice url is cleared and
        // publishing is enabled again so the user can retry.
        activity.voiceUrl = ""
        activity.publishEnabled = true
    }



}
