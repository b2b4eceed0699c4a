/*
 * Holds the parsed home-list response for recommended rooms. Gson's @SerializedName maps each JSON
 * key onto room lists, rankings, banners, couple-room settings and module data. Most getters
 * return the stored field as is. getRecommend, getLatest_rooms and getHot_rooms instead swap a
 * missing list for an empty one and keep it, so callers never get null from them. getHot_rooms and
 * getTopRecommends also stamp each RoomData with its list position through setSortIndex on every
 * call. topRecommends has no JSON key of its own and is built on first request from the two
 * hot-room lists.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.BannerData;
import com.renranex.roar.entity.LoveMatchData;
import com.renranex.roar.entity.LoveWallData;
import com.renranex.roar.entity.NewRoomRecommend;
import com.renranex.roar.entity.NewUserTopModule;
import com.renranex.roar.entity.RankData;
import com.renranex.roar.entity.RecommendModuleData;
import com.renranex.roar.entity.RoomData;

import java.util.ArrayList;
import java.util.List;

public class RecommRoomTopListResult extends BaseResult {
    private static final long serialVersionUID = 7215899840866632926L;

    @SerializedName("recommend")
    private List<RoomData> recommend;    //推荐房间
    @SerializedName("rank")
    private List<RankData> ranks;        //排行榜数据
    @SerializedName("banners")
    List<BannerData> mBannerList;        //Banner数据

    @SerializedName("hot_many_rooms")
    List<RoomData> hotManyRooms;  //热门多人推荐
    @SerializedName("hot_single_rooms")
    List<RoomData> hotSingleRooms; //热门单人推荐

    @SerializedName("hot_rooms")
    private List<RoomData> hot_rooms;    //最热房间

    @SerializedName("love_match")
    LoveMatchData loveMatchData;         //情侣房运营配置

    @SerializedName("lovers_wall")
    LoveWallData LoveWallData;           //情侣墙

    @SerializedName("latest_rooms")
    private List<RoomData> latest_rooms;    //最新房间

    @SerializedName("recommend_modules")
    private List<RecommendModuleData> recommend_modules;//推荐房模块

    @SerializedName("modules")
    List<NewUserTopModule> modules;            //新的用户首页头部列表数据

    @SerializedName("new_room_recommend")
    private NewRoomRecommend newRoomRecommend;//新房推荐位

    /**
     * Not annotated, so Gson fills it only from a key named topRecommends. Otherwise it stays null
     * until getTopRecommends merges hotManyRooms and hotSingleRooms into it.
     */
    private List<RoomData> topRecommends;

    /**
     * Writes each hot room's list position into the room itself, so a list of three rooms gets
     * sort indices 0, 1 and 2. A null list is skipped.
     */
    private void sortData() {
        if (hot_rooms != null) {
            for (int i = 0; i < hot_rooms.size(); i++) {
                RoomData data = hot_rooms.get(i);
                data.setSortIndex(i);
            }
        }
    }

    /**
     * Does the same position stamping for the merged list. An exception thrown inside the loop is
     * caught and dropped, so the getter still returns the list, with only the rooms before the
     * failure re-indexed.
     */
    private void sortRecommentData() {
        try {
            if (topRecommends != null) {
                for (int i = 0; i < topRecommends.size(); i++) {
                    RoomData data = topRecommends.get(i);
                    data.setSortIndex(i);
                }
            }
        } catch (Exception e) {
        }
    }


    public List<BannerData> getmBannerList() {
        return mBannerList;
    }

    public void setmBannerList(List<BannerData> mBannerList) {
        this.mBannerList = mBannerList;
    }

    public List<RoomData> getHotManyRooms() {
        return hotManyRooms;
    }

    /**
     * 设置热门多人
     *
     * @param hotManyRooms
     */
    public void setHotManyRooms(List<RoomData> hotManyRooms) {
        this.hotManyRooms = hotManyRooms;
    }

    /**
     * 获取热门单人
     *
     * @return 热门单人
     */
    public List<RoomData> getHotSingleRooms() {
        return hotSingleRooms;
    }

    public void setHotSingleRooms(List<RoomData> hotSingleRooms) {
        this.hotSingleRooms = hotSingleRooms;
    }

    public LoveMatchData getLoveMatchData() {
        return loveMatchData;
    }

    public void setLoveMatchData(LoveMatchData loveMatchData) {
        this.loveMatchData = loveMatchData;
    }

    public LoveWallData getLoveWallData() {
        return LoveWallData;
    }

    public void setLoveWallData(LoveWallData loveWallData) {
        LoveWallData = loveWallData;
    }

    public List<NewUserTopModule> getModules() {
        return modules;
    }

    public void setModules(List<NewUserTopModule> modules) {
        this.modules = modules;
    }

    public List<RoomData> getRecommend() {
        // The new empty list is stored in the field, so rooms a caller adds to it stay in this
        // result.
        if (null == recommend) recommend = new ArrayList<RoomData>();
        return recommend;
    }

    public void setRecommend(List<RoomData> recommend) {
        this.recommend = recommend;
    }

    public List<RankData> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankData> ranks) {
        this.ranks = ranks;
    }

    public List<RecommendModuleData> getRecommend_modules() {
        return recommend_modules;
    }

    public NewRoomRecommend getNewRoomRecommend() {
        return newRoomRecommend;
    }

    public void setNewRoomRecommend(NewRoomRecommend newRoomRecommend) {
        this.newRoomRecommend = newRoomRecommend;
    }

    public void setRecommend_modules(List<RecommendModuleData> recommend_modules) {
        this.recommend_modules = recommend_modules;
    }

    public List<RoomData> getLatest_rooms() {
        if (null == latest_rooms) latest_rooms = new ArrayList<RoomData>();
        return latest_rooms;
    }

    public void setLatest_rooms(List<RoomData> latest_rooms) {
        this.latest_rooms = latest_rooms;
    }

    public List<RoomData> getHot_rooms() {
        if (null == hot_rooms) hot_rooms = new ArrayList<RoomData>();
        // Runs on every call, so after a caller reorders or inserts into the returned list, the
        // next call renumbers the rooms to match their new positions.
        sortData();
        return hot_rooms;
    }

    public void setHot_rooms(List<RoomData> hot_rooms) {
        this.hot_rooms = hot_rooms;
    }

    public List<RoomData> getTopRecommends() {
        // Built only once. Later calls to setHotManyRooms or setHotSingleRooms do not change it
        // unless setTopRecommends(null) clears the cached list first.
        if (null == topRecommends) {
            topRecommends = new ArrayList<RoomData>();
            // Multi-person rooms come first, then single rooms. With two of the first and three of
            // the second, the single rooms get sort indices 2, 3 and 4.
            if (hotManyRooms != null) topRecommends.addAll(hotManyRooms);
            if (hotSingleRooms != null) topRecommends.addAll(hotSingleRooms);
        }
        // sortIndex lives on the RoomData objects that this list shares with hotManyRooms and
        // hotSingleRooms, so stamping here also changes what the rooms in those lists report.
        sortRecommentData();
        return topRecommends;
    }

    public void setTopRecommends(List<RoomData> topRecommends) {
        this.topRecommends = topRecommends;
    }
}
