/*
 * A response holding a user's VIP cards, split into usable and expired lists.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.RoomVipCard

class VipCardResult : BaseResult() {
    var own: List<RoomVipCard>? = null //可用vip卡
    var expired: List<RoomVipCard>? = null //已过期vip卡
}
