/*
 * Holds a list of strings whose getter never returns null: a missing or null list is swapped for a
 * new empty one on the first getDataList call.
 */
package com.renranex.roar.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerListResult implements Serializable {

    private static final long serialVersionUID = -6670154801669061235L;

    private List<String> items;

    public List<String> getDataList() {
        if (items == null) items = new ArrayList<String>();
        return items;
    }

    public void setDataList(List<String> items) {
        this.items = items;
    }
}
