/*
 * Gson-mapped city entry with an id string from the JSON "_id" key and an online count from
 * "count". getLbsCity shows both in each row.
 */
package com.renranex.roar.utils.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityRoomResult$City implements Serializable {
    private static final long serialVersionUID = 8385412929456238197L;
    @SerializedName("count")
    private long mCount;
    @SerializedName("_id")
    private String mId;

    public long getCount() {
        return this.mCount;
    }

    public String getId() {
        return this.mId;
    }
}
