/*
 * Holds one page of PK history as RoomLogsItem entries, with the page number.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One page of a room's PK history.
 */
public class RoomPkHistoryResult extends BaseResult implements Serializable {
    private int page;
    /**
     * The items key fills userList, which is exposed through getUserList and setUserList.
     */
    @SerializedName("items")
    private List<RoomLogsItem> userList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RoomLogsItem> getUserList() {
        return userList;
    }

    public void setUserList(List<RoomLogsItem> userList) {
        this.userList = userList;
    }
}
