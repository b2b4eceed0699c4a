package com.renranex.roar.ui.live.fragment;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;
import static org.robolectric.Shadows.shadowOf;

/** Job: mic seats: take a seat, mute, leave it; a seat another user takes shows through the room socket. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomMicSeatListFragmentV2Test {

    private StandInServers servers;
    private LiveAudioRoomActivity room;
    private int roomId;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        roomId = InRoom.open(servers, "13800000711");
        servers.api.user("13800000711").nickname = "Owner711";
        SignedIn.as(servers, "13800000712");
        servers.api.user("13800000712").nickname = "Guest712";
        room = InRoom.enter(roomId);
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void takesMutesAndLeavesASeatAndSeesAnotherUsersSeat() throws Exception {
        seat(1).performClick();
        settle();
        assertEquals("Guest712", nickname(1));

        room.findViewById(R.id.ownMuteBtn).performClick();
        settle();
        assertEquals(View.VISIBLE, seat(1).findViewById(R.id.user_own_mute).getVisibility());

        String id = String.valueOf(roomId);
        LiveRoomRepository.INSTANCE.userEnterRoom(id, "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(id, "", 3, InRoom.ownerToken).execute();
        settle();
        assertEquals("Owner711", nickname(3));

        room.findViewById(R.id.micButton).performClick();
        settle();
        assertEquals(View.GONE, seat(1).findViewById(R.id.seat_nickname).getVisibility());
    }

    /** The view of a server seat number; the screen counts its seats from 1, the host's first. */
    private View seat(int no) {
        return room.findViewById(R.id.mic_list_layout).findViewWithTag(no + 1);
    }

    private String nickname(int no) {
        return ((TextView) seat(no).findViewById(R.id.seat_nickname)).getText().toString();
    }
}
