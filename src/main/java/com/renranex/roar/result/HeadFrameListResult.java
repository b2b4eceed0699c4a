/*
 * Holds a list of HeadFrame entries decoded from the JSON key items, each with an int id, a name
 * and a url string.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The head frames the user owns.
 */
public class HeadFrameListResult extends BaseResult implements Serializable {
    private List<HeadFrame> items;
    /**
     * Field names match the JSON keys directly; id defaults to 0 and the strings to null when a
     * key is missing.
     */
    public static class HeadFrame implements Serializable {
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public List<HeadFrame> getItems() {
        return items;
    }

    public void setItems(List<HeadFrame> items) {
        this.items = items;
    }
}
