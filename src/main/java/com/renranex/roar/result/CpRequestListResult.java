/*
 * Holds a list of Data entries, each pairing an id string with a UserInfoResult decoded from
 * request_user. The long total is stored on its own, not counted from the list.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The CP requests the user received.
 */
public class CpRequestListResult extends BaseResult implements Serializable {
    /**
     * Data here is the nested class below, which shadows the top-level Data of this package.
     */
    private List<Data> items;
    private long total;
    /**
     * A request and who sent it.
     */
    public static class Data implements Serializable {
        private String id;
        @SerializedName("request_user")
        private UserInfoResult requestUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UserInfoResult getRequestUser() {
            return requestUser;
        }

        public void setRequestUser(UserInfoResult requestUser) {
            this.requestUser = requestUser;
        }
    }

    public List<Data> getItems() {
        return items;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
