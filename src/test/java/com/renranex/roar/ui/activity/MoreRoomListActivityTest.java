/*
 * Robolectric tests of the more-rooms list, run against a StandInServers backend that is made
 * before each test and closed after it. The first test opens five rooms, reaches the list through
 * the home tab's 查看更多 button, and follows the started intent into a room. The second builds the
 * list's intent directly and checks that a room of priority 2 leads to VipCardActivity instead.
 * Each test reads screens it started with Started.next, so taps and reads must come in this order.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.fragment.RecommandFragment;
import com.renranex.roar.fragment.RecommandFragmentTest;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.*;

/** Job 4: the recommend page's 查看更多 opens the list of the new rooms on the server, and a press on a card enters one unless it needs a subscription. */
@RunWith(RobolectricTestRunner.class)
public class MoreRoomListActivityTest {

    /**
     * Each test gets a new instance from start, and stop closes it.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Sets up the app's session under this number before any activity is built.
        Agreed.as(servers, "13800000691");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void listsNewRoomsAndEntersOne() throws Exception {
        int room = openRoom();
        // More new rooms than the home tab's 新秀推荐 shows, so it offers 查看更多.
        for (int i = 2; i <= 5; i++) {
            // The numbers run from 13800000692 to 13800000695: four more owners, each with one
            // opened room, so five open rooms exist with the test's own.
            String token = Screens.signUp(servers, "1380000069" + i);
            int other = Screens.call("POST", "v1/room/create", token).get("room_id").getAsInt();
            Screens.call("POST", "v1/room/" + other + "/open", token);
        }
        MainActivity main = RecommandFragmentTest.home();
        TextView moreButton = RecommandFragmentTest.scrollTo(RecommandFragmentTest.list(main, R.id.recommRecycleView), "查看更多");
        Touch.tap((View) moreButton.getParent());
        // The tap only records an intent. Building MoreRoomListActivity from Started.next(main)
        // runs it with the extras that the recommend page chose.
        MoreRoomListActivity more = Robolectric.buildActivity(MoreRoomListActivity.class, Started.next(main)).setup().get();
        // Lets the list's loading finish before the adapter is read.
        SignedIn.settle(5);
        assertEquals("新秀推荐", ((TextView) more.findViewById(R.id.activityTitle)).getText().toString());
        assertEquals(5, more.getMAdater().getData().size());
        // Of the five rooms, the test's own room was made first, so newest-first order puts it at
        // index 4.
        assertEquals(room, more.getMAdater().getData().get(4).getId()); // newest first
        tapFirst(more);
        assertEquals(LiveAudioRoomActivity.class.getName(), Started.next(more).getComponent().getClassName());
    }

    /** The list's purchase check: a room of priority 2 needs a subscription, which this user lacks. */
    @Test
    public void priorityRoomAsksForVipAndEntersNothing() throws Exception {
        // The priority is set on the server after the room is opened, so the list sees it when it
        // loads.
        servers.api.setClassroomPriority(openRoom(), 2);
        MoreRoomListActivity more = showList();
        tapFirst(more);
        Intent next = Started.next(more);
        assertEquals(VipCardActivity.class.getName(), next.getComponent().getClassName());
        // A second Started.next returning null shows that the tap started only the VIP screen and
        // not the room as well.
        assertNull(Started.next(more));
    }

    private static int openRoom() throws Exception {
        // execute runs the call at once, so the room exists and is open before the caller goes on;
        // the server's room id is returned.
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        RoomRepository.INSTANCE.openRoom(room).execute();
        return room;
    }

    private static MoreRoomListActivity showList() throws Exception {
        // As the recommend page's section "more" button builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreRoomListActivity.class)
                .putExtra(MoreRoomListActivity.getMORE_TITLE(), "新厅推荐")
                .putExtra(MoreRoomListActivity.getMODULE_ID(), "0")
                .putExtra(MoreRoomListActivity.Companion.getCONTENT_TYPE(), RecommandFragment.getNEW_ROOM_RECOMMEND());
        // setup takes the activity through its start-up steps, and settle then lets its loading
        // finish before the list is used.
        MoreRoomListActivity more = Robolectric.buildActivity(MoreRoomListActivity.class, intent).setup().get();
        SignedIn.settle(5);
        return more;
    }

    /** Presses the first room's card. */
    private static void tapFirst(MoreRoomListActivity more) {
        RecyclerView list = more.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so this is
        // called only after the list has settled.
        Touch.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aspectLayout));
    }
}
