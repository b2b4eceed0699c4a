package com.renranex.roar.constant

/**
 * PACKAGE_NAME:com.renranex.roar.constant
 * 更新用户信息
 */
enum class UpdateUserInfoType(val type: String) {
    /**
     * Each type string matches its constant name; comments name the field.
     */
    NICKNAME("NICKNAME"),//昵称
    AVATAR("AVATAR"),//头像
    SEX("SEX"),//性别
    BIRTHDAY("BIRTHDAY"),//生日
    ADDRESS("ADDRESS"),//地区
    PIC_URLS("PIC_URLS"),//相册
    VOICE_URL("VOICE_URL"),//语音介绍url
    OFFICIAL_PIC_URLS("OFFICIAL_PIC_URLS"),//官方封面地址
    SIGN("SIGN"),//个性签名
    POSITION("POSITION"),//参与位置

}
