package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

/**
 * VIP 用户请求结果
 */
class RoomVipGroupListResult(
    @SerializedName("my_vip_card")
    var my_vip_card: MyVipCard?,
    @SerializedName("vip_user_groups")
    var vip_user_groups: List<VipUserGroups>?
) : BaseResult() {

}
