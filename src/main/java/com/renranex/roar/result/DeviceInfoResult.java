/*
 * Gson-mapped record of device details (app version, device id, IP and qd), each a String filled
 * from the JSON key of the same name.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfoResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("device_id")
    private String device_id;

    @SerializedName("ip")
    private String ip;

    @SerializedName("qd")
    private String qd;

    /**
     * Leaves every field null; values arrive either from the JSON reader or from the setters
     * below.
     */
    public DeviceInfoResult(){
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getIp() {
        return ip;
    }

    public String getQd() {
        return qd;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }
}
