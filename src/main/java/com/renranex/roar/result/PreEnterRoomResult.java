/*
 * A BaseResult describing a room before entry: room id, owner id, password flag, game type string,
 * live flag and optional family info. Primitive fields read 0 or false when absent, while
 * game_type and family_info stay null. FamilyInfo is a nested holder with an id and a type that
 * defaults to 2.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreEnterRoomResult extends BaseResult implements Serializable{


    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("room_id")
    private int room_id;

    @SerializedName("owner_id")
    private int owner_id;

    @SerializedName("has_password")
    private boolean has_password;


    @SerializedName("game_type")
    private String game_type;


    @SerializedName("live")
    private boolean live;


    /**
     * This is null when the response has no family_info, so callers must check it before reading
     * id or type.
     */
    @SerializedName("family_info")
    private FamilyInfo family_info;


    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public boolean isHas_password() {
        return has_password;
    }

    public void setHas_password(boolean has_password) {
        this.has_password = has_password;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public FamilyInfo getFamily_info() {
        return family_info;
    }

    public void setFamily_info(FamilyInfo family_info) {
        this.family_info = family_info;
    }

    /**
     * Being a static nested class lets Gson create it without an outer instance. It has no
     * explicit serialVersionUID, so the JVM computes one from its shape.
     */
    public static class FamilyInfo implements Serializable {

        @SerializedName("id")
        private int id;
        /**
         * The value 2 survives when JSON omits "type", because Gson constructs the object with the
         * no-arg constructor before applying the keys that are present.
         */
        @SerializedName("type")
        private int type = 2;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
