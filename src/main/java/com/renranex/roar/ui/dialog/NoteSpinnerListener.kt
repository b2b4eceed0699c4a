package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.renranex.roar.R

/*
* 备注选择
* */
class NoteSpinnerListener (val owner: BanUserDialog): AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Uses the spinner's selected item, not position. A non-AdapterData item sets sel to
        // null.
        val data = owner.findViewById<Spinner>(R.id.spinnerNote).selectedItem
        owner.remarksAdapter?.sel = data as? BanUserDialog.AdapterData
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
