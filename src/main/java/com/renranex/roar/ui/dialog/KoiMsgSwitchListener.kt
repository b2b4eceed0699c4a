/*
 * On click, passes the current checked state of the dialog's koiMsgSwitchV switch to the dialog's
 * notfSwitch under a fixed key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

class KoiMsgSwitchListener(val dialog:DynamicInteractDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.notfSwitch("SHOW_JIN_LI_COME_XXL", dialog.findViewById<Switch>(R.id.koiMsgSwitchV).isChecked)
    }
}
