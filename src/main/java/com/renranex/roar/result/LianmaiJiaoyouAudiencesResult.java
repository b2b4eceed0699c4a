/*
 * A BaseResult that carries a server-sent total and a list of SimpleUserResult. The total is read
 * separately from the list, so it can differ from the list's size.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LianmaiJiaoyouAudiencesResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SimpleUserResult> getList() {
        return list;
    }

    public void setList(List<SimpleUserResult> list) {
        this.list = list;
    }

    /**
     * There is no initializer, so getList returns null when the response omits "list".
     */
    @SerializedName("list")
    List<SimpleUserResult> list;
}
