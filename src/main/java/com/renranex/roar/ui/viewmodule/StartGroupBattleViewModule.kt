/*
 * Starts a red-versus-blue group battle in the current room and loads that room's battle info. The
 * start request is a JSON body built from the duration and both team id lists. Its reply goes to
 * StartGroupBattleCallback, which can call fetchGroupBattleInfo again on failure code 22003.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.GroupInfoResult
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StartGroupBattleViewModule : KotlinBaseViewModel() {
    var groupBattleInfo = MutableLiveData<GroupInfoResult>()
    var startSuccess = MutableLiveData<Boolean>()
    var checkTime = 0

    /**
     * lengthOfTime is sent as given, without a range check. Empty team lists are sent as empty
     * JSON arrays.
     */
    fun startGroupBattle(lengthOfTime: Int, teamBlueUserIds: List<Int>, teamRedUserIds: List<Int>) {
        val requestData = JSONObject()
        try {
            val arrayRed = JSONArray()
            for (id in teamRedUserIds) {
                arrayRed.put(id)
            }
            val arrayBlue = JSONArray()
            for (id in teamBlueUserIds) {
                arrayBlue.put(id)
            }
            // The room id is read from RoomStateHolder when the request is built. For example,
            // teams blue [1,2] and red [3] with 300 give {"room_id":…, "length_of_time":300,
            // "team_blue_user_ids":[1,2], "team_red_user_ids":[3]}.
            requestData.put("room_id", RoomStateHolder.getCurrRoomID())
            requestData.put("length_of_time", lengthOfTime)
            requestData.put("team_blue_user_ids", arrayBlue)
            requestData.put("team_red_user_ids", arrayRed)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The body is sent with the application/json media type.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString())

        LiveRoomRepository.startGroupBattle(requestBody, UserHelper.getAccessToken()).enqueue(StartGroupBattleCallback(this))
    }


    fun fetchGroupBattleInfo() {
        // This uses the room id current at call time, which may differ from the room where the
        // battle was started.
        LiveRoomRepository.getGroupBattleInfo(RoomStateHolder.getCurrRoomID(), UserHelper.getAccessToken()).enqueue(GroupInfoCallback(this))
    }
}
