/*
 * Describes one VIP card of a room: an int card_id, a name and an icon string, each with a plain
 * getter and setter.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * A VIP card of a room.
 */
public class VipCard implements Serializable {
    /**
     * card_id has no annotation, so its key is card_id itself.
     */
    private int card_id;
    private String name;
    private String icon;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
