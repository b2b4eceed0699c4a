/*
 * Hands each user page result to the fragment's setUserPageInfo.
 */
package com.renranex.roar.ui.fragment.qzone

import androidx.lifecycle.Observer
import com.renranex.roar.result.UserPageResult

/**
 * 设置用户主页信息
 */
internal class UserPageObserver(private val fragment: MyQZoneAboutFragment) : Observer<UserPageResult> {
    override fun onChanged(result: UserPageResult) {
        fragment.setUserPageInfo(result)
    }
}
