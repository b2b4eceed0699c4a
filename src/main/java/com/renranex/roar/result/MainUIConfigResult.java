/*
 * A BaseResult wrapping MainUIConfig. The getter substitutes a default config when the key is
 * missing, so callers always get hotUIType 1, 20 hot rooms and an empty category list at worst.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainUIConfigResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -5823730297722024993L;

    @SerializedName("main_ui_config")
    private MainUIConfig mainUIConfig = null;

    public MainUIConfig getMainUIConfig() {
        if (null == mainUIConfig) mainUIConfig = new MainUIConfig();
        return mainUIConfig;
    }
}
