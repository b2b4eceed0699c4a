/*
 * Holds a ranking entry for a multi-type list: three URL strings, a title and an embedded
 * LoveWallData, with accessors. getItemType always returns RecommandFragment's rank type, so every
 * instance gets the same layout in a multi-type adapter.
 */
package com.renranex.roar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renranex.roar.fragment.RecommandFragment;

import java.io.Serializable;

/**
 * 排行榜信息
 */

public class RankBannerData implements Serializable, MultiItemEntity {
    private static final long serialVersionUID = -8384540316640061424L;

    private String Url1;
    private String Url2;
    private String Url3;
    private String title;
    /**
     * Holds a reference to the LoveWallData, not a copy, and may be null until setLoveData runs.
     */
    private LoveWallData loveData;

    @Override
    public int getItemType() {
        return RecommandFragment.getRANK_TYPE();
    }

    public LoveWallData getLoveData() {
        return loveData;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl1() {
        return Url1;
    }

    public String getUrl2() {
        return Url2;
    }

    public String getUrl3() {
        return Url3;
    }

    public void setLoveData(LoveWallData loveData) {
        this.loveData = loveData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameter differs from the field only by case, so no this qualifier is needed. If the
     * parameter were renamed to Url1, this line would assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setUrl1(String url1) {
        Url1 = url1;
    }

    public void setUrl2(String url2) {
        Url2 = url2;
    }

    public void setUrl3(String url3) {
        Url3 = url3;
    }

}
