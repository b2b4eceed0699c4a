/*
 * Describes one gift record between a sending and a receiving FriendData: gift id, name and count,
 * room id and title, a time string, and an attached GiftListResult.Gift. Implementing
 * MultiItemEntity lets a multi-type adapter pick its layout from getItemType. Apart from gift, the
 * fields have getters only, so they can be filled only by reflection-based mapping or by
 * deserialization.
 */
package com.renranex.roar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renranex.roar.fragment.RecommandFragment;
import com.renranex.roar.result.GiftListResult;

import java.io.Serializable;

public class LoveWallData implements Serializable, MultiItemEntity {
    private static final long serialVersionUID = 6587576288906705118L;
    private FriendData receive_user;
    private FriendData send_user;
    private int gift_id;
    private int room_id;
    private int count;
    private String gift_name;
    private String room_title;
    private String time;
    private GiftListResult.Gift gift;

    public int getCount() {
        return count;
    }

    public GiftListResult.Gift getGift() {
        return gift;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    @Override
    public int getItemType() {
        // Every LoveWallData reports the same type value. It is read from RecommandFragment on
        // each call rather than stored in the object.
        return RecommandFragment.getLOVE_WALL_TYPE();
    }

    public FriendData getReceive_user() {
        return receive_user;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_title() {
        return room_title;
    }

    public FriendData getSend_user() {
        return send_user;
    }

    public String getTime() {
        return time;
    }

    public void setGift(GiftListResult.Gift gift) {
        this.gift = gift;
    }
}
