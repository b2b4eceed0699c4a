/*
 * BaseResult subclass carrying a nullable mutable list of RoomHDItemBean items.
 */
package com.renranex.roar.result

import com.renranex.roar.entity.RoomHDItemBean

class InteractiveMenuListResult(var items : MutableList<RoomHDItemBean>?) : BaseResult()
