/*
 * Holds a list of SimpleUserResult entries and two int page fields, all matched to JSON keys by
 * name and left null or 0 when absent.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * Users available for a CP match.
 */
public class CpUserListResult extends BaseResult implements Serializable {
    private List<SimpleUserResult> items;
    private int page;
    /**
     * Keeps the underscore so it matches the JSON key total_page without an annotation.
     */
    private int total_page;

    public List<SimpleUserResult> getItems() {
        return items;
    }

    public void setItems(List<SimpleUserResult> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
