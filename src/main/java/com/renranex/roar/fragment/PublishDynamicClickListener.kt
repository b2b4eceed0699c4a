/*
 * Starts PublishDynamicActivity from the dynamic fragment when the publish button is tapped.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PublishDynamicActivity

/**
 * 发布动态按钮点击监听器
 */
internal class PublishDynamicClickListener(private val fragment: DynamicFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        // The click is reported to VdsAgent before the activity starts, alongside the
        // @Instrumented marker on this method.
        VdsAgent.onClick(this, view)
        val intent = Intent(fragment.activity, PublishDynamicActivity::class.java)
        fragment.startActivity(intent)
    }
}
