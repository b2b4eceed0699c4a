/*
 * A banner entry read from JSON: a picture, a type, a target, start and end times, an all-day flag
 * and a list of periods. The three public constants hold the type strings that getType() can be
 * compared against. Every field except periodList is private, and absent keys leave null strings
 * and list and a false flag.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerData implements Serializable {

    public static final String ROOM_CORNER = "ROOM_CORNER";
    public static final String ROOM = "ROOM";
    public static final String H5 = "H5";
    /**
     * A fixed serialVersionUID keeps Java-serialized banners readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -719330584095606017L;
    @SerializedName("all_day_show")
    private boolean all_day_show;

    /**
     * Times stay as raw strings; nothing here parses or validates them.
     */
    @SerializedName("end_time")
    private String endDate;

    /**
     * Package-private, unlike the other fields, and null when the period key is missing.
     */
    @SerializedName("period")
    List<Integer> periodList;

    @SerializedName("pic")
    private String pic;

    @SerializedName("start_time")
    private String startDate;

    @SerializedName("type")
    private String type;

    @SerializedName("target")
    private String target;

    public String getEndDate() {
        return endDate;
    }

    public List<Integer> getPeriodList() {
        return periodList;
    }

    public String getPic() {
        return pic;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public boolean isAll_day_show() {
        return all_day_show;
    }

    public void setAll_day_show(boolean all_day_show) {
        this.all_day_show = all_day_show;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPeriodList(List<Integer> periodList) {
        this.periodList = periodList;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}
