/*
 * Holds items of the nested type Message.UserCPRequestOk.Data next to BaseResult's code and
 * message; getItems returns the list as stored, so it is null when the key is missing.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.Message;

import java.io.Serializable;
import java.util.List;

public class CpOkUnReadListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("items")
    private List<Message.UserCPRequestOk.Data> items;

    public List<Message.UserCPRequestOk.Data> getItems() {
        return items;
    }

    public void setItems(List<Message.UserCPRequestOk.Data> items) {
        this.items = items;
    }
}
