/*
 * Opens BannerActivity on click and passes the URL held in the shared reference as the click_url
 * extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref

/**
 * 第三方登录绑定手机页 - 链接点击监听器
 *
 * 点击时打开BannerActivity并传入click_url
 */
internal class BannerLinkClickListener(
    private val activity: ThirdLoginBindPhoneActivity,
    private val clickUrlRef: Ref.ObjectRef<String>
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The reference is read at click time, so any value written to it after the listener was
        // built is the one sent.
        activity.startActivity(Intent(activity, BannerActivity::class.java)
                .putExtra("click_url", clickUrlRef.element)
        )
    }
}
