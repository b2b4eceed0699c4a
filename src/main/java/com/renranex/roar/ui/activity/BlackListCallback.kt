/*
 * Receives the RongIM blacklist for BlackListManagerActivity. A null array empties the shown list
 * and refreshes the adapter. Any other array, even an empty one, is joined with commas and handed
 * to the view model to load.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.entity.UserIMExtraInfo

import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.StringUtils2
import io.rong.imlib.RongIMClient

class BlackListCallback(private val activity: BlackListManagerActivity) : RongIMClient.GetBlacklistCallback() {
    override fun onSuccess(p0: Array<out String>?) {
        LogUtils.e("p0", "onSuccess ${p0?.size}")
        // userList is cleared only if it is really a mutable list, but the adapter is refreshed
        // either way.
        if (p0 == null) {
            (activity.userList as? MutableList<UserIMExtraInfo>)?.clear()
            activity.mAdater.notifyDataSetChanged()
        } else {
            val ids = StringUtils2.join(",", p0)
            activity.viewModel.loadDatas(ids)
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        LogUtils.e("p0", p0.message)
    }

}
