/*
 * The current day value plus a mutable per-room visit map keyed by Int.
 */
package com.renranex.roar.result

class VisitTimeResult(
    var curDayTime:Long,        //每次切换天数都会进行清空
    var dayRoomVisitMap:MutableMap<Int,RoomItemVisitTime>  //每个房间的访问记录
):BaseResult(){
}
