/*
 * Opens MyIntimacyDescActivity from the clicked view's own context; the object holds no state, so
 * one instance can serve every view.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyIntimacyDescActivity

internal object IntimacyDescClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, MyIntimacyDescActivity::class.java))
    }
}
