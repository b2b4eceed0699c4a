/*
 * Drives a signed-in MainActivity, buys a shop item through the repository so the server raises
 * the user's wealth level, then polls the shown dialogs until a LevelUpdateDialog appears and
 * checks its views and its closing tap. The servers are made before each test and closed after it,
 * and the login in start runs before any activity is built.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Level-up job: spending in the shop raises the wealth level; the server's user.level_up shows its dialog, which closes. */
@RunWith(RobolectricTestRunner.class)
public class LevelUpdateDialogTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Signs this phone in against the new servers before the test builds a screen, so
        // MainActivity starts logged in.
        Screens.loggedIn(servers, "13800001109");
    }

    @After
    public void stop() {
        // Each test gets its own StandInServers from start, so this one is closed once the test
        // ends.
        servers.close();
    }

    @Test
    public void levelUpShowsTheNewLevel() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.settle();
        // The 30-day head frame (480 coins) lifts the wealth level from 0 to 6.
        assertEquals(0, AppApiRepository.INSTANCE.personalDressBuyType("FRAME", 2).execute().body().getCode());
        // The level-up shows up after the purchase returns, so up to 100 settle rounds run,
        // stopping at the first shown LevelUpdateDialog; if none appears, level stays null and the
        // isShowing check below throws.
        Dialog level = null;
        for (int i = 0; i < 100 && level == null; i++) {
            SignedIn.settle();
            level = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LevelUpdateDialog).findFirst().orElse(null);
        }
        assertTrue(level.isShowing());
        assertEquals(View.VISIBLE, level.findViewById(R.id.currLevel).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.preLevelLayout).getVisibility()); // no level before
        Touch.tap(level.findViewById(R.id.dissLayout));
        assertTrue(!level.isShowing());
    }
}
