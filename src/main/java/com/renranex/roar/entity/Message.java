/*
 * Holds the JSON payload types for the app's room and user push messages, all nested as static
 * classes inside Message so each can be named as Message.Something. Gson fills them by reflection:
 * @SerializedName ties a JSON key to a field, and a field without it is matched by its own name.
 * Many classes are an envelope of an action string plus a data object, often a public field mData
 * with getmData/setmData. Some getters create and store an empty object or list when the payload
 * left a field null, so callers can chain calls. A few classes also pass a fixed int to a
 * RoomFeedMsg base class or return a fixed game type.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.GameUser;
import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.result.RoomTopicsResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.UserInfoResult;
import com.renranex.roar.result.VIPCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.GameMessage;

/**
 * Message has no fields or methods of its own, so every nested class is static and created without
 * a Message instance, for example new Message.KoiCome(). Each nested class is separate from the
 * others, and two nested classes called Data in different wrappers are unrelated types.
 */
public class Message {

    /**
     * A red-packet display envelope. Unlike most of its siblings, it keeps the payload in a
     * private field reached through getData/setData rather than a public mData.
     */
    public static class RedPacketDisplayMsg implements Serializable{
        /**
         * The key "action" is stored as it is. Nothing in this class checks or compares it, so any
         * string the server sends is accepted.
         */
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Carries the room id and a show/hide flag for that room.
         */
        public static class Data implements Serializable{
            @SerializedName("room_id")
            private int roomId;
            @SerializedName("display")
            private boolean display = false;

            public int getRoomId() {
                return roomId;
            }

            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }
        }
    }

    /**
     * Envelope whose payload field is public and named mData. The annotation maps the JSON key
     * "data" onto it, so a maintainer who renames the field keeps the wire format as long as the
     * annotation stays.
     */
    public static class RedEnvelopesChange implements Serializable {
        @SerializedName("action")
        private String action;

        /**
         * The field is public as well as having getmData/setmData, so callers may read it
         * directly. Both routes see the same reference.
         */
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Neither field is annotated, so Gson fills them only from JSON keys spelled exactly
         * "event" and "id". Renaming either field in Java silently breaks parsing.
         */
        public static class Data implements Serializable {

            /**
             * Kept as a String with no check against a list of known events. An unknown event
             * simply passes through.
             */
            private String event;
            /**
             * A string identifier. A numeric id in the JSON is still read here as text, because
             * the field is declared String.
             */
            private String id;


            public String getEvent() {
                return event;
            }

            public String getId() {
                return id;
            }

            public void setEvent(String event) {
                this.event = event;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Warning envelope whose payload is a notice text and a url, both plain strings.
     */
    public static class WarningMessage implements Serializable{
        @SerializedName("action")
        private String action;

        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Neither field is annotated, so the JSON keys must be exactly "notice" and "url".
         */
        public static class Data implements Serializable{

            private String notice;
            private String url;


            public String getNotice() {
                return notice;
            }

            public String getUrl() {
                return url;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Shared payload for TeamFightStart, TeamFightGameOver and TeamFightPunishmentOver: all three
     * declare mData as this type. A change here therefore alters the parsing of all three
     * messages.
     */
    public static class TeamFightData implements Serializable{
        /**
         * The annotation repeats the field name. It still pins the key "game_info" if the Java
         * field is ever renamed.
         */
        @SerializedName("game_info")
        private GameInfo game_info;
        /**
         * Each seat entry reuses LiveRoomInfoResult.AdditionalProp, so seat data here has the same
         * shape as in the room info result. The list is null when the key is absent, since this
         * getter does not create a default.
         */
        @SerializedName("seat_list")
        private List<LiveRoomInfoResult.AdditionalProp> seat_list;



        public GameInfo getGame_info() {
            return game_info;
        }

        public List<LiveRoomInfoResult.AdditionalProp> getSeat_list() {
            return seat_list;
        }

        public void setGame_info(GameInfo game_info) {
            this.game_info = game_info;
        }

        public void setSeat_list(List<LiveRoomInfoResult.AdditionalProp> seat_list) {
            this.seat_list = seat_list;
        }

        /**
         * One helper entry for a team: an avatar string, a score and a user id. None of the fields
         * are annotated, so the keys must be "avatar", "score" and "user_id".
         */
        public static class TeamFightHelperData implements Serializable{
            private String avatar;
            private int score;
            private int user_id;

            public String getAvatar() {
                return avatar;
            }

            public int getScore() {
                return score;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Game state for a team fight, with mirrored blue and red members: a team, an arms list
         * and a helper list for each side, plus a shared mvp. No field is annotated, so every JSON
         * key must match its snake_case field name exactly.
         */
        public static class GameInfo implements Serializable{

            private String background_url;
            /**
             * Declared long so it can hold values beyond the int range. Every other number in this
             * class is an int.
             */
            private long end_time_stamp;
            /**
             * A string id. A numeric JSON value is still stored here as text.
             */
            private String game_log_id;
            private int status;
            /**
             * Both teams use LiveRoomInfoResult.TeamInfo, so their parsing follows that class. The
             * color prefix is the only thing that tells the sides apart in this payload.
             */
            private LiveRoomInfoResult.TeamInfo blue_team;
            private LiveRoomInfoResult.TeamInfo red_team;
            /**
             * The arms lists hold plain strings. Unlike the list getters in
             * TeamFightScoreChange.Data, getBlue_arms_list and getRed_arms_list return null when
             * the key is missing.
             */
            private List<String> blue_arms_list;
            private List<String> red_arms_list;
            /**
             * The helper lists hold TeamFightHelperData entries. Their order is whatever order the
             * JSON array gives, since nothing here sorts them.
             */
            private List<TeamFightHelperData> blue_helper_list;
            private List<TeamFightHelperData> red_helper_list;
            /**
             * Reuses LiveRoomInfoResult.TeamMvp, the same type as TeamFightScoreChange.Data.mvp,
             * so one mvp renderer can take either.
             */
            private LiveRoomInfoResult.TeamMvp mvp;

            public String getBackground_url() {
                return background_url;
            }

            public List<String> getBlue_arms_list() {
                return blue_arms_list;
            }

            public List<TeamFightHelperData> getBlue_helper_list() {
                return blue_helper_list;
            }

            public LiveRoomInfoResult.TeamInfo getBlue_team() {
                return blue_team;
            }

            public long getEnd_time_stamp() {
                return end_time_stamp;
            }

            public String getGame_log_id() {
                return game_log_id;
            }

            public LiveRoomInfoResult.TeamMvp getMvp() {
                return mvp;
            }

            public List<String> getRed_arms_list() {
                return red_arms_list;
            }

            public List<TeamFightHelperData> getRed_helper_list() {
                return red_helper_list;
            }

            public LiveRoomInfoResult.TeamInfo getRed_team() {
                return red_team;
            }

            public int getStatus() {
                return status;
            }

            public void setBackground_url(String background_url) {
                this.background_url = background_url;
            }

            public void setBlue_arms_list(List<String> blue_arms_list) {
                this.blue_arms_list = blue_arms_list;
            }

            public void setBlue_helper_list(List<TeamFightHelperData> blue_helper_list) {
                this.blue_helper_list = blue_helper_list;
            }

            public void setBlue_team(LiveRoomInfoResult.TeamInfo blue_team) {
                this.blue_team = blue_team;
            }

            public void setEnd_time_stamp(long end_time_stamp) {
                this.end_time_stamp = end_time_stamp;
            }

            public void setGame_log_id(String game_log_id) {
                this.game_log_id = game_log_id;
            }

            public void setMvp(LiveRoomInfoResult.TeamMvp mvp) {
                this.mvp = mvp;
            }

            public void setRed_arms_list(List<String> red_arms_list) {
                this.red_arms_list = red_arms_list;
            }

            public void setRed_helper_list(List<TeamFightHelperData> red_helper_list) {
                this.red_helper_list = red_helper_list;
            }

            public void setRed_team(LiveRoomInfoResult.TeamInfo red_team) {
                this.red_team = red_team;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * Kill notice whose only payload is the id of the affected user.
     */
    public static class TeamFightUserKilled implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * A missing "user_id" leaves 0, the int default. Callers cannot tell that apart from a
             * real id of 0 using this class alone.
             */
            @SerializedName("user_id")
            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Has the same shape as TeamFightStart and TeamFightGameOver: an action plus a TeamFightData.
     * Only the action value tells these three messages apart.
     */
    public static class TeamFightPunishmentOver implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public TeamFightData mData;

        public String getAction() {
            return action;
        }

        public TeamFightData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(TeamFightData mData) {
            this.mData = mData;
        }




    }

    /**
     * Score update during a team fight. Its Data bundles the new score, level and the lists of
     * affected users, and those lists are never null when read through their getters.
     */
    public static class TeamFightScoreChange implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Only helperRank and treatment_user_ids are annotated. Every other field is matched to a
         * JSON key spelled exactly like the field, including "now_level", "level_interval",
         * "transfer_list" and "attack_user_ids".
         */
        public static class Data implements Serializable {

            /**
             * Two animation urls, one for the arm itself and one for its hit state. They are kept
             * separately and nothing links them.
             */
            private String arm_svga_url;
            private String arm_hited_svga_url;
            /**
             * The JSON key "helper_rank" lands in the camelCase field helperRank. Without this
             * annotation Gson would look for a key named "helperRank".
             */
            @SerializedName("helper_rank")
            private HelperRank helperRank;
            /**
             * Reuses LiveRoomInfoResult.TeamMvp, the type GameInfo uses.
             */
            private LiveRoomInfoResult.TeamMvp mvp;
            private int now_score;
            /**
             * The team is a free string. This class does not check it against any fixed set of
             * values.
             */
            private String team;
            private List<TeamUserNewScore> team_user_new_score;
            /**
             * Both ints come from one declaration, so each keeps its own key: "now_level" and
             * "level_interval".
             */
            private int now_level,level_interval;
            /**
             * A missing "distance" key leaves 0.
             */
            private int distance;
            @SerializedName("treatment_user_ids")
            private List<Integer> treatment_user_ids;
            /**
             * Holds Transfer objects. The JSON must supply an array of objects with end_time,
             * from, left_time and to.
             */
            private List<Transfer> transfer_list;
            /**
             * Despite the "ids" in its name, each element is an AttackUser object with left_time
             * and user_id. A JSON array of bare numbers would not match this element type.
             */
            private List<AttackUser> attack_user_ids;



            public int getLevel_interval() {
                return level_interval;
            }

            public void setLevel_interval(int level_interval) {
                this.level_interval = level_interval;
            }

            public String getArm_hited_svga_url() {
                return arm_hited_svga_url;
            }

            public void setArm_hited_svga_url(String arm_hited_svga_url) {
                this.arm_hited_svga_url = arm_hited_svga_url;
            }



            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public LiveRoomInfoResult.TeamMvp getMvp() {
                return mvp;
            }

            public void setMvp(LiveRoomInfoResult.TeamMvp mvp) {
                this.mvp = mvp;
            }

            public int getNow_level() {
                return now_level;
            }

            public void setNow_level(int now_level) {
                this.now_level = now_level;
            }

            public int getNow_score() {
                return now_score;
            }

            public void setNow_score(int now_score) {
                this.now_score = now_score;
            }

            /**
             * If the JSON has no "transfer_list", Gson leaves the field null. The first call then
             * stores a new empty ArrayList, so later calls return that same list, and items a
             * caller adds to it stay in this object.
             */
            public List<Transfer> getTransfer_list() {
                if (transfer_list==null){
                    transfer_list = new ArrayList<>();
                }
                return transfer_list;
            }

            public void setTransfer_list(List<Transfer> transfer_list) {
                this.transfer_list = transfer_list;
            }

            /**
             * Same lazy pattern as getTransfer_list. An absent "treatment_user_ids" yields one
             * stored empty list, so loops over the ids need no null check.
             */
            public List<Integer> getTreatment_user_ids() {
                if (treatment_user_ids==null){
                    treatment_user_ids = new ArrayList<>();
                }
                return treatment_user_ids;
            }

            public void setTreatment_user_ids(List<Integer> treatment_user_ids) {
                this.treatment_user_ids = treatment_user_ids;
            }

            public String getArm_svga_url() {
                return arm_svga_url;
            }

            public void setArm_svga_url(String arm_svga_url) {
                this.arm_svga_url = arm_svga_url;
            }

            public HelperRank getHelperRank() {
                return helperRank;
            }

            public void setHelperRank(HelperRank helperRank) {
                this.helperRank = helperRank;
            }

            public String getTeam() {
                return team;
            }

            public void setTeam(String team) {
                this.team = team;
            }

            /**
             * Creates and keeps an empty list on first access when the payload had none. A caller
             * who calls setAttack_user_ids(null) afterwards gets a fresh empty list on the next
             * read.
             */
            public List<AttackUser> getAttack_user_ids() {
                if (attack_user_ids==null){
                    attack_user_ids = new ArrayList<>();
                }
                return attack_user_ids;
            }

            public void setAttack_user_ids(List<AttackUser> attack_user_ids) {
                this.attack_user_ids = attack_user_ids;
            }

            /**
             * Lazy like the other list getters here. It returns the same stored list on every
             * call, so changes the caller makes to it persist.
             */
            public List<TeamUserNewScore> getTeam_user_new_score() {
                if (team_user_new_score==null){
                    team_user_new_score = new ArrayList<>();
                }
                return team_user_new_score;
            }

            public void setTeam_user_new_score(List<TeamUserNewScore> team_user_new_score) {
                this.team_user_new_score = team_user_new_score;
            }
        }

        /**
         * Ranked helper lists for each team side, mapped from "red_helper_list" and
         * "blue_helper_list". Unlike the list getters in Data, these return null when a side is
         * missing.
         */
        public static class HelperRank implements Serializable {
            @SerializedName("red_helper_list")
            private List<SimpleUser> redHelperList;
            @SerializedName("blue_helper_list")
            private List<SimpleUser> blueHelperList;

            public List<SimpleUser> getRedHelperList() {
                return redHelperList;
            }

            public void setRedHelperList(List<SimpleUser> redHelperList) {
                this.redHelperList = redHelperList;
            }

            public List<SimpleUser> getBlueHelperList() {
                return blueHelperList;
            }

            public void setBlueHelperList(List<SimpleUser> blueHelperList) {
                this.blueHelperList = blueHelperList;
            }


        }

        /**
         * Pairs a user id with that user's new score. Both keys are annotated with the same names
         * as the fields.
         */
        public static class TeamUserNewScore implements Serializable{

            @SerializedName("score")
            private int score;
            @SerializedName("user_id")
            private int user_id;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Describes a move from one value to another with timing. "from" and "to" are annotated,
         * while end_time and left_time are matched by their field names.
         */
        public static class Transfer implements Serializable{

            /**
             * Declared long, unlike left_time, which is an int. A large value in "end_time"
             * therefore parses without overflow.
             */
            private long end_time;
            @SerializedName("from")
            private int from;
            private int left_time;
            @SerializedName("to")
            private int to;

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public int getFrom() {
                return from;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public int getLeft_time() {
                return left_time;
            }

            public void setLeft_time(int left_time) {
                this.left_time = left_time;
            }

            public int getTo() {
                return to;
            }

            public void setTo(int to) {
                this.to = to;
            }
        }

        /**
         * Pairs a user id with a remaining-time value. Both are plain ints matched by field name.
         */
        public static class AttackUser implements Serializable{

            private int left_time;
            private int user_id;

            public int getLeft_time() {
                return left_time;
            }

            public void setLeft_time(int left_time) {
                this.left_time = left_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Carries a new end timestamp for the fight. There is no getmData/setmData, so callers read
     * the public mData field directly.
     */
    public static class TeamFightAddFightTime implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public static class Data implements Serializable{

            /**
             * Declared long and matched by the key "end_timestamp". That spelling differs from
             * GameInfo's "end_time_stamp", so each class needs its own key.
             */
            private long end_timestamp;

            public long getEnd_timestamp() {
                return end_timestamp;
            }

            public void setEnd_timestamp(long end_timestamp) {
                this.end_timestamp = end_timestamp;
            }
        }
    }

    /**
     * Reports how many users are waiting for a mic. The data field has no annotation but is still
     * filled from the key "data", because that is the field's own name.
     */
    public static class TeamFightApplyMicCountChange implements Serializable {

        @SerializedName("action")
        private String action;
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            /**
             * A missing "wait_user_cnt" reads as 0 waiting users.
             */
            @SerializedName("wait_user_cnt")
            private int waitUserCnt;

            public int getWaitUserCnt() {
                return waitUserCnt;
            }

            public void setWaitUserCnt(int waitUserCnt) {
                this.waitUserCnt = waitUserCnt;
            }
        }
    }

    /**
     * A notice carrying nothing but its action string.
     */
    public static class TeamFightApplyMicRejected implements Serializable {
        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * The payload is parsed into ApplyMicListItem, a type declared elsewhere. It is not the Data
     * class nested below.
     */
    public static class TeamFightApplyMic implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public ApplyMicListItem mData;

        public String getAction() {
            return action;
        }

        public ApplyMicListItem getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(ApplyMicListItem mData) {
            this.mData = mData;
        }

        /**
         * A separate nested type with a seat number, team and user id. The mData field above is
         * typed ApplyMicListItem, not this class.
         */
        public static class Data implements Serializable {

            private int seat_no;
            private String team;
            private int user_id;

            public int getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(int seat_no) {
                this.seat_no = seat_no;
            }

            public String getTeam() {
                return team;
            }

            public void setTeam(String team) {
                this.team = team;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Its shape matches TeamFightStart, so consumers that read a TeamFightData work for both.
     */
    public static class TeamFightGameOver implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public TeamFightData mData;

        public String getAction() {
            return action;
        }

        public TeamFightData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(TeamFightData mData) {
            this.mData = mData;
        }


    }

    /**
     * Starts a team fight with a full TeamFightData snapshot of game info and seats.
     */
    public static class TeamFightStart implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public TeamFightData mData;


        public String getAction() {
            return action;
        }

        public TeamFightData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(TeamFightData mData) {
            this.mData = mData;
        }

    }

    /**
     * Koi start notice that carries one animation key, "show_type_svga".
     */
    public static class KoiStart implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("show_type_svga")
            private String showTypeSvga;

            public String getShowTypeSvga() {
                return showTypeSvga;
            }

            public void setShowTypeSvga(String showTypeSvga) {
                this.showTypeSvga = showTypeSvga;
            }
        }
    }

    /**
     * Koi result with no prize. It still carries a gift id, name and picture.
     */
    public static class KoiNoPrize implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * All three fields are annotated from snake_case keys, so "gift_id" arrives in the
         * camelCase field giftId.
         */
        public static class Data implements Serializable{

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_pic")
            private String giftPic;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public void setGiftPic(String giftPic) {
                this.giftPic = giftPic;
            }
        }
    }

    /**
     * Adds a bonus ratio to the same gift id, name and picture trio used by the other Koi
     * payloads.
     */
    public static class KoiTriggerCome implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * Held as an int, so a fractional ratio in the JSON would not fit this field.
             */
            @SerializedName("bonus_ratio")
            private int bonusRatio;
            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_pic")
            private String giftPic;

            public int getBonusRatio() {
                return bonusRatio;
            }

            public void setBonusRatio(int bonusRatio) {
                this.bonusRatio = bonusRatio;
            }

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public void setGiftPic(String giftPic) {
                this.giftPic = giftPic;
            }
        }
    }

    /**
     * The richest Koi payload: the gift trio plus three amounts.
     */
    public static class KoiCome implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_pic")
            private String giftPic;
            /**
             * The key "jin_li_come_amount" is mapped to the field jinLiComeAmount.
             */
            @SerializedName("jin_li_come_amount")
            private int jinLiComeAmount;
            /**
             * rewardAmount and rewardRatio are separate ints. This class does not derive either
             * one from the other.
             */
            @SerializedName("reward_amount")
            private int rewardAmount;
            @SerializedName("reward_ratio")
            private int rewardRatio;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public void setGiftPic(String giftPic) {
                this.giftPic = giftPic;
            }

            public int getJinLiComeAmount() {
                return jinLiComeAmount;
            }

            public void setJinLiComeAmount(int jinLiComeAmount) {
                this.jinLiComeAmount = jinLiComeAmount;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public int getRewardRatio() {
                return rewardRatio;
            }

            public void setRewardRatio(int rewardRatio) {
                this.rewardRatio = rewardRatio;
            }
        }
    }

    /**
     * Koi winner payload. Here "multiple" is an int, unlike KoiHighReturnAward, where the same key
     * is a String.
     */
    public static class KoiUser implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_pic")
            private String giftPic;
            /**
             * An int, so the JSON must send a whole number here.
             */
            @SerializedName("multiple")
            private int multiple;
            @SerializedName("reward_amount")
            private int rewardAmount;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public void setGiftPic(String giftPic) {
                this.giftPic = giftPic;
            }

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }

    /**
     * Same keys as KoiUser, but "multiple" is held as text. Code that handles both classes must
     * convert between String and int.
     */
    public static class KoiHighReturnAward implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_pic")
            private String giftPic;
            /**
             * Stored as a String. A numeric JSON value is kept as its text.
             */
            @SerializedName("multiple")
            private String multiple;
            @SerializedName("reward_amount")
            private int rewardAmount;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public void setGiftPic(String giftPic) {
                this.giftPic = giftPic;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }

    /**
     * Carries two token strings for a PK session, matched by the exact keys "dest_token" and
     * "src_token".
     */
    public static class PkAgoraToken implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * The fields are not annotated, so renaming them would stop Gson from filling them.
         */
        public static class Data implements Serializable{

            private String dest_token;
            private String src_token;

            public String getDest_token() {
                return dest_token;
            }

            public void setDest_token(String dest_token) {
                this.dest_token = dest_token;
            }

            public String getSrc_token() {
                return src_token;
            }

            public void setSrc_token(String src_token) {
                this.src_token = src_token;
            }
        }
    }

    /**
     * Opens an escort voice call. Its only payload is the call id string.
     */
    public static class EscortVoiceCallStart implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;


        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            private String call_id;

            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }
        }
    }

    /**
     * Cancellation that names the call and the user who cancelled it.
     */
    public static class EscortVoiceCallCancel implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Matched by name, so the JSON key must be "call_id". The annotated field below uses
             * "cancel_user_id".
             */
            private String call_id;
            @SerializedName("cancel_user_id")
            private int cancelUserId;

            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }

            public int getCancelUserId() {
                return cancelUserId;
            }

            public void setCancelUserId(int cancelUserId) {
                this.cancelUserId = cancelUserId;
            }
        }
    }

    /**
     * Incoming call payload: a call id and an amount held as text.
     */
    public static class EscortVoiceCallIncome implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            private String call_id;
            /**
             * Kept as a String, so no numeric parsing or rounding happens here.
             */
            private String cny;

            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }

            public String getCny() {
                return cny;
            }

            public void setCny(String cny) {
                this.cny = cny;
            }
        }
    }

    /**
     * A countdown tick for a voice call.
     */
    public static class EscortVoiceCountDown implements Serializable {

        @SerializedName("action")
        private String action;

        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * count_down and duration are both ints, and this class does not relate them to each
             * other.
             */
            private int count_down;
            private int duration;
            /**
             * The getter is isBalance_not, following Java's convention for boolean getters. The
             * JSON key is "balance_not".
             */
            private boolean balance_not;

            public int getCount_down() {
                return count_down;
            }

            public void setCount_down(int count_down) {
                this.count_down = count_down;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public boolean isBalance_not() {
                return balance_not;
            }

            public void setBalance_not(boolean balance_not) {
                this.balance_not = balance_not;
            }
        }
    }

    /**
     * Refusal notice that carries one id string.
     */
    public static class EscortVoiceCallRefuse implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * The JSON key "call_id" is stored in the field channel_name and read with
             * getChannel_name. The value is a call id under a different Java name.
             */
            @SerializedName("call_id")
            private String channel_name;

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }
        }
    }

    /**
     * End of a call, with the call id, the id of the user who stopped it, and a flag.
     */
    public static class EscortVoiceCallEnd implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Matched by the key "balance_not_end". It is read through isBalance_not_end.
             */
            private boolean balance_not_end;
            private String call_id;
            @SerializedName("stop_user_id")
            private int stopUserId;

            public boolean isBalance_not_end() {
                return balance_not_end;
            }

            public void setBalance_not_end(boolean balance_not_end) {
                this.balance_not_end = balance_not_end;
            }

            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }

            public int getStopUserId() {
                return stopUserId;
            }

            public void setStopUserId(int stopUserId) {
                this.stopUserId = stopUserId;
            }
        }
    }

    /**
     * Answer notice that carries the call id.
     */
    public static class EscortVoiceAnswer implements Serializable {

        @SerializedName("action")
        private String action;

        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("call_id")
            private String call_id;

            /**
             * Returns the call_id field. Only the accessor names call it a channel name; the value
             * is the one from the "call_id" key.
             */
            public String getChannel_name() {
                return call_id;
            }

            public void setChannel_name(String call_id) {
                this.call_id = call_id;
            }
        }
    }

    /**
     * An escort call request with a call id, a description and full user info.
     */
    public static class EscortCall implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Extends BaseResult, so Gson also fills any fields BaseResult declares from the same JSON
         * object. Gson walks superclass fields as well as the class's own.
         */
        public static class Data extends BaseResult implements Serializable {
            private String call_id;
            private String desc;
            /**
             * Uses the shared UserInfoResult type, so the user object follows that class's keys.
             */
            private UserInfoResult user;


            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public UserInfoResult getUser() {
                return user;
            }

            public void setUser(UserInfoResult user) {
                this.user = user;
            }
        }
    }

    /**
     * Its payload type, EscortIncomeInfoData, is declared elsewhere. This envelope only carries
     * it.
     */
    public static class EscortIncomeInfo implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public EscortIncomeInfoData mData;

        public String getAction() {
            return action;
        }

        public EscortIncomeInfoData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(EscortIncomeInfoData mData) {
            this.mData = mData;
        }
    }

    /**
     * Award notice with a count and five descriptive strings.
     */
    public static class AwardGemPackageNotice implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Every field is annotated with its own name, so the key for each field matches its
             * Java spelling.
             */
            @SerializedName("award_cnt")
            private int award_cnt;
            @SerializedName("award_name")
            private String award_name;
            @SerializedName("award_type")
            private String award_type;
            @SerializedName("award_use_desc")
            private String award_use_desc;
            @SerializedName("event_name")
            private String event_name;
            @SerializedName("package_name")
            private String package_name;

            public int getAward_cnt() {
                return award_cnt;
            }

            public void setAward_cnt(int award_cnt) {
                this.award_cnt = award_cnt;
            }

            public String getAward_name() {
                return award_name;
            }

            public void setAward_name(String award_name) {
                this.award_name = award_name;
            }

            public String getAward_type() {
                return award_type;
            }

            public void setAward_type(String award_type) {
                this.award_type = award_type;
            }

            public String getAward_use_desc() {
                return award_use_desc;
            }

            public void setAward_use_desc(String award_use_desc) {
                this.award_use_desc = award_use_desc;
            }

            public String getEvent_name() {
                return event_name;
            }

            public void setEvent_name(String event_name) {
                this.event_name = event_name;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }
        }
    }

    /**
     * Task notice that carries only a task name.
     */
    public static class DailyTaskV2 implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("task_name")
            private String task_name;

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }
        }
    }

    /**
     * Voice check result with a status, a url and an id.
     */
    public static class VoiceCheckData implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("status")
            private int status;
            @SerializedName("url")
            private String url;
            /**
             * The key is camelCase, "voiceCheckId", unlike most keys in this file, so the
             * annotation must keep that exact spelling.
             */
            @SerializedName("voiceCheckId")
            private String voiceCheckId;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVoiceCheckId() {
                return voiceCheckId;
            }

            public void setVoiceCheckId(String voiceCheckId) {
                this.voiceCheckId = voiceCheckId;
            }
        }
    }

    /**
     * Room horn broadcast holding content, a duration, a horn string, the room and the sender.
     */
    public static class roomBigHornData implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * All five keys are annotated. "room_id" and "user_id" map to the camelCase roomId and
         * userId.
         */
        public static class Data implements Serializable{

            @SerializedName("content")
            private String content;
            @SerializedName("duration")
            private int duration;
            @SerializedName("horn")
            private String horn;
            @SerializedName("room_id")
            private int roomId;
            @SerializedName("user_id")
            private int userId;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Tells a room to play an animation for a set of users.
     */
    public static class PlayMicSvg implements  Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("room_id")
            private int room_id;
            /**
             * The JSON key "svga" is stored in svga_url and read with getSvga_url.
             */
            @SerializedName("svga")
            private String svga_url;
            @SerializedName("type")
            private String type;
            /**
             * Returns null when "user_ids" is absent. Unlike TeamFightScoreChange.Data, this
             * getter creates no default.
             */
            @SerializedName("user_ids")
            private List<Integer> userIds;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public String getSvga_url() {
                return svga_url;
            }

            public void setSvga_url(String svga_url) {
                this.svga_url = svga_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<Integer> getUserIds() {
                return userIds;
            }

            public void setUserIds(List<Integer> userIds) {
                this.userIds = userIds;
            }
        }
    }

    /**
     * Confession prompt data: a display delay, a count of uses left today, the target user and a
     * word limit, each an int except the nickname.
     */
    public static class UserRelationConfession implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            /**
             * Held as an int. This class does not state or check its unit.
             */
            @SerializedName("delay_second_show")
            private int delaySecondShow;
            @SerializedName("today_surplus_count")
            private int todaySurplusCount;
            @SerializedName("user_id")
            private int userId;
            @SerializedName("user_nickname")
            private String userNickname;
            @SerializedName("word_limit")
            private int wordLimit;

            public int getDelaySecondShow() {
                return delaySecondShow;
            }

            public void setDelaySecondShow(int delaySecondShow) {
                this.delaySecondShow = delaySecondShow;
            }

            public int getTodaySurplusCount() {
                return todaySurplusCount;
            }

            public void setTodaySurplusCount(int todaySurplusCount) {
                this.todaySurplusCount = todaySurplusCount;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public int getWordLimit() {
                return wordLimit;
            }

            public void setWordLimit(int wordLimit) {
                this.wordLimit = wordLimit;
            }
        }
    }

    /**
     * Dispel-magic notice with two animation urls and the affected user.
     */
    public static class UserDispelMagic implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{
            /**
             * The mp4 and svga urls are separate fields, so either one can be present without the
             * other.
             */
            @SerializedName("magic_mp4_url")
            private String magic_mp4_url;

            @SerializedName("magic_svga_url")
            private String magic_svga_url;

            @SerializedName("user_id")
            private int user_id;

            public String getMagic_mp4_url() {
                return magic_mp4_url;
            }

            public void setMagic_mp4_url(String magic_mp4_url) {
                this.magic_mp4_url = magic_mp4_url;
            }

            public String getMagic_svga_url() {
                return magic_svga_url;
            }

            public void setMagic_svga_url(String magic_svga_url) {
                this.magic_svga_url = magic_svga_url;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }


    /**
     * Magic-use notice. Besides the action and data, the class declares two int constants.
     */
    public static class UserApplyMagic implements Serializable{

        //魔法（攻击性道具）
        public static final int MAGIC_AFFACT_TYPE = 5;
        // 魔法（驱魔）
        public static final int MAGIC_DISPEL_TYPE = 6;

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Carries the gift type, a duration, the user, and two url pairs: one pair for the magic
         * itself and one for its effect.
         */
        public static class Data implements Serializable{
            @SerializedName("duration")
            private int duration;
            /**
             * An int, read from the key "gift_type".
             */
            @SerializedName("gift_type")
            private int gift_type;
            @SerializedName("magic_affect_mp4_url")
            private String magic_affect_mp4_url;
            @SerializedName("magic_affect_url")
            private String magic_affect_url;
            @SerializedName("magic_mp4_url")
            private String magic_mp4_url;
            @SerializedName("magic_svga_url")
            private String magic_svga_url;
            @SerializedName("user_id")
            private int user_id;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getGift_type() {
                return gift_type;
            }

            public void setGift_type(int gift_type) {
                this.gift_type = gift_type;
            }

            public String getMagic_affect_mp4_url() {
                return magic_affect_mp4_url;
            }

            public void setMagic_affect_mp4_url(String magic_affect_mp4_url) {
                this.magic_affect_mp4_url = magic_affect_mp4_url;
            }

            public String getMagic_affect_url() {
                return magic_affect_url;
            }

            public void setMagic_affect_url(String magic_affect_url) {
                this.magic_affect_url = magic_affect_url;
            }

            public String getMagic_mp4_url() {
                return magic_mp4_url;
            }

            public void setMagic_mp4_url(String magic_mp4_url) {
                this.magic_mp4_url = magic_mp4_url;
            }

            public String getMagic_svga_url() {
                return magic_svga_url;
            }

            public void setMagic_svga_url(String magic_svga_url) {
                this.magic_svga_url = magic_svga_url;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Sprint notice that carries only a remaining count.
     */
    public static class NoviceVipCardSprint implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;


        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        /**
         * Stores its argument in mData, even though the parameter is called data.
         */
        public void setmData(Data data) {
            this.mData = data;
        }

        public static class Data implements Serializable {

            @SerializedName("remain")
            private int remain;

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }
        }
    }

    /**
     * Holds a remaining count, room details, a user and a vip card id.
     */
    public static class NoviceVipCardRight implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("remain")
            private int remain;
            @SerializedName("room_cover")
            private String room_cover;
            @SerializedName("room_id")
            private int room_id;
            @SerializedName("room_title")
            private String room_title;
            @SerializedName("user_id")
            private int user_id;
            @SerializedName("user_nickname")
            private String user_nickname;
            /**
             * Package-private, unlike the other fields, so code in com.renranex.roar.entity can
             * read it without the getter.
             */
            @SerializedName("vip_card_id")
            int vip_card_id;

            /**
             * No annotation, so Gson reads it only from a key spelled exactly "vipCardInfo". It
             * can also be set through setVipCardInfo.
             */
            VIPCardInfo vipCardInfo;

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public String getRoom_cover() {
                return room_cover;
            }

            public void setRoom_cover(String room_cover) {
                this.room_cover = room_cover;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public String getRoom_title() {
                return room_title;
            }

            public void setRoom_title(String room_title) {
                this.room_title = room_title;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }


            public VIPCardInfo getVipCardInfo() {
                return vipCardInfo;
            }

            public void setVipCardInfo(VIPCardInfo vipCardInfo) {
                this.vipCardInfo = vipCardInfo;
            }

            public int getVip_card_id() {
                return vip_card_id;
            }

            public void setVip_card_id(int vip_card_id) {
                this.vip_card_id = vip_card_id;
            }
        }
    }

    /**
     * Extends RoomFeedMsg.BaseRoomMsg, so it can go wherever that base type is expected.
     */
    public static class EnterRoomByYou extends RoomFeedMsg.BaseRoomMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        /**
         * Passes 9 to the base constructor. Gson builds objects through an accessible no-arg
         * constructor, so a parsed instance also runs super(9).
         */
        public EnterRoomByYou(){
            super(9);
        }

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Holds an easter-egg name, a text and a nested To user.
         */
        public static class Data implements Serializable{

            @SerializedName("easter_egg_name")
            private String easter_egg_name;
            @SerializedName("text")
            private String text;
            @SerializedName("to")
            private To to;

            public String getEaster_egg_name() {
                return easter_egg_name;
            }

            public void setEaster_egg_name(String easter_egg_name) {
                this.easter_egg_name = easter_egg_name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public To getTo() {
                return to;
            }

            public void setTo(To to) {
                this.to = to;
            }
        }

        /**
         * The target user: an avatar, an int id and a nickname, all matched by field name.
         */
        public static class To  implements Serializable{

            private String avatar;
            private int id;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
        }
    }

    /**
     * Another BaseRoomMsg subclass. Its constructor passes 8 instead of 9.
     */
    public static class EnterRoomByFindUser extends RoomFeedMsg.BaseRoomMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        /**
         * Gson builds parsed objects through this constructor, so each parsed instance calls
         * super(8).
         */
        public EnterRoomByFindUser(){
            super(8);
        }

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Holds an easter-egg name and the From user.
         */
        public static class Data implements Serializable{

            @SerializedName("easter_egg_name")
            private String easter_egg_name;
            @SerializedName("from")
            private From from;

            public String getEaster_egg_name() {
                return easter_egg_name;
            }

            public void setEaster_egg_name(String easter_egg_name) {
                this.easter_egg_name = easter_egg_name;
            }

            public From getFrom() {
                return from;
            }

            public void setFrom(From from) {
                this.from = from;
            }
        }

        public static class From implements Serializable{

            private String avatar;
            private int id;
            private String nickname;
            /**
             * Held as a String here, while several other payloads in this file use an int seat_no.
             */
            private String seat_no;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(String seat_no) {
                this.seat_no = seat_no;
            }
        }
    }

    /**
     * A notice carrying nothing but its action string.
     */
    public static class InteractiveMenuConfigChange implements Serializable {

        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    public static class InteractiveMenuNotify implements Serializable {
        /**
         * Private to the outer class. The nested Data may still use it, because Java lets a nested
         * class reach private members of its enclosing class.
         */
        private static final int DEFAULT_WAIT_TIME = -256;

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Holds an alert text and a wait time.
         */
        public static class Data implements Serializable {

            @SerializedName("alert")
            private String alert;
            /**
             * Has no annotation, so Gson reads it from the key "waitTime". Because Gson builds
             * Data through its no-arg constructor, a payload without that key keeps -256 rather
             * than 0.
             */
            private int waitTime = DEFAULT_WAIT_TIME;

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public int getWaitTime() {
                return waitTime;
            }

            public void setWaitTime(int waitTime) {
                this.waitTime = waitTime;
            }
        }
    }

    /**
     * Rank notice for the room's real-time score.
     */
    public static class RoomRealTimeRank implements Serializable {

        @SerializedName("action")
        private String action;

        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * Both values are Strings, so ranks and distances arrive as text and any arithmetic
             * needs parsing first.
             */
            @SerializedName("score_distance")
            private String scoreDistance;
            @SerializedName("score_rank")
            private String scoreRank;

            public String getScoreDistance() {
                return scoreDistance;
            }

            public void setScoreDistance(String scoreDistance) {
                this.scoreDistance = scoreDistance;
            }

            public String getScoreRank() {
                return scoreRank;
            }

            public void setScoreRank(String scoreRank) {
                this.scoreRank = scoreRank;
            }
        }
    }

    /**
     * Carries only an action. The field is private and has no accessor, so Gson is the only thing
     * that fills it.
     */
    public static class PkFinish implements Serializable {
        @SerializedName("action")
        private String action;
    }

    /**
     * Interruption notice with a message and a room id.
     */
    public static class PkInterrupt implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            private String message;
            private int room_id;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }
        }

    }

    /**
     * PK invitation with the inviting user's details and timing.
     */
    public static class PkInvited implements Serializable {
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            private String avatar;
            /**
             * A String id, unlike uid and userId, which are ints.
             */
            private String id;
            private String message;
            private int minutes;
            private String nickname;
            /**
             * The key "red_room_id" is mapped to redRoomId.
             */
            @SerializedName("red_room_id")
            private int redRoomId;
            private String type;
            /**
             * "uid" and "user_id" are separate fields. Each is filled only from its own key.
             */
            private int uid;
            @SerializedName("user_id")
            private int userId;
            /**
             * Starts at 30. Gson keeps that value when the JSON has no "waitTime" key, because the
             * no-arg constructor runs the initializer.
             */
            private int waitTime = 30;


            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getRedRoomId() {
                return redRoomId;
            }

            public void setRedRoomId(int redRoomId) {
                this.redRoomId = redRoomId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getWaitTime() {
                return waitTime;
            }

            public void setWaitTime(int waitTime) {
                this.waitTime = waitTime;
            }
        }
    }

    /**
     * Progress notice that carries one count.
     */
    public static class LittleFireProgress implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * Package-private and read from "little_flame_cnt". A missing key gives 0.
             */
            @SerializedName("little_flame_cnt")
            int littleFlameCnt;

            public int getLittleFlameCnt() {
                return littleFlameCnt;
            }

            public void setLittleFlameCnt(int littleFlameCnt) {
                this.littleFlameCnt = littleFlameCnt;
            }
        }
    }

    /**
     * A BaseRoomMsg subclass that carries a RelationshipResult and has no action field.
     */
    public static class RelationInvite extends RoomFeedMsg.BaseRoomMsg implements Serializable {

        @SerializedName("data")
        private RelationshipResult data;

        /**
         * Passes 7 to the base constructor, and Gson's parsing goes through this same constructor.
         */
        public RelationInvite() {
            super(7);
        }

        /**
         * Never returns null: if "data" was absent, it creates an empty RelationshipResult, stores
         * it and returns it. There is no setter, so the JSON or this default are the only sources.
         */
        public RelationshipResult getData() {
            if (data == null) {
                data = new RelationshipResult();
            }
            return data;
        }


    }

    /**
     * Flag notice that carries one boolean.
     */
    public static class AdSuspiciousUser implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {
            /**
             * Package-private and read from "ad_suspicious_user". A missing key reads as false.
             */
            @SerializedName("ad_suspicious_user")
            boolean adSuspiciousUser;

            public boolean isAdSuspiciousUser() {
                return adSuspiciousUser;
            }

            public void setAdSuspiciousUser(boolean adSuspiciousUser) {
                this.adSuspiciousUser = adSuspiciousUser;
            }
        }
    }

    /**
     * Spy-game notice giving a player number and a user id.
     */
    public static class RoomSpyUserFlee implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("no")
            private int no;
            @SerializedName("user_id")
            private int user_id;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Same data shape as RoomSpyUserFlee. Only the action distinguishes the two.
     */
    public static class RoomSpyUserReconnection implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("no")
            private int no;
            @SerializedName("user_id")
            private int user_id;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Final spy-game result: the winning side, both word strings and both player lists.
     */
    public static class RoomSpyGameOver implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("spy_win")
            private boolean spy_win;
            @SerializedName("spy_words")
            private String spy_words;
            @SerializedName("civilian_words")
            private String civilian_words;
            /**
             * The player lists are GameUser elements and stay null when absent, since their
             * getters create nothing.
             */
            @SerializedName("civilian_player_users")
            private List<GameUser> civilian_player_users;
            @SerializedName("spy_player_users")
            private List<GameUser> spy_player_users;

            public boolean isSpy_win() {
                return spy_win;
            }

            public void setSpy_win(boolean spy_win) {
                this.spy_win = spy_win;
            }

            public String getSpy_words() {
                return spy_words;
            }

            public void setSpy_words(String spy_words) {
                this.spy_words = spy_words;
            }

            public String getCivilian_words() {
                return civilian_words;
            }

            public void setCivilian_words(String civilian_words) {
                this.civilian_words = civilian_words;
            }

            public List<GameUser> getCivilian_player_users() {
                return civilian_player_users;
            }

            public void setCivilian_player_users(List<GameUser> civilian_player_users) {
                this.civilian_player_users = civilian_player_users;
            }

            public List<GameUser> getSpy_player_users() {
                return spy_player_users;
            }

            public void setSpy_player_users(List<GameUser> spy_player_users) {
                this.spy_player_users = spy_player_users;
            }

        }
    }

    /**
     * A spy-game notice that carries only its action, held in a private field with no accessor.
     */
    public static class RoomSpyNoUserDie implements Serializable {

        @SerializedName("action")
        private String action;

    }

    /**
     * Implements GameMessage. getType always returns 105, and setType ignores its argument.
     */
    public static class RoomSpyPkSpeak implements Serializable,GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Fixed at 105. The sibling spy classes use 100 to 104, so each type number belongs to
         * exactly one class.
         */
        @Override
        public int getType() {
            return 105;
        }

        /**
         * Left empty, so setType(x) does not change what getType returns.
         */
        @Override
        public void setType(int type) {

        }

        /**
         * Lists the players in the PK speaking round.
         */
        public static class Data implements Serializable {

            @SerializedName("pk_player_users")
            private List<GameUser> pk_player_users;

            public List<GameUser> getPk_player_users() {
                return pk_player_users;
            }

            public void setPk_player_users(List<GameUser> pk_player_users) {
                this.pk_player_users = pk_player_users;
            }
        }
    }

    /**
     * GameMessage type 104. Its data names the player who was knocked out and whether that player
     * was a spy.
     */
    public static class RoomSpyUserDie implements Serializable, GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Always 104, whatever setType was given.
         */
        @Override
        public int getType() {
            return 104;
        }

        @Override
        public void setType(int type) {

        }

        public static class Data implements Serializable {

            @SerializedName("player_user")
            private GameUser player_user;
            @SerializedName("spy")
            private boolean spy;

            public GameUser getPlayer_user() {
                return player_user;
            }

            public void setPlayer_user(GameUser player_user) {
                this.player_user = player_user;
            }

            public boolean isSpy() {
                return spy;
            }

            public void setSpy(boolean spy) {
                this.spy = spy;
            }
        }
    }

    /**
     * GameMessage type 103. Its data holds the remaining time and the user ids taking part.
     */
    public static class RoomSpyVoteStart implements Serializable, GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Returns the constant 103. The empty setType below cannot change it.
         */
        @Override
        public int getType() {
            return 103;
        }

        @Override
        public void setType(int type) {

        }

        public static class Data implements Serializable {

            /**
             * Not annotated, so the JSON key must be the camelCase "timeRemain", unlike the
             * snake_case "user_ids" next to it.
             */
            private int timeRemain;
            @SerializedName("user_ids")
            private List<Integer> user_ids;

            public int getTimeRemain() {
                return timeRemain;
            }

            public void setTimeRemain(int timeRemain) {
                this.timeRemain = timeRemain;
            }

            public List<Integer> getUser_ids() {
                return user_ids;
            }

            public void setUser_ids(List<Integer> user_ids) {
                this.user_ids = user_ids;
            }
        }
    }

    /**
     * GameMessage type 102. Its data names the speaker, by player number and user id, and the
     * remaining time.
     */
    public static class RoomSpyUserSpeak implements Serializable, GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Always 102.
         */
        @Override
        public int getType() {
            return 102;
        }

        @Override
        public void setType(int type) {

        }

        public static class Data implements Serializable {

            @SerializedName("no")
            private int no;
            /**
             * Read from the key "timeRemain", with the same spelling as in RoomSpyVoteStart.Data.
             */
            private int timeRemain;
            @SerializedName("user_id")
            private int user_id;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getTimeRemain() {
                return timeRemain;
            }

            public void setTimeRemain(int timeRemain) {
                this.timeRemain = timeRemain;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * GameMessage type 101. Its data gives the round number and which player speaks first.
     */
    public static class RoomSpyRoundStart implements Serializable, GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Always 101.
         */
        @Override
        public int getType() {
            return 101;
        }

        @Override
        public void setType(int type) {

        }

        public static class Data implements Serializable {

            @SerializedName("first_speak_player_no")
            private int first_speak_player_no;
            @SerializedName("round")
            private int round;

            public int getFirst_speak_player_no() {
                return first_speak_player_no;
            }

            public void setFirst_speak_player_no(int first_speak_player_no) {
                this.first_speak_player_no = first_speak_player_no;
            }

            public int getRound() {
                return round;
            }

            public void setRound(int round) {
                this.round = round;
            }
        }
    }

    /**
     * GameMessage type 100. Its data sets up a game with the counts, the word strings and the
     * player lists.
     */
    public static class RoomSpyStart implements Serializable, GameMessage {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Always 100, the lowest of the spy-game type numbers.
         */
        @Override
        public int getType() {
            return 100;
        }

        @Override
        public void setType(int type) {

        }

        /**
         * spy_count and civilian_count are separate ints. This class does not check them against
         * the sizes of the id lists.
         */
        public static class Data implements Serializable {

            @SerializedName("civilian_count")
            private int civilian_count;
            @SerializedName("civilian_words")
            private String civilian_words;
            @SerializedName("first_speak_player_no")
            private int first_speak_player_no;
            @SerializedName("spy_count")
            private int spy_count;
            @SerializedName("spy_words")
            private String spy_words;
            /**
             * player_user_ids and spy_user_ids are separate lists. This class does not check that
             * one is contained in the other.
             */
            @SerializedName("player_user_ids")
            private List<Integer> player_user_ids;
            @SerializedName("spy_user_ids")
            private List<Integer> spy_user_ids;

            public int getCivilian_count() {
                return civilian_count;
            }

            public void setCivilian_count(int civilian_count) {
                this.civilian_count = civilian_count;
            }

            public String getCivilian_words() {
                return civilian_words;
            }

            public void setCivilian_words(String civilian_words) {
                this.civilian_words = civilian_words;
            }

            public int getFirst_speak_player_no() {
                return first_speak_player_no;
            }

            public void setFirst_speak_player_no(int first_speak_player_no) {
                this.first_speak_player_no = first_speak_player_no;
            }

            public int getSpy_count() {
                return spy_count;
            }

            public void setSpy_count(int spy_count) {
                this.spy_count = spy_count;
            }

            public String getSpy_words() {
                return spy_words;
            }

            public void setSpy_words(String spy_words) {
                this.spy_words = spy_words;
            }

            public List<Integer> getPlayer_user_ids() {
                return player_user_ids;
            }

            public void setPlayer_user_ids(List<Integer> player_user_ids) {
                this.player_user_ids = player_user_ids;
            }

            public List<Integer> getSpy_user_ids() {
                return spy_user_ids;
            }

            public void setSpy_user_ids(List<Integer> spy_user_ids) {
                this.spy_user_ids = spy_user_ids;
            }
        }
    }

    /**
     * Vote update naming a voter and the player numbers that voter chose.
     */
    public static class RoomSpyUserVoteLatest implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("no")
            private int no;
            @SerializedName("user_id")
            private int user_id;
            /**
             * A list of ints read from "vote_nos". It is null when the key is absent.
             */
            @SerializedName("vote_nos")
            private List<Integer> vote_nos;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public List<Integer> getVote_nos() {
                return vote_nos;
            }

            public void setVote_nos(List<Integer> vote_nos) {
                this.vote_nos = vote_nos;
            }
        }
    }

    /**
     * Switch-on notice giving a user id and a room id.
     */
    public static class RoomSpyOn implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("on_user_id")
            private int on_user_id;
            /**
             * The key "room_id" is mapped to the field roomid, which is all lower case.
             */
            @SerializedName("room_id")
            private int roomid;

            public int getOn_user_id() {
                return on_user_id;
            }

            public void setOn_user_id(int on_user_id) {
                this.on_user_id = on_user_id;
            }

            public int getRoomid() {
                return roomid;
            }

            public void setRoomid(int roomid) {
                this.roomid = roomid;
            }
        }
    }

    /**
     * Mirror of RoomSpyOn, with "off_user_id" instead of "on_user_id".
     */
    public static class RoomSpyOff implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("off_user_id")
            private int off_user_id;
            @SerializedName("room_id")
            private int roomid;

            public int getOff_user_id() {
                return off_user_id;
            }

            public void setOff_user_id(int off_user_id) {
                this.off_user_id = off_user_id;
            }

            public int getRoomid() {
                return roomid;
            }

            public void setRoomid(int roomid) {
                this.roomid = roomid;
            }
        }
    }

    /**
     * Replaces the player list of a spy game.
     */
    public static class RoomSpyPlayerChange implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {
            /**
             * The key "player_users" is mapped to users. Write it with setUser, in the singular,
             * because there is no setUsers.
             */
            @SerializedName("player_users")
            List<GameUser> users;

            public List<GameUser> getUsers() {
                return users;
            }

            public void setUser(List<GameUser> users) {
                this.users = users;
            }
        }
    }

    /**
     * Reply to a summon, carrying the call id and the user who replied.
     */
    public static class SummonReplyMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * Both fields are package-private, so code in the same package can read them without
             * the getters.
             */
            @SerializedName("call_id")
            String callId;
            @SerializedName("user")
            SimpleUserResult user;

            public String getCallId() {
                return callId;
            }

            public void setCallId(String callId) {
                this.callId = callId;
            }

            public SimpleUserResult getUser() {
                return user;
            }

            public void setUser(SimpleUserResult user) {
                this.user = user;
            }

        }
    }

    /**
     * Response to a summon that carries only the responding user.
     */
    public static class SummonResponseMsg implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("user")
            SimpleUserResult user;


            public SimpleUserResult getUser() {
                return user;
            }

            public void setUser(SimpleUserResult user) {
                this.user = user;
            }
        }
    }

    /**
     * A summon with a call id, a state, the content, a time and the sender.
     */
    public static class SummonMsg implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Not annotated, so Gson fills it from a key spelled exactly "call_id".
             */
            String call_id;
            /**
             * Starts at 0, the same as Java's int default. It stays 0 unless a "state" key or
             * setState changes it.
             */
            int state = 0;
            @SerializedName("content")
            String content;
            /**
             * Held as a long and matched by the key "summon_time".
             */
            long summon_time;
            @SerializedName("user")
            SimpleUserResult user;


            public String getCall_id() {
                return call_id;
            }

            public void setCall_id(String call_id) {
                this.call_id = call_id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getSummon_time() {
                return summon_time;
            }

            public void setSummon_time(long summon_time) {
                this.summon_time = summon_time;
            }

            public SimpleUserResult getUser() {
                return user;
            }

            public void setUser(SimpleUserResult user) {
                this.user = user;
            }
        }
    }

    /**
     * Envelope for an auto-received gift. Its payload type, AutoReceiveGiftData, is declared
     * elsewhere.
     */
    public static class RocketAutoReceiveGiftMessage implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public AutoReceiveGiftData mData;

        public String getAction() {
            return action;
        }

        public AutoReceiveGiftData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(AutoReceiveGiftData mData) {
            this.mData = mData;
        }
    }

    /**
     * Extra data attached to an animation message: one MessageTemplate under the key
     * "template_message".
     */
    public static class PlaySvgaExtra implements Serializable{
        @SerializedName("template_message")
        private MessageTemplate template_message;

        /**
         * Returns the same field as getTemplate_message. The two getters are interchangeable.
         */
        public MessageTemplate getTemplateMsg() {
            return template_message;
        }

        public MessageTemplate getTemplate_message() {
            return template_message;
        }

        public void setTemplate_message(MessageTemplate template_message) {
            this.template_message = template_message;
        }
    }

    /**
     * Extends GiftSvgaData. Gson fills the three annotated fields here and the inherited fields,
     * which have no annotation, from the same JSON object.
     */
    public static class SVGAData extends GiftSvgaData {

        @SerializedName("type")
        private String type;
        /**
         * The key "svga" fills this field. The inherited svgaUrl is a different field and is
         * filled only by a key named "svgaUrl" or by setSvgaUrl.
         */
        @SerializedName("svga")
        private String svga;
        /**
         * Nested object read from "extra". It is null when the key is absent.
         */
        @SerializedName("extra")
        private PlaySvgaExtra extra;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public PlaySvgaExtra getExtra() {
            return extra;
        }

        public void setExtra(PlaySvgaExtra extra) {
            this.extra = extra;
        }

    }

    /**
     * Animation message whose payload is an SVGAData, so it carries both the animation fields and
     * the inherited gift fields.
     */
    public static class PlaySVGAMessage implements Serializable{
        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }

        public SVGAData getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(SVGAData mData) {
            this.mData = mData;
        }

        /**
         * Declared after the methods. Gson maps fields regardless of where they sit in the class,
         * so "data" still lands here.
         */
        @SerializedName("data")
        public SVGAData mData;
    }

    /**
     * Envelope for rocket info, with the payload type RocketInfo declared elsewhere.
     */
    public static class RocketInfoMessage implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public RocketInfo mData;

        public String getAction() {
            return action;
        }

        public RocketInfo getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(RocketInfo mData) {
            this.mData = mData;
        }
    }

    /**
     * Mode switch that names a user and gives an enable flag.
     */
    public static class TeenModeMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable {

            /**
             * A missing "enable" key reads as false.
             */
            @SerializedName("enable")
            private boolean enable;
            @SerializedName("user_id")
            private int user_id;
            @SerializedName("user_nickname")
            private String user_nickname;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }
    }

    /**
     * Friendliness update. Neither the envelope nor its Data is annotated, so the keys must match
     * the field names exactly: "action", "data", "next_progress", "next_score", "next_title" and
     * "score".
     */
    public static class FriendlinessScoreChange implements Serializable{

        private String action;
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * All four values are Strings. Scores and progress arrive as text, and this class does no
         * numeric parsing.
         */
        public static class Data implements Serializable{

            private String next_progress;
            private String next_score;
            private String next_title;
            private String score;

            public String getNext_progress() {
                return next_progress;
            }

            public void setNext_progress(String next_progress) {
                this.next_progress = next_progress;
            }

            public String getNext_score() {
                return next_score;
            }

            public void setNext_score(String next_score) {
                this.next_score = next_score;
            }

            public String getNext_title() {
                return next_title;
            }

            public void setNext_title(String next_title) {
                this.next_title = next_title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }

    /**
     * Title upgrade between two users. Only the action, data, score and title fields are
     * unannotated.
     */
    public static class FriendnessTitleUpGrate implements Serializable {

        private String action;
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            @SerializedName("id1")
            private int id1;
            @SerializedName("id2")
            private int id2;
            @SerializedName("level")
            private int level;
            /**
             * The keys "nickname1" and "nickname2" fill nickName1 and nickName2, which use a
             * capital N.
             */
            @SerializedName("nickname1")
            private String nickName1;
            @SerializedName("nickname2")
            private String nickName2;
            private String score;
            private String title;
            @SerializedName("type")
            private String type;
            /**
             * The keys "avatar1" and "avatar2" fill userPic1 and userPic2.
             */
            @SerializedName("avatar1")
            private String userPic1;
            @SerializedName("avatar2")
            private String userPic2;
            @SerializedName("follow")
            private boolean follow;

            /**
             * The key "user_id" fills vsUserid. It is separate from id1 and id2, which come from
             * "id1" and "id2".
             */
            @SerializedName("user_id")
            private int vsUserid;

            public int getId1() {
                return id1;
            }

            public void setId1(int id1) {
                this.id1 = id1;
            }

            public int getId2() {
                return id2;
            }

            public void setId2(int id2) {
                this.id2 = id2;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getNickName1() {
                return nickName1;
            }

            public void setNickName1(String nickName1) {
                this.nickName1 = nickName1;
            }

            public String getNickName2() {
                return nickName2;
            }

            public void setNickName2(String nickName2) {
                this.nickName2 = nickName2;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUserPic1() {
                return userPic1;
            }

            public void setUserPic1(String userPic1) {
                this.userPic1 = userPic1;
            }

            public String getUserPic2() {
                return userPic2;
            }

            public void setUserPic2(String userPic2) {
                this.userPic2 = userPic2;
            }

            /**
             * isFollow and getFollow below both return the same field.
             */
            public boolean isFollow() {
                return follow;
            }

            public boolean getFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public int getVsUserid() {
                return vsUserid;
            }

            public void setVsUserid(int vsUserid) {
                this.vsUserid = vsUserid;
            }
        }
    }

    /**
     * Vip card gift notice that names the sender and the card.
     */
    public static class SendVipCardMessage implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable {

            @SerializedName("user_id")
            private int user_id;
            @SerializedName("user_nickname")
            private String user_nickname;
            @SerializedName("vip_card")
            private VipCard vip_card;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            /**
             * Never returns null. A missing "vip_card" yields a stored new VipCard whose value is
             * 6000, whose id is 0 and whose name is null.
             */
            public VipCard getVip_card() {
                if (vip_card == null) {
                    vip_card = new VipCard();
                }
                return vip_card;
            }

            public void setVip_card(VipCard vip_card) {
                this.vip_card = vip_card;
            }
        }

        /**
         * Card details. Only id, name and svga_url come from annotated keys.
         */
        public static class VipCard implements Serializable{

            /**
             * Starts at 6000 and has no annotation. A JSON key "value" overrides it; otherwise the
             * initializer keeps 6000, since Gson builds VipCard through its no-arg constructor.
             */
            private int value = 6000;
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            /**
             * The key "svga_url" fills send_svga_url.
             */
            @SerializedName("svga_url")
            private String send_svga_url;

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

            public String getSend_svga_url() {
                return send_svga_url;
            }

            public void setSend_svga_url(String send_svga_url) {
                this.send_svga_url = send_svga_url;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }


    /**
     * Holds only an action with a getter. The nested Data type is not referenced by any field of
     * this class.
     */
    public static class UserSayHiMessage implements Serializable {

        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }

        /**
         * A message text with the user's id and nickname, all read from annotated keys.
         */
        public static class Data implements Serializable {
            @SerializedName("message")
            private String message;
            @SerializedName("user_id")
            private int user_id;
            @SerializedName("user_nickname")
            private String user_nickname;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }
    }

    /**
     * Level change notice with the old level, the new level and an award flag.
     */
    public static class LevelUpdateNotify implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Not annotated, so the keys must be "exists_award", "level" and "old_level". This
             * class does not require level to exceed old_level.
             */
            private boolean exists_award;
            private int level;
            private int old_level;

            public boolean isExists_award() {
                return exists_award;
            }

            public void setExists_award(boolean exists_award) {
                this.exists_award = exists_award;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getOld_level() {
                return old_level;
            }

            public void setOld_level(int old_level) {
                this.old_level = old_level;
            }
        }
    }

    /**
     * Graduation notice with reward details and a completion flag.
     */
    public static class NewUserGraduateMsg implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            private String event_name;
            private int reward_amount;
            private String reward_name;
            private String reward_pic_url;
            /**
             * An int read from "reward_progress". This class gives it no range.
             */
            private int reward_progress;
            private boolean task_all_finish;

            public String getEvent_name() {
                return event_name;
            }

            public void setEvent_name(String event_name) {
                this.event_name = event_name;
            }

            public int getReward_amount() {
                return reward_amount;
            }

            public void setReward_amount(int reward_amount) {
                this.reward_amount = reward_amount;
            }

            public String getReward_name() {
                return reward_name;
            }

            public void setReward_name(String reward_name) {
                this.reward_name = reward_name;
            }

            public String getReward_pic_url() {
                return reward_pic_url;
            }

            public void setReward_pic_url(String reward_pic_url) {
                this.reward_pic_url = reward_pic_url;
            }

            public int getReward_progress() {
                return reward_progress;
            }

            public void setReward_progress(int reward_progress) {
                this.reward_progress = reward_progress;
            }

            public boolean isTask_all_finish() {
                return task_all_finish;
            }

            public void setTask_all_finish(boolean task_all_finish) {
                this.task_all_finish = task_all_finish;
            }
        }
    }

    /**
     * PK cancel notice. The envelope has no accessors, so callers read the public mData directly.
     */
    public static class RoomPKCancelMsg implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        /**
         * Both sides reuse RoomPKInfoResult.Data, with time, type and winner alongside them. The
         * same layout appears in RoomPKOpenMsg.Data.
         */
        public static class Data implements Serializable {

            @SerializedName("left")
            private RoomPKInfoResult.Data left;
            @SerializedName("right")
            private RoomPKInfoResult.Data right;
            @SerializedName("time")
            private int time;
            @SerializedName("type")
            private String type;
            @SerializedName("winner")
            private int winner;

            public RoomPKInfoResult.Data getLeft() {
                return left;
            }

            public void setLeft(RoomPKInfoResult.Data left) {
                this.left = left;
            }

            public RoomPKInfoResult.Data getRight() {
                return right;
            }

            public void setRight(RoomPKInfoResult.Data right) {
                this.right = right;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getWinner() {
                return winner;
            }

            public void setWinner(int winner) {
                this.winner = winner;
            }
        }
    }

    public static class RoomPKMuteOper implements Serializable{
        /**
         * Two dotted action-style strings, declared public for other code to use. Nothing in this
         * class compares against them.
         */
        public static final String PK_MUTE_OFF = "pk.mute.off";
        public static final String PK_MUTE_ON = "pk.mute.on";


        /**
         * The action string, stored as sent.
         */
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Names the room and the user concerned.
         */
        public static class Data implements Serializable{

            @SerializedName("room_id")
            private int room_id;
            @SerializedName("user_id")
            private int user_id;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * A notice carrying nothing but its action string.
     */
    public static class RoomPKInfoUpdate implements Serializable{

        @SerializedName("action")
        private String action;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * PK end result: both sides, the top contributor on each side, an id, a punishment time and
     * the winner.
     */
    public static class RoomPKEndMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            /**
             * The keys "blue_first" and "red_first" fill blueTop1 and redTop1. Both use
             * RoomPKInfoResult.RankTopData.
             */
            @SerializedName("blue_first")
            private RoomPKInfoResult.RankTopData blueTop1;
            @SerializedName("red_first")
            private RoomPKInfoResult.RankTopData redTop1;
            @SerializedName("left")
            private RoomPKInfoResult.Data left;
            @SerializedName("id")
            private String id;
            /**
             * An int read from "punish_time". A missing key gives 0.
             */
            @SerializedName("punish_time")
            private int punish_time;
            @SerializedName("right")
            private RoomPKInfoResult.Data right;
            @SerializedName("time")
            private int time;
            @SerializedName("type")
            private String type;
            /**
             * An int. This class does not state which value belongs to which side.
             */
            @SerializedName("winner")
            private int winner;

            public RoomPKInfoResult.RankTopData getBlueTop1() {
                return blueTop1;
            }

            public void setBlueTop1(RoomPKInfoResult.RankTopData blueTop1) {
                this.blueTop1 = blueTop1;
            }

            public RoomPKInfoResult.RankTopData getRedTop1() {
                return redTop1;
            }

            public void setRedTop1(RoomPKInfoResult.RankTopData redTop1) {
                this.redTop1 = redTop1;
            }

            public RoomPKInfoResult.Data getLeft() {
                return left;
            }

            public void setLeft(RoomPKInfoResult.Data left) {
                this.left = left;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getPunish_time() {
                return punish_time;
            }

            public void setPunish_time(int punish_time) {
                this.punish_time = punish_time;
            }

            public RoomPKInfoResult.Data getRight() {
                return right;
            }

            public void setRight(RoomPKInfoResult.Data right) {
                this.right = right;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getWinner() {
                return winner;
            }

            public void setWinner(int winner) {
                this.winner = winner;
            }
        }
    }

    /**
     * PK open notice. Its Data has the same five keys as RoomPKCancelMsg.Data, but the two are
     * separate types.
     */
    public static class RoomPKOpenMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("left")
            private RoomPKInfoResult.Data left;
            @SerializedName("right")
            private RoomPKInfoResult.Data right;
            @SerializedName("time")
            private int time;
            @SerializedName("type")
            private String type;
            @SerializedName("winner")
            private int winner;

            public RoomPKInfoResult.Data getLeft() {
                return left;
            }

            public void setLeft(RoomPKInfoResult.Data left) {
                this.left = left;
            }

            public RoomPKInfoResult.Data getRight() {
                return right;
            }

            public void setRight(RoomPKInfoResult.Data right) {
                this.right = right;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getWinner() {
                return winner;
            }

            public void setWinner(int winner) {
                this.winner = winner;
            }
        }
    }

    /**
     * Seat mute notice that carries a seat number as a String.
     */
    public static class SeatMuteOperNotify implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("seat_no")
            private String seat_no;

            public String getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(String seat_no) {
                this.seat_no = seat_no;
            }
        }
    }

    /**
     * Gift animation details. No field is annotated, so in JSON each key must match the field name
     * exactly, for example "mp4Url" and "giftID".
     */
    public static class GiftSvgaData implements Serializable {
        private String mp4Url;
        private String svgaUrl;
        private int ciyuanGiftCount;
        /**
         * Public, and also reachable through isPlayTailFlag and setPlayTailFlag. Both routes touch
         * the same field.
         */
        public boolean playTailFlag;
        private GiftListResult.Gift mReceiveGift;
        private int giftID;
        /**
         * coins and typeCoins are both long. typeCoins is recomputed on every read, as
         * getTypeCoins below shows.
         */
        private long coins;
        private long typeCoins;
        private int giftType;

        public int getCiyuanGiftCount() {
            return ciyuanGiftCount;
        }

        public void setCiyuanGiftCount(int ciyuanGiftCount) {
            this.ciyuanGiftCount = ciyuanGiftCount;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public boolean isPlayTailFlag() {
            return playTailFlag;
        }

        public GiftListResult.Gift getmReceiveGift() {
            return mReceiveGift;
        }

        public void setPlayTailFlag(boolean playTailFlag) {
            this.playTailFlag = playTailFlag;
        }

        public void setmReceiveGift(GiftListResult.Gift mReceiveGift) {
            this.mReceiveGift = mReceiveGift;
        }

        public int getGiftID() {
            return giftID;
        }

        public void setGiftID(int giftID) {
            this.giftID = giftID;
        }

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        /**
         * Returns the larger of coins and the received gift's original price, and falls back to
         * coins when there is no received gift. Each call overwrites typeCoins, so a value given
         * to setTypeCoins is never returned.
         */
        public long getTypeCoins() {

            if (getmReceiveGift() != null) {
                // Reads the price once into a long. The next line compares against it and then
                // calls getOriginalPrice again for the value it keeps.
                long priceTemp = getmReceiveGift().getOriginalPrice();
                // The tie goes to the original price, though the number is the same either way.
                // Examples: price 100 and coins 80 give 100; price 50 and coins 80 give 80.
                typeCoins = priceTemp >= coins ? getmReceiveGift().getOriginalPrice() : coins;
            } else {
                // With no received gift, the stored coins value is used unchanged, including 0
                // when coins was never set.
                typeCoins = coins;
            }
            return typeCoins;
        }

        public void setTypeCoins(long typeCoins) {
            this.typeCoins = typeCoins;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public int getGiftType() {
            return giftType;
        }
    }

    /**
     * Request notice with a request id and the requesting user.
     */
    public static class UserCPRequest implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            /**
             * The key "request_id" fills the field id, which is read with getId.
             */
            @SerializedName("request_id")
            private String id;
            @SerializedName("user")
            private UserInfoResult user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public UserInfoResult getUser() {
                return user;
            }

            public void setUser(UserInfoResult user) {
                this.user = user;
            }

        }
    }

    /**
     * Result of a request, with both users, a status, a time, a read flag and an id.
     */
    public static class UserCPRequestOk implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{
            @SerializedName("read")
            private boolean read;
            @SerializedName("id")
            private String id;
            @SerializedName("request_user")
            private UserInfoResult request_user;
            @SerializedName("status")
            private String status;
            /**
             * Held as a String, so the time is kept exactly as the server wrote it.
             */
            @SerializedName("time")
            private String time;
            @SerializedName("user")
            private UserInfoResult user;

            public boolean isRead() {
                return read;
            }

            public void setRead(boolean read) {
                this.read = read;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public UserInfoResult getRequest_user() {
                return request_user;
            }

            public void setRequest_user(UserInfoResult request_user) {
                this.request_user = request_user;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public UserInfoResult getUser() {
                return user;
            }

            public void setUser(UserInfoResult user) {
                this.user = user;
            }

        }
    }

    /**
     * Room invitation giving a room id and a seat number.
     */
    public static class RoomInvite implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            @SerializedName("room_id")
            private int room_id;
            @SerializedName("seat_no")
            private String seat_no;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            /**
             * Never returns null. A missing "seat_no" is replaced by "0", and that value is
             * stored, so later reads and serialization also see "0".
             */
            public String getSeat_no() {
                if (seat_no == null){
                    seat_no = "0";
                }
                return seat_no;
            }

            public void setSeat_no(String seat_no) {
                this.seat_no = seat_no;
            }
        }
    }

    /**
     * Hat data with a text score, an int level and four image urls, split into man and woman
     * variants.
     */
    public static class HatData implements Serializable {
        private String score;
        private int level;
        @SerializedName("intro_man_pic")
        private String introManPic;
        @SerializedName("intro_woman_pic")
        private String introWomanPic;
        @SerializedName("icon_man")
        private String iconMan;
        @SerializedName("icon_woman")
        private String iconWoman;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIntroManPic() {
            return introManPic;
        }

        public void setIntroManPic(String introManPic) {
            this.introManPic = introManPic;
        }

        public String getIntroWomanPic() {
            return introWomanPic;
        }

        public void setIntroWomanPic(String introWomanPic) {
            this.introWomanPic = introWomanPic;
        }

        public String getIconMan() {
            return iconMan;
        }

        public void setIconMan(String iconMan) {
            this.iconMan = iconMan;
        }

        public String getIconWoman() {
            return iconWoman;
        }

        public void setIconWoman(String iconWoman) {
            this.iconWoman = iconWoman;
        }
    }

    /**
     * Per-seat game data: a game type string plus a Data block.
     */
    public static class GameData implements Serializable {

        @SerializedName("data")
        private Data data;
        @SerializedName("game_type")
        private String game_type;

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

        /**
         * Holds per-user game state for the seat. It includes stage data, injury timing,
         * team-fight seat and team, and mvp and score values.
         */
        public static class Data implements Serializable {

            @SerializedName("hat")
            private HatData hat;
            @SerializedName("total")
            private int total;
            @SerializedName("no")
            private int no;
            @SerializedName("user_game_status")
            private int user_game_status;
            /**
             * The keys "stage2_data" and "stage3_data" fill stage_2_data and stage_3_data, with
             * underscores around the digit.
             */
            @SerializedName("stage2_data")
            private StageChooseData stage_2_data;
            @SerializedName("stage3_data")
            private StagePublishData stage_3_data;
            @SerializedName("game_master")
            private boolean game_master;
            @SerializedName("injury_left_time")
            private int injury_left_time;
            /**
             * Declared long, while injury_left_time next to it is an int.
             */
            @SerializedName("injury_end_time_stamp")
            private long injury_end_time_stamp;
            @SerializedName("mvp")
            private boolean mvp;
            @SerializedName("score")
            private int score;
            @SerializedName("hat_level")
            private int hat_level;
            @SerializedName("team_fight_seat_no")
            private int team_fight_seat_no;
            @SerializedName("team")
            private String team;

            public HatData getHat() {
                return hat;
            }

            public void setHat(HatData hat) {
                this.hat = hat;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getNo() {
                return no;
            }

            /**
             * Returns the same int as getNo, even though the is- prefix usually marks a boolean.
             */
            public int isNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getUser_game_status() {
                return user_game_status;
            }

            public void setUser_game_status(int user_game_status) {
                this.user_game_status = user_game_status;
            }

            public boolean isGame_master() {
                return game_master;
            }

            public void setGame_master(boolean game_master) {
                this.game_master = game_master;
            }

            public int getInjury_left_time() {
                return injury_left_time;
            }

            public void setInjury_left_time(int injury_left_time) {
                this.injury_left_time = injury_left_time;
            }

            public long getInjury_end_time_stamp() {
                return injury_end_time_stamp;
            }

            public void setInjury_end_time_stamp(long injury_end_time_stamp) {
                this.injury_end_time_stamp = injury_end_time_stamp;
            }

            public boolean isMvp() {
                return mvp;
            }

            public void setMvp(boolean mvp) {
                this.mvp = mvp;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public StageChooseData getStage_2_data() {
                return stage_2_data;
            }

            public void setStage_2_data(StageChooseData stage_2_data) {
                this.stage_2_data = stage_2_data;
            }

            public StagePublishData getStage_3_data() {
                return stage_3_data;
            }

            public void setStage_3_data(StagePublishData stage_3_data) {
                this.stage_3_data = stage_3_data;
            }

            public int getHat_level() {
                return hat_level;
            }

            public void setHat_level(int hat_level) {
                this.hat_level = hat_level;
            }

            public int getTeam_fight_seat_no() {
                return team_fight_seat_no;
            }

            public void setTeam_fight_seat_no(int team_fight_seat_no) {
                this.team_fight_seat_no = team_fight_seat_no;
            }

            public String getTeam() {
                return team;
            }

            public void setTeam(String team) {
                this.team = team;
            }
        }

        /**
         * Result of the choose stage: a done flag and the chosen user.
         */
        public static class StageChooseData implements Serializable {
            @SerializedName("choose_ok")
            private boolean choose_ok;
            @SerializedName("choose_user")
            private SimpleUserResult choose_user;

            public boolean isChoose_ok() {
                return choose_ok;
            }

            public void setChoose_ok(boolean choose_ok) {
                this.choose_ok = choose_ok;
            }

            public SimpleUserResult getChoose_user() {
                return choose_user;
            }

            public void setChoose_user(SimpleUserResult choose_user) {
                this.choose_user = choose_user;
            }
        }

        /**
         * Result of the publish stage. It also uses the key "choose_user", next to its own
         * "publish_ok" flag.
         */
        public static class StagePublishData implements Serializable {
            @SerializedName("publish_ok")
            private boolean publish_ok;
            @SerializedName("choose_user")
            private SimpleUserResult choose_user;

            public boolean isPublish_ok() {
                return publish_ok;
            }

            public void setPublish_ok(boolean publish_ok) {
                this.publish_ok = publish_ok;
            }

            public SimpleUserResult getChoose_user() {
                return choose_user;
            }

            public void setChoose_user(SimpleUserResult choose_user) {
                this.choose_user = choose_user;
            }
        }
    }

    /**
     * Choice notice pairing the choosing user with the chosen user.
     */
    public static class JiaoYouPublishChooseLike implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public static class Data implements Serializable{

            @SerializedName("choose_user_id")
            private int choose_user_id;
            @SerializedName("user_id")
            private int user_id;

            public int getChoose_user_id() {
                return choose_user_id;
            }

            public void setChoose_user_id(int choose_user_id) {
                this.choose_user_id = choose_user_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Cancel notice whose data field is typed JiaoYouChooseLike.Data, the type that
     * JiaoYouChooseLike also uses.
     */
    public static class JiaoYouCancelChooseLike implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private JiaoYouChooseLike.Data data;

        public String getAction() {
            return action;
        }

        public JiaoYouChooseLike.Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(JiaoYouChooseLike.Data data) {
            this.data = data;
        }

        /**
         * A separate type with one user_id field. The data field above uses JiaoYouChooseLike.Data
         * instead.
         */
        public static class Data implements Serializable{

            @SerializedName("user_id")
            private int user_id;
        }
    }

    public static class JiaoYouChooseLike implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Data data;

        public String getAction() {
            return action;
        }

        public Data getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Has only a private user_id with no getter, so code outside this class cannot read the
         * value through this type.
         */
        public static class Data implements Serializable {

            @SerializedName("user_id")
            private int user_id;
        }
    }

    /**
     * Stage advance notice whose data is the shared Stage type.
     */
    public static class JiaoYouNextStage implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Stage data;

        public String getAction() {
            return action;
        }

        /**
         * Never returns null. A missing "data" yields a stored new Stage whose stage is 0.
         */
        public Stage getData() {
            if (data == null) {
                data = new Stage();
            }

            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Stage data) {
            this.data = data;
        }
    }

    /**
     * A notice carrying nothing but its action string, held in a private field.
     */
    public static class JiaoYouModeReset implements Serializable {

        @SerializedName("action")
        private String action;



    }

    /**
     * Holds an action and a Stage, both private and without accessors.
     */
    public static class JiaoYouModeOff implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Stage data;

    }

    /**
     * Shared stage holder used by JiaoYouNextStage, JiaoYouModeOff and JiaoYouModeOn.
     */
    public static class Stage implements Serializable {

        /**
         * Package-private and read from "stage". It defaults to 0.
         */
        @SerializedName("stage")
        int stage;

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }
    }

    /**
     * Unlike JiaoYouNextStage, getData here returns null when "data" was absent.
     */
    public static class JiaoYouModeOn implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private Stage data;

        public String getAction() {
            return action;
        }

        public Stage getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Stage data) {
            this.data = data;
        }

    }

    /**
     * Wraps one UserInfoResult under the key "user".
     */
    public static class MVPChangeData implements Serializable{

        @SerializedName("user")
        private UserInfoResult userInfo;

        /**
         * Creates and stores an empty UserInfoResult when the field is null.
         * MVPChange.getData().getUserInfo() therefore never yields null.
         */
        public UserInfoResult getUserInfo() {
            if (userInfo == null) {
                userInfo = new UserInfoResult();
            }
            return userInfo;
        }
    }

    /**
     * MVP change envelope with no action field, only "data".
     */
    public static class MVPChange implements Serializable{

        @SerializedName("data")
        private MVPChangeData data;

        /**
         * Stores a new MVPChangeData when "data" was missing, so the chained getter call is
         * null-free.
         */
        public MVPChangeData getData() {
            if (data == null) {
                data = new MVPChangeData();
            }
            return data;
        }
    }

    /**
     * A BaseRoomMsg subclass whose constructor passes 3.
     */
    public static class HandSuccessMsg extends RoomFeedMsg.BaseRoomMsg implements Serializable {

        @SerializedName("data")
        private HandSuccessData data;

        public HandSuccessMsg() {
            super(3);
        }

        /**
         * Returns a stored HandSuccessData, creating one when the payload had none. There is no
         * setter, so only the JSON or this default supply it.
         */
        public HandSuccessData getData() {
            if (data == null) {
                data = new HandSuccessData();
            }
            return data;
        }
    }

    /**
     * Pairing result for two users, each with user info, hat data and a hat level, plus one
     * EffectData.
     */
    public static class HandSuccessData implements Serializable {
        @SerializedName("user_1")
        private UserInfoResult userInfo1;
        @SerializedName("user_2")
        private UserInfoResult userInfo2;
        @SerializedName("user_1_hat")
        private HatData user1Hat;
        @SerializedName("user_2_hat")
        private HatData user2Hat;
        @SerializedName("user_1_hat_level")
        private int user1HatLevel;
        @SerializedName("user_2_hat_level")
        private int user2HatLevel;
        /**
         * Not annotated, so Gson reads it from "effect". getEffect returns null when the key is
         * absent.
         */
        private EffectData effect;

        /**
         * Lazily stores an empty UserInfoResult. getUserInfo2 does the same for the second user.
         */
        public UserInfoResult getUserInfo1() {
            if (userInfo1 == null) {
                userInfo1 = new UserInfoResult();
            }
            return userInfo1;
        }

        public void setUserInfo1(UserInfoResult userInfo1) {
            this.userInfo1 = userInfo1;
        }

        public UserInfoResult getUserInfo2() {
            if (userInfo2 == null) {
                userInfo2 = new UserInfoResult();
            }
            return userInfo2;
        }

        public void setUserInfo2(UserInfoResult userInfo2) {
            this.userInfo2 = userInfo2;
        }

        /**
         * The hat getters return null when the key is absent, unlike the user info getters above.
         */
        public HatData getUser1Hat() {
            return user1Hat;
        }

        public void setUser1Hat(HatData user1Hat) {
            this.user1Hat = user1Hat;
        }

        public HatData getUser2Hat() {
            return user2Hat;
        }

        public void setUser2Hat(HatData user2Hat) {
            this.user2Hat = user2Hat;
        }

        public EffectData getEffect() {
            return effect;
        }

        public void setEffect(EffectData effect) {
            this.effect = effect;
        }

        public int getUser1HatLevel() {
            return user1HatLevel;
        }

        public void setUser1HatLevel(int user1HatLevel) {
            this.user1HatLevel = user1HatLevel;
        }

        public int getUser2HatLevel() {
            return user2HatLevel;
        }

        public void setUser2HatLevel(int user2HatLevel) {
            this.user2HatLevel = user2HatLevel;
        }
    }

    /**
     * Effect details: name, score, level, description, three urls and a font color.
     */
    public static class EffectData implements Serializable {
        private String name;
        private int score;
        private String desc;
        @SerializedName("msg_bg_url")
        private String msgBgUrl;
        @SerializedName("svga_url")
        private String svgaUrl;
        @SerializedName("intro_image_url")
        private String introImageUrl;
        private int level;
        /**
         * Read from "font_color" and stored as sent. The getter prefixes it on every read.
         */
        @SerializedName("font_color")
        private String fontColor;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMsgBgUrl() {
            return msgBgUrl;
        }

        public void setMsgBgUrl(String msgBgUrl) {
            this.msgBgUrl = msgBgUrl;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public String getIntroImageUrl() {
            return introImageUrl;
        }

        public void setIntroImageUrl(String introImageUrl) {
            this.introImageUrl = introImageUrl;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Prepends "#" on each read. A stored "FF0000" comes back as "#FF0000", so the value
         * should be stored without its own "#", or the result would start with "##".
         */
        public String getFontColor() {
            return "#" + fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }

    /**
     * A BaseRoomMsg subclass whose constructor passes 5.
     */
    public static class LoveMatchResult extends RoomFeedMsg.BaseRoomMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public LoveMatchResult() {
            super(5);
        }


        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        /**
         * Uses RoomFeedMsg.From and RoomFeedMsg.To. The to field has no annotation but still
         * matches the key "to" by its own name.
         */
        public static class Data implements Serializable{
            @SerializedName("from")
            RoomFeedMsg.From from;
            RoomFeedMsg.To to;

            public RoomFeedMsg.From getFrom() {
                return from;
            }

            public void setFrom(RoomFeedMsg.From from) {
                this.from = from;
            }

            public RoomFeedMsg.To getTo() {
                return to;
            }

            public void setTo(RoomFeedMsg.To to) {
                this.to = to;
            }


        }
    }

    /**
     * Extends RoomFeedMsg.ReceiveMsg rather than BaseRoomMsg, and passes 4.
     */
    public static class AddFollowRoomMsg extends RoomFeedMsg.ReceiveMsg implements Serializable {
        /**
         * Not annotated, so Gson reads it from a key spelled "isFollowFlag". The accessor pair is
         * isFollowFlag and setFollowFlag.
         */
        private boolean isFollowFlag;

        public AddFollowRoomMsg(){
            super(4);
        }

        public boolean isFollowFlag() {
            return isFollowFlag;
        }

        public void setFollowFlag(boolean followFlag) {
            isFollowFlag = followFlag;
        }
    }

    /**
     * Lock notice whose data holds a password string.
     */
    public static class RoomLockedNotify implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Stores a new Data when the payload had none, so getmData().getPassword() yields null
         * instead of throwing.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("password")
            private String password;

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }

    /**
     * Reward notice that carries one goods pack id string.
     */
    public static class NoviceChargeReward implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("goods_pack_id")
            private String goods_pack_id;

            public String getGoods_pack_id() {
                return goods_pack_id;
            }

            public void setGoods_pack_id(String goods_pack_id) {
                this.goods_pack_id = goods_pack_id;
            }
        }
    }

    /**
     * Reward notice with a level and a type.
     */
    public static class FirstChargeReward implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily creates and stores Data. Its reward_level starts null and its reward_type starts
         * 0.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * The level is a String while the type is an int, so they need different handling.
             */
            @SerializedName("reward_level")
            private String reward_level;
            @SerializedName("reward_type")
            private int reward_type;

            public String getReward_level() {
                return reward_level;
            }

            public void setReward_level(String reward_level) {
                this.reward_level = reward_level;
            }

            public int getReward_type() {
                return reward_type;
            }

            public void setReward_type(int reward_type) {
                this.reward_type = reward_type;
            }
        }
    }

    /**
     * Seat emoji notice: the emoji name, the sender, the sender's level, the seat and a status
     * index.
     */
    public static class ChatRoomSeatFace implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily stores a new Data, so callers of getContent never get a null Data.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("emoji_name")
            private String emoji_name;
            @SerializedName("from")
            RoomFeedMsg.From from;
            /**
             * The key "level" fills fromUserLevel.
             */
            @SerializedName("level")
            private int fromUserLevel;

            @SerializedName("seat_no")
            private String seat_no;
            /**
             * Read from "status_index". getContent appends it only for the three emoji names it
             * checks.
             */
            @SerializedName("status_index")
            private int status_index;

            public String getEmoji_name() {
                return emoji_name;
            }

            public void setEmoji_name(String emoji_name) {
                this.emoji_name = emoji_name;
            }

            public RoomFeedMsg.From getFrom() {
                return from;
            }

            public void setFrom(RoomFeedMsg.From from) {
                this.from = from;
            }

            public String getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(String seat_no) {
                this.seat_no = seat_no;
            }

            public int getStatus_index() {
                return status_index;
            }

            public void setStatus_index(int status_index) {
                this.status_index = status_index;
            }
            public int getFromUserLevel() {
                return fromUserLevel;
            }

            public void setFromUserLevel(int fromUserLevel) {
                this.fromUserLevel = fromUserLevel;
            }
            /**
             * Builds "/f" followed by the emoji name. For the three names listed in the condition
             * it also appends status_index, so that name with status 2 becomes "/f" + name + "2".
             */
            public String getContent(){
                StringBuilder stringBuilder = new StringBuilder("/f");
                // Calls equals on the literals, so a null emoji_name simply fails all three tests
                // and takes the else branch.
                if ("摇骰子".equals(emoji_name) || "猜拳".equals(emoji_name)||"麦位机".equals(emoji_name)){
                    stringBuilder.append(emoji_name).append(status_index);
                }else{
                    stringBuilder.append(emoji_name);
                }
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Entry notice whose data holds the entering user.
     */
    public static class UserEnterRoomMsg implements Serializable{
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            // Returns a new Data when mData is null but does not store it. Changes made to that
            // returned object are lost, and each such call gets a different instance.
            return mData == null ? new Data() : mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {
            @SerializedName("user")
            private EnterUser user;

            public EnterUser getUser() {
                return user;
            }

            public void setUser(EnterUser user) {
                this.user = user;
            }

            /**
             * The entering user's fields are package-private, and several have no annotation.
             */
            public static class EnterUser implements Serializable{

                String avatar;
                @SerializedName("car_id")
                int car_id;
                int id;
                /**
                 * nickColor, carSvgaUrl and vipCardSvgaUrl have no annotation. Gson fills them
                 * only from keys spelled exactly like the fields; otherwise they are set through
                 * their setters.
                 */
                String nickColor;
                String nickname;
                @SerializedName("nobility_name")
                String nobility_name;
                @SerializedName("nobility_svga")
                String nobility_svga;
                @SerializedName("vip_card_id")
                int vip_card_id;

                String carSvgaUrl;
                String vipCardSvgaUrl;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getCar_id() {
                    return car_id;
                }

                public void setCar_id(int car_id) {
                    this.car_id = car_id;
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

                public String getNobility_name() {
                    return nobility_name;
                }

                public void setNobility_name(String nobility_name) {
                    this.nobility_name = nobility_name;
                }

                public String getNobility_svga() {
                    return nobility_svga;
                }

                public void setNobility_svga(String nobility_svga) {
                    this.nobility_svga = nobility_svga;
                }

                public int getVip_card_id() {
                    return vip_card_id;
                }

                public void setVip_card_id(int vip_card_id) {
                    this.vip_card_id = vip_card_id;
                }

                public String getCarSvgaUrl() {
                    return carSvgaUrl;
                }

                public void setCarSvgaUrl(String carSvgaUrl) {
                    this.carSvgaUrl = carSvgaUrl;
                }

                public String getVipCardSvgaUrl() {
                    return vipCardSvgaUrl;
                }

                public void setVipCardSvgaUrl(String vipCardSvgaUrl) {
                    this.vipCardSvgaUrl = vipCardSvgaUrl;
                }


                public String getNickColor() {
                    return nickColor;
                }

                public void setNickColor(String nickColor) {
                    this.nickColor = nickColor;
                }
            }
        }
    }

    /**
     * Sensitive-content notice with a code, the content and a message.
     */
    public static class SensitiveMsg implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            // Like UserEnterRoomMsg, it returns an unstored new Data when mData is null, so that
            // object's content and message read as null.
            return mData == null ? new Data() : mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public static class Data implements Serializable{

            /**
             * Matched by the key "code". Data offers no getter for it.
             */
            private int code;
            private String content;
            private String message;

            public String getContent() {
                return content;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    /**
     * Close notice whose accessor is getData, even though the field is mData.
     */
    public static class CloseRoomMsg implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily creates and stores Data. A missing payload then reads as 0 minutes and a null
         * reason.
         */
        public Data getData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public static class Data implements Serializable {

            private long freeze_minutes;
            private String reason;

            /**
             * Returns the freeze_minutes field, a long read from the key "freeze_minutes".
             */
            public long getMinutes() {
                return freeze_minutes;
            }

            public String getReason() {
                return reason;
            }
        }
    }

    /**
     * Mute notice with a room id and a cooldown value.
     */
    public static class ShutUpOper implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            private int room_id;
            /**
             * An int read from "shutup_cd". This class does not state its unit.
             */
            private int shutup_cd;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getShutup_cd() {
                return shutup_cd;
            }

            public void setShutup_cd(int shutup_cd) {
                this.shutup_cd = shutup_cd;
            }
        }
    }

    /**
     * Removal notice with an expiry value and a room id.
     */
    public static class FuckOff implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * Neither field is annotated, so the keys must be "expires" and "room_id".
             */
            private int expires;
            private int room_id;

            public int getExpires() {
                return expires;
            }

            public void setExpires(int expires) {
                this.expires = expires;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }
        }
    }

    /**
     * Per-seat gift total update: seat, total and user.
     */
    public static class SndGiftUserTotalChange implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            /**
             * All three fields are ints matched by their own names. Here seat_no is an int, not
             * the String used elsewhere in this file.
             */
            private int seat_no;
            private int total;
            private int user_id;

            public int getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(int seat_no) {
                this.seat_no = seat_no;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Title change notice with a level and a title.
     */
    public static class LevelTitleChangeNotify implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            private int level;
            private String title;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Room settings change: text fields, cover, mode data and topic data.
     */
    public static class RoomChangeNotify implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable {

            @SerializedName("notice")
            private String notice;
            @SerializedName("welcome_msg")
            private String welcome_msg;
            @SerializedName("title")
            private String title;
            @SerializedName("tag")
            private String tag;
            @SerializedName("cover")
            private String cover;
            /**
             * Reuses LiveRoomInfoResult.ModeData, so mode data here has the same shape as in the
             * room info result.
             */
            @SerializedName("mode_data")
            private LiveRoomInfoResult.ModeData mode_data;
            /**
             * Not annotated, so it comes only from a key spelled "topicData" or from setTopicData.
             */
            private RoomTopicsResult.TopicData topicData;

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getWelcome_msg() {
                return welcome_msg;
            }

            public void setWelcome_msg(String welcome_msg) {
                this.welcome_msg = welcome_msg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public LiveRoomInfoResult.ModeData getMode_data() {
                return mode_data;
            }

            public void setMode_data(LiveRoomInfoResult.ModeData mode_data) {
                this.mode_data = mode_data;
            }

            public RoomTopicsResult.TopicData getTopicData() {
                return topicData;
            }

            public void setTopicData(RoomTopicsResult.TopicData topicData) {
                this.topicData = topicData;
            }

        }
    }

    /**
     * Admin change notice naming the user concerned.
     */
    public static class AdminOperNotify implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("user")
            private User user;

            public User getUser() {
                return user;
            }

            public void setUser(User user) {
                this.user = user;
            }
        }

        /**
         * Minimal user record with an avatar, an int id, a nickname and an int sex, all matched by
         * field name.
         */
        public static class User implements Serializable{

            private String avatar;
            private int id;
            private String nickname;
            private int sex;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
        }
    }

    /**
     * Room live notice. Neither the envelope nor its Data has accessors, so the values are read
     * through the public mData and the parsed fields.
     */
    public static class RoomLiveNotify implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public static class Data implements Serializable{

            private int id;
            private String welcome_msg;
            private String notice;
            private String cover;
            private String tag;
            private String title;
            private int room_type;
            /**
             * A JSON object whose keys are strings, each mapping to one Seat. The map is null when
             * "seats" is absent.
             */
            @SerializedName("seats")
            private Map<String, Seat> seats;

            /**
             * Seat entry of three private strings, with no accessors.
             */
            public static class Seat implements Serializable{

                private String type;
                private String status;
                private String name;
            }
        }
    }

    /**
     * Gift send notice. Its action lives in the field mAction, mapped from "action".
     */
    public static class SendGiftModel implements Serializable{

        @SerializedName("data")
        public Data mData;
        @SerializedName("action")
        private String mAction;

        public String getAction() {
            return mAction;
        }

        public void setAction(String mAction) {
            this.mAction = mAction;
        }

        /**
         * Stores a new Data when "data" was absent, so getData().getGift() and similar calls avoid
         * null.
         */
        public Data getData() {
            if (mData == null) {
                mData = new Data();
            }

            return mData;
        }

        public void setData(Data mData) {
            this.mData = mData;
        }


        /**
         * Gift send details. getFrom, getGift and getTo create defaults; getmReceiveGift does not.
         */
        public static class Data implements Serializable{

            @SerializedName("from")
            private SimpleUserResult mFrom;
            /**
             * The key "gem_count" fills ciyuan_gift_count.
             */
            @SerializedName("gem_count")
            private int ciyuan_gift_count;
            @SerializedName("gift")
            private GiftListResult.Gift mGift;
            @SerializedName("receive_gift")
            private GiftListResult.Gift mReceiveGift;
            @SerializedName("to")
            private SimpleUserResult mTo;
            @SerializedName("room_id")
            private int mRoomId;
            private int count;
            private String target;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Stores an empty SimpleUserResult when "from" is missing. getTo below does the same
             * for "to".
             */
            public SimpleUserResult getFrom() {
                if(mFrom== null){
                    mFrom = new SimpleUserResult();
                }
                return mFrom;
            }

            public void setFrom(SimpleUserResult from) {
                this.mFrom = from;
            }

            public int getCiyuan_gift_count() {
                return ciyuan_gift_count;
            }

            public void setCiyuan_gift_count(int ciyuan_gift_count) {
                this.ciyuan_gift_count = ciyuan_gift_count;
            }

            /**
             * Stores a new GiftListResult.Gift when "gift" is absent, so gift fields can be read
             * right away.
             */
            public GiftListResult.Gift getGift() {
                if(mGift== null){
                    mGift = new GiftListResult.Gift();
                }
                return mGift;
            }

            public void setGift(GiftListResult.Gift gift) {
                this.mGift = gift;
            }

            /**
             * Returns null when "receive_gift" is absent, with no default created.
             */
            public GiftListResult.Gift getmReceiveGift() {
                return mReceiveGift;
            }

            public void setmReceiveGift(GiftListResult.Gift mReceiveGift) {
                this.mReceiveGift = mReceiveGift;
            }

            public SimpleUserResult getTo() {
                if(mTo== null){
                    mTo = new SimpleUserResult();
                }
                return mTo;
            }

            public void setTo(SimpleUserResult to) {
                this.mTo = to;
            }

            /**
             * Widens the int mRoomId to long on return, so callers get a long even though the
             * setter takes an int.
             */
            public long getRoomId() {
                return mRoomId;
            }

            public void setRoomId(int roomId) {
                this.mRoomId = roomId;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }
        }

    }

    /**
     * Mute notice giving a seat number and a user id.
     */
    public static class RoomMuteNotify implements Serializable{

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily creates and stores Data, so a missing payload reads as seat 0 and user 0.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("seat_no")
            private int seat_no;
            /**
             * The key "user_id" fills userid, which is all lower case.
             */
            @SerializedName("user_id")
            private int userid;

            public int getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(int seat_no) {
                this.seat_no = seat_no;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }

    /**
     * Call status update with a duration and a status string.
     */
    public static class EscortCallStatus implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily stores Data. An absent payload reads as duration 0 and a null status.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("duration")
            private int duration;
            @SerializedName("status")
            private String status;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /**
     * Same fields and the same lazy getter as RoomMuteNotify. The two types are separate, so
     * changing one does not change the other.
     */
    public static class RoomOwnMuteNotify implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("seat_no")
            private int seat_no;
            @SerializedName("user_id")
            private int userid;

            public int getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(int seat_no) {
                this.seat_no = seat_no;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }

    /**
     * Seat operation notice: seat, user, expiry, game data and user id.
     */
    public static class RoomSeatOperNotify implements Serializable {

        @SerializedName("action")
        private String action;
        @SerializedName("data")
        public Data mData;

        public String getAction() {
            return action;
        }

        /**
         * Lazily stores a new Data, so a missing payload yields seat 0 and null user and game
         * data.
         */
        public Data getmData() {
            if (mData == null) {
                mData = new Data();
            }
            return mData;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setmData(Data mData) {
            this.mData = mData;
        }

        public static class Data implements Serializable{

            @SerializedName("seat_no")
            private int seat_no;
            @SerializedName("user")
            private User user;
            @SerializedName("expires")
            private int expires;
            /**
             * Reuses GameData, so seat operations carry the same per-seat game state that
             * GameData.Data describes.
             */
            @SerializedName("game_data")
            private GameData game_data;
            /**
             * user_id is a separate field, filled independently of the nested user object's id.
             */
            @SerializedName("user_id")
            private int user_id;


            public int getSeat_no() {
                return seat_no;
            }

            public void setSeat_no(int seat_no) {
                this.seat_no = seat_no;
            }

            public User getUser() {
                return user;
            }

            public void setUser(User user) {
                this.user = user;
            }

            public int getExpires() {
                return expires;
            }

            public void setExpires(int expires) {
                this.expires = expires;
            }

            public GameData getGame_data() {
                return game_data;
            }

            public void setGame_data(GameData game_data) {
                this.game_data = game_data;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Unlike AdminOperNotify.User, every field here is annotated, though with the same key
             * names.
             */
            public static class User implements Serializable{

                @SerializedName("avatar")
                private String avatar;
                @SerializedName("id")
                private int id;
                @SerializedName("nickname")
                private String nickname;
                @SerializedName("sex")
                private int sex;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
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
            }
        }

    }



    /** A notice about an activity of the user (shown in the notification bar). */
    public static class UserActivityNotify implements Serializable {
        @SerializedName("action")
        private String action;
        /**
         * The payload is held as a String, not a nested object, so any structure inside it is left
         * for the caller to parse.
         */
        @SerializedName("data")
        private String data;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
