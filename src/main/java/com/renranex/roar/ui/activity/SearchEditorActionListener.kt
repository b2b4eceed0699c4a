/*
 * Handles the keyboard search action on the search screen by hiding the keyboard, running doSearch
 * with the activity's current text and showing the results list.
 */
package com.renranex.roar.ui.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

internal class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodUtils.hideKeyboard(activity.findViewById<EditText>(R.id.editSearch))
            activity.doSearch(activity.getEditText())
            activity.showSearchListView()
            // Returning true consumes the search action; any other action returns false and gets
            // default handling.
            return true
        }
        return false
    }
}
