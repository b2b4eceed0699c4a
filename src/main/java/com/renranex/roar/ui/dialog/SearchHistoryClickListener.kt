/*
 * Fills the search dialog's edit box with the tapped tag's name, then runs the dialog's search and
 * switches it to its result list.
 */
package com.renranex.roar.ui.dialog

import android.widget.EditText
import com.renranex.roar.R
import com.renranex.roar.widget.SearchHistoryTagView

/**
 * A tap on a search history tag searches for it again.
 */
internal class SearchHistoryClickListener(private val dialog: PkSearchDialog) : SearchHistoryTagView.OnTagClickListener {
    override fun onClickItem(item: SearchHistoryTagView.TagItem) {
        // If the dialog has no editSearch view, the tap is ignored.
        val edit = dialog.findViewById<EditText>(R.id.editSearch) ?: return
        edit.setText(item.getmItemName())
        edit.setSelection(edit.text.length)
        dialog.doSearch()
        dialog.showSearchListView()
    }
}
