/*
 * Finishes the given FamilyRecordActivity on any click.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

internal class FinishOnClickListener(val activity:FamilyRecordActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
