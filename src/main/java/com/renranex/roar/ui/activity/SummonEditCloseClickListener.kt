/*
 * Finishes the summon edit activity on any click of its view.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SummonEditCloseClickListener(val activity: SummonEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
