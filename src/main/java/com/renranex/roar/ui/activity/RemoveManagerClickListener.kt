/*
 * Handles a tap on a row's removeManagerBtn by asking the server to remove that row's user as a
 * manager of the current user's home group. The request result goes to OperationResultCallback,
 * along with this listener, the adapter and the position.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class RemoveManagerClickListener(internal val activity: FamilyGroupAdminActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        if(view?.id == R.id.removeManagerBtn) {
            val userInfo = UserHelper.getUserInfo()
            val groupId : Int? = userInfo?.homeGroupInfo?.id
            // When there is no user info or home group id, no request is sent and a toast says the
            // user lacks permission.
            if(groupId != null)
                UserServiceRepository.instance.removeHomeGroupManager(
                    groupId,
                    (adapter.data[position] as SimpleUserResult).user_id,
                    UserHelper.getAccessToken())
                    .enqueue(OperationResultCallback(this, adapter, position))
            else
                ToastUtils.showToast("没有权限操作")
        }
    }
}
