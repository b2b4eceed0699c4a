/*
 * Lookup table from IssueKey values to small case numbers used by switch statements.
 */
package com.renranex.roar.utils;

import com.renranex.roar.control.observer.IssueKey;

public final class IssueKeyOrdinalMap {
    /**
     * Indexed by IssueKey ordinal and sized to the enum's value count, so every key has a slot.
     * The seven team-fight keys below get 1 to 7, and every other key stays 0, which matches no
     * case; for example ISSUE_KEY_TEAM_FIGHT_APPLY_MIC maps to 4.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_ADD_FIGHT_TIME.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE.ordinal()] = 5;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_HANDLE_SUCCESS.ordinal()] = 6;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_REJECTED.ordinal()] = 7;
    }
}
