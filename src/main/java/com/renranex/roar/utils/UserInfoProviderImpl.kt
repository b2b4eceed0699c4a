/*
 * Answers RongIM user lookups asynchronously: it returns null at once and starts a data card
 * request. Its UserInfoCallback later refreshes RongIM's cache.
 */
package com.renranex.roar.utils

import com.renranex.roar.network.repository.UserRepository
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

class UserInfoProviderImpl : RongIM.UserInfoProvider {
    override fun getUserInfo(userId: String?): UserInfo? {
        Thread.currentThread().let {
            LogUtils.e("====", "=======" + it.name)
        }
        //此方法，获取用户信息
        UserRepository.getUserDataCardInfo(userId.orEmpty(), "0", UserHelper.getUserId().toString())
            .enqueue(UserInfoCallback(userId))
        return null
    }
}
