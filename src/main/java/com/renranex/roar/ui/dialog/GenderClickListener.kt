/*
 * Selects gender value 1 in the gender dialog and skips the setter when 1 is already selected.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class GenderClickListener(private val dialog: GenderSelectDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectedGender = dialog.getGender()
        if (selectedGender == 1) {
            return
        }
        dialog.setGenger(1)
    }
}
