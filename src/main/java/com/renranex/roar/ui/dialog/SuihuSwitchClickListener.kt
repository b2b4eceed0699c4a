/*
 * On click, reads the suihuSwitchV switch and sends its checked state under the SHOW_SHUIHU_XXL
 * key through notfSwitch.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

internal class SuihuSwitchClickListener(private val dialog: DynamicInteractDialog) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        val switch = dialog.findViewById<Switch>(R.id.suihuSwitchV)
        dialog.notfSwitch("SHOW_SHUIHU_XXL",switch.isChecked)
    }
}
