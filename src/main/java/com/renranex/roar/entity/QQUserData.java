/*
 * Stores a user's nickname, description, open_id and union_id as plain strings, with getters and
 * setters and no checks. The fixed serialVersionUID keeps Java deserialization of earlier
 * serialized objects working as long as the field set stays compatible.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class QQUserData implements Serializable {

    private static final long serialVersionUID = -2450191114153670325L;

    private String nickname;
    private String description;
    private String open_id;
    private String union_id;

    public String getDescription() {
        return description;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setDescription(String description) {
        this.description = description;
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
