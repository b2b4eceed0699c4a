/*
 * Holds the signed-in user's profile as one flat object that Gson fills from JSON. It has scalar
 * profile fields, account flags, decoration ids and nested records, some from entity-package types
 * and four from the static nested classes defined here. Every field keeps its Java default until
 * deserialization sets it, so keys missing from a reply read as 0, false or null. The getters and
 * setters expose fields one by one, with no validation or derived values. clone adds no deep
 * copying of its own.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.Finance;
import com.renranex.roar.entity.Level;
import com.renranex.roar.entity.MasterNotifyData;
import com.renranex.roar.entity.Nobility;
import com.renranex.roar.entity.NotifiSwitchData;
import com.renranex.roar.entity.QQUserData;
import com.renranex.roar.entity.RoomInfo;
import com.renranex.roar.entity.WXUserData;

/**
 * The signed-in user's own full record, as the user-info request returns it and the cache keeps it.
 */
public class UserInfoResult extends BaseResult implements Serializable, Cloneable {
    /**
     * Java deserialization of a stored instance checks this fixed value. Keeping it at 1L lets
     * added fields stay compatible. Without it, the id would depend on the class shape, and
     * instances written before a change could no longer be read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Numeric user id; 0 when the reply has no id key.
     */
    private int id;
    private String nickname;
    private String avatar;
    /**
     * Sex is an int code taken straight from the reply; nothing here maps or checks the values.
     */
    private int sex;
    private int age;
    private String birthday;
    private String constellation;
    private String mobile;
    /**
     * Gson reads the register_time key into registerTime. The annotation, not the Java name,
     * decides the key, so renaming the field is harmless but editing the string stops that value
     * from being parsed.
     */
    @SerializedName("register_time")
    private String registerTime;
    private String sign;
    private String voice_url;
    /**
     * Picture address list; null rather than an empty list when the key is absent.
     */
    private List<String> pic_urls;
    /**
     * Address is a type in this package that UserMeetingListResult.Item also uses.
     */
    private Address address;
    private boolean escort;
    private Finance finance;
    private Level level;
    private Nobility nobility;
    /**
     * The notify_switch_data key fills this NotifiSwitchData object; only the annotation string
     * links the field to the JSON key.
     */
    @SerializedName("notify_switch_data")
    private NotifiSwitchData notifySwitchData;
    /**
     * family_info fills FamilyInfo, which carries only an id and a name; it stays null when the
     * reply has no such entry.
     */
    @SerializedName("family_info")
    private FamilyInfo familyInfo;
    /**
     * home_group_info fills HomeGroupInfo with the group's id, name, avatar and level, and the
     * user's role string.
     */
    @SerializedName("home_group_info")
    private HomeGroupInfo homeGroupInfo;
    /**
     * real_name_info fills RealNameInfo, which holds a name and an id_card string; it is null when
     * the reply omits it.
     */
    @SerializedName("real_name_info")
    private RealNameInfo realNameInfo;
    /** Official photos shown on the photo card. */
    private List<String> official_pic_urls;
    /** Whether this user owns a family. */
    private boolean family_owner;
    /** Whether the profile has been completed (PATCH v1/user/perfect). */
    @SerializedName("has_perfected")
    private boolean hasPerfected;
    /**
     * rong_cloud_data fills RongCloudData, whose only content is a token string.
     */
    @SerializedName("rong_cloud_data")
    private RongCloudData rongCloudData;
    @SerializedName("best_relation_user")
    private RelationshipResult bestRelationUser;
    /**
     * master_notify_data, wx_user_data and qq_user_data each fill an entity-package object of the
     * matching type, which Gson builds recursively from the nested JSON objects.
     */
    @SerializedName("master_notify_data")
    private MasterNotifyData masterNotifyData;
    @SerializedName("wx_user_data")
    private WXUserData wxUserData;
    @SerializedName("qq_user_data")
    private QQUserData qqUserData;
    /**
     * qq_number is kept as a String, so the value keeps its text as sent, with no numeric parsing.
     */
    @SerializedName("qq_number")
    private String qqNumber;
    /**
     * room_info fills one RoomInfo object; room_ids further down is a separate list read from its
     * own key.
     */
    @SerializedName("room_info")
    private RoomInfo roomInfo;
    /**
     * ad_suspicious_user is read into adSuspiciousUser, which has both an is-style and a get-style
     * getter that return the same value.
     */
    @SerializedName("ad_suspicious_user")
    private boolean adSuspiciousUser;
    // Whether the new-account gift pack was already handed out.
    @SerializedName("got_novice_gift")
    private boolean gotNoviceGift;
    // City shown under the user's name, e.g. on the incoming-call float.
    private String city;
    // When true the room tab shows only "我的" and "推荐", without the default room list.
    @SerializedName("hidden_default_room")
    private boolean hiddenDefaultRoom;
    /**
     * The snake_case fields from here on carry no annotation. Their JSON keys therefore come from
     * the field names under the Gson naming policy in use, and renaming one changes the key it
     * reads.
     */
    private boolean welcome_user;
    private boolean teen_model;
    private boolean paid;
    private boolean own_week_card;
    /**
     * oneDayCp, bubbleId, frameId and homeFloatId take their values from one_day_cp, bubble_id,
     * frame_id and home_float_id through their annotations.
     */
    @SerializedName("one_day_cp")
    private boolean oneDayCp;
    private boolean show_master_apprentice_relation_switch;
    public boolean is_shutup_entry;
    @SerializedName("bubble_id")
    private int bubbleId;
    @SerializedName("frame_id")
    private int frameId;
    @SerializedName("home_float_id")
    private int homeFloatId;
    /**
     * The pretty_no key is read into cuteId, and the accessors are getCuteId and setCuteId, so
     * searching accessor names for the JSON key will not find it.
     */
    @SerializedName("pretty_no")
    private int cuteId;
    /**
     * cute_id_expire is kept as a plain int; nothing here converts it to a time or compares it
     * with the clock.
     */
    @SerializedName("cute_id_expire")
    private int cuteIdExpire;
    /**
     * month_can_change_mobile_count is stored as read; no method here decrements it.
     */
    @SerializedName("month_can_change_mobile_count")
    private int monthCanChangeMobileCount;
    /**
     * online_status is kept as a raw string; the same key name appears inside
     * UserMeetingListResult.OnlineInfo for other users.
     */
    private String online_status;
    /**
     * chat_room_id is a boxed Integer. Unlike the int fields, it is null rather than 0 when
     * absent, and unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer chat_room_id;
    private int fans_count;
    private int follow_user_count;
    /**
     * The family (home group) the user belongs to and the user's role in it.
     */
    public static class HomeGroupInfo implements Serializable {
        private int id;
        private String name;
        private String avatar;
        /**
         * Level is the same entity type the outer class uses for the user's own level.
         */
        private Level level;
        /**
         * role is kept as free text; nothing here restricts it to known values.
         */
        private String role;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Level getLevel() {
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
    /**
     * The family the user leads, if any.
     */
    public static class FamilyInfo implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * The real-name check the user passed.
     */
    public static class RealNameInfo implements Serializable {
        private String name;
        /**
         * id_card holds the string exactly as the reply gives it.
         */
        private String id_card;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }
    /**
     * The user's credentials for the IM service.
     */
    public static class RongCloudData implements Serializable {
        /**
         * token is the only field; it is null when rong_cloud_data is present but lacks it.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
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

    /**
     * official_pic_urls, family_owner and hasPerfected have getters only. Apart from
     * deserialization, which writes fields directly, nothing in this class can set them.
     */
    public List<String> getOfficial_pic_urls() {
        return official_pic_urls;
    }

    public boolean isFamily_owner() {
        return family_owner;
    }

    public boolean isHasPerfected() {
        return hasPerfected;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public List<String> getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(List<String> pic_urls) {
        this.pic_urls = pic_urls;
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

    public Finance getFinance() {
        return finance;
    }

    public void setFinance(Finance finance) {
        this.finance = finance;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Nobility getNobility() {
        return nobility;
    }

    public void setNobility(Nobility nobility) {
        this.nobility = nobility;
    }

    public NotifiSwitchData getNotifySwitchData() {
        return notifySwitchData;
    }

    public void setNotifySwitchData(NotifiSwitchData notifySwitchData) {
        this.notifySwitchData = notifySwitchData;
    }

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    public HomeGroupInfo getHomeGroupInfo() {
        return homeGroupInfo;
    }

    public void setHomeGroupInfo(HomeGroupInfo homeGroupInfo) {
        this.homeGroupInfo = homeGroupInfo;
    }

    public RealNameInfo getRealNameInfo() {
        return realNameInfo;
    }

    public void setRealNameInfo(RealNameInfo realNameInfo) {
        this.realNameInfo = realNameInfo;
    }

    public RongCloudData getRongCloudData() {
        return rongCloudData;
    }

    public void setRongCloudData(RongCloudData rongCloudData) {
        this.rongCloudData = rongCloudData;
    }

    public RelationshipResult getBestRelationUser() {
        return bestRelationUser;
    }

    public void setBestRelationUser(RelationshipResult bestRelationUser) {
        this.bestRelationUser = bestRelationUser;
    }

    public MasterNotifyData getMasterNotifyData() {
        return masterNotifyData;
    }

    public void setMasterNotifyData(MasterNotifyData masterNotifyData) {
        this.masterNotifyData = masterNotifyData;
    }

    public WXUserData getWxUserData() {
        return wxUserData;
    }

    public void setWxUserData(WXUserData wxUserData) {
        this.wxUserData = wxUserData;
    }

    public QQUserData getQqUserData() {
        return qqUserData;
    }

    public void setQqUserData(QQUserData qqUserData) {
        this.qqUserData = qqUserData;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public boolean isAdSuspiciousUser() {
        return adSuspiciousUser;
    }

    /**
     * Returns the same field as isAdSuspiciousUser.
     */
    public boolean getAdSuspiciousUser() {
        return adSuspiciousUser;
    }

    public void setAdSuspiciousUser(boolean adSuspiciousUser) {
        this.adSuspiciousUser = adSuspiciousUser;
    }

    public boolean isGotNoviceGift() {
        return gotNoviceGift;
    }

    public void setGotNoviceGift(boolean gotNoviceGift) {
        this.gotNoviceGift = gotNoviceGift;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isHiddenDefaultRoom() {
        return hiddenDefaultRoom;
    }

    public void setHiddenDefaultRoom(boolean hiddenDefaultRoom) {
        this.hiddenDefaultRoom = hiddenDefaultRoom;
    }

    public boolean isWelcome_user() {
        return welcome_user;
    }

    public void setWelcome_user(boolean welcome_user) {
        this.welcome_user = welcome_user;
    }

    public boolean isTeen_model() {
        return teen_model;
    }

    public void setTeen_model(boolean teen_model) {
        this.teen_model = teen_model;
    }

    /** Whether the user is a platform super manager. */
    @SerializedName("is_super_manager")
    private boolean superManager;

    /** Ids of the rooms the user owns. */
    private List<Integer> room_ids;

    public boolean isSuperManager() {
        return superManager;
    }

    public void setSuperManager(boolean superManager) {
        this.superManager = superManager;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this object and in any
     * clone that shares the reference.
     */
    public List<Integer> getRoom_ids() {
        return room_ids;
    }

    public void setRoom_ids(List<Integer> room_ids) {
        this.room_ids = room_ids;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isOwn_week_card() {
        return own_week_card;
    }

    public void setOwn_week_card(boolean own_week_card) {
        this.own_week_card = own_week_card;
    }

    public boolean isOneDayCp() {
        return oneDayCp;
    }

    public void setOneDayCp(boolean oneDayCp) {
        this.oneDayCp = oneDayCp;
    }

    public boolean isShow_master_apprentice_relation_switch() {
        return show_master_apprentice_relation_switch;
    }

    public void setShow_master_apprentice_relation_switch(boolean show_master_apprentice_relation_switch) {
        this.show_master_apprentice_relation_switch = show_master_apprentice_relation_switch;
    }

    public boolean isIs_shutup_entry() {
        return is_shutup_entry;
    }

    public void setIs_shutup_entry(boolean is_shutup_entry) {
        this.is_shutup_entry = is_shutup_entry;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public int getFrameId() {
        return frameId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public int getHomeFloatId() {
        return homeFloatId;
    }

    public void setHomeFloatId(int homeFloatId) {
        this.homeFloatId = homeFloatId;
    }

    public int getCuteId() {
        return cuteId;
    }

    public void setCuteId(int cuteId) {
        this.cuteId = cuteId;
    }

    public int getCuteIdExpire() {
        return cuteIdExpire;
    }

    public void setCuteIdExpire(int cuteIdExpire) {
        this.cuteIdExpire = cuteIdExpire;
    }

    public int getMonthCanChangeMobileCount() {
        return monthCanChangeMobileCount;
    }

    public void setMonthCanChangeMobileCount(int monthCanChangeMobileCount) {
        this.monthCanChangeMobileCount = monthCanChangeMobileCount;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public Integer getChat_room_id() {
        return chat_room_id;
    }

    public void setChat_room_id(Integer chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFollow_user_count() {
        return follow_user_count;
    }

    public void setFollow_user_count(int follow_user_count) {
        this.follow_user_count = follow_user_count;
    }

    /**
     * The cast is needed because super.clone returns a supertype. No field is copied by hand here,
     * so lists and nested objects are shared with the copy wherever super.clone copies field
     * references, as Object.clone does. Editing such a nested object through the copy also changes
     * the original.
     */
    @Override
    public UserInfoResult clone() {
        try {
            return (UserInfoResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so the checked CloneNotSupportedException is not
            // expected here. Wrapping it in AssertionError lets clone() drop the throws clause.
            throw new AssertionError(e);
        }
    }
}
