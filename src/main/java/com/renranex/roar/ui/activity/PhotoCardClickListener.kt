/*
 * On click, opens MyPhotoCardActivity with no extras, leaving ModifyUserInfoActivity open below
 * it.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class PhotoCardClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, MyPhotoCardActivity::class.java))
    }
}
