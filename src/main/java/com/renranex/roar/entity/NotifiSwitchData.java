/*
 * Holds a set of on/off settings read from JSON. Each field is bound to an upper-case key by
 * @SerializedName and has its own getter and setter. Most flags are primitive booleans that read
 * false when their key is absent. NEW_USER_ENTER_WELCOME_BUTTON alone is a boxed Boolean and reads
 * null instead. Several Java names differ from their keys, so the annotation string, not the field
 * name, decides which JSON value lands where.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifiSwitchData implements Serializable{
    @SerializedName("CHAT_PAY_GEM_FIRST")
    private boolean chatPayGemFirst;
    @SerializedName("COMPANY_ASSISTANT")
    private boolean companyAssistant;
    @SerializedName("CP")
    private boolean cpSwitch;
    @SerializedName("DYNAMIC_INTERACT")
    private boolean dynamicInteract;
    @SerializedName("IM")
    private boolean imSwitch;
    @SerializedName("SAME_CITY_HIDDEN")
    private boolean sameCityHidden;
    /**
     * The Java name differs from the key SLIDE_SWITCH_ROOM. Renaming the field keeps the mapping,
     * but editing the annotation string changes which key is read.
     */
    @SerializedName("SLIDE_SWITCH_ROOM")
    private boolean enableSlideSwitchRoom;
    @SerializedName("ROOM_PK")
    private boolean roomPk;
    /**
     * Bound to FOLLOW_ROOM_LIVE. The field and its accessors keep the spelling roomSwtich, so any
     * code calling them must use that spelling.
     */
    @SerializedName("FOLLOW_ROOM_LIVE")
    private boolean roomSwtich;
    @SerializedName("USER_CALL")
    private boolean userCall;
    /**
     * A boxed Boolean has three states: true, false, or null when the key is missing. Unboxing a
     * null into a boolean throws NullPointerException, so check for null first.
     */
    @SerializedName("NEW_USER_ENTER_WELCOME_BUTTON")
    private Boolean newUserEnterFastWelcom;
    @SerializedName("SHOW_EGG_XXL")
    private boolean showEggXxl;
    @SerializedName("SHOW_SHUIHU_XXL")
    private boolean showShuiHuXxl;
    /**
     * showKoi is filled from the SHOW_JIN_LI_COME_XXL key.
     */
    @SerializedName("SHOW_JIN_LI_COME_XXL")
    private boolean showKoi;

    public boolean isChatPayGemFirst() {
        return chatPayGemFirst;
    }

    public boolean isCompanyAssistant() {
        return companyAssistant;
    }

    public boolean isCpSwitch() {
        return cpSwitch;
    }

    public boolean isDynamicInteract() {
        return dynamicInteract;
    }

    public boolean isImSwitch() {
        return imSwitch;
    }

    public boolean isSameCityHidden() {
        return sameCityHidden;
    }

    public boolean isEnableSlideSwitchRoom() {
        return enableSlideSwitchRoom;
    }

    public boolean isRoomPk() {
        return roomPk;
    }

    public boolean isRoomSwtich() {
        return roomSwtich;
    }

    public boolean isUserCall() {
        return userCall;
    }

    /**
     * Returns the boxed value, which may be null, even though the is-prefix usually signals a
     * primitive boolean.
     */
    public Boolean isNewUserEnterFastWelcom() {
        return newUserEnterFastWelcom;
    }

    public boolean isShowEggXxl() {
        return showEggXxl;
    }

    public boolean isShowShuiHuXxl() {
        return showShuiHuXxl;
    }

    public boolean isShowKoi() {
        return showKoi;
    }

    public void setChatPayGemFirst(boolean chatPayGemFirst) {
        this.chatPayGemFirst = chatPayGemFirst;
    }

    public void setCompanyAssistant(boolean companyAssistant) {
        this.companyAssistant = companyAssistant;
    }

    public void setCpSwitch(boolean cpSwitch) {
        this.cpSwitch = cpSwitch;
    }

    public void setDynamicInteract(boolean dynamicInteract) {
        this.dynamicInteract = dynamicInteract;
    }

    public void setImSwitch(boolean imSwitch) {
        this.imSwitch = imSwitch;
    }

    public void setSameCityHidden(boolean sameCityHidden) {
        this.sameCityHidden = sameCityHidden;
    }

    public void setEnableSlideSwitchRoom(boolean enableSlideSwitchRoom) {
        this.enableSlideSwitchRoom = enableSlideSwitchRoom;
    }

    public void setRoomPk(boolean roomPk) {
        this.roomPk = roomPk;
    }

    public void setRoomSwtich(boolean roomSwtich) {
        this.roomSwtich = roomSwtich;
    }

    public void setUserCall(boolean userCall) {
        this.userCall = userCall;
    }

    public void setNewUserEnterFastWelcom(Boolean newUserEnterFastWelcom) {
        this.newUserEnterFastWelcom = newUserEnterFastWelcom;
    }

    public void setShowEggXxl(boolean showEggXxl) {
        this.showEggXxl = showEggXxl;
    }

    public void setShowShuiHuXxl(boolean showShuiHuXxl) {
        this.showShuiHuXxl = showShuiHuXxl;
    }

    public void setShowKoi(boolean showKoi) {
        this.showKoi = showKoi;
    }
}
