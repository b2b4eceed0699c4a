package com.renranex.roar.ui.activity;

import com.renranex.roar.control.observer.IssueKey;

/* Maps IssueKey ordinals to switch case labels. */
public final class MyIntimacyDescIssueKeyOrdinalMap {
    /**
     * Sized by IssueKey.values().length, so every ordinal is a valid index. Keys not set below
     * stay 0 and match no case label.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        // Labels 1 and 2 are the nickname results; 3 and 4 are the intimacy results.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR.ordinal()] = 4;
    }
}
