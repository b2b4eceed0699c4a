/*
 * Turns a map of user info keyed by user id strings into a list for the view model, first copying
 * each parsed key into its entry's user_id.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserIMExtraInfo
import unnamed.RoarCallback

internal class BlackListCallback(private val viewModel: BlackListVM) : RoarCallback<Map<String, UserIMExtraInfo>>() {
    override fun onSuccess(result: Map<String, UserIMExtraInfo>) {
        super.onSuccess(result)
        for (key in result.keys) {
            result[key]?.user_id = key.toInt()
        }
        viewModel.datas.value = result.values.toMutableList()
    }
}
