/*
 * Sends the comment typed in the activity's edit box for the post whose id is stored as the
 * clicked view's tag.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

class MyDynamicCommentClickListener constructor(private val activity: MyDynamicListActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        try {
            val content = activity.findViewById<EditText>(id.edit).text.toString().trim()
            // Input that is empty after trimming shows a toast and sends nothing.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(R.string.comment_need_not_empty)
                return
            }
            // A tag that is not a String throws ClassCastException, and the catch clears the tag.
            // A null tag sends nothing and shows no message.
            val pid = v?.tag as String?
            if (pid != null) {
                activity.viewModel.sentComment(content, pid, "")
            }
        } catch (e: Exception) {
            v?.tag = null
        }
    }
}
