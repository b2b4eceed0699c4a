/*
 * Clear-button handler on the search screen that empties the editSearch field, if present, and
 * switches back to the history list view.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class SearchClearClickListener(private val activity: SearchActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.findViewById<EditText?>(R.id.editSearch)?.setText("")
        activity.showHistoryListView()
    }
}
