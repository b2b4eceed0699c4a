package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The address of an uploaded picture.
 */
public class UpdatePicUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
