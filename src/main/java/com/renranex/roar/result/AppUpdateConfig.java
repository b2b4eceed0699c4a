/*
 * Update settings read from JSON: download url, version string, content text, a force flag, an
 * on/off switch and an update channel. It stands alone rather than extending BaseResult, so it
 * carries no code or message. Most fields are package-private, so code in this package can read
 * them without getters.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateConfig implements Serializable {

    private static final long serialVersionUID = -5710638914179039716L;

    @SerializedName("url")
    String        url;

    @SerializedName("version")
    String        version;

    @SerializedName("content")
    String        content;

    @SerializedName("force")
    boolean       force;

    /**
     * The JSON key switch is a Java keyword, so the field takes another name and SerializedName
     * binds the two.
     */
    @SerializedName("switch")
    private boolean mSwitch;

    @SerializedName("update_channel")
    String        update_channel;

    public String getContent() {
        return content;
    }

    public String getUpdate_channel() {
        return update_channel;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public boolean ismSwitch() {
        return mSwitch;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setUpdate_channel(String update_channel) {
        this.update_channel = update_channel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setmSwitch(boolean mSwitch) {
        this.mSwitch = mSwitch;
    }
}
