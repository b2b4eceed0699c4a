package com.renranex.roar.utils

/** The signed-in user's token and role, as [UserHelper] keeps them. */
object UserInfoManager {
    fun getAccessToken(): String? = UserHelper.getAccessToken()
    fun getShuMeiRole(): String = UserHelper.getShuMeiRole()
}
