/*
 * Carries, on top of BaseResult, the bounds a red packet is checked against: lowest and highest
 * amount, lowest and highest count, the delay choices and the receiver choices. Each list stays
 * null until set. The numbers read 0 when absent, so 0 for a bound can mean the value was never
 * sent.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;
import com.renranex.roar.result.BaseResult;

/**
 * The limits a red packet must keep to: amount, count, delay choices and who may receive it.
 */
public class RedPacketInfoResult extends BaseResult implements Serializable {
    /**
     * The amount bounds are ints, given as a lowest and a highest value.
     */
    private int min_balance_limit;
    private int max_balance_limit;
    /**
     * The count bounds, as a lowest and a highest number of packets.
     */
    private int min_cnt_limit;
    private int max_cnt_limit;
    /**
     * Boxed Integer values, so a null entry in the list stays possible.
     */
    private List<Integer> delay_time_limit_list;
    /**
     * Each entry pairs a target_type with its desc.
     */
    private List<ReceiveUserLimit> receive_user_limit_list;
    /**
     * One choice of receivers.
     */
    public static class ReceiveUserLimit implements Serializable {
        /**
         * Field names keep their snake-case form, so they match their JSON keys as they stand.
         */
        private String target_type;
        private String desc;

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    public int getMin_balance_limit() {
        return min_balance_limit;
    }

    public void setMin_balance_limit(int min_balance_limit) {
        this.min_balance_limit = min_balance_limit;
    }

    public int getMax_balance_limit() {
        return max_balance_limit;
    }

    public void setMax_balance_limit(int max_balance_limit) {
        this.max_balance_limit = max_balance_limit;
    }

    public int getMin_cnt_limit() {
        return min_cnt_limit;
    }

    public void setMin_cnt_limit(int min_cnt_limit) {
        this.min_cnt_limit = min_cnt_limit;
    }

    public int getMax_cnt_limit() {
        return max_cnt_limit;
    }

    public void setMax_cnt_limit(int max_cnt_limit) {
        this.max_cnt_limit = max_cnt_limit;
    }

    public List<Integer> getDelay_time_limit_list() {
        return delay_time_limit_list;
    }

    public void setDelay_time_limit_list(List<Integer> delay_time_limit_list) {
        this.delay_time_limit_list = delay_time_limit_list;
    }

    public List<ReceiveUserLimit> getReceive_user_limit_list() {
        return receive_user_limit_list;
    }

    public void setReceive_user_limit_list(List<ReceiveUserLimit> receive_user_limit_list) {
        this.receive_user_limit_list = receive_user_limit_list;
    }
}
