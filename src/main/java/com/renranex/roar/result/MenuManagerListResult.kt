/*
 * A BaseResult holding a nullable, mutable list of RoomHDManagerItemBean entries.
 */
package com.renranex.roar.result

import com.renranex.roar.entity.RoomHDManagerItemBean

class MenuManagerListResult(var items: MutableList<RoomHDManagerItemBean>?) : BaseResult()
