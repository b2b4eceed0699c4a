/*
 * Holds sign-in task data: the current day, a type, and two SignTask lists read from "pay_task"
 * and "qiandao_task". The list getters create an empty list when the key was absent, so callers
 * can iterate without null checks. Each SignTask reuses SignResult.Rewards for its awards and
 * turns its day number into a label with getStrDay.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignInfoResult extends BaseResult {
    @SerializedName("curr_day")
    int curr_day;
    @SerializedName("pay_task")
    List<SignTask> PayTask;
    @SerializedName("qiandao_task")
    List<SignTask> signTask;
    @SerializedName("type")
    String type;

    public int getCurr_day() {
        return curr_day;
    }

    public List<SignTask> getPayTask() {
        // Replaces null with a new list that is then kept, so later calls and additions share it.
        if(PayTask == null){
            PayTask = new ArrayList<>();
        }
        return PayTask;
    }

    public List<SignTask> getSignTask() {
        if(signTask == null){
            signTask = new ArrayList<>();
        }
        return signTask;
    }

    public String getType() {
        return type;
    }

    public void setCurr_day(int curr_day) {
        this.curr_day = curr_day;
    }

    public void setPayTask(List<SignTask> PayTask) {
        this.PayTask = PayTask;
    }

    public void setSignTask(List<SignTask> signTask) {
        this.signTask = signTask;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class SignTask implements Serializable{
        @SerializedName("awards")
        List<SignResult.Rewards> awards;
        @SerializedName("day")
        int day;
        @SerializedName("status")
        int status;

        public List<SignResult.Rewards> getAwards() {
            if(awards == null){
                awards = new ArrayList<>();
            }
            return awards;
        }

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public String getStrDay()
        {
            // Days 1 to 7 map to the Chinese numerals 一 to 七, so day 3 gives 三. Any other value,
            // such as 0 or 8, keeps the default "0".
            String str = "0";
            switch (day)
            {
                case 1:
                    str = "一";
                    break;
                case 2:
                    str = "二";
                    break;
                case 3:
                    str = "三";
                    break;
                case 4:
                    str = "四";
                    break;
                case 5:
                    str = "五";
                    break;
                case 6:
                    str = "六";
                    break;
                case 7:
                    str = "七";
                    break;
            }
            return str;
        }

        public void setAwards(List<SignResult.Rewards> awards) {
            this.awards = awards;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
