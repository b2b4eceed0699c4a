/*
 * Holds a deserialized response of topic groups. Gson fills list from the JSON "items" array,
 * where each RoomTopics carries a type and its TopicData entries, and also reads a separate last
 * title and last topic id. getTopics turns the groups into a map keyed by type without changing
 * the stored groups, so it can be called at any time after deserialization, and it rebuilds the
 * map on each call. Both nested classes only hold fields, bound by @SerializedName to snake_case
 * keys.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间标题数据
 */
public class RoomTopicsResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;
    @SerializedName("items")
    List<RoomTopics> list;
    @SerializedName("room_last_title")
    private String room_last_title;
    @SerializedName("room_last_topic_id")
    private int room_last_topic_id;

    public List<RoomTopics> getList() {
        return list;
    }

    public String getRoom_last_title() {
        return room_last_title;
    }

    public int getRoom_last_topic_id() {
        return room_last_topic_id;
    }

    public void setList(List<RoomTopics> list) {
        this.list = list;
    }

    public void setRoom_last_title(String room_last_title) {
        this.room_last_title = room_last_title;
    }

    public void setRoom_last_topic_id(int room_last_topic_id) {
        this.room_last_topic_id = room_last_topic_id;
    }

    /** Each group's topics by group type, in the order the server sent the groups. */
    public Map<String, List<TopicData>> getTopics() {
        // A LinkedHashMap keeps keys in first-insertion order; a HashMap here would lose the group
        // order.
        Map<String, List<TopicData>> topics = new LinkedHashMap<>();
        // A missing "items" key leaves list null, which yields an empty map rather than a
        // NullPointerException.
        if (list != null) {
            for (RoomTopics group : list) {
                // A repeated type overwrites the earlier list but keeps the earlier position:
                // groups A:[t1], B:[t2], A:[t3] give {A=[t3], B=[t2]}. The group's own list is
                // put, not a copy, so edits to a map value change the group.
                topics.put(group.getType(), group.getList());
            }
        }
        return topics;
    }

    public static class TopicData implements Serializable{
        @SerializedName("id")
        private int id;
        @SerializedName("list_card_bg")
        private String list_card_bg;
        @SerializedName("text_color")
        private String text_color;
        @SerializedName("topic")
        private String topic;
        @SerializedName("type")
        private String type;

        public int getId() {
            return id;
        }
        public String getList_card_bg() {
            return list_card_bg;
        }
        public String getText_color() {
            return text_color;
        }
        public String getTopic() {
            return topic;
        }
        public String getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList_card_bg(String list_card_bg) {
            this.list_card_bg = list_card_bg;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class RoomTopics implements Serializable{
        @SerializedName("list")
        List<TopicData> list;
        @SerializedName("type")
        private String type;

        public List<TopicData> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        public void setList(List<TopicData> list) {
            this.list = list;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
