package com.renranex.roar.entity

/**
 * 礼物分类
 */
data class Group(val name:String)
