/*
 * Opens ModifyUserInfoActivity from MyActivity on every click; the clicked view itself is not
 * used.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class ModifyUserInfoClickListener(private val activity: MyActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity,ModifyUserInfoActivity::class.java))
    }
}
