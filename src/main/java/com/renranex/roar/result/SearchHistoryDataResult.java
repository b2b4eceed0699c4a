/*
 * Holds search-history strings; the getter creates the list lazily so callers never receive null.
 */
package com.renranex.roar.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDataResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    private List<String> searchHistoryList;

    public List<String> getSearchHistoryList() {
        // Once created, the same ArrayList is returned on later calls, so items added to it are
        // kept.
        if(searchHistoryList == null){
            searchHistoryList = new ArrayList<>();
        }
        return searchHistoryList;
    }

    public void setSearchHistoryList(List<String> searchHistoryList) {
        this.searchHistoryList = searchHistoryList;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
