/*
 * Tracks time spent in the app and in each room per calendar day, keeps the totals in the cache
 * and sends a one-time analytics event for each threshold. Calls come in pairs: startApp then
 * eixtApp, and enterRoom then leaveRoom, because each ending call measures from the time its
 * starting call stored.
 */
package com.renranex.roar.utils

import com.umeng.analytics.MobclickAgent
import com.renranex.roar.result.RoomItemVisitTime
import com.renranex.roar.result.VisitAppTimeResult
import com.renranex.roar.result.VisitTimeResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.application.RoarBaseApplication

object VisitTimeTracker {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: VisitTimeTracker = this

    /**
     * startTime and tpRoomID are the start and the room of the current visit, set by enterRoom and
     * read by leaveRoom.
     */
    var startTime: Long = 0
    /**
     * Start of the app session, set by startApp and read by eixtApp.
     */
    var startAppTime: Long = 0
    var tpRoomID = 0
    /**
     * Thresholds in minutes for the room event and the app event.
     */
    var min5 = 5
    var min10 = 10

    fun startApp(): Long {
        LogUtils.i("xxxx", "startApp")
        startAppTime  = System.currentTimeMillis()
        var timeResult = CacheManager.getVisitAppTimeResult()
        if (timeResult!=null) {
            if (!TimeUtils.isTheSameDay(timeResult.curDayTime, startAppTime)) {
                timeResult!!.dayTotalVisit = 0
                timeResult.curDayTime = startAppTime
                timeResult.reportFlag = false
            }
            if (!timeResult.reportFlag) {
                // Returns the milliseconds still needed to reach the app threshold today, so four
                // minutes already spent give 600000 - 240000 = 360000. A return of -1 means
                // today's event was already sent.
                var itemTime = min10 * 60 * 1000 - timeResult.dayTotalVisit
                return itemTime
            }else{
                return -1
            }
        }else{
            // On the first run a fresh record for today is stored, and the full 600000 ms is
            // returned.
            var newTimeResult = VisitAppTimeResult(startAppTime, 0, false)
            CacheManager.addVisitAppTimeResult(newTimeResult)
            return min10* 60 * 1000.toLong()
        }
    }

    fun enterRoom(roomId: Int) {
        LogUtils.i("xxxx", "enterRoom")
        startTime = System.currentTimeMillis()
        tpRoomID = roomId
        var timeResult = CacheManager.getVisitTimeResult()
        if (timeResult!=null) {
            // A new day clears all rooms before this one is added, so leaveRoom finds its entry
            // that day.
            if (!TimeUtils.isTheSameDay(timeResult!!.curDayTime, startTime)) {
                timeResult.dayRoomVisitMap.clear()
                timeResult.curDayTime = startTime
            }
            if (!timeResult.dayRoomVisitMap.containsKey(tpRoomID)) {
                timeResult.dayRoomVisitMap.put(tpRoomID, RoomItemVisitTime(0, false))
            }
            CacheManager.addVisitTimeResult(timeResult)
        }else{
            var map = mutableMapOf<Int, RoomItemVisitTime>()
            var visitTime = RoomItemVisitTime(0, false)
            map.put(tpRoomID, visitTime)
            var tResult = VisitTimeResult(startTime, map)
            CacheManager.addVisitTimeResult(tResult)
        }
    }

    fun leaveRoom() {
        LogUtils.i("xxxx", "leaveRoom")
        var stayTime = System.currentTimeMillis() - startTime
        var timeResult = CacheManager.getVisitTimeResult()
        // Time is added only while the cached day matches the day the visit started.
        if (timeResult!=null && TimeUtils.isTheSameDay(timeResult.curDayTime, startTime)){
            var itemTime = timeResult.dayRoomVisitMap.get(tpRoomID)
            if (itemTime!=null){
                itemTime.visitTime = itemTime.visitTime + stayTime
            }
            var itemVisitTime = itemTime?.visitTime?:0L

            // Minutes are truncated and must exceed min5, so 5 min 59 s gives 5 and no event,
            // while 6 min gives 6 and fires it. reportFlag then stops it from firing again for
            // that room that day.
            var firtstMinutes = itemVisitTime / 1000/ 60
            if ((itemTime==null || !itemTime.reportFlag) && firtstMinutes>min5){
                MobclickAgent.onEvent(RoarBaseApplication.getApplication(), AnalyticsEvents.T_StayOneRoomTime5)
                itemTime?.reportFlag = true
                LogUtils.i("xxxx", "TrackUtil.T_StayOneRoomTime5")
            }

            CacheManager.addVisitTimeResult(timeResult)
        }
    }

    fun eixtApp() {
        LogUtils.i("xxxx", "eixtApp")
        var timeResult = CacheManager.getVisitAppTimeResult()
        var stayTime = System.currentTimeMillis() - startAppTime
        // The session length is added to today's total only when the cached day matches the day
        // the session started.
        if (timeResult!=null  && TimeUtils.isTheSameDay(timeResult.curDayTime, startAppTime)){
            timeResult.dayTotalVisit = timeResult.dayTotalVisit+stayTime

            CacheManager.addVisitAppTimeResult(timeResult)
        }
    }

    fun reportAppVisit() {
        MobclickAgent.onEvent(RoarBaseApplication.getApplication(), AnalyticsEvents.T_VisitTime10)
        LogUtils.i("xxxx", "TrackUtil.T_VisitTime10")
        var timeResult = CacheManager.getVisitAppTimeResult()
        if (timeResult!=null){
            // The flag makes later startApp calls on the same day return -1.
            timeResult.reportFlag = true
            CacheManager.addVisitAppTimeResult(timeResult)
        }
    }
}
