/*
 * Builds the recommendation home page. A top-list result arrives either as a JSON string pushed
 * through ObserverCenter or from a network request. topRecommendData stores that result in
 * mRecommRoomTopListResult, picks live rooms for SignInDialog.roomList and computes ids. It then
 * either requests page one of the for-you list or, in young mode, builds a reduced list straight
 * away. handleDataNew and handleYoungModeHotRoom both read mRecommRoomTopListResult, so it must be
 * set first; each clears the shared mPageList and publishes it through pageListLiveData.
 */
package com.renranex.roar.ui.viewmodule

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.BannerData
import com.renranex.roar.entity.BannerList
import com.renranex.roar.entity.HomePageThreeJinGang
import com.renranex.roar.entity.RoomData
import com.renranex.roar.entity.SectionTitleData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.result.RecommRoomTopListResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.ui.dialog.SignInDialog
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.YoungModeManager
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Random
import unnamed.Top3Message
import unnamed.TopListCache

/**
 * Acts as a DataObserver from construction until onCleared, so Top3 pushes reach onDataChanged for
 * the whole lifetime of the view model.
 */
class RecomViewModule : KotlinBaseViewModel(), DataObserver {

    /**
     * tag
     */
    private val tag = "RecomViewModule"
    /**
     * 最终列表
     */
    var mPageList: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * Receives the mPageList instance itself, not a copy, so each rebuild clears and refills the
     * list observers already hold. It is set through value, which LiveData allows only on the main
     * thread.
     */
    var pageListLiveData: MutableLiveData<List<MultiItemEntity>> = MutableLiveData()
    /**
     * JvmField exposes this property to Java callers as a plain field with no getter or setter.
     */
    @JvmField
    var flintPublicResult: FlintPublicResult? = null

    /**
     * 更多推荐列表
     */
    var moreRecommForYouResult: MutableLiveData<RecommRoomForYouListResult> = MutableLiveData()


    var map: MutableMap<Int, Any?> = mutableMapOf()

    /**
     * 推荐合集
     */
    var mRecommRoomTopListResult: RecommRoomTopListResult? = null


    /**
     * 当前页码
     */
    var currentIndex = 1

    /**
     * 下一页码
     */
    var nextPageIndex = 1

    /**
     * 首页猜你喜欢分页获取 pagesize
     */
    val FOR_YOU_RECOMM_PAGE_SIZE = 10

    /**
     * 热门及最新房间ids
     */
    var ids: String? = null
    /**
     * Filled by getRoomShowNums from the cached flint config. It keeps its previous value when no
     * config is cached and becomes empty when the config has no young mode room IDs.
     */
    private var defaultRoomIds: List<Int> = emptyList()

    /**
     * flint公共配置
     */
    var flintData: MutableLiveData<FlintPublicResult> = MutableLiveData()
    var version: String? = null

    /**
     * 是否切换了页面重新加载
     */
    var changePageRefresh = false

    init {
        // Must stay paired with removeObserver in onCleared, or the observer center would keep
        // calling a cleared view model.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_ON_TOP3_RECEIVE, this)
    }

    /**
     * Sends an asynchronous request; isCache is only handed to FlintCallback, which processes the
     * reply.
     */
    private fun getFlintPublicConfig(isCache: Boolean) {
        LogUtils.i("LoggerInterceptor", "is success : true - Received in: 111")
        val call = FlintRepository.getFlintPublicList()

        call.enqueue(FlintCallback(this, isCache))
    }

    /**
     * Returns exactly two rooms, both live, or null when hotList has no live room. The first pick
     * prefers rooms whose IDs appear in tempRoomList; the second always comes from the first four
     * live rooms. For example, six live rooms with no ID match give two independent picks from
     * indices 0 to 3, possibly the same room twice.
     */
    fun getFlintLiveRoom(
        hotList: MutableList<RoomData>,
        tempRoomList: List<Int>?
    ): MutableList<RoomData>? {
        val dataList = ArrayList<RoomData>()
        val list = mutableListOf<RoomData>()
        val tempList = ArrayList<RoomData>()
        // Only rooms whose live flag is true take part in any pick.
        tempList.addAll(
            hotList.filter { it.live }
        )
        for (roomData in tempList) {
            list.add(roomData)
            if (tempRoomList != null && tempRoomList.isNotEmpty()) {
                //在指定房间列表中的直播间单独收集
                for (roomId in tempRoomList) if (roomData.id == roomId) {
                    dataList.add(roomData)
                }
            }
        }
        if (list.size == 0) return null
        val roomList = mutableListOf<RoomData>()
        // Seeded with the current time, so picks differ between calls made at different moments.
        val random = Random(System.currentTimeMillis())
        if (dataList.size > 0) {
            val defaultRoomIndex = random.nextInt(dataList.size)
            roomList.add(dataList.get(defaultRoomIndex))
        } else {
            // Caps the random bound at four, so only the first four live rooms can be chosen here;
            // with two live rooms the bound is 2.
            val list_size = if (list.size < 4) list.size else 4
            roomList.add(
                list.get(
                    random
                        .nextInt(list_size)
                )
            )
        }
        roomList.add(
            list[random.nextInt(
                if (list.size < 4) list.size else 4
            )]
        )
        return roomList
    }

    /**
     * 拼接热门房间（最多6个）与专属推荐房间（最多3个）的ID，逗号分隔
     */
    fun getHotAndLatestRoomIDS(result: RecommRoomTopListResult): String? {
        var roomIDS = ""
        val topReradomRoomList: MutableList<RoomData> =
            result.topRecommends.subList(
                0,
                if (result.topRecommends.size <= 6) result.topRecommends.size else 6
            )
        val recommendRoomList = result.recommend
        // The LinkedHashSet drops repeated IDs while keeping first-seen order. For example, top
        // IDs 1 to 7 with recommend IDs 5, 8, 9, 10 give "1,2,3,4,5,6,8,9".
        val set: MutableSet<Int> = LinkedHashSet()
        for (topRoom in topReradomRoomList) {
            set.add(topRoom.id)
        }
        recommendRoomList?.let {
            // Recommended rooms contribute only when there are at least three of them, and then
            // exactly the first three.
            if (it.size >= 3) {
                for (recommendRoom in it.subList(0, if (it.size <= 3) it.size else 3)) {
                    set.add(recommendRoom.id)
                }
            }
        }

        if (set.size > 0) {
            for (r in set) {
                roomIDS += r.toString() + ","
            }
            //移出最后一个","
            roomIDS = roomIDS.removeSuffix(",")
            return roomIDS
        }
        return null
    }

    /**
     * 更多猜你喜欢推荐房间列表
     */
    fun getMoreDataForYouRoomLis() {
        // Requests the page held in nextPageIndex with the ids last computed by topRecommendData;
        // ids is sent as null when no IDs were found.
        getRecoomForYouRoomList(nextPageIndex, FOR_YOU_RECOMM_PAGE_SIZE, ids)
    }

    private fun getRecoomForYouRoomList(page: Int, size: Int, ids: String?) {
        // The access token is read at call time, so a later login change affects only later
        // requests.
        AppApiRepository.getRecommDataRoomForYou(page, size, ids, UserHelper.getAccessToken())
            .enqueue(RecomRoomForYouCallback(this))
    }

    private fun getRoomShowNums() {

        // When no flint config is cached, run is skipped and defaultRoomIds is left unchanged.
        CacheManager.getFlintConfigResult()?.run {
            defaultRoomIds = youngModeConfig?.defaultRoomIds ?: emptyList()
        }
    }

    /**
     * 解析推荐列表，失败时重新请求
     */
    fun getOfficialRoomListTest(tempRoomList: List<Int>?, listStr: String) {
        // Any exception while parsing or building from the cached string falls back to a fresh
        // network request, the same as a null parse result.
        try {
            LogUtils.e("LoggerInterceptor", "while  之前")

            //本地有缓存
            val topList =
                StringUtils.fromJsonString(listStr, RecommRoomTopListResult::class.java)
            if (topList == null) {
                LogUtils.e("LoggerInterceptor", "is success : topList == null")
                getOfficialRoomListTestOnRefresh(tempRoomList)
            } else {
                LogUtils.e(
                    "LoggerInterceptor",
                    "is success : true - Received in: Cache"
                )
                topRecommendData(topList, tempRoomList)
            }

        } catch (e: Exception) {
            LogUtils.e("LoggerInterceptor", "Exception")
            e.printStackTrace()
            getOfficialRoomListTestOnRefresh(tempRoomList)
        }
    }

    /**
     * 刷新
     */
    fun getOfficialRoomListTestOnRefresh(tempRoomList: List<Int>?) {
        //清空缓存数据
        TopListCache.topListCache = ""
        // The reply is handled by TopRecommendCallback, which receives tempRoomList so the
        // live-room pick can still prefer those rooms.
        AppApiRepository.getOfficialRecommRoomTop(UserHelper.getAccessToken())
            .enqueue(TopRecommendCallback(this, tempRoomList))
    }

    /**
     * 推荐首页合集结构体
     */
    internal fun topRecommendData(
        result: RecommRoomTopListResult,
        tempRoomList: List<Int>?
    ) {
        // Stored first, because the steps below and both list builders read
        // mRecommRoomTopListResult.
        mRecommRoomTopListResult = result
        mRecommRoomTopListResult?.topRecommends?.let {
            if (it.isNotEmpty()) {
                SignInDialog.roomList = getFlintLiveRoom(it, tempRoomList)
            }
        }

        // When topRecommends is empty, the live-room pick is retried by FlintRoomTask after 2000
        // ms. The no-argument Handler binds to the calling thread's Looper, so this method must
        // run on a Looper thread.
        val topReradomRoomList: MutableList<RoomData>? = result.topRecommends
        if (topReradomRoomList != null) {
            if (topReradomRoomList.size > 0) {
                SignInDialog.roomList = getFlintLiveRoom(topReradomRoomList, tempRoomList)
            } else {
                Handler().postDelayed(
                    FlintRoomTask(
                        topReradomRoomList,
                        this,
                        tempRoomList
                    ), 2000
                )
            }
        }
        // Computed from the full result before young mode filtering, and reused by later for-you
        // page requests.
        ids = getHotAndLatestRoomIDS(result)
        var checkYoungMode = YoungModeManager.isCurYoungMode()
        if (checkYoungMode) {
            //青少年模式只显示默认房间
            try {
                // Refreshes the allowed IDs before filtering. Any exception in this young mode
                // block is caught and ignored, leaving the lists as far as they were built.
                getRoomShowNums()
                if (defaultRoomIds.isNotEmpty()) {
                    // 获取所有的推荐房间
                    val topRecommends: List<RoomData> = result.topRecommends
                    // 过滤出 defaultRoomIds 集合中包含的 id 对应的 RoomData 对象
                    val filteredRooms = topRecommends.filter { it.id in defaultRoomIds }
                    val medio = mutableListOf<RoomData>()
                    // 将过滤出来的 RoomData 对象添加到可变列表中
                    medio.addAll(filteredRooms)
                    // mRecommRoomTopListResult is the same object as result, so this replaces the
                    // caller's list too. For example, top IDs 4, 9, 12 with defaultRoomIds 9, 30
                    // leave only room 9.
                    mRecommRoomTopListResult?.topRecommends = medio

                } else {
                    mRecommRoomTopListResult?.topRecommends = emptyList()
                }
                // Describes an empty single page with no items, since young mode shows no for-you
                // rooms.
                val recommendForYouList = RecommRoomForYouListResult()
                recommendForYouList.total = 0
                recommendForYouList.total_page = 1
                recommendForYouList.page = 1
                recommendForYouList.setSize(0)
                recommendForYouList.items = ArrayList()
                // Builds and publishes the page list before moreRecommForYouResult is updated.
                handleYoungModeHotRoom()
                moreRecommForYouResult.value = recommendForYouList

            } catch (e: Exception) {

            }
        } else {
            // Outside young mode, the for-you list always starts at page 1 with ten items per
            // page.
            getRecoomForYouRoomList(1, FOR_YOU_RECOMM_PAGE_SIZE, ids)
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Detaches from every key this observer was registered under, ending Top3 delivery.
        ObserverCenter.getInstance().removeObserver(this)

    }

    /**
     * 是否隐藏banner
     */
    private fun isHiddenBanner(): Boolean {
        return true
    }

    var flag = true

    /**
     * 组装推荐页列表并通知界面
     */
    fun handleDataNew(result: RecommRoomForYouListResult) {
        // The list is rebuilt from scratch; in young mode nothing is added, so an empty list is
        // published.
        mPageList.clear()
        var checkYoungMode = YoungModeManager.isCurYoungMode()
        if (checkYoungMode.not()) {
            // 获取轮播图
            val bannerRoomList = mRecommRoomTopListResult?.getmBannerList()
            // 过滤没有按配置时间生效的数据
            if (!bannerRoomList.isNullOrEmpty()) {
                val tempRoomList = ArrayList<BannerData>()
                for (bannerRoom in bannerRoomList) {
                    // 一、判断开关有没有打开
                    var isFlag = bannerRoom.isAll_day_show
                    // When all-day display is off, the banner is kept only if the current hour
                    // from TimeUtils.toHour appears in periodList. A null periodList leaves isFlag
                    // false.
                    if (!isFlag) {
                        //判断轮播图配置数组中有没有当前小时
                        bannerRoom.periodList?.let {
                            val hour = TimeUtils.toHour(System.currentTimeMillis())
                            val b2 = it.firstOrNull {
                                it == hour
                            }
                            isFlag = b2 != null
                        }
                    }

                    // A banner survives only when both dates are set and the current time falls
                    // between them, so banners missing either date are dropped. A date not
                    // matching the pattern makes parse throw, and nothing here catches it.
                    if (bannerRoom.startDate.isNullOrEmpty().not() && bannerRoom.endDate.isNullOrEmpty().not()) {
                        //當前時間是否在結束與開始時間之內
                        val belongCalendar = TimeUtils.belongCalendar(
                            Date(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bannerRoom.startDate!!),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bannerRoom.endDate!!)
                        )
                        //在時間內並且當前允許顯示
                        if (belongCalendar && isFlag) {
                            tempRoomList.add(bannerRoom)
                        }
                    }

                }
                val bannerList = BannerList()
                bannerList.bannerDataList = tempRoomList.toMutableList()// 设置banner过滤后的数据
                if (!isHiddenBanner()) {
                    mPageList.add(bannerList)
                }
            }
            //1.banner 2.金刚位与情侣墙 3.热门跟最新
            mRecommRoomTopListResult?.run {
                // The JinGang item is always added, even when loveWallData is null; the love wall
                // itself follows only when present.
                mPageList.add(HomePageThreeJinGang().also { it.loveWallData = loveWallData })
                loveWallData?.let { mPageList.add(it) }
                // Labels depend on position. With five rooms, indices 0 to 2 get the hot_room
                // string and 3 to 4 the recommend_room string.
                topRecommends.forEachIndexed { index, roomData ->
                    if (index < 3) {
                        roomData.cateName =
                            RoarBaseApplication.getApplication()!!.resources!!.getString(
                                R.string.hot_room
                            )
                    } else {
                        roomData.cateName =
                            RoarBaseApplication.getApplication()!!.resources!!.getString(
                                R.string.recommend_room
                            )
                    }
                    roomData.itemType = RecommandFragment.ROOM_TYPE_1
                }
                //拼接热门房间ID
                var hotRomids: String = ""
                for (roomData in topRecommends.toMutableList()) {
                    hotRomids += roomData.id.toString() + ","
                }
                //移出最后一个","
                if (hotRomids.length > 2) {
                    // Stored only when the joined text is longer than two characters. A single ID
                    // 7 gives "7," and leaves hot_roomids unchanged, while "12," becomes "12".
                    RoomStateHolder.hot_roomids =
                        hotRomids.substring(0, hotRomids.length - 1)
                }


                val topSecTitle = SectionTitleData()
                topSecTitle.title = "热门房间"
                topSecTitle.itemType = RecommandFragment.SECTION_TYPE
                topSecTitle.isMore = false
                topSecTitle.moreType = RecommandFragment.ROOM_TYPE_1
                mPageList.add(topSecTitle)
                mPageList.addAll(topRecommends)

                // The new-room section appears only when items is non-empty, and its subtitle is
                // set only when existMore is true.
                newRoomRecommend?.run {
                    if (items.isNotEmpty()) {
                        val newTitleList = SectionTitleData()
                        newTitleList.title = "新秀推荐"
                        newTitleList.itemType = RecommandFragment.SECTION_TYPE
                        newTitleList.isMore = existMore
                        if (newTitleList.isMore) newTitleList.subTitle = "查看更多"
                        newTitleList.moreType = RecommandFragment.NEW_ROOM_RECOMMEND
                        mPageList.add(newTitleList)
                        items?.forEach {
                            it.cateName = "新秀推荐"
                            it.itemType = RecommandFragment.ROOM_TYPE_1
                        }
                        mPageList.addAll(items)
                    }
                }

                //专属推荐
                recommend?.run {
                    // Unlike getHotAndLatestRoomIDS, which uses three IDs, the whole recommend
                    // list is added once it has at least three rooms.
                    if (size >= 3) {
                        val recommendTitleList = SectionTitleData()
                        recommendTitleList.title = "专属推荐"
                        recommendTitleList.itemType = RecommandFragment.SECTION_TYPE
                        mPageList.add(recommendTitleList)
                        forEach {
                            it.cateName = "专属推荐"
                            it.itemType = RecommandFragment.ROOM_TYPE_1

                        }
                        mPageList.addAll(this)
                    }
                }
            }


            // The "为你推荐" title is added only when fewer than three exclusive rooms exist. With two
            // recommend rooms the title appears; with four, for-you items follow the exclusive
            // section without a title.
            if (result.items.size > 0) {

                //专属推荐不足3个时添加为你推荐标题
                if ((mRecommRoomTopListResult?.recommend?.size ?: 0) < 3) {
                    val section = SectionTitleData()
                    section.title = "为你推荐"
                    section.itemType = RecommandFragment.SECTION_TYPE
                    section.isMore = false
                    mPageList.add(section)
                }


                val list = ArrayList<RoomData>()
                result.items.forEach {
                    // ROOM_TYPE_2 marks for-you rooms, while every other room entry here uses
                    // ROOM_TYPE_1.
                    it.itemType = RecommandFragment.ROOM_TYPE_2
                    it.cateName = "为你推荐"
                    list.add(it)
                }
                mPageList.addAll(list)
            }

        }

        pageListLiveData.value = mPageList

    }

    /**
     * 青少年模式下的房间列表
     */
    fun handleYoungModeHotRoom() {
        // The young mode list has no banners, JinGang item, love wall or hot-room title: just the
        // labelled top rooms and, if there are at least three, the exclusive section.
        mPageList.clear()
        mRecommRoomTopListResult?.run {
            topRecommends.forEachIndexed { index, roomData ->
                if (index < 3) {
                    roomData.cateName =
                        RoarBaseApplication.getApplication()!!.resources!!.getString(
                            R.string.hot_room
                        )
                } else {
                    roomData.cateName =
                        RoarBaseApplication.getApplication()!!.resources!!.getString(
                            R.string.recommend_room
                        )
                }
                roomData.itemType = RecommandFragment.ROOM_TYPE_1
            }
            //拼接热门房间ID
            var hotRomids: String = ""
            for (roomData in topRecommends.toMutableList()) {
                hotRomids += roomData.id.toString() + ","
            }
            //移出最后一个","
            if (hotRomids.length > 2) {
                RoomStateHolder.hot_roomids =
                    hotRomids.substring(0, hotRomids.length - 1)
            }
            mPageList.addAll(topRecommends)

            //专属推荐
            recommend?.run {
                if (size >= 3) {
                    val recommendTitleList = SectionTitleData()
                    recommendTitleList.title = "专属推荐"
                    recommendTitleList.itemType = RecommandFragment.SECTION_TYPE
                    mPageList.add(recommendTitleList)
                    forEach {
                        it.cateName = "专属推荐"
                        it.itemType = RecommandFragment.ROOM_TYPE_1
                    }
                    mPageList.addAll(this)
                }
            }
        }



        pageListLiveData.value = mPageList
    }


    /**
     * 加载flint公共配置
     */
    fun loadDataList() {
        // Logged-out users always start with isCache false, the same call as a manual refresh.
        if (!UserHelper.isLogin) {
            loadDataListOnRefresh()
        } else {
            getFlintPublicConfig(true)
        }
    }


    /**
     * 刷新
     */
    fun loadDataListOnRefresh() {
        getFlintPublicConfig(false)
    }

    /**
     * 实时接收TOP3推荐内容
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_ON_TOP3_RECEIVE -> {  // TOp3 接收处理
                // A value that is not a Top3Message is ignored.
                val top3Message = value as? Top3Message
                // Both flintStr and topList must be non-empty before anything is parsed.
                if (top3Message != null) if (top3Message.flintStr.isNotEmpty()) {
                    if (top3Message.topList.isNotEmpty()) {
                        val flintPublicResult = StringUtils.fromJsonString(
                            top3Message.flintStr,
                            FlintPublicResult::class.java
                        )
                        // signRoomId becomes tempRoomList, steering the live-room pick toward
                        // those rooms. A failed flint parse passes null, so there is no
                        // preference.
                        getOfficialRoomListTest(
                            flintPublicResult?.signRoomId,
                            top3Message.topList
                        )
                        // Runs after getOfficialRoomListTest has already received topList, so
                        // clearing the cache here does not affect the current build.
                        UserHelper.setLogin(false)
                        TopListCache.topListCache = ""
                    }
                }
            }
        }
    }
}
