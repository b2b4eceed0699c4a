/*
 * Handles taps on the entries of a DynamicMoreDialog by matching the tapped TextView's text
 * against two string resources. The delete entry opens a second confirmation for the dialog's
 * dynamicId, and the accuse entry opens AccuseActivity for that id; both then dismiss the menu.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.AccuseActivity
import com.draridex.hwpeiyuyin.R

internal class DynamicMenuClickListener(private val dialog: DynamicMoreDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, view)
        val textView = view as? TextView
        // A view that is not a TextView, or text matching neither resource, falls through and
        // changes nothing.
        if (textView?.text == dialog.context.getText(R.string.jmui_delete)) {
            dialog.showSecondConfigure(dialog.dynamicId)
            dialog.dismiss()
        } else if (textView?.text == dialog.context.getText(R.string.accuse)) {
            val intent = Intent(dialog.context, AccuseActivity::class.java)
            // AccuseActivity receives the dynamic id under its DYNAMIC_INFO_ID key.
            intent.putExtra(AccuseActivity.DYNAMIC_INFO_ID, dialog.dynamicId)
            dialog.context.startActivity(intent)
            dialog.dismiss()
        }
    }
}
