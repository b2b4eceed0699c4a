/*
 * Holds a lookup table that maps the voice-call IssueKeys, plus a few room keys, to case numbers 1
 * to 12 for an int switch. It is filled once at class load and read by ordinal.
 */
package com.renranex.roar.service;

import com.renranex.roar.control.observer.IssueKey;

public final class VoiceCallIssueKeyMap {
    /**
     * One slot per IssueKey constant. Keys not set below, such as ISSUE_KEY_ROOM_RECEIVE_MSG, stay
     * 0 and match none of the numbers 1 to 12.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_REFUSE.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_INCOME.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_END.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_ANSWER.ordinal()] = 5;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_START.ordinal()] = 6;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_VOICE_CALL_CANCEL.ordinal()] = 7;
        // From here on the keys also appear in RoomIssueKeyMap but with other numbers; for
        // example, ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM is 8 here and 1 there.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM.ordinal()] = 8;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY.ordinal()] = 9;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY.ordinal()] = 10;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC.ordinal()] = 11;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_MUTE_OPER.ordinal()] = 12;
    }
}
