/*
 * Models one reply about the bond between two users as a flat set of display values plus six
 * nested objects, all filled by Gson from JSON. Snake_case fields match their JSON keys by name,
 * while the camel-case fields rely on SerializedName annotations, so renaming either kind needs
 * the matching key kept. Most counts and durations arrive as strings, while next_score and
 * next_progress are doubles. Every nested object and every String stays null when its key is
 * missing, so readers must check before use.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The intimacy between the user and another: score, title, history and unlocked privileges.
 */
public class FriendnessDetailResult extends BaseResult implements Serializable {
    /**
     * Kept as a String even though next_score is a double, so comparing the two needs a parse that
     * can fail on non-numeric text.
     */
    private String score;
    private String title;
    /**
     * title_desc and next_title are stored as sent; the snake_case names match the JSON keys and
     * also name the getters.
     */
    private String title_desc;
    private String next_title;
    /**
     * Primitive doubles default to 0.0 when the key is absent, which cannot be told apart from a
     * real zero.
     */
    private double next_score;
    private double next_progress;
    /**
     * The two avatars and user_sex2 are separate fields rather than two user objects; only the
     * second user has a sex value here.
     */
    private String user_avatar1;
    private String user_avatar2;
    /**
     * An int that defaults to 0 when absent, so a missing value reads the same as a sent 0.
     */
    private int user_sex2;
    /**
     * This and the following counters are Strings, so any number formatting comes from the server
     * and is stored exactly as sent, with no parsing here.
     */
    private String chat_days;
    private String meet_days;
    private String meet_time;
    private String meet_channel;
    private String gift_total_count;
    private String online_mic_duration;
    private String latest_company;
    /**
     * Gson builds this nested object only when the key holds a JSON object; a null or missing
     * value leaves the field null.
     */
    @SerializedName("chat_continuous_days")
    private ChatContinuousDays chatContinuousDays;
    @SerializedName("chat_daily_max_count")
    private ChatDailyMaxCount chatDailyMaxCount;
    /**
     * Its type is referenced without an import, so it lives in this same package.
     */
    @SerializedName("polish_data")
    private PolishData polishData;
    /**
     * No annotation here, so the JSON key must be exactly privilege.
     */
    private Privilege privilege;
    /**
     * relationCreate and relationRemove are independent: both, either or neither can be non-null,
     * and this class does not check which.
     */
    @SerializedName("relation_create")
    private RelationCreate relationCreate;
    @SerializedName("relation_remove")
    private RelationRemove relationRemove;
    /**
     * A streak of chat days given as start and end strings plus an int count; the count is stored
     * on its own and is not computed from the two dates.
     */
    public static class ChatContinuousDays implements Serializable {
        private String start;
        private String end;
        private int count;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
    /**
     * A time string and its int count, defaulting to null and 0 when the keys are absent.
     */
    public static class ChatDailyMaxCount implements Serializable {
        private String time;
        private int count;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
    /**
     * relationType, giftName and roomTitle need annotations because their JSON keys use
     * underscores, while time matches by name.
     */
    public static class RelationCreate implements Serializable {
        @SerializedName("relation_type")
        private String relationType;
        @SerializedName("gift_name")
        private String giftName;
        @SerializedName("room_title")
        private String roomTitle;
        private String time;

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    /**
     * Shares the relation_type key with RelationCreate but has no gift or room fields.
     */
    public static class RelationRemove implements Serializable {
        @SerializedName("relation_type")
        private String relationType;
        private String time;

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    /**
     * The privileges of the relation at its current level.
     */
    public static class Privilege implements Serializable {
        private String type;
        private int level;
        private String title;
        /**
         * A separate count from the server; nothing here ties it to the size of privilegeDetail,
         * so the two may differ.
         */
        @SerializedName("unlock_privilege_count")
        private int unlockPrivilegeCount;
        /**
         * May be null or empty; each element carries only an icon and a title string.
         */
        @SerializedName("privilege_detail")
        private List<PrivilegeDetail> privilegeDetail;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public int getUnlockPrivilegeCount() {
            return unlockPrivilegeCount;
        }

        public void setUnlockPrivilegeCount(int unlockPrivilegeCount) {
            this.unlockPrivilegeCount = unlockPrivilegeCount;
        }

        public List<PrivilegeDetail> getPrivilegeDetail() {
            return privilegeDetail;
        }

        public void setPrivilegeDetail(List<PrivilegeDetail> privilegeDetail) {
            this.privilegeDetail = privilegeDetail;
        }
    }
    /**
     * Both fields are matched by name, so the JSON keys icon and title must appear exactly so.
     */
    public static class PrivilegeDetail implements Serializable {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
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

    public String getTitle_desc() {
        return title_desc;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public String getNext_title() {
        return next_title;
    }

    public void setNext_title(String next_title) {
        this.next_title = next_title;
    }

    public double getNext_score() {
        return next_score;
    }

    public void setNext_score(double next_score) {
        this.next_score = next_score;
    }

    public double getNext_progress() {
        return next_progress;
    }

    public void setNext_progress(double next_progress) {
        this.next_progress = next_progress;
    }

    public String getUser_avatar1() {
        return user_avatar1;
    }

    public void setUser_avatar1(String user_avatar1) {
        this.user_avatar1 = user_avatar1;
    }

    public String getUser_avatar2() {
        return user_avatar2;
    }

    public void setUser_avatar2(String user_avatar2) {
        this.user_avatar2 = user_avatar2;
    }

    public int getUser_sex2() {
        return user_sex2;
    }

    public void setUser_sex2(int user_sex2) {
        this.user_sex2 = user_sex2;
    }

    public String getChat_days() {
        return chat_days;
    }

    public void setChat_days(String chat_days) {
        this.chat_days = chat_days;
    }

    public String getMeet_days() {
        return meet_days;
    }

    public void setMeet_days(String meet_days) {
        this.meet_days = meet_days;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public String getMeet_channel() {
        return meet_channel;
    }

    public void setMeet_channel(String meet_channel) {
        this.meet_channel = meet_channel;
    }

    public String getGift_total_count() {
        return gift_total_count;
    }

    public void setGift_total_count(String gift_total_count) {
        this.gift_total_count = gift_total_count;
    }

    public String getOnline_mic_duration() {
        return online_mic_duration;
    }

    public void setOnline_mic_duration(String online_mic_duration) {
        this.online_mic_duration = online_mic_duration;
    }

    public String getLatest_company() {
        return latest_company;
    }

    public void setLatest_company(String latest_company) {
        this.latest_company = latest_company;
    }

    public ChatContinuousDays getChatContinuousDays() {
        return chatContinuousDays;
    }

    public void setChatContinuousDays(ChatContinuousDays chatContinuousDays) {
        this.chatContinuousDays = chatContinuousDays;
    }

    public ChatDailyMaxCount getChatDailyMaxCount() {
        return chatDailyMaxCount;
    }

    public void setChatDailyMaxCount(ChatDailyMaxCount chatDailyMaxCount) {
        this.chatDailyMaxCount = chatDailyMaxCount;
    }

    public PolishData getPolishData() {
        return polishData;
    }

    public void setPolishData(PolishData polishData) {
        this.polishData = polishData;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }

    public RelationCreate getRelationCreate() {
        return relationCreate;
    }

    public void setRelationCreate(RelationCreate relationCreate) {
        this.relationCreate = relationCreate;
    }

    public RelationRemove getRelationRemove() {
        return relationRemove;
    }

    public void setRelationRemove(RelationRemove relationRemove) {
        this.relationRemove = relationRemove;
    }
}
