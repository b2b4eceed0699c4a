/*
 * On each selection change, stores the checked radio button's view id as the dialog's
 * selectedIndex.
 */
package com.renranex.roar.ui.dialog

import android.widget.RadioGroup

internal class RoomRadioCheckListener(private val owner: IncreaseTimeDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        owner.selectedIndex = checkedId
    }
}
