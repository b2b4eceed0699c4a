/*
 * Holds one home-page module: its id, its title and the rooms it lists. The rooms list stays null
 * until set. Serializing the module works only if RoomData is Serializable too.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;

/**
 * A module of recommended rooms on the home page.
 */
public class RecommendModuleData implements Serializable {
    private int id;
    private String title;
    private List<RoomData> rooms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RoomData> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomData> rooms) {
        this.rooms = rooms;
    }
}
