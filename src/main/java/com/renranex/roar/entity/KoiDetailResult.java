/*
 * Holds one parsed JSON response for a koi event: countdown and ending state, gift id, name and
 * picture, a multiple range, a total, a request id, and three kinds of user records in inner
 * classes. @SerializedName gives the Gson key for most fields, and the nested objects and the
 * join_users array become JinLiUser, TriggerUser and a JoinUser list. Nothing is derived or
 * checked. Every getter returns the stored field unchanged, so a missing key leaves ints at 0,
 * booleans false and references null.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class KoiDetailResult extends BaseResult implements java.io.Serializable {
    @SerializedName("countdown_second")
    private int countdownSecond;

    private boolean ending;

    @SerializedName("gift_id")
    private int giftId;

    @SerializedName("gift_name")
    private String giftName;

    @SerializedName("gift_pic")
    private String giftPic;

    @SerializedName("jin_li_user")
    private JinLiUser jinLiUser;

    @SerializedName("jin_li_user_count")
    private int jinLiUserCount;

    /**
     * Null, not an empty list, when the response has no join_users key. getJoinUsers passes that
     * null straight through.
     */
    @SerializedName("join_users")
    private List<JoinUser> joinUsers;

    @SerializedName("max_multiple")
    private int maxMultiple;

    /**
     * min_multiple and max_multiple arrive as two separate values. No code here ties them
     * together, so min may exceed max if the data says so.
     */
    @SerializedName("min_multiple")
    private int minMultiple;

    private int requestId;

    /**
     * This top-level total_amount is separate from each JoinUser's total_amount. The key name is
     * the same, but Gson reads it at a different nesting level.
     */
    @SerializedName("total_amount")
    private int totalAmount;

    @SerializedName("trigger_user")
    private TriggerUser triggerUser;

    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing
     * KoiDetailResult. Java serialization of a JinLiUser therefore also writes that outer object,
     * and fails unless the outer class is Serializable too.
     */
    public class JinLiUser implements Serializable{
        private String avatar;
        private int id;
        private String nickname;
        @SerializedName("reward_amount")
        private int rewardAmount;
        @SerializedName("reward_desc")
        private String rewardDesc;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }
    }

    /**
     * Shaped like the other user records except that it carries total_amount instead of the reward
     * fields. It is also non-static, so the enclosing-instance rule on JinLiUser applies here.
     */
    public class JoinUser implements Serializable{
        private String avatar;
        private int id;
        private String nickname;
        @SerializedName("total_amount")
        private int totalAmount;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Field for field the same as JinLiUser but a distinct type. Neither can be assigned to the
     * other, and a change to one class does not reach the other.
     */
    public class TriggerUser implements Serializable{
        private String avatar;
        private int id;
        private String nickname;
        @SerializedName("reward_amount")
        private int rewardAmount;
        @SerializedName("reward_desc")
        private String rewardDesc;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }
    }

    public int getCountdownSecond() {
        return countdownSecond;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    /**
     * Null when the response has no jin_li_user object.
     */
    public JinLiUser getJinLiUser() {
        return jinLiUser;
    }

    public int getJinLiUserCount() {
        return jinLiUserCount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this result. The
     * list may be null.
     */
    public List<JoinUser> getJoinUsers() {
        return joinUsers;
    }

    public int getMaxMultiple() {
        return maxMultiple;
    }

    public int getMinMultiple() {
        return minMultiple;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public TriggerUser getTriggerUser() {
        return triggerUser;
    }

    public boolean isEnding() {
        return ending;
    }

    public void setCountdownSecond(int countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setJinLiUser(JinLiUser jinLiUser) {
        this.jinLiUser = jinLiUser;
    }

    public void setJinLiUserCount(int jinLiUserCount) {
        this.jinLiUserCount = jinLiUserCount;
    }

    public void setJoinUsers(List<JoinUser> joinUsers) {
        this.joinUsers = joinUsers;
    }

    public void setMaxMultiple(int maxMultiple) {
        this.maxMultiple = maxMultiple;
    }

    public void setMinMultiple(int minMultiple) {
        this.minMultiple = minMultiple;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTriggerUser(TriggerUser triggerUser) {
        this.triggerUser = triggerUser;
    }
}
