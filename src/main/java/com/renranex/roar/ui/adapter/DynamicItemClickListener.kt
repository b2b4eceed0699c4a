/*
 * Handles a tap on one interaction row: if the tagged post's status is not "NORMAL" it shows a
 * deleted-post toast, otherwise it passes the post id, interaction id and event type to the
 * adapter's itemOnClick.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.DynamicInteractListResult
import com.renranex.roar.utils.ToastUtils

/**
 * 动态点击事件
 */
internal class DynamicItemClickListener constructor(private val adapter: DynamicListListAdapter,private val item: DynamicInteractListResult.DynamicInfoItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The tag is this row's dynamicInfoDetail, which DynamicListListAdapter.convert sets
        // before attaching this listener.
        val tag = view.tag as DynamicInteractListResult.DynamicInfoDetail
        tag.let {
            if ("NORMAL" != tag.status) {
                ToastUtils.showToast("动态已被删除")
            } else {
                adapter.itemOnClick?.let { callback ->
                    callback.startTrendDetailActivity(item.dynamicInfoDetail.getmId(),item.getmId(),item.eventType)
                }
            }
        }
    }

}
