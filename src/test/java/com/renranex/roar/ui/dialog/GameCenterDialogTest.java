/*
 * Checks that in a room the owner can open the game centre, start a game, and close the sheet. The
 * test waits for the Flint config, registers an observer on the hybrid-window key to catch what
 * the game tap asks to open, taps the first game, and then checks that the sheet has closed. It
 * opens the sheet again and closes it with 关闭.
 */
package com.renranex.roar.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Game centre: in a room the owner opens the games, starts one, and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterDialogTest {

    private StandInServers servers;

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
    public void theOwnerStartsAGameAndClosesTheGames() throws Exception {
        LiveAudioRoomActivity room = InRoom.enter(InRoom.open(servers, "13800000897"));
        // The dialog is only built after the Flint config is cached, so it can draw on that config
        // when it opens.
        SignedIn.until(() -> CacheManager.getFlintConfigResult() != null);
        // Set from the observer's callback and read by the test after the tap.
        AtomicReference<Object> opened = new AtomicReference<>();
        // Records whatever data is published under the key, so the last page requested is kept.
        DataObserver observer = (key, data) -> opened.set(data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, observer);

        // Built directly on the room activity rather than through the room's game entry.
        GameCenterDialog games = new GameCenterDialog(room); // as the room's game entry opens it
        games.show();
        RecyclerView list = games.findViewById(R.id.gameList);
        SignedIn.until(() -> list.getChildCount() > 0);
        // The first listed game is the turntable, as the check on page_game_turntable below
        // expects.
        Touch.tap(list.getChildAt(0));
        // Removed before the assertions, so a failed check does not leave the observer registered
        // for other tests.
        ObserverCenter.getInstance().removeObserver(observer);
        // The data's text is also the failure message, so a wrong page is named in the report.
        assertTrue(String.valueOf(opened.get()), String.valueOf(opened.get()).contains("page_game_turntable"));
        // Starting a game closes the sheet as well.
        assertFalse(games.isShowing());

        // The same dialog object is shown again to check that 关闭 closes it.
        games.show();
        assertTrue(Screens.press(games, "关闭"));
        assertFalse(games.isShowing());
    }
}
