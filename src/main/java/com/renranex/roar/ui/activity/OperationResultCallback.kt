/*
 * On a successful result, runs the base handling, shows a success toast and has the activity of
 * the owning RemoveManagerClickListener reload its data.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class OperationResultCallback(private val owner: RemoveManagerClickListener,private val adapter:BaseQuickAdapter<*,*>,private val position:Int) :RoarCallback<BaseResult>(){
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("操作成功")
        owner.activity.loadData()
    }
}
