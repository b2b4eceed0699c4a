// Stand-in for RongCloud IMLib's MessageContent: base of every message body. A subclass carries a
// @MessageTag, encodes itself to JSON bytes (encode) and decodes in a (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    /** The JSON bytes of this body. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { this.mentionedInfo = info; }
    public boolean isDestruct() { return destruct; }
    public void setDestruct(boolean destruct) { this.destruct = destruct; }
    public long getDestructTime() { return destructTime; }

    /** Burn-after-reading time in seconds; a positive time marks the body as destructing. */
    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
        this.destruct = destructTime > 0;
    }

    /** The user info in the JSON form used inside encoded bodies, or null. */
    public JSONObject getJSONUserInfo() {
        return userInfo == null ? null : userInfo.toJson();
    }

    /** The type name from this class's @MessageTag, or null when it has none. */
    public static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    public static int flagOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }
}
