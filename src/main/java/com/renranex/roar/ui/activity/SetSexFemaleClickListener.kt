/*
 * Sets sex code 2 on click; SetSexMaleClickListener passes 1 to the same method.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SetSexFemaleClickListener internal constructor(private var activity: NewRegisterInformationPerfectionActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.setSex(2)
    }
}
