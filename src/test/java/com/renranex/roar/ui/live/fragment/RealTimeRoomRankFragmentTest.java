/*
 * Checks the live heat rank dialog for guild party rooms, opened inside LiveAudioRoomActivity by
 * sending ISSUE_SHOW_ROOM_HOT_RANK through ObserverCenter. Each test opens rooms, registers them
 * with servers.api.rockets.guildRoom and enters one as a signed-in guest. It then finds the dialog
 * by the tag RoomHotRankDlg and taps an entry. When the tap should navigate, the next started
 * intent must carry the tapped room's id under key_room_id; when a place is empty, the dialog must
 * stay open.
 */
package com.renranex.roar.ui.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RankData;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;

/** Job: a party room's live heat rank: the hottest room heads it, and a tap on it goes to that room. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeRoomRankFragmentTest {

    /**
     * Created fresh in start and closed in stop, after InRoom.close, for each test.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on: a party room's rocket waves run for ever
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // The entered room is closed before the servers go down.
        InRoom.close();
        servers.close();
    }

    @Test
    public void theHottestRoomLeadsAndATapGoesThere() throws Exception {
        int here = InRoom.open(servers, "13800000901");
        // Only rooms registered this way are listed in the guild party rank.
        servers.api.rockets.guildRoom(here);
        int hot = InRoom.open(servers, "13800000902");
        servers.api.rockets.guildRoom(hot);
        // The expected top name is this id followed by a fixed suffix, and the gift is sent to
        // this user.
        int hotOwner = servers.api.user("13800000902").id;
        // A third user sends the gift, so neither owner gives to their own room.
        SignedIn.as(servers, "13800000903");
        // One gift to the hot room's owner, sent in that room, lifts its heat above the room being
        // viewed; a code of 0 confirms it was counted.
        assertEquals(0, RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(hotOwner), hot, "2", false)
                .execute().body().getCode());
        // Entered after the gift, so the rank the dialog loads already includes it.
        LiveAudioRoomActivity room = InRoom.enter(here);

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_ROOM_HOT_RANK); // the room's popular-rank button
        // Lets the dialog show and load its data before it is looked up by tag.
        settle();
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomHotRankDlg");
        // V1 is the first-place block.
        View top = ranks.getDialog().findViewById(R.id.V1);
        assertEquals(hotOwner + "的房间", ((TextView) top.findViewById(R.id.nickname1)).getText().toString());
        Touch.tap(top);
        Intent next = Started.next(room);
        assertEquals(String.valueOf(hot), String.valueOf(next.getExtras().get("key_room_id")));
    }

    @Test
    public void aTapOnTheFourthRoomInTheListGoesToThatRoom() throws Exception {
        int here = InRoom.open(servers, "13800000904");
        // Four more guild rooms, with the viewed room registered last, give at least five ranked
        // rooms.
        for (String owner : new String[] {"13800000905", "13800000906", "13800000907", "13800000908"}) {
            servers.api.rockets.guildRoom(InRoom.open(servers, owner));
        }
        servers.api.rockets.guildRoom(here);
        SignedIn.as(servers, "13800000909");
        LiveAudioRoomActivity room = InRoom.enter(here);

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_ROOM_HOT_RANK);
        settle();
        // Fetched straight from the repository with the same type, to learn which room the list's
        // first row should hold.
        List<RankData> ranked = AppApiRepository.INSTANCE.getRoomRealTimeRank("GUILD_PARTY_ROOM").execute().body().getDataList();
        int fourth = ranked.get(3).getRoomId();
        // Ensures the expected target is not the current room, so a matching intent proves real
        // navigation.
        assertNotEquals(here, fourth);
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomHotRankDlg");
        RecyclerView list = ranks.getDialog().findViewById(R.id.recycleView);
        Touch.tap(list.getChildAt(0)); // the list starts at the fourth room
        Intent next = Started.next(room);
        assertEquals(String.valueOf(fourth), String.valueOf(next.getExtras().get("key_room_id")));
    }

    @Test
    public void withOneRoomATapOnTheEmptySecondPlaceDoesNothing() throws Exception {
        // Only one room is ranked, so second place has nothing in it.
        int here = InRoom.open(servers, "13800000910");
        servers.api.rockets.guildRoom(here);
        SignedIn.as(servers, "13800000911");
        LiveAudioRoomActivity room = InRoom.enter(here);

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_ROOM_HOT_RANK);
        settle();
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomHotRankDlg");
        // V2 is the second-place block, which is empty here.
        Touch.tap(ranks.getDialog().findViewById(R.id.V2));
        settle();
        // The dialog still showing means the tap on the empty place did not leave it.
        assertTrue(ranks.getDialog().isShowing());
    }
}
