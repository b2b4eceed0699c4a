package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.FriendnessDetailResult

/**
 * 我的亲密度页 - 亲密度信息更新观察者
 *
 * 当亲密度信息结果更新时，重新渲染亲密度相关UI
 */
internal class IntimacyInfoObserver(
    private val activity: MyIntimacyActivity
) : Observer<FriendnessDetailResult?> {
    override fun onChanged(result: FriendnessDetailResult?) {
        // All rendering is handed to the activity each time a new result arrives; a null result
        // leaves the screen as it is.
        activity.updateIntimacyInfo(result ?: return)
    }
}
