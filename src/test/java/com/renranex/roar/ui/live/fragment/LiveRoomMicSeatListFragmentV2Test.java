/*
 * Tests the live room's mic seat list from a guest's side. The owner's actions are made through
 * the repository and must reach the guest's screen over the room socket. start opens the room,
 * names owner and guest, signs in as the guest and enters. seat and nickname read seat views by
 * tag. The first test takes, mutes and leaves a seat, and sees the owner's seat mute and seat
 * appear. The second signs in as the owner and opens the menus of an empty seat and an occupied
 * one.
 */
package com.renranex.roar.ui.live.fragment;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.RoomManagerDialog;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;
import static org.robolectric.Shadows.shadowOf;

/** Job: mic seats: take a seat, mute, leave it; a seat muted or taken by another user shows through the room socket; the owner's seat menus. */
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
        // seat(1) is the first guest seat, the view tagged 2. The tap takes it for the signed-in
        // guest.
        Touch.tap(seat(1));
        settle();
        assertEquals("Guest712", nickname(1));

        // ownMuteBtn mutes the user's own microphone, shown by user_own_mute on the seat. This is
        // separate from the seat mute the owner applies below.
        Touch.tap(room.findViewById(R.id.ownMuteBtn));
        settle();
        assertTrue(seat(1).findViewById(R.id.user_own_mute).isShown());

        String id = String.valueOf(roomId);
        LiveRoomRepository.INSTANCE.seatMute(id, "1", InRoom.ownerToken).execute(); // the owner mutes the seat
        settle();
        ImageView muted = seat(1).findViewById(R.id.seat_img_mask);
        assertTrue(muted.isShown());
        // A non-null drawable checks that the mask image was actually set, not only made visible.
        assertNotNull(muted.getDrawable());

        // The owner enters the room before taking seat 3, and the change must reach this screen
        // through the socket.
        LiveRoomRepository.INSTANCE.userEnterRoom(id, "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(id, "", 3, InRoom.ownerToken).execute();
        settle();
        assertEquals("Owner711", nickname(3));

        // While the guest is seated, micButton leaves the seat, and an empty seat hides its
        // nickname.
        Touch.tap(room.findViewById(R.id.micButton));
        settle();
        assertEquals(View.GONE, seat(1).findViewById(R.id.seat_nickname).getVisibility());
    }

    @Test
    public void theOwnerOpensAnEmptySeatsMenuAndAUsersCardFromHerSeat() throws Exception {
        String id = String.valueOf(roomId);
        // The guest takes seat 2 with their own token before the owner signs in and re-enters, so
        // seat 2 holds Guest712 when the owner looks.
        LiveRoomRepository.INSTANCE.joinRoom(id, "", 2, UserHelper.INSTANCE.getAccessToken()).execute();
        SignedIn.as(servers, "13800000711");
        room = InRoom.enter(roomId);

        // Seat 4 is empty, so the owner gets the seat management dialog rather than a user card.
        Touch.tap(seat(4));
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RoomManagerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that the next latest dialog is the card opened from seat 2.
        ShadowDialog.getLatestDialog().dismiss();

        Touch.tap(seat(2));
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserCardDialog);
        assertNotNull(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Guest712"));
    }

    /** The view of a server seat number; the screen counts its seats from 1, the host's first. */
    private View seat(int no) {
        // For example, server seat 1 is the view tagged 2, and seat 0, the host's, is tagged 1.
        return room.findViewById(R.id.mic_list_layout).findViewWithTag(no + 1);
    }

    private String nickname(int no) {
        return ((TextView) seat(no).findViewById(R.id.seat_nickname)).getText().toString();
    }
}
