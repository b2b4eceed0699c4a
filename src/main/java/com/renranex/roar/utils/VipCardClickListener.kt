/*
 * Click listener that opens VipCardActivity for the logged-in user, using an empty nickname when
 * no user info is loaded.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.activity.VipCardActivity

internal object VipCardClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(
            VipCardActivity.getIntent(
                v.context,
                UserHelper.userId,
                UserHelper.userInfo?.nickname ?: "",
                false
            )
        )
    }
}
