/*
 * Wraps the launch_ad object of a response in a nested AdConfig, which Gson fills field by field
 * from keys of the same names. AdConfig only stores values: the start and end dates stay raw
 * strings, and openType and roomID default to 0 when absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    /**
     * Null when the response has no launch_ad object, so callers check it before reading its
     * fields.
     */
    @SerializedName("launch_ad")
    private AdConfig lancherAdConfig;

    public AdConfig getLancherAdConfig() {
        return lancherAdConfig;
    }

    public void setLancherAdConfig(AdConfig lancherAdConfig) {
        this.lancherAdConfig = lancherAdConfig;
    }

    /**
     * Static nested, and Serializable in its own right, so an AdResult holding one can be
     * Java-serialized along with it.
     */
    public static class AdConfig implements Serializable {
        /**
         * Dates are kept as the server's strings; no parsing or format check happens here.
         */
        @SerializedName("endDate")
        private String endDate;

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("openType")
        private int openType;

        @SerializedName("openUrl")
        private String openUrl;

        @SerializedName("roomID")
        private int roomID;

        @SerializedName("startDate")
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getOpenType() {
            return openType;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public int getRoomID() {
            return roomID;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public void setRoomID(int roomID) {
            this.roomID = roomID;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
