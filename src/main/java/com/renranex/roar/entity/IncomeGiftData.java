/*
 * Pairs a gift with a count for income listings; count is 0 until set.
 */
package com.renranex.roar.entity;

import com.renranex.roar.result.GiftListResult;

import java.io.Serializable;

/**
 * 礼物(收益)
 *
 */
public class IncomeGiftData implements Serializable {
    private int count;
    private GiftListResult.Gift gift;

    public int getCount() {
        return count;
    }

    /**
     * 礼物数据为空时返回一个空礼物，不返回null
     *
     * @return
     */

    public GiftListResult.Gift getGift() {
        // Creates the empty Gift once and stores it, so later reads return that same instance and
        // edits to it stay on this object.
        if (gift == null) {
            gift = new GiftListResult.Gift();
        }
        return gift;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGift(GiftListResult.Gift gift) {
        this.gift = gift;
    }
}
