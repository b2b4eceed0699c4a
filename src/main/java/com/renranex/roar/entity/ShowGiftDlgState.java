/*
 * Carries the state the gift dialog opens in: whether to show it, the tab index, the category and
 * gift ids to preselect, the receiving user, a tip flag and a message id. Keys are snake case
 * through @SerializedName. The receiver field, result, is the only one without an annotation, so
 * it is read from the key result.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.SimpleUserResult;

/**
 * What the gift dialog should show when it opens: the tab, category and gift to select and the receiver.
 */
public class ShowGiftDlgState implements Serializable {
    /**
     * Every field here starts at false, 0 or null, so an instance built in code changes nothing
     * until its setters are called.
     */
    @SerializedName("show_gift_flag")
    private boolean showGiftFlag;
    @SerializedName("tab_index")
    private int tabIndex;
    /**
     * selectCategoryId is a long while selectGiftId is an int, so copying a category id into an
     * int field can truncate it.
     */
    @SerializedName("select_category_id")
    private long selectCategoryId;
    @SerializedName("select_gift_id")
    private int selectGiftId;
    /**
     * result stays null when no receiver is given.
     */
    private SimpleUserResult result;
    @SerializedName("show_tip")
    private boolean showTip;
    /**
     * messageId is an int, 0 when absent.
     */
    @SerializedName("message_id")
    private int messageId;

    public boolean isShowGiftFlag() {
        return showGiftFlag;
    }

    public void setShowGiftFlag(boolean showGiftFlag) {
        this.showGiftFlag = showGiftFlag;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public long getSelectCategoryId() {
        return selectCategoryId;
    }

    public void setSelectCategoryId(long selectCategoryId) {
        this.selectCategoryId = selectCategoryId;
    }

    public int getSelectGiftId() {
        return selectGiftId;
    }

    public void setSelectGiftId(int selectGiftId) {
        this.selectGiftId = selectGiftId;
    }

    public SimpleUserResult getResult() {
        return result;
    }

    public void setResult(SimpleUserResult result) {
        this.result = result;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
