/*
 * Builds one mixed list of section titles and room rows for a room page from several asynchronous
 * replies, then publishes it through pageListLiveData. loadDatas enqueues the requests. handleData
 * stores each reply in map under a category key and rebuilds mPageList from scratch. Sections
 * always appear in key order: hot rooms first, then favourites or VIP-card rooms, then
 * recommendations, whatever order the replies arrive in. handleData and onCreatRooms both bump
 * count, and only handleData publishes, once count reaches three; it then resets count to zero.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.entity.RoomData
import com.renranex.roar.entity.SectionTitleData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.result.HotRoomListResult
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.result.VipCardRoomListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class FavViewModule : KotlinBaseViewModel() {
    //收藏房间分组是否展开
    var favRoomExpandFlag = false

    /**
     * Read by onCreatRooms. createRoom resets hasFavRooms to false before each favourites request,
     * but nothing here resets hasVipCardsRooms.
     */
    var hasFavRooms = false
    var hasVipCardsRooms = false

    /**
     * Counts the replies handled in the current cycle; handleData publishes when it reaches 3 and
     * then sets it back to 0.
     */
    var count = 0

    /**
     * Cleared and refilled in place by addCategoryData. The same list object is handed to
     * pageListLiveData, so a later rebuild also changes the contents of the published list.
     */
    var mPageList: MutableList<MultiItemEntity> = ArrayList()
    var pageListLiveData:MutableLiveData<List<MultiItemEntity>> = MutableLiveData()

    /**
     * These are the keys into map. addCategoryData walks the keys from 0 upward, so these numbers
     * fix the order of sections on screen.
     */
    companion object{
        const val FAV_ROOM =1    //收藏房间
        const val RECOMM_ROOM =2   //个性化推荐
        const val HOT_ROOM =0  // 热门房间
    }

    /**
     * Holds the latest reply per category key, and a new reply replaces the old one. A VIP-card
     * result and a favourites result share the FAV_ROOM key, so whichever arrives last wins.
     */
    var map:MutableMap<Int,Any> = mutableMapOf()

    fun loadDatas(){
        // Both requests are enqueued together, and their replies can arrive in either order.
        getMyRoomList()
        createRoom()
    }

    //收藏房间
    private fun createRoom(){
        // Cleared before each request, so onCreatRooms sees true only if something sets it again
        // after this point.
        hasFavRooms = false
        AppApiRepository.geFavRoomData().enqueue(FavRoomListCallback(this))
    }

    private fun handleRoomList(cateName: String, roomDatas: List<RoomData>) {
        var sectionIndex = -1
        for (index in mPageList.indices) {
            val entity = mPageList[index]
            if (entity.getItemType() == RecommandFragment.SECTION_TYPE) {
                if ((entity as SectionTitleData).getTitle() == cateName) {
                    sectionIndex = index
                    break
                }
            }
        }

        if (sectionIndex != -1) {
            mPageList.removeAll(mPageList.filter { it is RoomData && it.cateName == cateName })
            var insertIndex = 0
            for (entity in mPageList) {
                if (entity.getItemType() == RecommandFragment.SECTION_TYPE && (entity as SectionTitleData).getTitle() == cateName) {
                    break
                }
                insertIndex++
            }

            mPageList.addAll(insertIndex, roomDatas.map {
                when(cateName) {
                    "关注的房间" -> it.itemType = RecommandFragment.ROOM_TYPE_2
                    "推荐关注" -> it.itemType = RecommandFragment.ROOM_TYPE_1
                    "我的房间" -> it.itemType = RecommandFragment.ROOM_TYPE_3
                }
                it.setCateName(cateName)
                it
            })
        } else {
            val categoryEntity = SectionTitleData()
            categoryEntity.setTitle(cateName)
            mPageList.add(categoryEntity)

            mPageList.addAll(roomDatas.map {
                when(cateName) {
                    "关注的房间" -> it.itemType = RecommandFragment.ROOM_TYPE_2
                    "推荐关注" -> it.itemType = RecommandFragment.ROOM_TYPE_1
                    "我的房间" -> it.itemType = RecommandFragment.ROOM_TYPE_3
                }
                it.setCateName(categoryEntity.getTitle())
                it
            })
        }
    }

    fun setExpandFavRoom(flag:Boolean) {
        favRoomExpandFlag = flag

        // Reissues every request instead of rebuilding from map, so the new flag only shows once
        // fresh replies come back.
        loadDatas()
    }

    /**
     * Stores data under type, then rebuilds the whole list from every stored reply, so any one
     * reply redraws all sections. The reply's runtime type, not its key, picks the branch. A reply
     * with an empty list adds nothing, not even its section title.
     */
    fun addCategoryData(type:Int,data:Any){
        map[type] = data

        mPageList.clear()
        // Walks keys 0 to 3 inclusive and skips any key not yet stored.
        for (i in 0 .. 3){
            if (map.containsKey(i))
                when(map[i]){
                    is HotRoomListResult -> {
                        val value = map[i] as HotRoomListResult
                        if (!value.dataList.isEmpty()) {
                            val categoryEntity = SectionTitleData()
                            categoryEntity.title = "我的房间"
                            categoryEntity.subTitle = ""
                            mPageList.add(categoryEntity)

                            mPageList.addAll(value.dataList.map {
                                it.itemType = RecommandFragment.ROOM_TYPE_3
                                it.cateName = "我的房间"
                                it
                            })
                        }
                    }
                    is FavRoomListResult -> {
                        val value = map[i] as FavRoomListResult
                        if (value.dataList.size > 0) {
                            val roomData: List<RoomData> = value.dataList
                            val categoryEntity = SectionTitleData()
                            categoryEntity.setTitle("我的关注")
                            categoryEntity.setSubTitle("")
                            mPageList.add(categoryEntity)
                            // Counts the favourite rooms that are not live. If none are live, the
                            // flag is forced on, because collapsing would otherwise leave only the
                            // title. The flag then stays true for later rebuilds until
                            // setExpandFavRoom changes it.
                            var notLiveCount = 0
                            for (data in roomData) {
                                if (!data.live) {
                                    notLiveCount += 1
                                }
                            }
                            if (notLiveCount == roomData.size) {
                                favRoomExpandFlag = true
                            }
                            val roomDataList = roomData.map {
                                it.itemType = RecommandFragment.ROOM_TYPE_2
                                it.cateName = categoryEntity.getTitle()
                                it
                            }
                            //未展开时只显示正在直播房间
                            val needShowRooms = roomDataList.filter { if (!favRoomExpandFlag) it.live else true }
                            mPageList.addAll(needShowRooms)
                            // Example: with 4 rooms, 1 of them live, and the group collapsed, the
                            // list gets 1 room plus an expand entry of SESSION_MORE_TYPE. With the
                            // flag on, all 4 rooms appear and there is no expand entry.
                            if (!favRoomExpandFlag) {
                                val notLiveRoomDataList = roomData.filter { !it.live }
                                if (notLiveRoomDataList.isNotEmpty()) {
                                    val showOrHiddenImgEntity = SectionTitleData()
                                    showOrHiddenImgEntity.itemType = RecommandFragment.SESSION_MORE_TYPE
                                    showOrHiddenImgEntity.title = "展开未开播房间"
                                    showOrHiddenImgEntity.subTitle = ""
                                    mPageList.add(showOrHiddenImgEntity)
                                }
                            }
                        }
                    }
                    is RecommRoomForYouListResult -> {
                        val value = map[i] as RecommRoomForYouListResult
                        if (value.items.size > 0) {
                            // Caps the section at 6 rooms: 9 items give the first 6, and 4 items
                            // give all 4.
                            val subList = value.items.subList(0, if (value.items.size < 6) value.items.size else 6)
                            val categoryEntity = SectionTitleData()
                            categoryEntity.setTitle("推荐关注")
                            categoryEntity.setSubTitle("")
                            mPageList.add(categoryEntity)
                            mPageList.addAll(subList.map {
                                it.itemType = RecommandFragment.ROOM_TYPE_1
                                it.cateName = categoryEntity.getTitle()
                                it
                            })
                        }
                    }
                    is VipCardRoomListResult->{
                        val value = map[i] as VipCardRoomListResult
                        if (value.dataList.size > 0) {
                            // VIP-card rooms get no section title, only rows tagged ROOM_TYPE_4
                            // under their own category name.
                            val subList = value.dataList.map {
                                it.itemType = RecommandFragment.ROOM_TYPE_4
                                it.cateName = "我的贵宾卡房间"
                                it
                            }
                            mPageList.addAll(subList)
                        }
                    }
            }
        }
    }

    /**
     * Counts toward the three replies on both paths. With neither favourite nor VIP-card rooms, it
     * drops the FAV_ROOM entry, but it neither rebuilds mPageList nor checks count. Otherwise it
     * wraps both flags in one placeholder RoomData and sends it through handleData, which fills
     * the FAV_ROOM slot with that single ROOM_TYPE_4 row.
     */
    fun onCreatRooms(){
        if (!hasFavRooms && !hasVipCardsRooms) {
            count++
            map.remove(FAV_ROOM)
        }
        else {
            val vipCardRoomListResult = VipCardRoomListResult()
            val vipCardRoom = RoomData()
            vipCardRoom.hasFavRooms = hasFavRooms
            vipCardRoom.hasVipRooms = hasVipCardsRooms
            vipCardRoomListResult.dataList.add(vipCardRoom)
            handleData(vipCardRoomListResult)
        }
    }

    /**
     * Any other result type still counts toward 3 but stores nothing. Example: hot rooms, then
     * recommendations, then the placeholder from onCreatRooms take count to 1, 2 and 3, and the
     * third call publishes.
     */
    fun handleData(result: Any){
        count++
        when(result as Any){
            is FavRoomListResult->{
                addCategoryData(FAV_ROOM,result)
            }
            is RecommRoomForYouListResult->{
                addCategoryData(RECOMM_ROOM,result)
            }
            is HotRoomListResult->{
                addCategoryData(HOT_ROOM,result)
            }
            is VipCardRoomListResult->{
                addCategoryData(FAV_ROOM,result)
            }
        }
        if (count == 3){
            // Setting value on MutableLiveData must happen on the main thread, so handleData has
            // to be called there.
            pageListLiveData.value = mPageList
            count = 0
        }
    }

    fun getRecommDataRoomForYou() {  //个性化推荐
        // Asks for page 1 with up to 100 items, but addCategoryData shows at most 6 of them.
        AppApiRepository.getRecommDataRoomForYou(1,100,UserHelper.getAccessToken()).enqueue(RecommRoomCallback(this))
    }

    fun getMyRoomList(){ //我的房间
        RoomRepository.getRoomList().enqueue(MyRoomListCallback(this))
    }

    fun getFavRoomData(){ //我的收藏房间
        // Unlike createRoom, this passes no reference to this view model to its callback.
        AppApiRepository.geFavRoomData().enqueue(FavRoomDataCacheCallback())
    }
}
