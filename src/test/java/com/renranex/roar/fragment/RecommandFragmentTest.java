package com.renranex.roar.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.entity.BannerData;
import com.renranex.roar.entity.BannerList;
import com.renranex.roar.ui.adapter.RecommAdapter;
import com.renranex.roar.ui.activity.SummonEditActivity;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.Agreed;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its rooms are cards a person presses to enter, its 召唤 and 恋爱匹配 start their jobs, and 我的房间 holds the user's own room. */
@RunWith(RobolectricTestRunner.class)
public class RecommandFragmentTest {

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
    public void aRoomCardEntersItsRoom() throws Exception {
        int room = InRoom.open(servers, "13800007101");
        String title = servers.api.user("13800007101").id + "的房间";
        SignedIn.as(servers, "13800007102");
        MainActivity main = home();
        TextView name = scrollTo(list(main, R.id.recommRecycleView), title);
        Touch.tap((View) name.getParent()); // the card
        Intent next = Started.next(main);
        assertEquals(LiveAudioRoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains(String.valueOf(room)));
    }

    @Test
    public void summonOpensTheSummonEditor() throws Exception {
        SignedIn.as(servers, "13800007103");
        MainActivity main = home();
        Touch.tap(scrollTo(list(main, R.id.recommRecycleView), "召唤"));
        assertEquals(SummonEditActivity.class.getName(), Started.next(main).getComponent().getClassName());
    }

    @Test
    public void loveMatchOpensItsSheet() throws Exception {
        Agreed.as(servers, "13800007104");
        MainActivity main = home();
        Touch.tap(scrollTo(list(main, R.id.recommRecycleView), "恋爱匹配"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("Love_Match_dialog"));
    }

    /** 我的: the user's own room is a card that shows its whole name, and pressing it opens the room. */
    @Test
    public void myRoomShowsItsWholeNameAndOpens() throws Exception {
        int room = InRoom.open(servers, "13800007105");
        String title = servers.api.user("13800007105").id + "的房间";
        MainActivity main = home();
        assertTrue(Screens.press(main.getWindow().getDecorView(), "我的"));
        Touch.frames(main.getWindow().getDecorView()); // the page slides in
        SignedIn.settle(5);
        TextView name = scrollTo(list(main, R.id.followRoomList), title);
        assertEquals(null, Touch.why(name));
        assertEquals(1, name.getLineCount());
        assertTrue(name.getLayout().getEllipsisCount(0) == 0 && name.getPaint().measureText(title) <= name.getWidth());
        View card = name;
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        Touch.tap(card);
        Intent next = Started.next(main);
        assertEquals(LiveAudioRoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains(String.valueOf(room)));
    }

    /** A corner banner the server sent with no target is pressed: nothing opens, and the app goes on. */
    @Test
    public void aCornerBannerWithNoTargetDoesNothing() throws Exception {
        SignedIn.as(servers, "13800007106");
        MainActivity main = home();
        RecommAdapter adapter = (RecommAdapter) list(main, R.id.recommRecycleView).getAdapter();
        BannerData banner = new BannerData();
        banner.setType(BannerData.ROOM_CORNER);
        banner.setTarget("");
        BannerList banners = new BannerList();
        banners.setBannerDataList(Collections.singletonList(banner));
        adapter.setBannerData(banners);
        adapter.OnBannerClick(0);
        SignedIn.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The main screen once its home tab has loaded its list (召唤 heads it). */
    public static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.until(() -> Screens.text(main.getWindow().getDecorView(), "召唤") != null);
        SignedIn.settle(5);
        return main;
    }

    /** The shown list of that id (the home tab's 推荐 or 我的 page). */
    public static RecyclerView list(MainActivity main, int id) {
        RecyclerView found = shown(main.getWindow().getDecorView(), id);
        assertNotNull(found);
        return found;
    }

    private static RecyclerView shown(View v, int id) {
        if (v instanceof RecyclerView && v.getId() == id && v.isShown()) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the list, as a person swipes, until a row shows these words; returns their text view. */
    public static TextView scrollTo(RecyclerView list, String words) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            SignedIn.settle();
            TextView t = Screens.text(list, words);
            if (t != null && t.isShown()) {
                // Its row to the top, clear of the floating draw entry at the bottom, as a person scrolls.
                ((LinearLayoutManager) list.getLayoutManager())
                        .scrollToPositionWithOffset(list.getChildAdapterPosition(list.findContainingItemView(t)), 0);
                SignedIn.settle();
                return Screens.text(list, words);
            }
        }
        throw new AssertionError("no row shows " + words + ": " + Screens.texts(list));
    }
}
