/*
 * Holds one user's profile as Gson reads it from a server reply. Annotated fields take the
 * snake_case key named in @SerializedName, and the rest, such as user_id, room_ids and mic_index,
 * are matched by their own field names. Besides server data it carries screen state that callers
 * set themselves: tab index, selection, PK search mode and check mark. None of these is transient,
 * so Gson and Java serialization carry them like the rest. The address and room info getters
 * create and store an empty object on first read, so callers can chain into them without a null
 * check.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.FriendLiness;
import com.renranex.roar.entity.Nobility;
import com.renranex.roar.entity.RoomInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 简单的User对象信息
 */

public class SimpleUserResult extends BaseResult implements Serializable {



    /**
     * Kept apart from user_id, which comes from its own key; both are ints, so a missing key reads
     * as 0.
     */
    private int id;
    private String nickname;
    private String avatar;
    private int sex;
    private String birthday;
    /**
     * Null until a reply or setter fills it, or until getAddress creates an empty one.
     */
    private com.renranex.roar.result.Address address;
    /**
     * Both relation fields use RelationshipResult but come from different keys, and either stays
     * null when its key is missing.
     */
    @SerializedName("best_relation_user")
    private RelationshipResult bestRelationUser;//最好友人
    @SerializedName("with_me_relation")
    private RelationshipResult withMeRelation;

    @SerializedName("escort")
    private boolean escort;//是否是陪陪


    @SerializedName("master_apprentice_relationship")
    private String masterApprenticeRelationship;//师徒关系

    @SerializedName("can_accept_apprentice")
    private boolean canAcceptApprentice;//是否可收徒

        /**
         * An int, so a reply without this key leaves 0 and cannot be told apart from a zero price.
         */
        @SerializedName("escort_voice_each_minute_price")
    private int escortVoiceEachMinutePrice;//价格


    private int age;
    private String constellation;
    private int user_id;
    /**
     * Null, not empty, when the key is absent; getRoom_ids hands out this same list object, so a
     * caller's changes show here too.
     */
    private List<Integer> room_ids;
    private int frame_id; //当前用户头像框
    @SerializedName("online_status")
    private String onlineStatus;

    @SerializedName("online_room")
    private RoomInfo onlineRoom;

    @SerializedName("level")
    private com.renranex.roar.entity.Level level;

    /**
     * Unannotated, so the JSON key must be exactly mic_index; 0 when absent, which looks the same
     * as index 0.
     */
    private int mic_index; //mic序号


    public int getMic_index() {
        return mic_index;
    }

    public void setMic_index(int mic_index) {
        this.mic_index = mic_index;
    }



    @SerializedName("nobility_icon_url")
    private String nobilityIconUrl;

    public void setNobilityIconUrl(String nobilityIconUrl)
    {
        this.nobilityIconUrl = nobilityIconUrl;
    }

    public String getNobilityIconUrl()
    {
        return nobilityIconUrl;
    }


    /**
     * Package-private, unlike the other fields, so code in this package reading it directly sees
     * null where getRoomInfo would create an object.
     */
    @SerializedName("room_info")
    RoomInfo roomInfo;

    //玩一玩的标记
    private boolean pk;

    @SerializedName("nobility")
    private Nobility nobility;

    @SerializedName("online_mic")
    private boolean onLineMic;

    @SerializedName("one_day_cp")
    private boolean oneDayCp;

    @SerializedName("own_week_card")
    private boolean own_week_card;//是否周卡

    public int getEscortVoiceEachMinutePrice() {
        return escortVoiceEachMinutePrice;
    }

    public void setEscortVoiceEachMinutePrice(int escortVoiceEachMinutePrice) {
        this.escortVoiceEachMinutePrice = escortVoiceEachMinutePrice;
    }

    public boolean isEscort() {
        return escort;
    }

    public void setEscort(boolean escort) {
        this.escort = escort;
    }



    public boolean isOwn_week_card() {
        return own_week_card;
    }

    public void setOwn_week_card(boolean own_week_card) {
        this.own_week_card = own_week_card;
    }

    public void setNobility(Nobility nobility) {
        this.nobility = nobility;
    }


    public String getMasterApprenticeRelationship() {
        return masterApprenticeRelationship;
    }

    public void setMasterApprenticeRelationship(String masterApprenticeRelationship) {
        this.masterApprenticeRelationship = masterApprenticeRelationship;
    }

    public boolean isCanAcceptApprentice() {
        return canAcceptApprentice;
    }

    public void setCanAcceptApprentice(boolean canAcceptApprentice) {
        this.canAcceptApprentice = canAcceptApprentice;
    }

    public boolean isOneDayCp() {
        return oneDayCp;
    }

    public void setOneDayCp(boolean oneDayCp) {
        this.oneDayCp = oneDayCp;
    }

    public boolean isOnLineMic() {
        return onLineMic;
    }

    public void setOnLineMic(boolean onLineMic) {
        this.onLineMic = onLineMic;
    }

    public Nobility getNobility() {
        return nobility;
    }

    /**
     * Uses the HomeGroupInfo type nested in UserInfoResult, so both result types share one shape
     * for this object.
     */
    @SerializedName("home_group_info")
    private UserInfoResult.HomeGroupInfo homeGroupInfo;//加入的家族信息

    public UserInfoResult.HomeGroupInfo getHomeGroupInfo() {
        return homeGroupInfo;
    }

    public void setHomeGroupInfo(UserInfoResult.HomeGroupInfo homeGroupInfo) {
        this.homeGroupInfo = homeGroupInfo;
    }


    public boolean isPk() {
        return pk;
    }



    /**
     * Returns the same field as isPk.
     */
    public boolean getPk() {


        return pk;


    }

    public void setPk(boolean pk) {
        this.pk = pk;
    }

    private int total ;

    /**
     * When no room info was read or set, it creates and stores an empty RoomInfo, so this getter
     * never returns null. Later calls get that same object, and toString then prints it instead of
     * null. After setRoomInfo(null) the next call creates a fresh one.
     */
    public RoomInfo getRoomInfo() {
        if(roomInfo==null)
        {
            roomInfo = new RoomInfo();
        }
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @SerializedName("pretty_no")
    private int cuteId; //id靓号
    /**
     * Boxed, and starts false because Gson builds the object through its no-argument constructor,
     * so a reply without official_user leaves false rather than null.
     */
    @SerializedName("official_user")
    private Boolean officialUser = false; //官方人员

    //好友关系
    @SerializedName("friendliness")
    private FriendLiness friendLiness; //好友关系

    //父Tab索引
    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Starts at 0; unannotated, so Gson sets it only if a reply carries a key named tabIndex.
     */
    private int tabIndex=0;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stays false until setSelected, unless a reply carries a key named isSelected.
     */
    private boolean isSelected;



    public int getCuteId() {
        return cuteId;
    }

    public void setCuteId(int cuteId) {
        this.cuteId = cuteId;
    }

    public FriendLiness getFriendLiness() {
        return friendLiness;
    }

    public void setFriendLiness(FriendLiness friendLiness) {
        this.friendLiness = friendLiness;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Same lazy fill as getRoomInfo: an empty Address is stored on the first read while the field
     * is null.
     */
    public Address getAddress() {
        if (address == null) {
            address = new Address();
        }
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<Integer> getRoom_ids() {
        return room_ids;
    }

    public void setRoom_ids(List<Integer> room_ids) {
        this.room_ids = room_ids;
    }


    public int getFrame_id() {
        return frame_id;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }


    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }


    /** The room the user is in while online_status is CHATING. */
    public RoomInfo getOnlineRoom() {
        return onlineRoom;
    }

    public void setOnlineRoom(RoomInfo onlineRoom) {
        this.onlineRoom = onlineRoom;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }


    public com.renranex.roar.entity.Level getLevel() {
        return level;
    }

    public void setLevel(com.renranex.roar.entity.Level level) {
        this.level = level;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    public RelationshipResult getBestRelationUser() {
        return bestRelationUser;
    }

    public void setBestRelationUser(RelationshipResult bestRelationUser) {
        this.bestRelationUser = bestRelationUser;
    }
    public RelationshipResult getWithMeRelation() {
        return withMeRelation;
    }

    public void setWithMeRelation(RelationshipResult withMeRelation) {
        this.withMeRelation = withMeRelation;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getVsType() {
        return vsType;
    }

    public void setVsType(String vsType) {
        this.vsType = vsType;
    }

    /**
     * Starts as an empty string, so getVsType returns null only after something sets null.
     */
    private String vsType = "";//PK的结果


    public Boolean getOfficialUser() {
        return officialUser;
    }

    public void setOfficialUser(Boolean officialUser) {
        this.officialUser = officialUser;
    }

    private boolean isPkSearch = false; //是否在pk搜索界面

    public boolean isPkSearch()
    {
        return isPkSearch;
    }

    public void setPkSearch( boolean isPkSearch)
    {
                this.isPkSearch = isPkSearch;
    }

    /** Whether the row shows a check mark: the user already picked for the other PK side. */
    private boolean isShowCheck = false;

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.isShowCheck = showCheck;
    }


    /** The note of a CP user, as sent in the CP user list. */
    private CpNoteInfo cp_note_info;

    /**
     * No setter exists, so the value only arrives through deserialization, under the key
     * cp_note_info.
     */
    public CpNoteInfo getCp_note_info() {
        return cp_note_info;
    }

    /**
     * Read-only holder of the note's text and time, both kept as raw strings; Serializable so it
     * can be carried inside a serialized SimpleUserResult.
     */
    public static class CpNoteInfo implements Serializable {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }

    @Override
    public String toString() {
        // Prints only a subset of fields and reads address and roomInfo directly, so they show
        // null until their lazy getters have run.
        return "SimpleUserResult{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", address=" + address +
                ", room_ids=" + room_ids +
                ", frame_id=" + frame_id +
                ", level=" + level +
                ", roomInfo=" + roomInfo +
                ", cuteId=" + cuteId +
                ", friendLiness=" + friendLiness +
                ", mic_index=" + mic_index +
                ", isSelected=" + isSelected +
                '}';
    }
}
