/*
 * Handles keyboard actions for the PkSearchDialog search field. On the search key it hides the
 * keyboard, runs the search and then shows the result list.
 */
package com.renranex.roar.ui.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

internal class SearchEditorActionListener(private val host: PkSearchDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodUtils.hideKeyboard(host.findViewById<EditText>(R.id.editSearch))
            host.doSearch()
            host.showSearchListView()
            // Returning true consumes the action. Any other action id returns false, so the
            // default editor handling still applies.
            return true
        } else
            return false
    }
}
