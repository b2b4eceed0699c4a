/*
 * Checks that the room owner can put an online user into an empty seat. A guest signs in first so
 * a token exists for them, the owner opens a room and enters it, and the guest joins through the
 * repository so they show up as online. The owner then taps seat tag 3, picks the take-up option
 * in the dialog, and invites the guest from the list that opens, which must close.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: the owner taps an empty seat, opens the list of users online and invites one to that seat. */
@RunWith(RobolectricTestRunner.class)
public class TakeUpMicListManagerActivityTest {

    private StandInServers servers;

    @After
    public void stop() {
        // The room is closed before the servers it talks to are shut down.
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerInvitesAnOnlineUserToAnEmptySeat() throws Exception {
        servers = new StandInServers();
        // Signing in the guest here yields the token used further down to bring them into the
        // room.
        String guest = SignedIn.as(servers, "13800000762").getAccessToken();
        servers.api.user("13800000762").nickname = "Guest762";
        // Opening the room signs in as the owner, so the screens that follow act with the owner's
        // rights.
        int roomId = InRoom.open(servers, "13800000761");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // The guest enters with their own token, which makes them an online user the invite list
        // can show.
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", guest).execute();

        // Seat views carry their index as a tag; 3 selects the seat this test invites into.
        Touch.tap(room.findViewById(R.id.mic_list_layout).findViewWithTag(3));
        settle();
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.takeup_mic));
        Intent intent = shadowOf(room).getNextStartedActivity();
        TakeUpMicListManagerActivity list = Robolectric.buildActivity(TakeUpMicListManagerActivity.class, intent).setup().get();
        settle();
        RecyclerView users = list.findViewById(R.id.recycleView);
        // findContainingItemView climbs from the nickname's text view to its row, so the invite
        // button tapped belongs to that guest.
        View row = users.findContainingItemView(text(users, "Guest762"));
        Touch.tap(row.findViewById(R.id.takeUpMic));
        settle();
        // The list closing after the invite is the only success signal checked.
        assertTrue(list.isFinishing());
    }
}
