/*
 * Gives the three pay-related IssueKey constants fixed labels 1 to 3, indexed by ordinal, so a
 * switch over them keeps working if the enum is reordered.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.control.observer.IssueKey;

/* Maps IssueKey ordinals to switch case labels. */
public final class PayIssueKeyOrdinalMap {
    /**
     * Sized to every IssueKey constant; keys not set below keep the default 0.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_CHARGE_SUCCESS.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_SHARE_SUCCESS.ordinal()] = 3;
    }
}
