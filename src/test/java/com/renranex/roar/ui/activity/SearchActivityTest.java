/*
 * Runs search end to end with Robolectric: a keyword typed into the search field is submitted
 * through the editor's search action, the user and room result fragments are found in the fragment
 * manager, and taps on results are checked by the intents they start. Each submitted keyword also
 * goes into the cached search history, newest first, which the test reads back and then clears
 * through a confirm dialog. Setup only creates the servers and accepts the agreement; each test
 * signs in its own account.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.fragment.SearchRoomFragment;
import com.renranex.roar.fragment.SearchUserFragment;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.Started;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: search a user and open the user's page from the result, search a room; both keywords are kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
    public void aSearchWithNoResultSaysSo() throws Exception {
        SignedIn.as(servers, "13800000613");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText edit = search.findViewById(R.id.editSearch);
        edit.setText("没有这个人");
        // IME_ACTION_SEARCH submits the field as the keyboard's search key would, with no button
        // tap.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle(10);
        // The message is the screen's whole text list, so a failure shows what was on screen
        // instead of 暂无数据.
        assertTrue(Screens.texts(search.getWindow().getDecorView()).toString(),
                Screens.texts(search.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void findsUsersAndRoomsAndKeepsTheKeywords() throws Exception {
        SignedIn.as(servers, "13800000611");
        // The first account's id becomes the user keyword, and while that account is signed in it
        // also creates the room searched for later.
        String other = String.valueOf(UserHelper.getUserId());
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        // Switching accounts means the search is made by someone other than the user being looked
        // for.
        SignedIn.as(servers, "13800000612");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText edit = search.findViewById(R.id.editSearch);
        edit.setText(other);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle(10);

        // The fragments are found by type because the pager holds both; findFirst().get() throws
        // if the user fragment was never added.
        SearchUserFragment users = (SearchUserFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchUserFragment).findFirst().get();
        assertEquals(1, users.getDataList().size());
        RecyclerView list = users.getView().findViewById(R.id.searchList);
        // A user who set no city shows an empty one.
        assertEquals("女·0岁·-", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_userInfo)).getText().toString());
        Touch.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_user_item));
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(MyQZoneActivity.class.getName(), page.getComponent().getClassName());
        // The profile intent carries the id as an int extra "user_id"; a missing extra reads 0 and
        // fails against the parsed keyword.
        assertEquals(Integer.parseInt(other), page.getIntExtra("user_id", 0));

        assertTrue(Screens.press(search.getWindow().getDecorView(), "房间"));
        // Page 1 of the pager is the rooms page.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        Touch.frames(search.getWindow().getDecorView()); // the page slides in
        edit.setText(String.valueOf(room));
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle(5);
        SearchRoomFragment rooms = (SearchRoomFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchRoomFragment).findFirst().get();
        // The first room result's id must equal the id the creation call returned.
        assertEquals(room, rooms.getMAdapter().getData().get(0).getId());
        // A search shows the users' page first (the pager slides back to it); on the rooms' page, tapping the room's
        // card enters the room.
        assertTrue(Screens.press(search.getWindow().getDecorView(), "房间"));
        Touch.frames(search.getWindow().getDecorView());
        RecyclerView found = rooms.getView().findViewById(R.id.searchList);
        View card = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRoomName);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        Touch.tap(card);
        // Started.next reads the activity the card started from the search screen.
        assertEquals(LiveAudioRoomActivity.class.getName(), Started.next(search).getComponent().getClassName());

        // History is newest first: the room keyword, searched second, sits at index 0 and the user
        // id at index 1.
        assertEquals(String.valueOf(room), CacheManager.getSearchHistoryListData().getSearchHistoryList().get(0));
        assertEquals(other, CacheManager.getSearchHistoryListData().getSearchHistoryList().get(1));

        // Clearing the history (确认) hides its tags.
        Touch.tap(search.findViewById(R.id.clearBtn));
        // The tags are still shown after clearBtn, so only clearHistorySearch followed by 确认
        // removes them.
        assertTrue(search.findViewById(R.id.historyTag).isShown());
        Touch.tap(search.findViewById(R.id.clearHistorySearch));
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确认"));
        assertFalse(search.findViewById(R.id.historyTag).isShown());
    }
}
