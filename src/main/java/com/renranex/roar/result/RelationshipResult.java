/*
 * Carries one relationship event between users. It holds the pairing type and title, the level,
 * the room it happened in, the gift tied to it with its images, and the users involved. Fields
 * with @SerializedName read snake_case JSON keys. level, user and hasCongratulated have no
 * annotation and are matched by their field names. Every member after the fields is a plain getter
 * or setter with no extra logic.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.SimpleUser;

public class RelationshipResult extends BaseResult {

    @SerializedName("relation_type")
    private String relationType;//"relation_cp"
    /**
     * Defaults to false and becomes true only through a reply key named hasCongratulated or a call
     * to setHasCongratulated.
     */
    private boolean hasCongratulated = false;
    /**
     * A String rather than a number, as the sample value beside it shows, so compare it as text or
     * parse it first.
     */
    private String level;//3
    @SerializedName("room_title")
    private String roomTitle;

    /**
     * There are three separate SimpleUser slots: inviteUser from invite_user, user from user, and
     * receiveUser from receive_user. Each is null when its key is absent.
     */
    @SerializedName("invite_user")
    private SimpleUser inviteUser;
    private SimpleUser user;

    @SerializedName("relation_title")
    private String relation_title;// "结为CP"

    /**
     * Primitive int, so a missing gift_id reads as 0.
     */
    @SerializedName("gift_id")
    private int giftId;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_pic_url")
    private String giftPicUrl;
    /**
     * Two display assets for the relationship, a picture URL and an SVGA animation URL. Each is
     * null when not sent.
     */
    @SerializedName("show_pic_url")
    private String show_pic_url;
    @SerializedName("show_svga_url")
    private String show_svga_url;

    @SerializedName("receive_user")
    private SimpleUser receiveUser;
    /**
     * Holds display text with its unit, as in the sample value, not a bare number that can be used
     * in arithmetic.
     */
    @SerializedName("friendliness_score")
    private String friendlinessScore;//"1314亲密值"

    public String getFriendlinessScore() {
        return friendlinessScore;
    }

    public void setFriendlinessScore(String friendlinessScore) {
        this.friendlinessScore = friendlinessScore;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public SimpleUser getUser() {
        return user;
    }

    public void setUser(SimpleUser user) {
        this.user = user;
    }

    public String getRelation_title() {
        return relation_title;
    }

    public void setRelation_title(String relation_title) {
        this.relation_title = relation_title;
    }

    public SimpleUser getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(SimpleUser inviteUser) {
        this.inviteUser = inviteUser;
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

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public SimpleUser getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(SimpleUser receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public boolean isHasCongratulated() {
        return hasCongratulated;
    }

    public void setHasCongratulated(boolean hasCongratulated) {
        this.hasCongratulated = hasCongratulated;
    }

    public String getShow_pic_url() {
        return show_pic_url;
    }

    public void setShow_pic_url(String show_pic_url) {
        this.show_pic_url = show_pic_url;
    }

    public String getShow_svga_url() {
        return show_svga_url;
    }

    public void setShow_svga_url(String show_svga_url) {
        this.show_svga_url = show_svga_url;
    }
}
