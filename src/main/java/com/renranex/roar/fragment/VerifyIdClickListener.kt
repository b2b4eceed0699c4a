/*
 * Click handler that sends the user to the ID verification screen, marking the launch as not
 * coming from the main screen.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.VerifyIDWithNoActivity
import com.renranex.roar.ui.dialog.ConfirmDialog

class VerifyIdClickListener(
    private val dialog: ConfirmDialog,
    private val holder: NewWalletRealNameClickListener
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val fragment: Fragment = holder.fragment
        val intent = Intent(dialog.context, VerifyIDWithNoActivity::class.java)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        // The intent is built with the dialog's context but started through the fragment taken
        // from holder.
        fragment.startActivity(intent)
    }

}
