/*
 * Describes a header row placed between room lists; implementing MultiItemEntity lets the adapter
 * library tell it apart from room rows through getItemType. It carries a title, a subtitle, an int
 * color, whether a more entry is shown and its type, and a right-hand icon string.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section header between the room lists: title, an optional "more" link and icon.
 */
public class SectionTitleData implements Serializable, MultiItemEntity {
    private int id;
    /**
     * The initializer calls RecommandFragment.getSECTION_TYPE on every construction, including the
     * implicit no-arg one, so parsed headers get that type unless the data has an itemType key.
     */
    private int itemType = com.renranex.roar.fragment.RecommandFragment.getSECTION_TYPE(); // a header unless set otherwise
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    private int color;
    /**
     * more and moreType are independent, so moreType keeps its value even when more is false.
     */
    private boolean more;
    @SerializedName("more_type")
    private int moreType;
    @SerializedName("right_icon")
    private String rightIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public int getMoreType() {
        return moreType;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }
}
