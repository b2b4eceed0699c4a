/*
 * Holds the users a search found, as FriendData entries.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.FriendData;
import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Users found by a search.
 */
public class SearchUserResult extends BaseResult implements Serializable {
    /**
     * The items key fills userList; it is null when the reply omits the key.
     */
    @SerializedName("items")
    private List<FriendData> userList;

    public List<FriendData> getUserList() {
        return userList;
    }

    public void setUserList(List<FriendData> userList) {
        this.userList = userList;
    }
}
