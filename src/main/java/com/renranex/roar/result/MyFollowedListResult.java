/*
 * Holds one page of followed users as FriendData entries, with the page number and a long total.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.FriendData;

/**
 * One page of the users the signed-in user follows.
 */
public class MyFollowedListResult extends BaseResult implements Serializable {
    /**
     * The items key fills dataList. Renaming the Java field keeps the wire format, while editing
     * this annotation string changes which key is read.
     */
    @SerializedName("items")
    private List<FriendData> dataList;
    private int page;
    private long total;

    public List<FriendData> getDataList() {
        return dataList;
    }

    public void setDataList(List<FriendData> dataList) {
        this.dataList = dataList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
