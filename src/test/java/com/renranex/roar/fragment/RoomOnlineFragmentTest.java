/*
 * Enters a room as one user after a second user has been followed, opens the room's messages
 * dialog, switches to its online-friends tab and taps 私聊 on the friend's row. The chat intent it
 * starts must use the rong scheme and carry the friend's id. The room is closed before the servers
 * after each test.
 */
package com.renranex.roar.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: the room's messages dialog lists the followed users online; a row's 私聊 opens the chat with one. */
@RunWith(RobolectricTestRunner.class)
public class RoomOnlineFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // Leaves the room before the servers shut down, so room calls do not go to closed servers.
        InRoom.close();
        servers.close();
    }

    @Test
    public void aFollowedFriendOnlineIsOneTapFromAChat() throws Exception {
        // Signs in the friend first so their record, nickname and id exist before the room owner
        // follows them.
        SignedIn.as(servers, "13800000892");
        servers.api.user("13800000892").nickname = "Friend892";
        int friend = servers.api.user("13800000892").id;
        LiveAudioRoomActivity room = InRoom.enter(InRoom.open(servers, "13800000891"));
        // Follows the friend synchronously before the dialog opens, so the online list already
        // includes them.
        AppApiRepository.INSTANCE.addFollow(friend).execute();

        Touch.tap(room.findViewById(R.id.msgBtn)); // the room's messages button
        settle();
        Dialog messages = ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(messages, "在线好友"));
        // Runs frames so the dialog's pager finishes sliding to the online-friends page before its
        // rows are read.
        Touch.frames(messages.getWindow().getDecorView());
        settle();
        // The nickname's parent's parent is the row that holds the chatTv button.
        View row = (View) text(messages.getWindow().getDecorView(), "Friend892").getParent().getParent();
        Touch.tap(row.findViewById(R.id.chatTv));
        Intent chat = shadowOf(room).getNextStartedActivity();
        // The chat is opened through a rong: URI whose text contains the friend's id.
        assertEquals("rong", chat.getData().getScheme());
        assertTrue(chat.getData().toString().contains(String.valueOf(friend)));
    }
}
