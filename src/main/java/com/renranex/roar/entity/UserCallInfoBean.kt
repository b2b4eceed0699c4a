package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult
import java.io.Serializable

//用户 用户在屏幕上显示的信息和该用户价格
data class UserCallInfoBean(
    val calling: Boolean,
    val discount_price: Int?,
    val price: Int?,
    val this_time_free: Boolean,
    val responses_timeout: Boolean,
    val timeout_countdown_second: Int? = 0,
    val user_id: Int,
    val responses_people:Int? = 0,
    val wait_people_count: Int? = 2742,

    ) : BaseResult(), Serializable
