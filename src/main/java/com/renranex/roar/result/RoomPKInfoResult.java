/*
 * Describes the state of a PK between two sides. left and right each carry a Data record with a
 * count, picture, nickname, mute flag and room, while blue_first and red_first each supply one
 * RankTopData entry. The match's time, type, id, two finish levels, a cross flag and a punish time
 * sit alongside them. Gson maps annotated fields from their keys and the rest from their field
 * names. Every method is a plain accessor.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomPKInfoResult extends BaseResult {

    /**
     * Both sides use the same Data type, so any change to Data's fields applies to left and right
     * alike.
     */
    @SerializedName("right")
    private Data right;
    @SerializedName("left")
    private Data left;
    /**
     * The field names end in Top1, but the JSON keys are blue_first and red_first, so search by
     * key when tracing reply data.
     */
    @SerializedName("blue_first")
    private RankTopData blueTop1;
    @SerializedName("red_first")
    private RankTopData redTop1;
    @SerializedName("time")
    private int time;
    @SerializedName("type")
    private String type;
    /**
     * The match id arrives as a String, while the ids inside Data and RankTopData are ints.
     */
    @SerializedName("id")
    private String id;

    /**
     * Unannotated, so these two ints are read from keys spelled exactly finish_level_first and
     * finish_level_second, and stay 0 when absent.
     */
    private int finish_level_first;
    private int finish_level_second;
    /**
     * Primitive boolean, so it is false when the reply omits cross.
     */
    @SerializedName("cross")
    private boolean cross;
    /**
     * Like time, a primitive int that reads as 0 when its key is missing.
     */
    @SerializedName("punish_time")
    private int punish_time;

    public int getPunish_time() {
        return punish_time;
    }

    public void setPunish_time(int punish_time) {
        this.punish_time = punish_time;
    }

    public boolean isCross() {

        return cross;
    }

    public void setCross(boolean cross) {
        this.cross = cross;
    }

    public int getFinish_level_first() {
        return finish_level_first;
    }

    public void setFinish_level_first(int finish_level_first) {
        this.finish_level_first = finish_level_first;
    }

    public int getFinish_level_second() {
        return finish_level_second;
    }

    public void setFinish_level_second(int finish_level_second) {
        this.finish_level_second = finish_level_second;
    }

    public RankTopData getBlueTop1() {
        return blueTop1;
    }

    public void setBlueTop1(RankTopData blueTop1) {
        this.blueTop1 = blueTop1;
    }

    public RankTopData getRedTop1() {
        return redTop1;
    }

    public void setRedTop1(RankTopData redTop1) {
        this.redTop1 = redTop1;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Data getRight() {
        return right;
    }

    public void setRight(Data right) {
        this.right = right;
    }

    public Data getLeft() {
        return left;
    }

    public void setLeft(Data left) {
        this.left = left;
    }

    /**
     * One side's record. All seven fields are matched by their own snake_case names, such as
     * pic_url and room_id.
     */
    public static class Data implements Serializable {
        private int id;
        /**
         * Primitive int, so a missing num reads as 0 rather than null.
         */
        private int num;
        private String pic_url;
        private String nickname;
        private boolean mute;
        private int room_id;
        private String room_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isMute() {
            return mute;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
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
    }

    /**
     * Unlike Data, roomId here is camelCase and unannotated, so Gson reads it from a key named
     * roomId, not room_id.
     */
    public static class RankTopData implements Serializable {
        private int id;
        private String avatar;
        private int roomId;
        /**
         * Kept as a plain String, not an enum or flag, so callers compare its text.
         */
        private String sex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

}
