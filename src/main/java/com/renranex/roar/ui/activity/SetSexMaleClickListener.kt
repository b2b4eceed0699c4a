/*
 * Sets sex code 1 on click; SetSexFemaleClickListener passes 2 to the same method.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SetSexMaleClickListener internal constructor(private var activity: NewRegisterInformationPerfectionActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.setSex(1) // 男
    }
}
