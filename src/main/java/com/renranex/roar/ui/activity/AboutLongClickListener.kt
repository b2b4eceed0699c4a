/*
 * Opens TestActivity when the about screen's view is long-pressed, and returns false so the long
 * press is reported as not consumed.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class AboutLongClickListener(private val aboutActivity: AboutActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        aboutActivity.startActivity(Intent(aboutActivity, TestActivity::class.java))
        return false
    }

}
