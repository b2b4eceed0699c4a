/*
 * Wraps a response whose "items" array Gson binds to OnlineUserInfo entries; getList returns null
 * when that key is absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.OnlineUserInfo;

import java.util.List;

public class RoomUserOnlineResult extends BaseResult {
    @SerializedName("items")
    private List<OnlineUserInfo> list;

    public List<OnlineUserInfo> getList() {
        return list;
    }

    public void setList(List<OnlineUserInfo> list) {
        this.list = list;
    }
}
