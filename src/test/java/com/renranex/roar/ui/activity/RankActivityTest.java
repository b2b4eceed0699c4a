/*
 * Sends gifts through RoomRepository and checks the boards RankActivity draws from them. Each test
 * signs in a receiver who creates a room, switches to a sender, sends gift id 2 directly, and then
 * opens RankActivity. The test finds the SendFragment and GetFragment pages among the activity's
 * fragments. Each page has one child fragment per cycle: index 0 is the day board, reached with
 * 日榜, and index 1 is the week board, reached with 周榜. assertTopIs checks a board's first place and
 * where a tap on it leads. The other tests check the second place's gap text and a tap on an empty
 * place.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.fragment.GetFragment;
import com.renranex.roar.fragment.SendFragment;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;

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
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a gift sent shows the sender on the strength board and the receiver on the charm board, day and week. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    /**
     * Created before each test and closed after it.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void boardsShowWhoSentAndWhoGot() throws Exception {
        SignedIn.as(servers, "13800000621");
        // The receiver's id is captured before the session switches to the sender.
        int receiver = UserHelper.getUserId();
        // The room is created while the receiver is signed in, and the gift is later sent in it.
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        SignedIn.as(servers, "13800000622");
        int sender = UserHelper.getUserId();
        // The names are set by id on the server, so the boards' nicknames can be compared with
        // them.
        servers.api.userById(receiver).nickname = "收礼人";
        servers.api.userById(sender).nickname = "送礼人";
        sendGift(receiver, room);

        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).setup().get();
        SignedIn.settle(8);
        Fragment send = page(rank.getSupportFragmentManager().getFragments(), SendFragment.class);
        Fragment got = page(rank.getSupportFragmentManager().getFragments(), GetFragment.class);
        // On the strength board's day cycle (child 0), the sender must be first.
        assertTopIs(send, 0, sender);
        assertTrue(Screens.press(send.getView(), "周榜"));
        Touch.frames(rank.getWindow().getDecorView());
        SignedIn.settle(3);
        // After 周榜 is pressed, the week cycle (child 1) must also show the sender first.
        assertTopIs(send, 1, sender);
        // The charm tab is pressed from the whole window, because it lies outside the strength
        // page's own view.
        assertTrue(Screens.press(rank.getWindow().getDecorView(), "全服魅力榜"));
        Touch.frames(rank.getWindow().getDecorView());
        SignedIn.settle(3);
        // On the charm board's day cycle, the receiver of the one gift must be first.
        assertTopIs(got, 0, receiver);
    }

    @Test
    public void secondPlaceShowsItsGap() throws Exception {
        SignedIn.as(servers, "13800000623");
        int first = UserHelper.getUserId();
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        SignedIn.as(servers, "13800000624");
        int second = UserHelper.getUserId();
        SignedIn.as(servers, "13800000625");
        // Only `first` has received a gift at this point, so the charm day board holds a single
        // entry.
        sendGift(first, room);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).setup().get();
        SignedIn.settle(8);
        assertTrue(Screens.press(rank.getWindow().getDecorView(), "全服魅力榜"));
        Touch.frames(rank.getWindow().getDecorView());
        SignedIn.settle(3);
        Fragment got = page(rank.getSupportFragmentManager().getFragments(), GetFragment.class);
        View day = got.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, day.findViewById(R.id.desc2).getVisibility()); // no second place yet
        // This gift is sent after the board has loaded, so the day page has to be loaded again
        // before it can show it.
        sendGift(second, room);
        // The day board is looked at again: the week, then the day.
        for (String cycle : new String[] {"周榜", "日榜"}) {
            assertTrue(Screens.press(got.getView(), cycle));
            Touch.frames(rank.getWindow().getDecorView());
            SignedIn.settle(3);
        }
        // The `day` view taken before the refresh is read again, so the check expects the day page
        // to keep that same view across the tab switches.
        TextView gap = day.findViewById(R.id.desc2);
        assertEquals(View.VISIBLE, gap.getVisibility());
        // With a second place present, its gap line appears and starts with 距上名.
        assertTrue(gap.getText().toString(), gap.getText().toString().startsWith("距上名"));
    }

    /** With one sender on the day board, a tap on the empty second place opens nothing. */
    @Test
    public void emptyPlaceOpensNothing() throws Exception {
        SignedIn.as(servers, "13800000623");
        int receiver = UserHelper.getUserId();
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        SignedIn.as(servers, "13800000624");
        sendGift(receiver, room);

        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).setup().get();
        SignedIn.settle(8);
        // The day cycle's child page of the strength board.
        Fragment day = page(rank.getSupportFragmentManager().getFragments(), SendFragment.class).getChildFragmentManager().getFragments().get(0);
        Touch.tap(day.getView().findViewById(R.id.V2));
        // No started intent means the tap opened nothing.
        assertNull(shadowOf(rank).getNextStartedActivity());
    }

    /** As the room's gift dialog sends one gift (id 2) to one user. */
    private static void sendGift(int to, int room) throws Exception {
        // Arguments in order: room scene, count 1, the target id as text, the room, gift id "2",
        // and false. A response code of 0 is asserted, so a refused gift fails here and not later
        // as a missing board entry.
        assertEquals(0, RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(to), room, "2", false)
                .execute().body().getCode());
    }

    private static Fragment page(java.util.List<Fragment> fragments, Class<?> type) {
        // Takes the first fragment of the given type; get() throws if there is none, which fails
        // the test.
        return fragments.stream().filter(type::isInstance).findFirst().get();
    }

    /** The first of the board's cycle page shows the user's name, with no place tagged 房间中, and a tap on it opens the user's page. */
    private void assertTopIs(Fragment board, int cycle, int userId) {
        // `cycle` selects the child page by index: 0 for day, 1 for week.
        Fragment list = board.getChildFragmentManager().getFragments().get(cycle);
        TextView name = list.getView().findViewById(R.id.nickname1);
        assertEquals(servers.api.userById(userId).nickname, name.getText().toString());
        // The one entry is in no room and places 2 and 3 are empty: no place reads 房间中.
        assertFalse(Screens.texts(list.getView()).toString(), Screens.texts(list.getView()).contains("房间中"));
        Touch.tap(list.getView().findViewById(R.id.V1));
        // The started intent is read from the fragment's hosting activity.
        Intent page = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(MyQZoneActivity.class.getName(), page.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is absent, so a missing user_id fails unless the
        // expected id is 0.
        assertEquals(userId, page.getIntExtra("user_id", 0));
    }
}
