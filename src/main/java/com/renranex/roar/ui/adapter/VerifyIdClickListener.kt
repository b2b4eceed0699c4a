/*
 * Starts VerifyIDActivity from the MyFavAdapter's context on a tap, with no extras in the Intent.
 */
package com.renranex.roar.ui.adapter

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.VerifyIDActivity

class VerifyIdClickListener(
    private val adapter: MyFavAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.mContext.startActivity(Intent(adapter.mContext, VerifyIDActivity::class.java))
    }

}
