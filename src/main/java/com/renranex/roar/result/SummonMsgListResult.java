/*
 * Holds a summon reply: the list of responses, a waiting flag, and the users still awaited, given
 * as strings. Each SummonMsgUser pairs a call id, a time and the responding user with three values
 * the app fills itself: a local voice file path, the summon text and a voice duration. These local
 * fields have no annotation and are not transient, so Gson would also fill them from keys of the
 * same names.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SummonMsgListResult extends BaseResult implements Serializable {

    /**
     * Same number as SpyGameStateResult, which does not matter because the value is only checked
     * against this class.
     */
    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("responses_list")
    private List<SummonMsgUser> responses_list;
    @SerializedName("waiting")
    private boolean waiting;
    @SerializedName("waiting_responses_user_list")
    private List<String> waiting_responses_user_list;

    public List<SummonMsgUser> getResponses_list(){
        return responses_list;
    }

    public boolean isWaiting(){
        return waiting;
    }

    public void setResponses_list(List<SummonMsgUser> responses_list){
        this.responses_list = responses_list;
    }

    public void setWaiting(boolean waiting){
        this.waiting = waiting;
    }

    public List<String> getWaiting_responses_user_list(){
        return waiting_responses_user_list;
    }

    public void setWaiting_responses_user_list(List<String> waiting_responses_user_list){
        this.waiting_responses_user_list = waiting_responses_user_list;
    }


    public static class SummonMsgUser implements Serializable{

        @SerializedName("call_id")
        private String call_id;
        @SerializedName("time")
        private String time;
        /**
         * A full SimpleUserResult, so its lazy address and room info getters apply here too.
         */
        @SerializedName("user")
        private SimpleUserResult user;

        public String getCall_id() {
            return call_id;
        }

        public void setCall_id(String call_id) {
            this.call_id = call_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public SimpleUserResult getUser() {
            return user;
        }

        public void setUser(SimpleUserResult user) {
            this.user = user;
        }

        private String localVoicePath;

        public void setLocalVoicePath(String localVoicePath) {
            this.localVoicePath = localVoicePath;
        }
        public String getLocalVoicePath() {
            return localVoicePath;
        }

        private String summonContent;

        public void setSummonContent(String summonContent) {
            this.summonContent = summonContent;
        }
        public String getSummonContent() {
            return summonContent;
        }

        /**
         * 0 until setmVoiceDuration runs; its unit is not fixed here.
         */
        private int mVoiceDuration;

        public int getmVoiceDuration() {
            return mVoiceDuration;
        }

        public void setmVoiceDuration(int mVoiceDuration) {
            this.mVoiceDuration = mVoiceDuration;
        }


    }

}
