/*
 * Holds a fixed lookup table that turns each room-related IssueKey into a small case number from 1
 * to 26, so code can branch on a key with an int switch. The static block fills the table once,
 * when the class is first loaded, and callers only read it by indexing with a key's ordinal.
 */
package com.renranex.roar.service;

import com.renranex.roar.control.observer.IssueKey;

public final class RoomIssueKeyMap {
    /**
     * Sized to the number of IssueKey constants, so any key's ordinal is a valid index. Slots for
     * keys not assigned below keep Java's default 0, which none of the assigned entries use.
     */
    public static final int[] $SwitchMap$com$renranex$roar$control$observer$IssueKey = new int[IssueKey.values().length];

    static {
        // Each line stores a distinct number at the key's ordinal. For example, the slot of
        // ISSUE_KEY_ROOM_CHANGE_NOTIFY gets 3 here, while VoiceCallIssueKeyMap gives the same key
        // 9, so these numbers only mean something within this table.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_FUCK_OFF.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY.ordinal()] = 5;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG.ordinal()] = 6;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG.ordinal()] = 7;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.MESSAGE_TEMPLATE.ordinal()] = 8;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.REQUEST_JIAOYOU_MATCHING_SUCCESS.ordinal()] = 9;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_MSG_ADD_FOLLOW_ROOM.ordinal()] = 10;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_LOVE_MATCH_RESULT_MSG.ordinal()] = 11;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER.ordinal()] = 12;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_ENTER_BY_YOU.ordinal()] = 13;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.MESSAGE_SHOW_CP_SUC.ordinal()] = 14;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC.ordinal()] = 15;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC.ordinal()] = 16;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_GROUP_BATTLE_ROOM_JOIN_MIC_SUCCESS.ordinal()] = 17;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE.ordinal()] = 18;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_MUTE_OPER.ordinal()] = 19;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_INTERRUPT_NOTIFY.ordinal()] = 20;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_PK_FINISH_STOP_CHANNEL_MEDIA_RELAY.ordinal()] = 21;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_JOIN_MIC_SUCCESS.ordinal()] = 22;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_MUTE_SEAT_OPER.ordinal()] = 23;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_ROOM_LOCKED_NOTIFY.ordinal()] = 24;
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER.ordinal()] = 25;
        // Indexing by ordinal rather than by fixed positions keeps the table correct if the
        // IssueKey constants are reordered, as long as it is built against that same IssueKey
        // class at load time.
        $SwitchMap$com$renranex$roar$control$observer$IssueKey[IssueKey.ISSUE_KEY_TEAM_FIGHT_START.ordinal()] = 26;
    }
}
