/*
 * Opens a room owned by one account and has the owner enter it. It then signs in as a second
 * account and opens a chat with the owner, whose header must switch its offline view to the
 * in-room text. The test also checks that the chat's targetRoomId holds the room's id. Servers are
 * opened fresh for the test and closed after it.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.network.repository.LiveRoomRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;

/** The chat header tells that the other user is in a room now, and which one. */
@RunWith(RobolectricTestRunner.class)
public class UserOnlineInfoCallbackTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void showsThePartnerInARoom() throws Exception {
        int roomId = InRoom.open(servers, "13800001631");
        String owner = InRoom.ownerToken;
        // The owner enters the room with their own token, so the server counts them as in that
        // room when the chat asks.
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", owner).execute();
        Screens.loggedIn(servers, "13800001632");
        ConversationDynamicActivity chat = Screens.chat(servers.api.user("13800001631").id, "房主");
        SignedIn.until(() -> chat.offlineView.getText().toString().contains("连麦"));
        assertEquals("她正在连麦中>", chat.offlineView.getText().toString());
        assertEquals(String.valueOf(roomId), chat.targetRoomId);
    }
}
