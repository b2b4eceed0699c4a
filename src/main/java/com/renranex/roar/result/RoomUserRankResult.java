/*
 * Wraps a response whose "items" array Gson binds to RankUserInfo entries; the list stays null
 * when the key is absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RankUserInfo;

import java.util.List;

public class RoomUserRankResult extends BaseResult {
    @SerializedName("items")
    private List<RankUserInfo> list;

    public List<RankUserInfo> getList() {
        return list;
    }

    public void setList(List<RankUserInfo> list) {
        this.list = list;
    }
}
