/*
 * Holds a live-room detail response that Gson fills from JSON: @SerializedName ties snake_case
 * keys to fields, and the nested static classes model the owner, seats, horn settings, team-game
 * state, mode and background. Callers read it only through getters. Some getters create a default
 * object or value on first read and store it in the field: owner, title, mode_data, the
 * level-title list, room game data, MVP, seat setting and owner level and room info. Other getters
 * return null when the key was missing. The room type can be read two ways: getRoom_type returns
 * the raw room_type, and getRoomType derives it from family_info.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RedEnvelopeBean;
import com.renranex.roar.entity.RocketInfo;
import com.renranex.roar.entity.RoomInfo;
import com.renranex.roar.entity.SimpleUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits from BaseResult, whose code is not shown here. Because some getters write defaults back
 * into their fields, calling a getter can change what a later serialization of this object
 * contains.
 */
public class LiveRoomInfoResult extends BaseResult implements Serializable {

    /**
     * These are user ids stored as Integer. The field is null when the key is absent, since
     * getAdmins applies no fallback, so check for null before calling contains on it.
     */
    private List<Integer> admins;

    /**
     * Read it through getOwner, which creates and stores an empty Owner when the response has
     * none. Code in this class that reads the field directly can still see null.
     */
    private Owner owner;


    /**
     * These int codes are matched against FamilyInfo.type. getRoomType returns family_info's type,
     * or 2 (this constant set's single-seat value) when family_info is null. They are unrelated to
     * room_type, whose own default is -1.
     */
    public static final int ROOM_LIANMAI_JIAOYOU_TYPE = 0;// 约Yu和连麦
    public static final int ROOM_GONGHUI_MANY_PEOPLE_TYPE = 1;// 公会房间多人麦位
    public static final int ROOM_GONGHUI_SINGLE_PEOPLE_TYPE = 2;// 公会房间单人麦位
    /**
     * These are text values for ModeData.mode, and getModeData puts DEFAULT in place when
     * mode_data is missing. AdditionalProp.DEFAULT holds the same text but belongs to the seat
     * role constants, so the two compare equal by content.
     */
    public static final String DEFAULT = "DEFAULT";
    public static final String DIAN_TAI = "DIAN_TAI";

    /**
     * getRoomType reads this field. When it is null, that method falls back to type 2.
     */
    private FamilyInfo family_info;
    private int vip_card_user_count;

    private String tag;

    private String welcome_msg;
    /**
     * getmLevelTitle replaces a null here with an empty ArrayList and keeps it. Items a caller
     * adds to the returned list therefore stay on this object.
     */
    @SerializedName("levels_title")
    private List<String> mLevelTitle;
    @SerializedName("game_data")
    private RoomGameData roomGameData;

    /**
     * RoomTopicsResult has no import, so it resolves from this same package, as RoomPollResult
     * does below.
     */
    @SerializedName("topic_data")
    private RoomTopicsResult.TopicData topicData;

    private String cover;
    private int id;
    private String notice;
    /**
     * getTitle turns a null here into an empty string and stores it. A title that was absent in
     * the response therefore reads back as "" from then on, and serializes that way too.
     */
    private String title;
    @SerializedName("red_packet_list")
    private List<RedEnvelopeBean> redPacketList;
    /**
     * getLive and isLive both return this one field.
     */
    private boolean live;
    private int visiter_count;

    @SerializedName("big_horn_status")
    private BigHornStatusData bigHornStatus;

    /**
     * Filled from a JSON object whose keys are BIG_HORN and SMALL_HORN; see HornConfigData.
     */
    @SerializedName("horn_config")
    private HornConfigData hornConfig;
    /**
     * Holds one AdditionalProp per seat, in the JSON array's order. It is null when the key is
     * absent. There is no setter, so only deserialization or code inside this class fills it.
     */
    @SerializedName("seat_list")
    private List<AdditionalProp> seat_list;

    /**
     * The field is public, so code that reads it directly sees null when the key was absent, while
     * getModeData substitutes a default. Use the getter where a non-null value is needed.
     */
    @SerializedName("mode_data")
    public ModeData mode_data;

    @SerializedName("room_bg")
    private RoomBg room_bg;
    /**
     * Starts at -1 so that a response without room_type can be told apart from type 0. Gson keeps
     * this initializer when it builds the object through the no-argument constructor. This value
     * has nothing to do with getRoomType, which reads family_info instead.
     */
    @SerializedName("room_type")
    private int room_type = -1;
    @SerializedName("rocket_info")
    private RocketInfo rocketInfo;
    /**
     * Typed as String, as is score_distance below. Parse them before any arithmetic or numeric
     * comparison.
     */
    @SerializedName("score_rank")
    private String scoreRank;
    @SerializedName("score_distance")
    private String scoreDistance;
    /**
     * isNeed_verify and getNeed_verify both return this same flag.
     */
    private boolean need_verify;
    private long fingerTime = 0;
    @SerializedName("little_flame_cnt")
    private int littleFlameCnt;
    @SerializedName("team_fight_show_switch")
    private boolean teamFightShowSwitch;

    /**
     * Set to null explicitly. getGiftSpecialData returns it unchanged, so callers must check for
     * null.
     */
    @SerializedName("gift_special_data")
    private RoomPollResult.GiftSpecialData giftSpecialData = null;

    /**
     * Holds the price and quota numbers parsed from horn_config's BIG_HORN key. It has every field
     * of SmallHornData plus show_duration.
     */
    public static class BigHornData implements Serializable{

        @SerializedName("discount_price")
        private int discountPrice;
        @SerializedName("max_length")
        private int maxLength;
        @SerializedName("price")
        private int price;
        private boolean enable;
        @SerializedName("remain_count")
        private int remainCount;
        @SerializedName("show_duration")
        private int showDuration;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }

        public int getShowDuration() {
            return showDuration;
        }

        public void setShowDuration(int showDuration) {
            this.showDuration = showDuration;
        }
    }

    /**
     * Filled from horn_config's SMALL_HORN key. It has the same fields as BigHornData except
     * show_duration.
     */
    public static class SmallHornData implements Serializable{
        @SerializedName("discount_price")
        private int discountPrice;
        @SerializedName("max_length")
        private int maxLength;
        @SerializedName("price")
        private int price;
        private boolean enable;
        @SerializedName("remain_count")
        private int remainCount;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }
    }

    /**
     * Models the outer Data's mvp key. team is a GroupBattleSide, so Gson matches the JSON text
     * against the constant names RED and BLUE. Because Data.getMvp creates an empty instance when
     * the key is missing, every field here may read as 0 or null.
     */
    public static class Mvp implements Serializable{

        @SerializedName("address")
        private Address address;
        @SerializedName("level")
        private Level level;
        @SerializedName("room_info")
        private RoomInfo room_info;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("frame_id")
        private int frame_id;
        @SerializedName("id")
        private int id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("sex")
        private int sex;
        @SerializedName("pretty_no")
        private int pretty_no;
        @SerializedName("total")
        private int total;
        @SerializedName("svga_url")
        private String svgaUrl;
        private int score;
        private AdditionalProp.GroupBattleSide team;
        @SerializedName("user_id")
        private int userId;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public Level getLevel() {
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }

        public RoomInfo getRoom_info() {
            return room_info;
        }

        public void setRoom_info(RoomInfo room_info) {
            this.room_info = room_info;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getFrame_id() {
            return frame_id;
        }

        public void setFrame_id(int frame_id) {
            this.frame_id = frame_id;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getPretty_no() {
            return pretty_no;
        }

        public void setPretty_no(int pretty_no) {
            this.pretty_no = pretty_no;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public AdditionalProp.GroupBattleSide getTeam() {
            return team;
        }

        public void setTeam(AdditionalProp.GroupBattleSide team) {
            this.team = team;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Wraps the room-level game_data key. game_type names the game, and data holds its state.
     */
    public static class RoomGameData implements Serializable{
        /**
         * These are texts to compare with game_type. Use equals, because game_type is a parsed
         * string and == would compare references.
         */
        public static final String JIAOYOU_MODE = "DATING";// 约Yu的模式
        // 阵营游戏,谁是卧底
        public static final String WODI_GAME_MODE = "SPY";// 阵营游戏模式
        // 房间内pk对战
        public static final String ROOM_PK_MODE = "PK";// 房间内pk模式
        // 撕名纸游戏
        public static final String TEAM_FIGHT = "TEAM_FIGHT";

        @SerializedName("data")
        private Data data;
        @SerializedName("game_type")
        private String game_type;

        /**
         * Creates and keeps an empty Data when none was parsed. That empty Data has stage 0,
         * status 0, and null teams and helper lists, so callers still need to guard getRedTeam and
         * getBlueTeam.
         */
        public Data getData() {
            if (this.data == null) this.data = new Data();
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getGame_type() {
            return game_type;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }
    }

    /**
     * Holds the room-level game state under game_data.data: stage, timers, the two TeamInfo
     * scores, helper lists and the MVP. AdditionalProp.GameData.Data is a different class that
     * only shares this simple name. Inside AdditionalProp.GameData, the name Data refers to that
     * nested class, not to this one.
     */
    public static class Data implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("stage")
        private int stage;// 进程阶段
        @SerializedName("room_id")
        private int roomId;
        @SerializedName("end_time_stamp")
        private long endTimeStamp;// 结束时间毫秒
        @SerializedName("red_team")
        private TeamInfo redTeam;
        @SerializedName("blue_team")
        private TeamInfo blueTeam;
        @SerializedName("mvp")
        private Mvp mvp; // 本场MVP
        @SerializedName("wait_user_cnt")
        private int waitUserCnt;//等待战队人数
        @SerializedName("red_helper_list")
        private List<SimpleUser> redHelperList;
        @SerializedName("blue_helper_list")
        private List<SimpleUser> blueHelperList;
        private int status;
        /**
         * Stored separately from endTimeStamp, and nothing here derives one from the other. A
         * caller that sets one must update the other itself if both are read later.
         */
        @SerializedName("left_time")
        private long left_time;
        @SerializedName("mvp_info")
        private TeamMvp mvp_info;

        public String getId() {
            return id;
        }

        public int getStage() {
            return stage;
        }

        public int getRoomId() {
            return roomId;
        }

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public TeamInfo getRedTeam() {
            return redTeam;
        }

        public TeamInfo getBlueTeam() {
            return blueTeam;
        }

        /**
         * Creates and stores an empty Mvp when the key is missing. For example, getUserId then
         * returns 0 and getAvatar returns null instead of throwing.
         */
        public Mvp getMvp() {
            if (mvp == null) {
                mvp = new Mvp();
            }
            return mvp;
        }

        public int getWaitUserCnt() {
            return waitUserCnt;
        }

        public List<SimpleUser> getRedHelperList() {
            return redHelperList;
        }

        public List<SimpleUser> getBlueHelperList() {
            return blueHelperList;
        }

        public int getStatus() {
            return status;
        }

        public long getLeft_time() {
            return left_time;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setEndTimeStamp(long endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public void setLeft_time(long left_time) {
            this.left_time = left_time;
        }

        public void setRedTeam(TeamInfo redTeam) {
            this.redTeam = redTeam;
        }

        public void setBlueTeam(TeamInfo blueTeam) {
            this.blueTeam = blueTeam;
        }

        public void setWaitUserCnt(int waitUserCnt) {
            this.waitUserCnt = waitUserCnt;
        }

        public void setRedHelperList(List<SimpleUser> redHelperList) {
            this.redHelperList = redHelperList;
        }

        public void setBlueHelperList(List<SimpleUser> blueHelperList) {
            this.blueHelperList = blueHelperList;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Holds the score state for one side and is used for both red_team and blue_team. Only
     * arm_level is renamed; the other keys follow the field names.
     */
    public static class TeamInfo implements Serializable{
        @SerializedName("arm_level")
        private int armLevel;
        private int score;
        private int distance;
        private int level_interval;

        public int getArmLevel() {
            return armLevel;
        }

        public int getScore() {
            return score;
        }

        public int getLevel_interval() {
            return level_interval;
        }

        public void setLevel_interval(int level_interval) {
            this.level_interval = level_interval;
        }

        public void setArmLevel(int armLevel) {
            this.armLevel = armLevel;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }

    /**
     * Holds a single TeamMvp under an mvp key.
     */
    public static class TeamMvpInfo implements Serializable{
        @SerializedName("mvp")
        private TeamMvp mvp;

        public TeamMvp getMvp() {
            return mvp;
        }

        public void setMvp(TeamMvp mvp) {
            this.mvp = mvp;
        }
    }

    /**
     * Holds one team's MVP. team is a plain String here, unlike Mvp.team, which is the
     * GroupBattleSide enum, so compare it as text.
     */
    public static class TeamMvp implements Serializable{
        private String mic_seat_url;
        private int user_id;
        private String team;
        private String svga_url;
        private int score;

        public String getMic_seat_url() {
            return mic_seat_url;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTeam() {
            return team;
        }

        public String getSvga_url() {
            return svga_url;
        }

        public int getScore() {
            return score;
        }

        public void setMic_seat_url(String mic_seat_url) {
            this.mic_seat_url = mic_seat_url;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public void setSvga_url(String svga_url) {
            this.svga_url = svga_url;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Pairs the two horn settings. Either one is null when its upper-case key is missing from
     * horn_config.
     */
    public static class HornConfigData implements Serializable{
        @SerializedName("BIG_HORN")
        private BigHornData bigHorn;
        @SerializedName("SMALL_HORN")
        private SmallHornData smallHorn;

        public BigHornData getBigHorn() {
            return bigHorn;
        }

        public void setBigHorn(BigHornData bigHorn) {
            this.bigHorn = bigHorn;
        }

        public SmallHornData getSmallHorn() {
            return smallHorn;
        }

        public void setSmallHorn(SmallHornData smallHorn) {
            this.smallHorn = smallHorn;
        }
    }

    /**
     * Fields of the big_horn_status object. getBigHornStatus returns null when that object is
     * absent.
     */
    public static class BigHornStatusData implements Serializable{
        private String horn;
        @SerializedName("room_id")
        private int roomId;
        private int duration;
        private String content;
        @SerializedName("user_id")
        private int userId;

        public String getHorn() {
            return horn;
        }

        public void setHorn(String horn) {
            this.horn = horn;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it persist on this result.
     */
    public List<String> getmLevelTitle() {
        if (this.mLevelTitle == null) this.mLevelTitle = new ArrayList<>();
        return mLevelTitle;
    }

    public void setmLevelTitle(List<String> mLevelTitle) {
        this.mLevelTitle = mLevelTitle;
    }

    /**
     * Both fields are public. getModeData sets them directly when it builds its default, with mode
     * set to DEFAULT and enable_guest set to false.
     */
    public static class ModeData implements Serializable{
        public String mode;
        public boolean enable_guest;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public boolean isEnable_guest() {
            return enable_guest;
        }

        public void setEnable_guest(boolean enable_guest) {
            this.enable_guest = enable_guest;
        }
    }

    /**
     * Holds the two background strings from room_bg, normal and big. Either can be null, because
     * nothing here supplies a default.
     */
    public static class RoomBg implements Serializable{
        private String normal;
        private String big;

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }
    }

    // 麦位信息
    public static class AdditionalProp implements Serializable {

        /**
         * Gson reads this enum from the constant names RED and BLUE, and text matching neither
         * leaves the field null. Both Mvp.team and GameData.Data.team use it.
         */
        public static enum GroupBattleSide implements Serializable{
            RED, BLUE;
        }
        // 角色类型
        public static final String HOST = "HOST";//主播
        public static final String MANAGE = "MANAGE";//管理员
        public static final String BOSS = "BOSS";//boss
        public static final String DEFAULT = "DEFAULT";//普通贵族用户

        public static final String MAN = "MAN";// 第一男嘉宾
        public static final String WOMAN = "WOMAN";// 第一女嘉宾 还有一种是DEFAULT

        private String status;
        /**
         * The seat number is kept as a String and cannot be changed from outside. There is no
         * setter, so only deserialization sets it.
         */
        @SerializedName("no")
        private String no;
        @SerializedName("user_id")
        private int user_id;
        @SerializedName("name")
        private String name;
        @SerializedName("pk_hat")
        private int pk_hat;
        private String type; //HOST 主持 MANAGE 管理员 BOSS

        /**
         * Null when the seat has no chat_info in the JSON. getChat_info returns it unchanged, so
         * check for null before use.
         */
        private ChatInfo chat_info;// 当前麦上的信息


        /**
         * Null when the key is absent, because getMagic_affect_status adds no default.
         */
        @SerializedName("magic_affect_status")
        private MagicAffectStatus magic_affect_status;

        @SerializedName("setting")
        private SeatSetting setting;

        /**
         * Holds the seat's own game_data, of type AdditionalProp.GameData. It is not the
         * room-level RoomGameData.
         */
        @SerializedName("game_data")
        private GameData gameData;


        /**
         * getSetting on the seat creates one of these with mute false whenever the setting key was
         * absent, and stores it.
         */
        public static class SeatSetting implements Serializable{
            // 麦位设置
            @SerializedName("mute")
            private boolean mute;

            public boolean isMute() {
                return mute;
            }

            public void setMute(boolean mute) {
                this.mute = mute;
            }
        }

        public static class MagicAffectStatus implements Serializable{
            @SerializedName("duration")
            private int duration;
            @SerializedName("magic_affect_url")
            private String magic_affect_url;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getMagic_affect_url() {
                return magic_affect_url;
            }

            public void setMagic_affect_url(String magic_affect_url) {
                this.magic_affect_url = magic_affect_url;
            }
        }

        public static class ChatInfo implements Serializable{
            // 麦上的聊天信息
            @SerializedName("mute")
            private boolean mute;// 设置麦位静音
            @SerializedName("own_mute")
            private boolean own_mute;// 自己静音自己

            @SerializedName("avatar")
            private String avatar;
            /**
             * One value under two names: getTotal and getCoins read this field, and setTotal and
             * setCoins both write it.
             */
            private int total;
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("user_id")
            private int user_id;
            @SerializedName("sex")
            private int sex;
            @SerializedName("timestamp")
            private long timestamp;
            @SerializedName("frame_id")
            private int frame_id;
            private int micIndex;
            private String vsType;

            @SerializedName("game_data")
            private Message.GameData game_data;

            public void setVsType(String vsType) {
                this.vsType = vsType;
            }

            public String getVsType() {
                return vsType;
            }

            public boolean isMute() {
                return mute;
            }

            public void setMute(boolean mute) {
                this.mute = mute;
            }

            public boolean isOwn_mute() {
                return own_mute;
            }

            public void setOwn_mute(boolean own_mute) {
                this.own_mute = own_mute;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getCoins() {
                return total;
            }

            public void setCoins(int total) {
                this.total = total;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Maps 0 to 2 and writes the 2 back into the field, so the stored value also becomes 2
             * after the first call. For example, a parsed sex of 0 returns 2 and then stays 2,
             * while 1 returns 1. Calling setSex(0) and then getSex also yields 2.
             */
            public int getSex() {
                if (sex == 0) sex = 2;
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getFrame_id() {
                return frame_id;
            }

            public void setFrame_id(int frame_id) {
                this.frame_id = frame_id;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getMicIndex() {
                return micIndex;
            }

            public void setMicIndex(int micIndex) {
                this.micIndex = micIndex;
            }

            public Message.GameData getGame_data() {
                return game_data;
            }

            public void setGame_data(Message.GameData game_data) {
                this.game_data = game_data;
            }
        }

        /**
         * Holds per-seat game data. When a key is missing, data is left null and getData does not
         * create a default, unlike RoomGameData.getData.
         */
        public static class GameData implements Serializable {
            @SerializedName("data")
            private Data data;
            @SerializedName("game_type")
            private String game_type;


            /**
             * game_master, game_seat_no and team come from the seat's game_data.data. When keys
             * are missing they read as false, 0 and null, so check team before using it in a
             * switch.
             */
            public static class Data implements Serializable{
                // 阵营游戏: 获取用户队伍的用户信息,game_master:游戏房主，可以开始游戏
                @SerializedName("game_master")
                private boolean game_master;

                @SerializedName("game_seat_no")
                private int gameSeatNo;
                private GroupBattleSide team;

                public boolean isGame_master() {
                    return game_master;
                }

                public void setGame_master(boolean game_master) {
                    this.game_master = game_master;
                }

                public GroupBattleSide getTeam() {
                    return team;
                }

                public void setTeam(GroupBattleSide team) {
                    this.team = team;
                }

                public int getGameSeatNo() {
                    return gameSeatNo;
                }

                public void setGameSeatNo(int gameSeatNo) {
                    this.gameSeatNo = gameSeatNo;
                }
            }


            public Data getData() {
                return data;
            }

            public void setData(Data data) {
                this.data = data;
            }

            public String getGame_type() {
                return game_type;
            }

            public void setGame_type(String game_type) {
                this.game_type = game_type;
            }
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNo() {
            return no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getUser_id() {
            return user_id;
        }

        public ChatInfo getChat_info() {
            return chat_info;
        }

        public void setChat_info(ChatInfo chat_info) {
            this.chat_info = chat_info;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public GameData getGameData() {
            return gameData;
        }

        public void setGameData(GameData gameData) {
            this.gameData = gameData;
        }

        public SeatSetting getSetting() {
            if (setting == null) setting = new SeatSetting();
            return setting;
        }

        public void setSetting(SeatSetting setting) {
            this.setting = setting;
        }

        public MagicAffectStatus getMagic_affect_status() {
            return magic_affect_status;
        }

        public void setMagic_affect_status(MagicAffectStatus magic_affect_status) {
            this.magic_affect_status = magic_affect_status;
        }

        public int getPk_hat() {
            return pk_hat;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPk_hat(int pk_hat) {
            this.pk_hat = pk_hat;
        }
    }

    /**
     * getLevel and getRoom_info create and store empty objects on first read when the key is
     * absent. getAddress and getRoom_ids return null in that case.
     */
    public static class Owner implements Serializable{

        private Address address;

        private Level level;

        private RoomInfo room_info;
        private String avatar;
        private String birthday;
        private int id;
        private String nickname;
        private int sex;
        private List<Integer> room_ids;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public Level getLevel() {
            if (level == null) level = new Level();
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }

        public RoomInfo getRoom_info() {
            if (room_info == null) room_info = new RoomInfo();
            return room_info;
        }

        public void setRoom_info(RoomInfo room_info) {
            this.room_info = room_info;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setRoom_ids(List<Integer> room_ids) {
            this.room_ids = room_ids;
        }

        public List<Integer> getRoom_ids() {
            return room_ids;
        }
    }

    /**
     * type is the code that getRoomType returns and is compared with the ROOM_* constants. time
     * stays a String and is not parsed here.
     */
    public static class FamilyInfo implements Serializable{

        @SerializedName("type")
        private int type;
        @SerializedName("id")
        private int id;
        @SerializedName("time")
        private String time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public List<Integer> getAdmins() {
        return admins;
    }

    public void setAdmins(List<Integer> admins) {
        this.admins = admins;
    }

    public Owner getOwner() {
        if (owner == null) owner = new Owner();
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }


    public FamilyInfo getFamily_info() {
        return family_info;
    }

    public void setFamily_info(FamilyInfo family_info) {
        this.family_info = family_info;
    }

    public int getVip_card_user_count() {
        return vip_card_user_count;
    }

    public void setVip_card_user_count(int vip_card_user_count) {
        this.vip_card_user_count = vip_card_user_count;
    }

    public RoomPollResult.GiftSpecialData getGiftSpecialData() {
        return giftSpecialData;
    }

    public void setGiftSpecialData(RoomPollResult.GiftSpecialData giftSpecialData) {
        this.giftSpecialData = giftSpecialData;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Same result as isLive; both read the one live field.
     */
    public boolean getLive() {
        return live;
    }

    public String getWelcome_msg() {
        return welcome_msg;
    }

    public void setWelcome_msg(String welcome_msg) {
        this.welcome_msg = welcome_msg;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RedEnvelopeBean> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<RedEnvelopeBean> packetList) {
        this.redPacketList = packetList;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public BigHornStatusData getBigHornStatus() {
        return bigHornStatus;
    }

    public void setBigHornStatus(BigHornStatusData bigHornStatus) {
        this.bigHornStatus = bigHornStatus;
    }

    public HornConfigData getHornConfig() {
        return hornConfig;
    }

    public void setHornConfig(HornConfigData hornConfig) {
        this.hornConfig = hornConfig;
    }

    /**
     * Returns the parsed list or null. Callers that iterate it must handle null themselves.
     */
    public List<AdditionalProp> getSeat_list() {
        return seat_list;
    }

    /**
     * When mode_data is null, builds a ModeData with mode DEFAULT and enable_guest false, and
     * stores it. Later calls return that same object, so edits to it stick. When the response did
     * include mode_data, it is returned as is, even if its mode is null.
     */
    public ModeData getModeData() {
        if (mode_data == null) {
            mode_data = new ModeData();
            mode_data.mode = LiveRoomInfoResult.DEFAULT;
            mode_data.enable_guest = false;
        }
        return mode_data;
    }

    public void setModeData(ModeData mode) {
        this.mode_data = mode;
    }

    public RoomBg getRoom_bg() {
        return room_bg;
    }

    public void setRoom_bg(RoomBg room_bg) {
        this.room_bg = room_bg;
    }

    /**
     * Returns the raw room_type from the JSON, or -1 when that key was absent. This is not the
     * same as getRoomType.
     */
    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public RoomGameData getRoomGameData() {
        return roomGameData;
    }

    public void setRoomGameData(RoomGameData roomGameData) {
        this.roomGameData = roomGameData;
    }

    public RocketInfo getRocketInfo() {
        return rocketInfo;
    }

    public void setRocketInfo(RocketInfo rocketInfo) {
        this.rocketInfo = rocketInfo;
    }

    public int getVisiter_count() {
        return visiter_count;
    }

    public void setVisiter_count(int visiter_count) {
        this.visiter_count = visiter_count;
    }

    /**
     * Derives the type from family_info and ignores room_type. With a family_info of type 1 it
     * returns 1. With no family_info it returns 2 whatever room_type holds: room_type 0 and no
     * family_info still gives 2.
     */
    public int getRoomType() {
        if (family_info != null) {
            return family_info.getType();
        }
        return LiveRoomInfoResult.ROOM_GONGHUI_SINGLE_PEOPLE_TYPE;
    }

    public String getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(String scoreRank) {
        this.scoreRank = scoreRank;
    }

    public String getScoreDistance() {
        return scoreDistance;
    }

    public void setScoreDistance(String scoreDistance) {
        this.scoreDistance = scoreDistance;
    }

    public boolean isNeed_verify() {
        return need_verify;
    }


    /**
     * Returns the same field as isNeed_verify; both names read need_verify.
     */
    public boolean getNeed_verify() {

        return need_verify;

    }

    public void setNeed_verify(boolean need_verify) {
        this.need_verify = need_verify;
    }

    public RoomTopicsResult.TopicData getTopicData() {
        return topicData;
    }

    public void setTopicData(RoomTopicsResult.TopicData topicData) {
        this.topicData = topicData;
    }

    public boolean isTeamFightShowSwitch() {
        return teamFightShowSwitch;
    }

    public void setTeamFightShowSwitch(boolean teamFightShowSwitch) {
        this.teamFightShowSwitch = teamFightShowSwitch;
    }

    /**
     * Returns 0 unless setFingerTime was called or the JSON happened to carry a matching key.
     */
    public long getFingerTime() {
        return fingerTime;
    }

    public void setFingerTime(long fingerTime) {
        this.fingerTime = fingerTime;
    }

    /**
     * Filled from little_flame_cnt, and 0 when that key is absent.
     */
    public int getLittleFlameCnt() {
        return littleFlameCnt;
    }

    public void setLittleFlameCnt(int littleFlameCnt) {
        this.littleFlameCnt = littleFlameCnt;
    }
}
