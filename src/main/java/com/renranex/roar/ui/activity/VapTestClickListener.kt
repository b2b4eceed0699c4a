/*
 * Click listener on TestActivity that opens VapTestActivity with an explicit intent.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class VapTestClickListener(private val activity: TestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, VapTestActivity::class.java))
    }

}
