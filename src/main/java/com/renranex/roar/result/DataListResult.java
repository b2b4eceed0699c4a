/*
 * Generic paged response: Gson fills lives, count, all_page, is_end and the data list of T, while
 * page and size have no SerializedName and are given setters. getDataList never returns null, and
 * isAllDataLoaded compares the list's length with the stored size.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataListResult<T> extends BaseResult {
    private static final long serialVersionUID = -7112139280586736629L;

    @SerializedName("lives")
    private int mLives;
    @SerializedName("count")
    private int mCount;
    @SerializedName("all_page")
    private int mAllPage;
    @SerializedName("data")
    private List<T> mDataList;

    @SerializedName("is_end")
    private boolean mIsEnd;

    /**
     * Set through setPage and setSize; size stays 0 until set, which changes what isAllDataLoaded
     * reports.
     */
    private int mPage;
    private int mSize;

    public DataListResult() {
    }

    public int getAllPage() {
        return mAllPage;
    }

    public int getCount() {
        return mCount;
    }

    public List<T> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<T>();
        }
        return mDataList;
    }

    public int getLives() {
        return mLives;
    }

    public int getPage() {
        return mPage;
    }

    public int getSize() {
        return mSize;
    }

    /**
     * True when the list is empty or shorter than size. With size 20, 15 items gives true and 20
     * items gives false. If size was never set, a non-empty list gives false, since no length is
     * below 0.
     */
    public boolean isAllDataLoaded() {
        return getDataList().size() == 0 || getDataList().size() < getSize();
    }

    public boolean isEnd() {
        return mIsEnd;
    }

    public void setDataList(List<T> dataList) {
        this.mDataList = dataList;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    @Override
    public String toString() {
        return "DataListResult{" +
                "mLives=" + mLives +
                ", mCount=" + mCount +
                ", mAllPage=" + mAllPage +
                ", mDataList=" + mDataList +
                ", mIsEnd=" + mIsEnd +
                ", mPage=" + mPage +
                ", mSize=" + mSize +
                '}';
    }
}
