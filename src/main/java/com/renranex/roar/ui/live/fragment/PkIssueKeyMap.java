/*
 * Lookup table from IssueKey ordinals to small case numbers for the PK-related keys, so code can
 * branch on a plain int.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;

public final class PkIssueKeyMap {
    /**
     * The array is sized by the enum's value count, so every key has a slot; keys not set below
     * keep 0.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        // The five PK keys get the numbers 1 to 5 in this order; for example, the slot for
        // ISSUE_KEY_PK_AGORA_TOKEN holds 5.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_END_NOTIFY.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_INFO_UPDATE.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_MUTE_OPER_FROM_FORESERVICE.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_SPEAKING_NOTIFY.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_AGORA_TOKEN.ordinal()] = 5;
    }
}
