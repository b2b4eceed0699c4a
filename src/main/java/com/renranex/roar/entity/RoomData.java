/*
 * Models one room card in the room lists, filled from keyed data and also used as a list row.
 * Implementing MultiItemEntity lets the adapter library ask getItemType for the row's view type.
 * Besides the room's own facts (id, title, cover, counts, category, host and current user), it
 * nests GameData, CornerData, TopicData and RocketInfo. It also holds lists of mic-seat users and
 * recent chat lines, plus further RoomData lists for recommendation blocks, so one response can
 * carry rooms inside rooms.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renranex.roar.result.UserInfoResult;

/**
 * A room as the room lists show it: cover, title, host, audience and what is going on in it.
 */
public class RoomData implements Serializable, MultiItemEntity {
    /**
     * id is numeric, and getRoomId returns the same value as a String.
     */
    private int id;
    private String title;
    private String cover;
    private String tag;
    private int score;
    /**
     * Snake-case fields without annotations use their own names as keys, for example
     * visiter_count, room_type, current_user and corner_data.
     */
    private int visiter_count;
    private int room_type;
    /**
     * live is public yet also has getLive, isLive and setLive, so code can change it without going
     * through a setter.
     */
    public boolean live;
    private int category;
    @SerializedName("cate_name")
    private String cateName;
    @SerializedName("sort_index")
    private int sortIndex;
    /**
     * itemType has no annotation and starts at 0 unless the data or setItemType sets it. The
     * adapter library reads it through getItemType to choose the row layout.
     */
    private int itemType;
    private String current_user_type;
    private SimpleUser current_user;
    private SimpleUser owner;
    @SerializedName("topic_data")
    private TopicData topicData;
    @SerializedName("game_data")
    private GameData gameData;
    @SerializedName("rocket_info")
    private RocketInfo rocketInfo;
    private CornerData corner_data;
    private String corner_cover;
    @SerializedName("red_packet")
    private boolean redPacket;
    /**
     * The key is_pk maps to pking, which is read through isPking; there is no getPking.
     */
    @SerializedName("is_pk")
    private boolean pking;
    /**
     * mMicSeatUsers is reached through getMMicSeatUsers and setMMicSeatUsers. The getter returns
     * the field's own list, so changes made through it show up in this object.
     */
    @SerializedName("mic_seat_users")
    private List<UserInfoResult> mMicSeatUsers;
    @SerializedName("latest_chat_content")
    private List<ChatContentBean> latestChatContent;
    /**
     * These two lists hold RoomData themselves, so a nested room can carry nested lists of its
     * own. Both are null when their key is absent.
     */
    @SerializedName("exclusive_recommend_data")
    private List<RoomData> exclusiveRecommendData;
    @SerializedName("new_user_top_data")
    private List<RoomData> newUserTopData;
    /**
     * The room's classroom priority; -1 marks a room with none.
     */
    @SerializedName("classroom_priority")
    private int classroomPriority = -1;
    /**
     * hasFavRooms and hasVipRooms are public, have accessors and carry no annotation, so any key
     * that fills them is spelled like the field.
     */
    public boolean hasFavRooms;
    public boolean hasVipRooms;
    /**
     * The game being played in the room ("DATING", "SPY", "PK", ...).
     */
    public static class GameData implements Serializable {
        /**
         * type is null when game_data carries no type key, and the whole GameData is null when
         * game_data itself is missing.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    /**
     * The corner badge of a room card.
     */
    public static class CornerData implements Serializable {
        /**
         * Both badge values are strings; color here is text, unlike the int color of section
         * headers.
         */
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Builds the id as text with String.valueOf; for example, id 1024 gives "1024", and an unset
     * id gives "0", never null.
     */
    public String getRoomId() {
        return String.valueOf(id);
    }

    /**
     * Returns -1 when the data has no classroom_priority key. Gson builds the object through the
     * implicit no-arg constructor, so the field initializer holds unless the key overrides it.
     */
    public int getClassroomPriority() {
        return classroomPriority;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getVisiter_count() {
        return visiter_count;
    }

    public void setVisiter_count(int visiter_count) {
        this.visiter_count = visiter_count;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * getLive and isLive return the same field, so either accessor naming convention finds it.
     */
    public boolean getLive() {
        return live;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCurrent_user_type() {
        return current_user_type;
    }

    public void setCurrent_user_type(String current_user_type) {
        this.current_user_type = current_user_type;
    }

    public SimpleUser getCurrent_user() {
        return current_user;
    }

    public void setCurrent_user(SimpleUser current_user) {
        this.current_user = current_user;
    }

    public SimpleUser getOwner() {
        return owner;
    }

    public void setOwner(SimpleUser owner) {
        this.owner = owner;
    }

    public TopicData getTopicData() {
        return topicData;
    }

    public void setTopicData(TopicData topicData) {
        this.topicData = topicData;
    }

    public GameData getGameData() {
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public RocketInfo getRocketInfo() {
        return rocketInfo;
    }

    public void setRocketInfo(RocketInfo rocketInfo) {
        this.rocketInfo = rocketInfo;
    }

    public CornerData getCorner_data() {
        return corner_data;
    }

    public void setCorner_data(CornerData corner_data) {
        this.corner_data = corner_data;
    }

    public String getCorner_cover() {
        return corner_cover;
    }

    public void setCorner_cover(String corner_cover) {
        this.corner_cover = corner_cover;
    }

    /**
     * isRedPacket and getRedPacket both read the same red_packet flag.
     */
    public boolean isRedPacket() {
        return redPacket;
    }

    public boolean getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    public boolean isPking() {
        return pking;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }

    public List<UserInfoResult> getMMicSeatUsers() {
        return mMicSeatUsers;
    }

    public void setMMicSeatUsers(List<UserInfoResult> mMicSeatUsers) {
        this.mMicSeatUsers = mMicSeatUsers;
    }

    public List<ChatContentBean> getLatestChatContent() {
        return latestChatContent;
    }

    public void setLatestChatContent(List<ChatContentBean> latestChatContent) {
        this.latestChatContent = latestChatContent;
    }

    public List<RoomData> getExclusiveRecommendData() {
        return exclusiveRecommendData;
    }

    public void setExclusiveRecommendData(List<RoomData> exclusiveRecommendData) {
        this.exclusiveRecommendData = exclusiveRecommendData;
    }

    public List<RoomData> getNewUserTopData() {
        return newUserTopData;
    }

    public void setNewUserTopData(List<RoomData> newUserTopData) {
        this.newUserTopData = newUserTopData;
    }

    public boolean isHasFavRooms() {
        return hasFavRooms;
    }

    public void setHasFavRooms(boolean hasFavRooms) {
        this.hasFavRooms = hasFavRooms;
    }

    public boolean isHasVipRooms() {
        return hasVipRooms;
    }

    public void setHasVipRooms(boolean hasVipRooms) {
        this.hasVipRooms = hasVipRooms;
    }
}
