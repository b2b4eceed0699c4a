/*
 * Validates and launches a summon post. It logs an analytics event and reads the topic text.
 * Unless this use is free, it checks that the balance covers the price. It then starts the summon
 * through the view model and increments a stored counter. A failed check returns early, either
 * with a toast for empty text or with a low-balance notice and a jump to PayActivity.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import unnamed.ChatCacheCleaner
import unnamed.SpHelper

/**
 * 发布使命召唤按钮的点击监听器。
 */
class SummonClickListener(mActivity: SummonEditActivity) : View.OnClickListener {

    private val activity = mActivity

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_LaunchCalling())
        // View ids come from com.renranex.roar.R by full name, while strings and layouts come from
        // the imported R.
        val contentView = activity.findViewById<EditText>(com.renranex.roar.R.id.etTopic)
        val content = contentView?.text?.toString()?.trim()

        // Because the text was trimmed, this covers a missing EditText, empty input and input made
        // only of spaces.
        if (content.isNullOrEmpty()) {
            ToastUtils.showToast(R.string.call_content_need_not_empty)
            return
        }
        val thisTimeFree = activity.mUserCallInfo?.this_time_free
        // Missing call info or a null flag counts as not free, so the balance check runs.
        if (thisTimeFree == null || !thisTimeFree) {
            val balance = UserHelper.getUserInfo()?.finance?.balance ?: 0L
            // A missing balance or price counts as 0. For example, a balance of 5 against a price
            // of 10 stops here, while missing call info lets any non-negative balance pass.
            if (balance < activity.mUserCallInfo?.discount_price ?: 0) {
                // 余额不足
                val contentView = LayoutInflater.from(activity).inflate(R.layout.summon_content_violation, null)
                contentView.findViewById<TextView>(com.renranex.roar.R.id.tv_tip).setText(R.string.balance_is_low)
                // The inflated notice view is passed to setView before showShortSafe is called.
                ChatCacheCleaner.setView(contentView)
                ChatCacheCleaner.showShortSafe("")

                val intent = Intent(activity, PayActivity::class.java)
                intent.putExtra("from", "余额不足")
                activity.startActivity(intent)
                return
            }
        }

        // Reached only when the text is non-empty and the use is free or the balance covers the
        // price.
        activity.viewModel.startSummon(content)

        // The count is incremented when the request is started, not when it succeeds. For example,
        // a stored 2 becomes 3, and with no entry the default 0 gives 1.
        val count = SpHelper.getInt("summon_count", 0) + 1
        SpHelper.edit().putInt("summon_count", count).commit()
    }
}
