/*
 * Back button handler that finishes ModifyUserInfoActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

class ModifyUserInfoBackClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
