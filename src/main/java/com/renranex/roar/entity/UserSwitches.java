package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The user's notification switches (1 = on).
 */
public class UserSwitches implements Serializable {
    private String errmsg;
    private Data data;
    public static class Data implements Serializable {
        @SerializedName("user_switches")
        private Switches userSwitches;

        public Switches getUserSwitches() {
            return userSwitches;
        }

        public void setUserSwitches(Switches userSwitches) {
            this.userSwitches = userSwitches;
        }
    }
    public static class Switches implements Serializable {
        @SerializedName("new_room_notice")
        private int newRoomNotice;
        @SerializedName("allow_other_call")
        private int allowOtherCall;
        @SerializedName("forward_notice")
        private int forwardNotice;

        public int getNewRoomNotice() {
            return newRoomNotice;
        }

        public void setNewRoomNotice(int newRoomNotice) {
            this.newRoomNotice = newRoomNotice;
        }

        public int getAllowOtherCall() {
            return allowOtherCall;
        }

        public void setAllowOtherCall(int allowOtherCall) {
            this.allowOtherCall = allowOtherCall;
        }

        public int getForwardNotice() {
            return forwardNotice;
        }

        public void setForwardNotice(int forwardNotice) {
            this.forwardNotice = forwardNotice;
        }
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
