/*
 * Serializable holder for a user's open_id, union_id and nickname strings; the fields start null
 * and the accessors store and return them unchanged, with no validation.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class WXUserData implements Serializable {

    /**
     * A fixed version id lets serialized instances load again as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -4159258472743803547L;

    private String open_id;
    private String union_id;
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }
}
