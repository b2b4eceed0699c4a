/*
 * Carries the state for an intimacy gift dialog: the current room id, the target user id, the gift
 * and its count, a RelationshipResult, and which dialog mode applies. count starts at 0, while
 * gift and relationshipResult stay null until set and their getters add no defaults. DialogType
 * lists the three modes SEND, RECEIVE and REFUSE.
 */
package com.renranex.roar.entity;

import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.result.RelationshipResult;

import java.io.Serializable;

public class IntimacyGift implements Serializable {
    private int currentRoomId; //当前房间左麦式的房间id
    private int targetUserId; //与收送亲密礼物用户对应的id，如果是送礼给别人，就是对方的id，如果收别人送礼给自己，就是自己的id
    private int count = 0;
    private GiftListResult.Gift gift;
    private DialogType type = DialogType.SEND; //默认为送
    private RelationshipResult relationshipResult;

    public int getCount() {
        return count;
    }

    public int getCurrentRoomId() {
        return currentRoomId;
    }

    /**
     * Unlike IncomeGiftData.getGift, returns null when no gift has been set.
     */
    public GiftListResult.Gift getGift() {
        return gift;
    }

    /**
     * Null until setRelationshipResult is called.
     */
    public RelationshipResult getRelationshipResult() {
        return relationshipResult;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public DialogType getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentRoomId(int currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public void setGift(GiftListResult.Gift gift) {
        this.gift = gift;
    }

    public void setRelationshipResult(RelationshipResult relationshipResult) {
        this.relationshipResult = relationshipResult;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setType(DialogType type) {
        this.type = type;
    }

    /**
     * The three dialog modes; setType chooses among them.
     */
    public enum DialogType {
        SEND,
        RECEIVE,
        REFUSE
    }
}
