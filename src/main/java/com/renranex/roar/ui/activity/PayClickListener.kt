/*
 * Opens the pay screen from the personal profile activity, adding a "from" extra that names the
 * personal center as the source.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class PayClickListener(private val activity: MyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PayActivity::class.java).also {
            it.putExtra("from", "个人中心")
        })
    }
}
