/*
 * A click listener that reports each click to the GrowingIO VdsAgent and then finishes the
 * MyPhotoCardActivity it was built with.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 关闭按钮点击事件监听器，结束页面
 */
class MyPhotoCardCloseListener(private val activity: MyPhotoCardActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
