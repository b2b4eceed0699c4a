/*
 * Serializable holder with getters and setters for three values read from a config: the int open,
 * the wv_url address string and the actions list of action names. It does not extend BaseResult,
 * so it carries none of that class's fields.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * Which socket actions open the hybrid page, and its address.
 */
public class HybridActivityConfig implements Serializable {
    private int open;
    private String wv_url;
    private List<String> actions;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getWv_url() {
        return wv_url;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }
}
