/*
 * Holds a friend's profile: identity (id, nickname, avatar, sex, age, birthday, pretty number),
 * address and level objects, relationship flags such as fans and one-day CP, online and mic
 * status, the chat room they are in, and frame image URLs. Most fields take their JSON key from
 * the field name; four use @SerializedName to map snake_case keys onto camelCase fields.
 * getAddress and getRoom_level create an empty object when none was set, so callers can chain
 * calls on them, while getLevel returns the stored value, which may be null.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.Address;
import com.renranex.roar.result.RoomLevel;

import java.io.Serializable;

public class FriendData implements Serializable {
    /**
     * Pins the serialization version so stored FriendData objects stay readable while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -806711691819267551L;

    private Address address;
    private int age;
    private String avatar;
    private String birthday;
    /**
     * One field behind two accessor pairs: getChat_room_id/setChat_room_id and
     * getChating_room_id/setChating_room_id.
     */
    private int chat_room_id;
    private boolean fans;

    @SerializedName("online_mic")
    private boolean onLineMic;
    /**
     * Has no lazy default, unlike address and room_level, so getLevel can return null.
     */
    private com.renranex.roar.result.Level level;

    @SerializedName("one_day_cp")
    private boolean oneDayCp;

    @SerializedName("relation_type")
    private String relationType;

    private String follow_status;
    private int frame_id;
    private double friendliness_score;
    private int id;
    private String nickname;
    private String online_status;
    private boolean pk;

    /**
     * An int read from pretty_no; it is 0 when the key is absent.
     */
    @SerializedName("pretty_no")
    private int prettyNo;

    private String room_game_type;
    private RoomLevel room_level;
    private int sex;
    /**
     * frameUrl and svgaFrameUrl have no annotation and camelCase names, so Gson fills them only
     * from keys spelled exactly that way.
     */
    private String frameUrl;
    private String svgaFrameUrl;

    public boolean isOneDayCp() {
        return oneDayCp;
    }

    public void setOneDayCp(boolean cp) {
        this.oneDayCp = cp;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public boolean isOnLineMic() {
        return onLineMic;
    }

    public void setOnLineMic(boolean onLineMic) {
        this.onLineMic = onLineMic;
    }

    public Address getAddress() {
        // On the first read with no address, creates an empty Address and stores it, so later
        // reads return that same instance and changes made to it stay on this object.
        if (address == null) {
            address = new Address();
        }
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChat_room_id() {
        return chat_room_id;
    }

    /**
     * Another name for chat_room_id; it returns the same value as getChat_room_id.
     */
    public int getChating_room_id() {
        return chat_room_id;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public int getFrame_id() {
        return frame_id;
    }

    public double getFriendliness_score() {
        return friendliness_score;
    }

    public int getId() {
        return id;
    }

    public com.renranex.roar.result.Level getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnline_status() {
        return online_status;
    }

    public int getPrettyNo() {
        return prettyNo;
    }

    public String getRoom_game_type() {
        return room_game_type;
    }

    public RoomLevel getRoom_level() {
        // Same lazy default as getAddress: an empty RoomLevel is created and kept on the first
        // read.
        if (room_level == null) {
            room_level = new RoomLevel();
        }
        return room_level;
    }

    public int getSex() {
        return sex;
    }

    public boolean isFans() {
        return fans;
    }

    public boolean isPk() {
        return pk;
    }

    /**
     * A null passed here is undone on the next getAddress call, which stores a new empty Address.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChat_room_id(int chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    /**
     * Writes the same chat_room_id as setChat_room_id, so whichever is called last wins.
     */
    public void setChating_room_id(int chating_room_id) {
        this.chat_room_id = chating_room_id;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }

    public void setFriendliness_score(double friendliness_score) {
        this.friendliness_score = friendliness_score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(com.renranex.roar.result.Level level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public void setPk(boolean pk) {
        this.pk = pk;
    }

    public void setPrettyNo(int prettyNo) {
        this.prettyNo = prettyNo;
    }

    public void setRoom_game_type(String room_game_type) {
        this.room_game_type = room_game_type;
    }

    public void setRoom_level(RoomLevel room_level) {
        this.room_level = room_level;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getSvgaFrameUrl() {
        return svgaFrameUrl;
    }

    public void setSvgaFrameUrl(String svgaFrameUrl) {
        this.svgaFrameUrl = svgaFrameUrl;
    }
}
