/*
 * Takes a map keyed by user id strings, copies each key into its entry's user_id, and publishes
 * all entries as a list on the wrapped view model's datas.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserIMExtraInfo

import unnamed.RoarCallback

class UserIMExtraCallback(private val viewModel: MyRongFriendConversationCallback): RoarCallback<Map<String, UserIMExtraInfo>>() {
    override fun onSuccess(result: Map<String, UserIMExtraInfo>) {
        super.onSuccess(result)

        val keySet = result.keys
        keySet.forEach {
            // Example: key "1024" gives user_id 1024; toInt throws NumberFormatException for a key
            // that is not a decimal integer.
            result.get(it)?.user_id = it.toInt()
        }
        viewModel.viewModel.datas.value = result.values.toMutableList()
    }
}
