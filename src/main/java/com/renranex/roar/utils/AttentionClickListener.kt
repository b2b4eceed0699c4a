/*
 * Opens MyAttentionDetailsActivity when the attached view is clicked, passing the
 * follow_user_count of the UserInfoResult given at construction under the ATTENTION_COUNT extra
 * key.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.activity.MyAttentionDetailsActivity

/**
 * Use：关注博主详情
 */
internal class AttentionClickListener(private val result: UserInfoResult) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, MyAttentionDetailsActivity::class.java)
        intent.putExtra(MyAttentionDetailsActivity.ATTENTION_COUNT, result.follow_user_count)
        v.context.startActivity(intent)
    }

}
