/*
 * On click, hands the click to the GrowingIO VdsAgent and then starts ModifyUserInfoActivity from
 * the given MyPhotoCardActivity.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

// 进入个人信息修改界面的监听器类
class OpenUserInfoClickListener(private val activity: MyPhotoCardActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(activity, ModifyUserInfoActivity::class.java))
    }
}
