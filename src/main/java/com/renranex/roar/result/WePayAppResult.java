/*
 * Carries payment-request values returned by the server: partner id, prepay id, timestamp,
 * package, nonce string and signature, plus a trade id. Each value is kept as a String under its
 * @SerializedName key.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class WePayAppResult extends BaseResult {
    @SerializedName("partnerid")
    private String partnerId;

    @SerializedName("prepayid")
    private String prepayId;

    @SerializedName("timestamp")
    private String timeStamp;

    /**
     * The key "package" is a Java keyword, so it cannot be a field name; the field is signPackage,
     * read through getPackage and written through setSignPackage.
     */
    @SerializedName("package")
    private String signPackage;

    @SerializedName("noncestr")
    private String noncestr;

    /**
     * The JSON key "sign" fills paySign, which is reached through getSign and setSign.
     */
    @SerializedName("sign")
    private String paySign;

    @SerializedName("trade_id")
    private String trade_id;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackage() {
        return signPackage;
    }

    public void setSignPackage(String signPackage) {
        this.signPackage = signPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return paySign;
    }

    public void setSign(String paySign) {
        this.paySign = paySign;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
