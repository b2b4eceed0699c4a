/*
 * Opens MyPhotoCardActivity from TestActivity when clicked, using a plain intent with no extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class OpenPhotoCardClickListener(private val activity: TestActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        var mSettingIntent = Intent(activity, MyPhotoCardActivity::class.java)
        activity.startActivity(mSettingIntent)
    }
}
