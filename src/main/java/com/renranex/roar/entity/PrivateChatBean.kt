/*
 * Holds a private chat's target user id and whether the common-phrases panel opens.
 */
package com.renranex.roar.entity

data class PrivateChatBean(
        var userId:String,//用户id
        var openCommenWordPannel :Boolean,//打开常用语
)
