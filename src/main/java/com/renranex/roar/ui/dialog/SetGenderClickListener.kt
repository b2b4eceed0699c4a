/*
 * On click, sets the dialog's gender to 2, returning early when 2 is already selected.
 */
package com.renranex.roar.ui.dialog

import android.view.View

class SetGenderClickListener(
    private val owner: GenderSelectDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner!!.getGender() == 2) {
            return
        }
        owner!!.setGenger(2)
    }
}
