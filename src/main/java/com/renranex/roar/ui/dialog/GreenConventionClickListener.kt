/*
 * Opens BannerActivity with the dialog's greenConventionUrl as the click_url extra, and does
 * nothing while that URL is null.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.BannerActivity

class GreenConventionClickListener(private val dialog :WarnDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.greenConventionUrl?.let {
            val intent = Intent(dialog.context, BannerActivity::class.java)
            intent.putExtra("click_url", it)
            dialog.context.startActivity(intent)
        }
    }
}
