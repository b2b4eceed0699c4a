/*
 * Click listener that reports the click to VdsAgent and then asks AppApiRepository to delete the
 * dynamic with dynamicId; the call is enqueued and its response goes to a DeleteCallback holding
 * this listener.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.AppApiRepository

/**
 * 删除动态点击监听器
 */
class DeleteDynamicClickListener(
    val owner: DynamicMoreDialog,
    val dynamicId: String
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        AppApiRepository.deleteDynamicInfo(dynamicId).enqueue(
            DeleteCallback(this)
        )
    }
}
