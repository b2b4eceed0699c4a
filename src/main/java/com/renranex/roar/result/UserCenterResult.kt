package com.renranex.roar.result

import com.renranex.roar.entity.Nobility
import com.renranex.roar.entity.RoomInfo

/**
 * 用户详情界面数据
 */

class UserCenterResult(
    var id: Int?,
    var nickname: String?,
    var avatar: String?,
    var sex: Int?,
    var level: Level?,
    var balance: Long?,
    var gem_count: Int?,
    var car_count: Int?,
    var room_speech_bubble_count:Int?,   //气泡
    var frame_count: Int?,   //边框
    var home_float_count: Int?,   //浮窗
    var relation_user_count: Int?,    //好友
    var vip_card: VipCard?,       //周卡
    var pending_task_award_count:Int?,   //任务
    var room_vip_card_count: Int?,  //月卡
    var dynamic_count: Int?,    //动态
    var gem_shop: GemShop?,     //钻石商店
    var has_family: Boolean?,
    var nobility:Nobility?,
    var online_status:String?,
    var room_info:RoomInfo?,
    var home_group_info:FamilyBean? = null
) : BaseResult()
