/*
 * Drives MainActivity under Robolectric against the servers opened by StandInServers, checking
 * what its tabs show and which screens its taps start. Before each test, start() accepts the
 * agreement, grants the overlay permission and signs a user in. After each test, stop() closes the
 * servers. Each test creates and opens a room on the server before calling open(), so that the
 * lists loaded by the activity have a room to show. open() builds the activity and then lets
 * pending work settle, so that views read afterwards already hold the server's answers.
 */
package com.renranex.roar.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.lzf.easyfloat.EasyFloat;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.FloatData;
import com.renranex.roar.fragment.*;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.activity.LoveWallActivity;
import com.renranex.roar.ui.activity.RankActivity;
import com.renranex.roar.ui.activity.SearchActivity;
import com.renranex.roar.ui.launch.EntryActivity;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.Started;
import standin.StandInServers;
import standin.Touch;
import unnamed.SpHelper;

import static org.junit.Assert.*;

/** Job 4: the main screen with its four tabs, the room lists from the server, search and ranks, the floating room, back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opened fresh in start() for each test and closed in stop(), so no server state carries over
     * between tests.
     */
    private StandInServers servers;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
        // The floating room window in the second test is an app-level EasyFloat window, which
        // needs the overlay permission granted here.
        ShadowSettings.setCanDrawOverlays(true);
        SignedIn.as(servers, "13800000601");
    }

    @After
    public void stop() {
        servers.close();
    }

    private void open() throws Exception {
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before queued work runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets queued work and network answers reach the views before any test reads them.
        SignedIn.settle(8);
    }

    @Test
    public void tabsShowTheRoomsOnTheServer() throws Exception {
        // Creates a room and opens it, so the server's lists hold a room whose title is the
        // signed-in user's id followed by the fixed suffix checked below.
        RoomRepository.INSTANCE.openRoom(RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id()).execute();
        // A normal start: EntryActivity marks the user logged in and preloads the top list.
        Robolectric.buildActivity(EntryActivity.class).setup();
        SignedIn.settle(4);
        open();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Expected fragment class for each pager position; the order matters because getItem(i) is
        // compared index by index.
        Class<?>[] tabs = {MainRoomFragment.class, DynamicFragment.class, MakeFriendEscortFragment.class, MessageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        // Only the favourite and recommend pages inside the room tab are checked; any other child
        // fragment is skipped.
        for (Fragment page : main.getRoomFragment().getChildFragmentManager().getFragments()) {
            if (!(page instanceof FavFragment || page instanceof RecommandFragment)) continue;
            int list = page instanceof FavFragment ? R.id.followRoomList : R.id.recommRecycleView;
            RecyclerView view = page.getView().findViewById(list);
            // Laying the list out 4000 px tall makes RecyclerView bind far more rows than its
            // measured height would, so the room's title is found even when it sits below the
            // first screen.
            view.layout(0, 0, view.getWidth(), 4000); // the whole list, as when scrolled through
            assertTrue(page + " shows the room's title", Screens.text(view, UserHelper.getUserId() + "的房间") != null);
        }
        // The recommend page leads to the love wall.
        RecyclerView recommend = main.findViewById(R.id.recommRecycleView);
        // The love-wall button is looked up inside the recommend list, so it belongs to a row or
        // header of that list and not to the top bar.
        Touch.tap(recommend.findViewById(R.id.btnLoveWall));
        // Each tap's started intent is read before the next tap, so every intent is matched to the
        // tap that started it.
        assertEquals(LoveWallActivity.class.getName(), Started.next(main).getComponent().getClassName());
        // The top bar leads to search and to the ranks.
        Touch.tap(main.findViewById(R.id.searchBtn));
        assertEquals(SearchActivity.class.getName(), Started.next(main).getComponent().getClassName());
        Touch.tap(main.findViewById(R.id.rankBtn));
        assertEquals(RankActivity.class.getName(), Started.next(main).getComponent().getClassName());
    }

    @Test
    public void aMinimisedRoomFloatsAndBackTwiceLeaves() throws Exception {
        int roomId = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        RoomRepository.INSTANCE.openRoom(roomId).execute();
        open();
        // The room the user minimised (it has no cover).
        RoomStateHolder.INSTANCE.setLiveRoomInfo(LiveRoomRepository.INSTANCE
                .roomInfo(String.valueOf(roomId), "", UserHelper.INSTANCE.getAccessToken()).execute().body());
        SpHelper.edit().putInt("LAST_ENTER_ROOM_ID", roomId).commit();
        FloatData data = new FloatData();
        data.setShow(true);
        // The float is raised through the observer centre, as the rest of the app does it;
        // settling afterwards gives the window time to be added.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, data);
        SignedIn.settle(3);
        View window = EasyFloat.getAppFloatView(MainActivity.getFLOAT_TAG());
        assertNotNull(window);
        // The room's picture leads back to the room; the close button closes the float.
        Touch.tap(window.findViewById(R.id.roomImg));
        Intent back = Started.next(main);
        assertEquals(LiveAudioRoomActivity.class.getName(), back.getComponent().getClassName());
        // The room id must travel in the intent's extra; the default of 0 is what a missing extra
        // would return.
        assertEquals(roomId, back.getIntExtra(LiveAudioRoomActivity.KEY_ROOM_ID, 0));
        Touch.tap(window.findViewById(R.id.closeIv));
        SignedIn.settle();
        assertFalse(MainActivity.isFloatShow());

        // The first back press only shows the toast and leaves the activity running; only the
        // second press finishes it.
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        SignedIn.settle();
        assertTrue(main.isFinishing());
    }
}
