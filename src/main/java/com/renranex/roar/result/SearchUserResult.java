package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Users found by a search.
 */
public class SearchUserResult extends BaseResult implements Serializable {
    @SerializedName("items")
    private List<UserInfoResult> userList;

    public List<UserInfoResult> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoResult> userList) {
        this.userList = userList;
    }
}
