/*
 * Carries a push payload: jump_type and jump_value strings, a nickname, a targetId mapped onto
 * mTargetId, a desc, and a fromPrivateChat flag that starts false. The fields are package-private
 * and declared in two groups with accessors in between. Declaration order has no effect on Gson's
 * key mapping.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessage implements Serializable {

    @SerializedName("jump_type")
    String jump_type;

    @SerializedName("nickname")
    String nickname;


    public String getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getNickname() {
        return nickname;
    }

    public String getmTargetId() {
        return mTargetId;
    }

    public boolean isFromPrivateChat() {
        return fromPrivateChat;
    }

    public void setFromPrivateChat(boolean fromPrivateChat) {
        this.fromPrivateChat = fromPrivateChat;
    }

    /**
     * The JSON key targetId fills mTargetId, whose accessors keep the getm and setm names.
     */
    @SerializedName("targetId")
    String mTargetId;

    /**
     * Has no annotation and an initializer of false. That value holds for objects built through
     * the implicit no-argument constructor unless the payload carries a fromPrivateChat key.
     */
    boolean fromPrivateChat = false;
    @SerializedName("jump_value")
    String jump_value;

    String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setmTargetId(String mTargetId) {
        this.mTargetId = mTargetId;
    }

    @Override
    public String toString() {
        // Prints only jump_type and jump_value. The nickname, target id, desc and flag are left
        // out of the text.
        return "PushMessage{" +
                "jump_type=" + jump_type +
                ",jump_value='" + jump_value + '\'' +
                '}';
    }
}
