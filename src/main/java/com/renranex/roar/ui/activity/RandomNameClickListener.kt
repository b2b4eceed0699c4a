/*
 * On click, asks the activity reached through the given FlintPublicCallback to show a random name,
 * using the configuration captured at construction, which may be null.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.UserNameConfig

/**
 * 随机名称按钮点击监听器
 *
 * 点击时按给定配置展示随机名称
 */
internal class RandomNameClickListener(
    private val randomNameHolder: FlintPublicCallback,
    private val config: UserNameConfig?
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        randomNameHolder.activity.showRandomName(config)
    }
}
