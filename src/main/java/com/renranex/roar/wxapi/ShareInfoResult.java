/*
 * Carries the content and context of a share: message text, image paths and URLs, target URL, and
 * room and star details. It is passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same values in the same order. ShareInfoResultCreator,
 * exposed as CREATOR, links the framework to that constructor. The remaining fields are plain
 * getter and setter pairs.
 */
package com.renranex.roar.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoResult implements Parcelable {

    /**
     * The Parcelable framework looks up this static field to rebuild instances; it hands each
     * Parcel to the constructor below.
     */
    public static final Creator<ShareInfoResult> CREATOR = new ShareInfoResultCreator();
    private int extraType;
    private String shareMessage;//分享文本内容

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    /**
     * Spelled loacalImagePath throughout; the getter, setter and field names must stay in step.
     */
    public String getLoacalImagePath() {
        return loacalImagePath;
    }

    public void setLoacalImagePath(String loacalImagePath) {
        this.loacalImagePath = loacalImagePath;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareStarPicUrl() {
        return shareStarPicUrl;
    }

    public void setShareStarPicUrl(String shareStarPicUrl) {
        this.shareStarPicUrl = shareStarPicUrl;
    }

    public String getShareTargetUrl() {
        return shareTargetUrl;
    }

    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }
    private String loacalImagePath;
    private String shareImageUrl;
    private String shareStarPicUrl;
    private String shareTargetUrl;
    /**
     * Defaults to 0 until set, and is also overwritten when an instance is rebuilt from a Parcel.
     */
    private long roomId = 0L;
    private String userName;
    private String starName;
    private String shareTitle;
    private long starId;
    /**
     * These flags start false and are changed only through their setters.
     */
    private boolean fromRedPacket = false;
    private boolean shareWebUrl = false;
    private boolean shareLocalImg = false;
    private long audienceSize;
    private int roomType;

    public boolean isShareLocalImg() {
        return shareLocalImg;
    }

    public ShareInfoResult() {
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public long getStarId() {
        return starId;
    }

    public void setStarId(long starId) {
        this.starId = starId;
    }

    public long getAudienceSize() {
        return audienceSize;
    }

    public void setAudienceSize(long audienceSize) {
        this.audienceSize = audienceSize;
    }

    public boolean isFromRedPacket() {
        return fromRedPacket;
    }

    public void setFromRedPacket(boolean fromRedPacket) {
        this.fromRedPacket = fromRedPacket;
    }

    public void setShareLocalImg(boolean shareLocalImg) {
        this.shareLocalImg = shareLocalImg;
    }

    public boolean isShareWebUrl() {
        return shareWebUrl;
    }

    public void setShareWebUrl(boolean shareWebUrl) {
        this.shareWebUrl = shareWebUrl;
    }

    public String getStarName() {
        return starName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Writes five strings, roomId, starName, starId, audienceSize and roomType in this exact
     * order. The Parcel stores values by position, not by name, so any change here must be
     * mirrored in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareMessage);
        dest.writeString(this.loacalImagePath);
        dest.writeString(this.shareImageUrl);
        dest.writeString(this.shareStarPicUrl);
        dest.writeString(this.shareTargetUrl);
        dest.writeLong(this.roomId);
        dest.writeString(this.starName);
        dest.writeLong(starId);
        dest.writeLong(audienceSize);
        dest.writeInt(roomType);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * Reads back in write order. For example, swapping the starId and audienceSize reads would
     * silently exchange the two longs, because both are read as plain positional longs.
     */
    public ShareInfoResult(Parcel in) {
        this.shareMessage = in.readString();
        this.loacalImagePath = in.readString();
        this.shareImageUrl = in.readString();
        this.shareStarPicUrl = in.readString();
        this.shareTargetUrl = in.readString();
        this.roomId = in.readLong();
        this.starName = in.readString();
        this.starId = in.readLong();
        this.audienceSize = in.readLong();
        this.roomType = in.readInt();
    }

    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    /**
     * The accessor pair is named with an m prefix but reads and writes the shareTitle field.
     */
    public String getmShareTitle() {
        return shareTitle;
    }

    public void setmShareTitle(String mShareTitle) {
        this.shareTitle = mShareTitle;
    }
}
