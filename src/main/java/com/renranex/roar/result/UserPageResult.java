/*
 * Holds the data for a user's profile page as a Gson-mapped response object built on BaseResult.
 * Most members are plain accessors over fields whose JSON keys come from @SerializedName where one
 * is given. Three count-taking getters (cars, rooms, received gifts) share one rule: return null,
 * the stored list itself, or a new list holding its first count items. getAvatar and getPics
 * replace a null field with an empty value and store it. getPhotoWallList builds on getAvatar, so
 * its first entry is never null.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.CarItem;
import com.renranex.roar.entity.Nobility;
import com.renranex.roar.entity.RoomData;

import java.util.ArrayList;
import java.util.List;

public class UserPageResult extends BaseResult {
    private static final long serialVersionUID = -6271609549561480935L;
    private int id;
    private String nickname;
    private String avatar;
    private String sign;
    private int age;
    private int sex;
    private String birthday;
    @SerializedName("online_status")
    private String onlineStatus;
    private int pretty_no;
    private Address address;
    private boolean escort;
    @SerializedName("escort_voice_each_minute_price")
    private int escortVoiceEachMinutePrice;
    private String voice_url;
    @SerializedName("voice_v2_length")
    private int voiceLength;
    private String constellation;
    private com.renranex.roar.entity.Level level;
    @SerializedName("pic_urls")
    private List<String> pics;
    @SerializedName("official_user")
    private Boolean officialUser = false;

    private int frame_id; //个人主页框的id

    @SerializedName("friendliness_score")
    private String friendlinessScore; //亲密度

    @SerializedName("master_apprentice_cnt")
    private int masterApprenticeCnt; //师徒总数

    @SerializedName("can_accept_apprentice")
    private boolean canAcceptApprentice; //是否可以收徒

    @SerializedName("receive_gift_count")
    private int receiveGiftCount; //收到的礼物数

    @SerializedName("master_apprentice_relationship_list")
    private List<MasterApprenticeRelationshipResult> masterApprenticeRelationshipList; //师徒关系
    @SerializedName("cars")
    private List<CarItem> cars;
    @SerializedName("relation_users")
    private List<RelationUserItem> relationUsers;
    /*
    * 房间发言气泡ID
    * */
    @SerializedName("room_speech_bubble_id")
    private int bubbleId = 0 ;
    /*
    * 首页浮层ID
    * */
    @SerializedName("home_float_id")
    private int homeFloatId = 0;

    @SerializedName("receive_gifts")
    private List<GiftListResult.Gift> receive_gifts;

    @SerializedName("room_vip_cards")
    private List<RoomVipCard> room_vip_cards;

    public List<RoomVipCard> getRoom_vip_cards() {
        return room_vip_cards;
    }

    public void setRoom_vip_cards(List<RoomVipCard> room_vip_cards) {
        this.room_vip_cards = room_vip_cards;
    }

    public boolean isOwn_week_card() {
        return own_week_card;
    }

    public void setOwn_week_card(boolean own_week_card) {
        this.own_week_card = own_week_card;
    }

    @SerializedName("own_week_card")
    private boolean own_week_card;

    /**
     * Returns null when no car list is set. A count of 0, or any count at least the list size,
     * returns the stored list itself, so a caller's edits reach this object. Otherwise it returns
     * a new list of the first count cars. For example, with 5 cars, count 3 gives a new list of
     * cars 0 to 2, while count 0 or 7 gives the stored list. A negative count gives an empty new
     * list because the copy loop never runs.
     */
    public List<CarItem> getCars(int count) {
        if (cars == null) {
            return null;
        } else if (count == 0 || count >= cars.size()) {
            return cars;
        }

        // The copy is only reached when 0 < count < size, so cars.get(i) stays within range.
        List<CarItem> carItems = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            carItems.add(cars.get(i));
        }
        return carItems;
    }

    public List<RelationUserItem> getRelationUsers() {
        return relationUsers;
    }

    public void setRelationUsers(List<RelationUserItem> relationUsers) {
        this.relationUsers = relationUsers;
    }

    public boolean isCanAcceptApprentice() {
        return canAcceptApprentice;
    }

    public int getReceiveGiftCount() {
        return receiveGiftCount;
    }

    public List<MasterApprenticeRelationshipResult> getMasterApprenticeRelationshipList() {
        return masterApprenticeRelationshipList;
    }

    public int getMasterApprenticeCnt() {
        return masterApprenticeCnt;
    }

    public String getFriendlinessScore() {
        return friendlinessScore;
    }

    public int getFrame_id() {
        return frame_id;
    }

    public void setCars(List<CarItem> cars) {
        this.cars = cars;
    }

    /*房间相关*/
    private RoomData chat_room;
    @SerializedName("rooms")
    private List<RoomData> rooms;

    private int follow_user_count;

    public int getFollow_user_count() {
        return follow_user_count;
    }

    @SerializedName("dynamic_info_cnt")
    private int dynamicInfoCnt;

    private boolean accosted;

    private int fans_count;


    private boolean follow;

    @SerializedName("nobility")
    private Nobility nobility ;

    @SerializedName("home_group_info")
    private UserInfoResult.HomeGroupInfo homeGroupInfo ;

    public UserInfoResult.HomeGroupInfo getHomeGroupInfo() {
        return homeGroupInfo;
    }

    public void setHomeGroupInfo(UserInfoResult.HomeGroupInfo homeGroupInfo) {
        this.homeGroupInfo = homeGroupInfo;
    }

    /**
     * Gson can create instances through this no-argument constructor, which runs the field
     * initializers, so officialUser, bubbleId and homeFloatId start as false, 0 and 0.
     */
    public UserPageResult() {

    }

    public int getDynamicInfoCnt() {
        return dynamicInfoCnt;
    }

    public void setDynamicInfoCnt(int dynamicInfoCnt) {
        this.dynamicInfoCnt = dynamicInfoCnt;
    }

    public int getEscortVoiceEachMinutePrice() {
        return escortVoiceEachMinutePrice;
    }

    public Nobility getNobility() {
        return nobility;
    }

    public void setNobility(Nobility nobility) {
        this.nobility = nobility;
    }

    public void setEscortVoiceEachMinutePrice(int escortVoiceEachMinutePrice) {
        this.escortVoiceEachMinutePrice = escortVoiceEachMinutePrice;
    }

    /**
     * Follows the same rules as getCars. It gives null with no room list, the stored list for
     * count 0 or count at least the size, and otherwise a new list of the first count rooms. For
     * example, with 2 rooms and count 1, only room 0 is returned.
     */
    public List<RoomData> getRooms(int count) {
        if (rooms == null) {
            return null;
        } else if (count == 0 || count >= rooms.size()) {
            return rooms;
        }

        List<RoomData> roomList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            roomList.add(rooms.get(i));
        }
        return roomList;
    }

    public void setRooms(List<RoomData> rooms) {
        this.rooms = rooms;
    }

    public Boolean getOfficialUser() {
        return officialUser;
    }

    public void setOfficialUser(Boolean officialUser) {
        this.officialUser = officialUser;
    }
    public RoomData getChat_room() {
        return chat_room;
    }

    public void setChat_room(RoomData chat_room) {
        this.chat_room = chat_room;
    }

    /**
     * Builds a new list on every call: the avatar first, then every picture URL. It reads the
     * avatar through getAvatar, so a missing avatar becomes "" instead of a null entry. It reads
     * pics directly, so unlike getPics it does not create an empty list. For example, avatar "a"
     * with pics [p1, p2] gives [a, p1, p2], and a null avatar with null pics gives [""].
     */
    public List<String> getPhotoWallList() {
        List<String> url_strs = new ArrayList<>();
        url_strs.add(getAvatar());
        if (pics != null) {
            url_strs.addAll(pics);
        }
        return url_strs;
    }

    /**
     * Stores the new empty list in the field, so later calls return the same list object, and a
     * setPics(null) is replaced again on the next read.
     */
    public List<String> getPics() { // 如果没有则赋予空list
        if (pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Uses the same null, whole-list and first-count rules as getCars, with one difference. Only
     * the whole-list path (count 0 or count at least the size) calls setLightUp(true) on the
     * gifts. The shortened path copies the first count gifts and leaves them as they are. For
     * example, with 4 gifts, count 2 returns gifts 0 and 1 untouched, while count 0 marks all four
     * and returns the stored list.
     */
    public List<GiftListResult.Gift> getReceive_gifts(int count) {
        if (receive_gifts == null) {
            return null;
        } else if (count == 0 || count >= receive_gifts.size()) {
            // The calls act on the stored gift objects themselves, not on copies.
            for (GiftListResult.Gift g : receive_gifts) {
                g.setLightUp(true);
            }
            return receive_gifts;
        }

        List<GiftListResult.Gift> gifts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            gifts.add(receive_gifts.get(i));
        }
        return gifts;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public int getHomeFloatId() {
        return homeFloatId;
    }

    public void setHomeFloatId(int homeFloatId) {
        this.homeFloatId = homeFloatId;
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

    /**
     * Stores "" in place of null, so every later read, including getPhotoWallList, gets a non-null
     * string.
     */
    public String getAvatar() {
        if (avatar == null) {
            avatar = "";
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean isEscort() {
        return escort;
    }

    public void setEscort(boolean escort) {
        this.escort = escort;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public com.renranex.roar.entity.Level getLevel() {
        return level;
    }

    public void setLevel(com.renranex.roar.entity.Level level) {
        this.level = level;
    }

    public boolean isfollow() {
        return follow;
    }

    /**
     * Writes the same follow field that isfollow reads.
     */
    public void setIs_follow(boolean follow) {
        this.follow = follow;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getPretty_no() {
        return pretty_no;
    }

    public void setPretty_no(int pretty_no) {
        this.pretty_no = pretty_no;
    }

    public boolean isAccosted() {
        return accosted;
    }

    public void setAccosted(boolean accosted) {
        this.accosted = accosted;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setReceive_gifts(List<GiftListResult.Gift> receive_gifts) {
        this.receive_gifts = receive_gifts;
    }

    public void setCanAcceptApprentice(boolean canAcceptApprentice) {
        this.canAcceptApprentice = canAcceptApprentice;
    }

    public void setMasterApprenticeRelationshipList(List<MasterApprenticeRelationshipResult> masterApprenticeRelationshipList) {
        this.masterApprenticeRelationshipList = masterApprenticeRelationshipList;
    }

    public void setFollow_user_count(int follow_user_count) {
        this.follow_user_count = follow_user_count;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }

    public void setFriendlinessScore(String friendlinessScore) {
        this.friendlinessScore = friendlinessScore;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public void setMasterApprenticeCnt(int masterApprenticeCnt) {
        this.masterApprenticeCnt = masterApprenticeCnt;
    }
}
