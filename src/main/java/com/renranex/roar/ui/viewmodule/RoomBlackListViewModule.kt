/*
 * Loads and edits one of three restriction lists for the current room, chosen by a type constant
 * from RoomBlackListFragment. loadData records the type in mType and starts the matching list
 * request. cancelForbid later reads mType to pick the matching lift request, so it acts on
 * whichever list was loaded last. Each request hands this view model to its own callback class.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.fragment.RoomBlackListFragment
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.RoomBlackListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder

/**
 * 房间踢出、轰出、禁言名单
 */
class RoomBlackListViewModule : KotlinBaseViewModel() {

    /**
     * Exposes the list entries to the UI. Nothing in this class writes it, so filling it is left
     * to the callbacks that hold this view model.
     */
    var roomBlackListResultLiveData: MutableLiveData<List<RoomBlackListResult.BlackItem>> = MutableLiveData()

    /**
     * Defaults to the kick list, so calling cancelForbid before any loadData lifts a kick.
     */
    var mType = RoomBlackListFragment.KICK_PEOPLE_TYPE


    /**
     * 按当前名单类型解除对该用户的限制
     */
    fun cancelForbid(userId: Int) {
        // Only the three known types send a request; any other mType value makes this call do
        // nothing.
        if (mType == RoomBlackListFragment.KICK_PEOPLE_TYPE) {
            RoomRepository
                .getUnKick(RoomStateHolder.getCurrRoomID(), userId)
                .enqueue(RoomBlackListReloadCallback(this))

        } else if (mType == RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE) {
            RoomRepository
                .getUnFuckOff(RoomStateHolder.getCurrRoomID(), userId)
                .enqueue(RoomBlackListUpdateCallback(this))

        } else if (mType == RoomBlackListFragment.SHUTUP_PEOPLE) {
            RoomRepository
                .getUnShutup(RoomStateHolder.getCurrRoomID(), userId)
                .enqueue(RoomBlackListRemoveCallback(this))
        }
    }


    fun loadData(type: String) {
        // A type that matches none of the three constants sends no request and leaves mType as it
        // was.
        if (type == RoomBlackListFragment.KICK_PEOPLE_TYPE) {
            mType = RoomBlackListFragment.KICK_PEOPLE_TYPE
            RoomRepository
                .getRoomKickList(RoomStateHolder.getCurrRoomID())
                .enqueue(RoomBlackListSyncCallback(this))

        } else if (type == RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE) {
            mType = RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE
            RoomRepository
                .getFuckOffList(RoomStateHolder.getCurrRoomID())
                .enqueue(RoomBlackListPageCallback(this))
        } else if (type == RoomBlackListFragment.SHUTUP_PEOPLE) {
            mType = RoomBlackListFragment.SHUTUP_PEOPLE
            RoomRepository
                .getShutupList(RoomStateHolder.getCurrRoomID())
                .enqueue(RoomBlackListShutupCallback(this))
        }
    }

}
