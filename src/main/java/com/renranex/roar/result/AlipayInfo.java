/*
 * Holds one typed entry: Gson maps the remark title, remark content and type name from snake_case
 * keys, while typeId and labels carry no annotation. Unlike the result classes it does not extend
 * BaseResult, so it has no code or message. The checked and recommend flags start false and change
 * only through their setters or matching JSON.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AlipayInfo implements Serializable {
    @SerializedName("remark_title")
    private String remarkTitle;
    @SerializedName("remark_content")
    private String remarkContent;
    @SerializedName("type_name")
    private String typeName;

    private int typeId;
    private ArrayList<String> labels;

    /**
     * The initializers run because the class has an implicit no-argument constructor, so both
     * flags read false until set.
     */
    private boolean checked = false;
    private boolean recommend = false;

    public ArrayList<String> getLabels() {
        return labels;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public String getRemarkTitle() {
        return remarkTitle;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public void setRemarkTitle(String remarkTitle) {
        this.remarkTitle = remarkTitle;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
