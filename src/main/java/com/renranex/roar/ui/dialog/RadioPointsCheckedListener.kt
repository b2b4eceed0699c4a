/*
 * Sets the PK dialog's defaultCount from the checked radio button: radio1 to radio4 map to 5, 10,
 * 20 and 30. Any other id leaves the count unchanged.
 */
package com.renranex.roar.ui.dialog

import android.widget.RadioButton
import android.widget.RadioGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class RadioPointsCheckedListener(private val dialog: PkStartDialog) : RadioGroup.OnCheckedChangeListener{
    @Instrumented
    override fun onCheckedChanged(radioGroup: RadioGroup?, selectId: Int) {
        VdsAgent.onCheckedChanged(this, radioGroup, selectId)
        // The branch values are button ids looked up at call time and compared with selectId in
        // order; e.g. checking radio3 sets defaultCount to 20.
        when (selectId) {
            dialog.findViewById<RadioButton>(R.id.radio1).id -> {
                dialog.defaultCount = 5
            }
            dialog.findViewById<RadioButton>(R.id.radio2).id -> {
                dialog.defaultCount = 10
            }
            dialog.findViewById<RadioButton>(R.id.radio3).id -> {
                dialog.defaultCount = 20
            }
            dialog.findViewById<RadioButton>(R.id.radio4).id -> {
                dialog.defaultCount = 30
            }
            else -> {}
        }
    }
}
