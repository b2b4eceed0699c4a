/*
 * Checks that opening the main screen performs the day's sign-in, that its dialog shows the award
 * and closes, and that a new account's gift dialog appears. The account has agreed and signed in
 * during setup; the test records the coin balance before the screen opens, so the change can be
 * tied to the sign-in alone.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in job: on the main screen the day's sign-in happens and its dialog shows the day's award and closes; a new account is offered its gift. */
@RunWith(RobolectricTestRunner.class)
public class AutoSignDialogTest {

    private static final String PHONE = "13800001105";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void mainScreenSignsInForTheDay() throws Exception {
        ApiStandInServer.User me = servers.api.user(PHONE);
        // Read before MainActivity is built, so the later +100 can only come from the sign-in the
        // screen performs.
        long coins = me.coins;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in dialog opens on its own once the main screen loads; the test does not tap
        // anything to open it.
        Dialog dialog = Screens.startDialog(AutoSignDialog.class);
        assertTrue(dialog instanceof AutoSignDialog);
        assertEquals("100分贝", ((TextView) dialog.findViewById(R.id.giftName1)).getText().toString());
        assertEquals("x100", ((TextView) dialog.findViewById(R.id.giftCount1)).getText().toString());
        // The server balance rises by the same 100 that the dialog shows as x100.
        assertEquals(coins + 100, me.coins);
        Touch.tap(dialog.findViewById(R.id.coseBtn));
        assertTrue(!dialog.isShowing());

        // Switching to the third tab is what brings up the new-account gift, which is shown as a
        // fragment tagged gift.
        assertTrue(Screens.press(main.getWindow().getDecorView(), "陪伴")); // the third tab
        SignedIn.settle(5);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("gift") instanceof NewAccountGiftDialog);
    }
}
