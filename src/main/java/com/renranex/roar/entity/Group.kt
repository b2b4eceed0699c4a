package com.renranex.roar.entity

import java.io.Serializable

/**
 * 礼物分类
 */
data class Group(val name:String) : Serializable
