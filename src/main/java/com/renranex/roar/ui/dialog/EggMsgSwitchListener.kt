/*
 * On click, reads whether the eggMsgSwitchV switch is checked and passes that to the owner's
 * notfSwitch under the key SHOW_EGG_XXL.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R.id

internal class EggMsgSwitchListener(
    private val owner: DynamicInteractDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.notfSwitch("SHOW_EGG_XXL", owner.findViewById<Switch>(id.eggMsgSwitchV).isChecked)
    }
}
