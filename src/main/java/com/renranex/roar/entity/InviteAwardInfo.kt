package com.renranex.roar.entity

/**
 * 专属邀请奖励
 * @param invite_award 直接邀请人奖励
 * @param pay_award_ratio 直接邀请人奖励比例
 */
data class InviteAwardInfo(var invite_award: Int = 0, var pay_award_ratio: Double = 0.0)
