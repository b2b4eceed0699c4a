/*
 * Holds a risk-check response: a request id, an overall risk level and detail, and a per-image
 * list. Each ImgData carries its own score, level and message, plus a Detail with a numeric risk
 * type. The three string constants name level values for callers to compare with getRiskLevel;
 * this class never compares them itself. Gson binds the annotated fields by their keys, and the
 * unannotated ones by their field names under its default naming.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 数美风控接口返回
 *
 */
public class ShuMeiRetResult extends BaseResult {

    /**
     * Comparing with CONSTANT.equals(getRiskLevel()) keeps a missing level, which stays null, from
     * throwing.
     */
    public static final String REVIEW = "REVIEW";
    public static final String PASS = "PASS";
    public static final String REJECT = "REJECT";


    @SerializedName("requestId")
    private String requestId;

    /**
     * A plain String here, while ImgData.detail is a Detail object; the two share a name but not a
     * type.
     */
    private String detail;

    @SerializedName("riskLevel")
    private String riskLevel;

    @SerializedName("imgs")
    private List<ImgData> imgs;

    public static final long serialVersionUID = -6271609549561480935L;

    public String getDetail() {
        return detail;
    }

    public List<ImgData> getImgs() {
        return imgs;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImgs(List<ImgData> imgs) {
        this.imgs = imgs;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public static class ImgData implements Serializable {
        private int score;

        private String riskLevel;

        private Detail detail;

        private String message;

        public Detail getDetail() {
            return detail;
        }

        public String getMessage() {
            return message;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public int getScore() {
            return score;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public static class Detail implements Serializable{

        @SerializedName("riskType")
        private int riskType;


        public int getRiskType() {
            return riskType;
        }

        public void setRiskType(int riskType) {
            this.riskType = riskType;
        }
    }
}
