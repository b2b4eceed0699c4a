/*
 * Holds three static tables, built once when the class loads, that map an enum constant's ordinal
 * to a small case number so switch statements can branch on CallingState and IssueKey values. Each
 * table is sized to its enum's full constant count. Constants not listed stay at 0, which matches
 * no case label.
 */
package com.renranex.roar.ui.escortvoice;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.entity.CallingState;

/* Ordinal lookup tables used by switches over CallingState and IssueKey. */
public final class EscortVoiceSwitchMaps {
    public static final int[] $SwitchMap$com$renranex$roar$entity$CallingState = new int[CallingState.values().length];
    /**
     * A second CallingState table with the same three entries as the first. It is assigned in the
     * static block rather than where it is declared.
     */
    public static final int[] $SwitchMap$com$renranex$roar$entity$CallingState$;
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey;

    static {
        // Example: a CALLING state looks up its ordinal here and gets 1, and CONNECT_SUCCESS gets
        // 3. Any other state reads 0.
        $SwitchMap$com$renranex$roar$entity$CallingState[CallingState.CALLING.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$entity$CallingState[CallingState.CONNECTING.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$entity$CallingState[CallingState.CONNECT_SUCCESS.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$entity$CallingState$ = new int[CallingState.values().length];
        $SwitchMap$com$renranex$roar$entity$CallingState$[CallingState.CALLING.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$entity$CallingState$[CallingState.CONNECTING.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$entity$CallingState$[CallingState.CONNECT_SUCCESS.ordinal()] = 3;
        // Eleven IssueKey constants get cases 1 through 11 in the order written. Any IssueKey not
        // listed here reads 0.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_END.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CONN_TIME_NOTIFY.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ESCORT_VOICE_SUCCESS.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN_TIME_NOTIFY.ordinal()] = 5;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_REFUSE.ordinal()] = 6;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_CANCEL.ordinal()] = 7;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_ANSWER.ordinal()] = 8;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_START.ordinal()] = 9;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_INCOME.ordinal()] = 10;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY.ordinal()] = 11;
    }
}
