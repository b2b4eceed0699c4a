/*
 * Checks a room owner putting a user out. The guest posts a chat message through
 * LiveRoomRepository, and the owner taps the guest's name in the message list and picks 踢出房间 and
 * then 永久 on the user card. RoomBlackListActivity, opened from the room's more menu, must list the
 * guest with 剩余时间：永久. A second test has the owner put a guest out through the server and expects
 * the guest's room screen to finish. InRoom is closed before the servers after each test.
 */
package com.renranex.roar.ui.activity;

import android.view.View;


import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.fragment.LiveRoomMsgListFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.InRoom;
import standin.SignedIn;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: the owner puts a user out of the room from the user card; the admin screen lists him; his room leaves. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackListActivityTest {

    private StandInServers servers;
    private int roomId;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerPutsASenderOutFromHisCard() throws Exception {
        // The guest signs in first to get a token; InRoom.open then works as the owner, and the
        // guest's message is posted with the token kept here.
        String guest = SignedIn.as(servers, "13800000752").getAccessToken();
        servers.api.user("13800000752").nickname = "Guest752";
        roomId = InRoom.open(servers, "13800000751");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // The inner content is itself JSON text, and JSONObject.quote escapes it so it can sit as
        // a string inside the outer body.
        String body = "{\"type\":\"MESSAGE\",\"content\":" + JSONObject.quote("{\"content\":\"hi\",\"from\":{}}") + ",\"room_id\":" + roomId + "}";
        LiveRoomRepository.INSTANCE.postRoomSpeak(guest, RequestBody.create(MediaType.parse("application/json"), body)).execute();
        settle();
        LiveRoomMsgListFragment list = (LiveRoomMsgListFragment) room.getSupportFragmentManager().findFragmentById(R.id.message_list_layout);
        // Tapping the guest's name in the message row opens the user card.
        Touch.tap(text(list.binding.msgRecyclerView, "Guest752"));
        settle();
        UserCardDialog card = (UserCardDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(card, "踢出房间"));
        View lengths = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Every other length on offer must be shown before 永久 is chosen.
        for (String length : new String[] {"30分钟", "3小时", "24小时", "取消"}) assertTrue(text(lengths, length).isShown());
        Screens.click(lengths, "永久");
        settle();

        Touch.tap(room.findViewById(R.id.moreBtn));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "房间黑名单"));
        // The 房间黑名单 entry starts the black list screen from the room activity, so the intent is
        // read from there.
        RoomBlackListActivity black = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        assertTrue(Screens.press(black.getWindow().getDecorView(), "请出房间"));
        settle();
        assertNotNull(text(black.getWindow().getDecorView(), "Guest752"));
        // The permanent choice appears as 剩余时间：永久.
        assertNotNull(text(black.getWindow().getDecorView(), "剩余时间：永久"));
    }

    @Test
    public void aUserPutOutLeavesTheRoom() throws Exception {
        roomId = InRoom.open(servers, "13800000753");
        // Here the guest is signed in when the room is entered, so the room screen belongs to the
        // guest.
        SignedIn.as(servers, "13800000754");
        int guest = servers.api.user("13800000754").id;
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // The owner's token puts the guest out through the server; the room and user ids are
        // passed as strings.
        LiveRoomRepository.INSTANCE.fuckOff(String.valueOf(roomId), String.valueOf(guest), InRoom.ownerToken).execute();
        settle();
        // The guest's room screen must finish once the server has put the guest out.
        assertTrue(room.isFinishing());
    }
}
