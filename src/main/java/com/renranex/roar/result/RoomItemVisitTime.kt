package com.renranex.roar.result

/**
 * 记录用户进直播间的时间
 */
class RoomItemVisitTime(var visitTime: Long, var reportFlag: Boolean = false)
