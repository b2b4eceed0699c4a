/*
 * Click handler that reports the click to the GrowingIO agent and then clears the nickname input
 * field on the nickname-completion activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id

class ClearNickNameClickListener(private val activity: CompleteNickNameActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        activity.findViewById<EditText>(id.mEditNickName).setText("")
    }
}
