/*
 * Checks that an agreed CP request is announced to the requester exactly once. Requests and
 * agreement go through the repository while each phone in turn is signed in. matchShown() then
 * starts the main screen and scans the intents it starts for the match screen. Running it twice
 * proves that the second start shows nothing.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job: the other user agrees to the CP request; the requester's next start shows the match once. */
@RunWith(RobolectricTestRunner.class)
public class CPMatchSuccessActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Only the agreement is accepted here; the test signs its own users in.
        Agreed.accept();
    }

    @After
    public void stop() {
        servers.close();
    }

    /** Starts the main screen; the match screen it starts within the main looper's next ~6 s, or null. */
    private Intent matchShown() throws Exception {
        // Every call builds a fresh main screen, as a new app start would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 30 settle() rounds bound the wait; after each round every queued intent is drained, and
        // those for other screens are skipped.
        for (int i = 0; i < 30; i++) {
            SignedIn.settle();
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (CPMatchSuccessActivity.class.getName().equals(next.getComponent().getClassName())) return next;
            }
        }
        return null;
    }

    @Test
    public void anAgreedRequestShowsOnce() throws Exception {
        SignedIn.as(servers, "13800001702");
        // A fixed nickname gives the match screen text that the test can look for.
        servers.api.user("13800001702").nickname = "小鹿";
        SignedIn.as(servers, "13800001701");
        // Code 0 is the success code in these replies, and each later request step is checked the
        // same way.
        assertEquals(0, AppApiRepository.INSTANCE.requestCp(String.valueOf(servers.api.user("13800001702").id))
                .execute().body().getCode());
        SignedIn.as(servers, "13800001702"); // the other phone agrees
        // The partner's request list holds just this request, so item 0 is the one agreed to.
        String request = AppApiRepository.INSTANCE.getCpRequestList(1, 20).execute().body().getItems().get(0).getId();
        assertEquals(0, AppApiRepository.INSTANCE.agreeCpRequest(request).execute().body().getCode());
        SignedIn.as(servers, "13800001701");

        Intent shown = matchShown();
        assertNotNull(shown);
        CPMatchSuccessActivity match = Robolectric.buildActivity(CPMatchSuccessActivity.class, shown).setup().get();
        assertTrue(Screens.texts(match.getWindow().getDecorView()).contains("小鹿"));
        // A second start must not show the match again; null means all 30 rounds passed without
        // it.
        assertNull(matchShown());
    }
}
