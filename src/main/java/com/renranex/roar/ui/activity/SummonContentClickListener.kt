/*
 * On click, asks the summon edit activity's view model to fetch the list of summon content
 * options; nothing else happens here.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 召集令编辑页 - 召集令内容点击监听器
 *
 * 点击时通过ViewModel获取召集令内容列表
 */
internal class SummonContentClickListener(
    private val activity: SummonEditActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.viewModel.getSummonContentList()
    }
}
