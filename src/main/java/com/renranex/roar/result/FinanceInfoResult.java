/*
 * Gson-mapped snapshot of a user's finances: balance, gem, income and gift totals, escort income,
 * gift multipliers, plus two nested blocks. One block holds family bonus data from
 * family_finance_info; the other holds payment-channel remarks from pay_type_remark. Plain fields
 * take their JSON key from the field name; annotated ones use the given key.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class FinanceInfoResult extends BaseResult {

    /**
     * Monetary amounts are longs and multipliers are doubles; a missing key leaves the amount at 0
     * or the multiplier at 0.0.
     */
    private int id;
    private long balance;
    private long gem;
    private long income;
    private long income_total;
    private long today_income;

    /**
     * Java name ffInfo, JSON key family_finance_info; null when the response has no family data.
     */
    @SerializedName("family_finance_info")
    private FamilyFinaceInfo ffInfo;

    private long this_week_receive_gift_total;
    /**
     * Fractional multiplier for received gifts this week, with the next week's value beside it;
     * stored as returned, not derived from the totals.
     */
    private double receive_gift_multiple;
    private double next_week_receive_gift_multiple;
    private long this_month_income;
    private long cost_total;
    private long today_escort_income;
    private long week_escort_income;
    /**
     * Null when pay_type_remark is absent; otherwise holds one entry per supported payment
     * channel.
     */
    @SerializedName("pay_type_remark")
    private PayTypeRemarkInfo payTypeRemarkInfo;

    /**
     * Many fields have getters but no setters; Gson still fills them because it writes fields
     * directly rather than through setters.
     */
    public int getId() {
        return id;
    }

    public long getBalance() {
        return balance;
    }

    public long getGem() {
        return gem;
    }

    public long getIncome() {
        return income;
    }

    public long getIncome_total() {
        return income_total;
    }

    public long getToday_income() {
        return today_income;
    }

    public long getThis_week_receive_gift_total() {
        return this_week_receive_gift_total;
    }

    public double getReceive_gift_multiple() {
        return receive_gift_multiple;
    }

    public double getNext_week_receive_gift_multiple() {
        return next_week_receive_gift_multiple;
    }

    public long getThis_month_income() {
        return this_month_income;
    }

    public long getCost_total() {
        return cost_total;
    }

    public long getToday_escort_income() {
        return today_escort_income;
    }

    public long getWeek_escort_income() {
        return week_escort_income;
    }

    public PayTypeRemarkInfo getPayTypeRemarkInfo() {
        return payTypeRemarkInfo;
    }

    public FamilyFinaceInfo getFfInfo() {
        return ffInfo;
    }

    public void setFfInfo(FamilyFinaceInfo ffInfo) {
        this.ffInfo = ffInfo;
    }

    public void setGem(long gem) {
        this.gem = gem;
    }

    public void setToday_escort_income(long today_escort_income) {
        this.today_escort_income = today_escort_income;
    }

    public void setWeek_escort_income(long week_escort_income) {
        this.week_escort_income = week_escort_income;
    }

    public void setPayTypeRemarkInfo(PayTypeRemarkInfo payTypeRemarkInfo) {
        this.payTypeRemarkInfo = payTypeRemarkInfo;
    }

    /**
     * Inner (non-static) class, so any instance created in Java code needs an enclosing
     * FinanceInfoResult. Bonus and ratio are ints as sent, with no arithmetic done here.
     */
    public class FamilyFinaceInfo{

        @SerializedName("family_id")
        private int family_id;

        @SerializedName("family_name")
        private String family_name;

        @SerializedName("estimate_bonus")
        private int estimate_bonus;

        @SerializedName("estimate_bonus_ratio")
        private int estimate_bonus_ratio;

        @SerializedName("week_receive_gift_total")
        private int week_receive_gift_total;

        public int getFamily_id() {
            return family_id;
        }

        public String getFamily_name() {
            return family_name;
        }

        public int getEstimate_bonus() {
            return estimate_bonus;
        }

        public int getEstimate_bonus_ratio() {
            return estimate_bonus_ratio;
        }

        public int getWeek_receive_gift_total() {
            return week_receive_gift_total;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public void setEstimate_bonus(int estimate_bonus) {
            this.estimate_bonus = estimate_bonus;
        }

        public void setEstimate_bonus_ratio(int estimate_bonus_ratio) {
            this.estimate_bonus_ratio = estimate_bonus_ratio;
        }

        public void setWeek_receive_gift_total(int week_receive_gift_total) {
            this.week_receive_gift_total = week_receive_gift_total;
        }
    }


    /**
     * Both channel entries share the AlipayInfo type, each read from its own JSON key.
     */
    public class PayTypeRemarkInfo {
        @SerializedName("alipay")
        private AlipayInfo alipayInfo;

        public AlipayInfo getAlipayInfo() {
            return alipayInfo;
        }

        public void setAlipayInfo(AlipayInfo alipayInfo) {
            this.alipayInfo = alipayInfo;
        }

        @SerializedName("wechat_pay")
        private AlipayInfo wechatPay;

        public AlipayInfo getWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(AlipayInfo wechatPay) {
            this.wechatPay = wechatPay;
        }
    }
}
