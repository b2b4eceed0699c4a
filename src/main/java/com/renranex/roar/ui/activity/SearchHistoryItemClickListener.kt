/*
 * Tag click handler that fills the search box with the history item's name, moves the cursor to
 * the end, runs the search for that name and hides the keyboard.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils
import com.renranex.roar.widget.SearchHistoryTagView

internal class SearchHistoryItemClickListener(private val activity: SearchActivity) :
        SearchHistoryTagView.OnTagClickListener {

    override fun onClickItem(item: SearchHistoryTagView.TagItem) {
        activity.findViewById<EditText>(R.id.editSearch).setText(item.getmItemName())
        // The cursor position is the length the activity's getEditText returns, read after the
        // setText above.
        activity.findViewById<EditText>(R.id.editSearch).setSelection(activity.getEditText().length)
        activity.doSearch(item.getmItemName())

        InputMethodUtils.hideKeyboard(activity.findViewById<EditText>(R.id.editSearch))
    }
}
