/*
 * Parses a danmu list response: Gson maps the danmu_list key onto list, and each DanmuItem carries
 * an id, a message, a nickname and a picture. It extends BaseResult, so the list arrives alongside
 * the base members.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DanmuResult extends BaseResult {
    /**
     * Pins this class's Java serialization version.
     */
    private static final long serialVersionUID = -719330584095606017L;
    /**
     * Package-private and null when danmu_list is missing, so guard it before iterating.
     */
    @SerializedName("danmu_list")
    List<DanmuItem> list;

    public List<DanmuItem> getList() {
        return list;
    }

    public void setList(List<DanmuItem> list) {
        this.list = list;
    }

    /**
     * A static nested class, so Gson or a caller can create items without an enclosing
     * DanmuResult.
     */
    public static class DanmuItem implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("msg")
        private String msg;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("pic")
        private String pic;

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
