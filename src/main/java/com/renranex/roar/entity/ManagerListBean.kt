/*
 * One operation entry: a title, a picture id and a type compared against the companion's operation
 * codes.
 */
package com.renranex.roar.entity

data class ManagerListBean(var title: String,
                           var picId: Int,
                           var type: Int) {
    /**
     * Codes 0 to 12 are distinct with no gaps, so each type value selects exactly one operation;
     * several form on/off pairs, such as 2 and 3 or 8 and 9.
     */
    companion object {
        const val OPERATE_TYPE_TAKE_DOWN_MIC = 0
        const val OPERATE_TYPE_TAKE_UP_MIC = 1
        const val OPERATE_TYPE_HOSTER_MUTE = 2
        const val OPERATE_TYPE_HOSTER_CANCEL_MUTE = 3
        const val OPERATE_TYPE_LOCK_SEAT = 4
        const val OPERATE_TYPE_SETTING_ADMIN = 5
        const val OPERATE_TYPE_CANCEL_SETTING_ADMIN = 6
        const val OPERATE_TYPE_GIVE_VIP_CARD = 7
        const val OPERATE_TYPE_MUTE_SND_MSG = 8
        const val OPERATE_TYPE_CANCEL_MUTE_SND_MSG = 9
        const val OPERATE_TYPE_KICK_DOWN_MIC = 10
        const val OPERATE_TYPE_KICK_ROOM_OUT = 11
        const val OPERATE_TYPE_BAN_USER = 12
    }
}
