/*
 * Click handler that starts MyFansDetailsActivity from the clicked view's context, passing the
 * user's fans_count as an extra under MyAttentionDetailsActivity.ATTENTION_COUNT.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.activity.MyAttentionDetailsActivity
import com.renranex.roar.ui.activity.MyFansDetailsActivity

class FansCountClickListener(private val userInfo: UserInfoResult) : View.OnClickListener {
    override fun onClick(v: View) {
        var intent = Intent(v.context, MyFansDetailsActivity::class.java)
        intent.putExtra(MyAttentionDetailsActivity.ATTENTION_COUNT, userInfo.fans_count)
        v.context.startActivity(intent)
    }
}
