/*
 * Click handler for a PkSearchDialog's search action. It hides the keyboard from editSearch, then
 * posts PkSearchDismissRunnable on that view 500 ms later, so the dismiss runs after the hide
 * request; if editSearch is missing, nothing is posted.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

internal class SearchClickListener(
    internal val owner: PkSearchDialog,
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        owner.findViewById<EditText>(R.id.editSearch)?.let { InputMethodUtils.hideKeyboard(it) }
        owner.findViewById<EditText>(R.id.editSearch)?.postDelayed(PkSearchDismissRunnable(this), 500)
    }
}
