/*
 * Follow relationship read as a status String, with four constants naming the values it is
 * compared against.
 */
package com.renranex.roar.result;

public class FollowStatusResult extends BaseResult {
    /**
     * NONE (未关注任何人)
     * FANS (被对方关注，但对方没被关注)
     * FOLLOW (对方被关注)
     * FRIEND（相互关注）
     */
    private String status;
    /**
     * status arrives from JSON as its own String instance, so match it with NONE.equals(status)
     * rather than ==; the static getters below return these same constants.
     */
    public static final String NONE = "NONE";
    public static final String FANS = "FANS";
    public static final String FOLLOW = "FOLLOW";
    public static final String FRIEND = "FRIEND";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static String getNONE() {
        return NONE;
    }

    public static String getFANS() {
        return FANS;
    }

    public static String getFOLLOW() {
        return FOLLOW;
    }

    public static String getFRIEND() {
        return FRIEND;
    }
}
