/*
 * Opens MyLikePersionListActivity from TestActivity when clicked, using a plain intent with no
 * extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class MyLikePersionClickListener(private val activity: TestActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        var mSettingIntent = Intent(activity, MyLikePersionListActivity::class.java)
        activity.startActivity(mSettingIntent)
    }
}
