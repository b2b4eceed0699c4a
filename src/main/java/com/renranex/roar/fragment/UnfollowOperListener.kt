/*
 * After an unfollow succeeds, sends two ObserverCenter events: a search refresh first, then the
 * unfollow-success key with the value true.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * 取消关注操作监听器
 * 在取消关注成功后触发，通知搜索页更新及取消关注成功
 */
class UnfollowOperListener : FollowFragment.OnOperSuccessListener {
    override fun onOperSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }
}
