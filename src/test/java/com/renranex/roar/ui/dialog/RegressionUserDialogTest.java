/*
 * Marks a user's last sign-in as eight days back on the server, builds MainActivity and gets
 * RegressionUserDialog through Screens.startDialog, then checks the greeting, the 100-coin award
 * and the close button. Agreed.as runs before each test, and the sign date is changed before the
 * activity is built so its startup sees the old date.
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Returning-user job: a user whose last sign-in lies more than a week back is greeted with the return awards; the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class RegressionUserDialogTest {

    private static final String PHONE = "13800001110";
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
    public void returningUserIsGreetedAndCloses() throws Exception {
        ApiStandInServer.User me = servers.api.user(PHONE);
        me.nickname = "老朋友";
        // The user last signed in eight days ago.
        Object account = ReflectionHelpers.callInstanceMethod(servers.api.social, "account", ClassParameter.from(ApiStandInServer.User.class, me));
        ReflectionHelpers.setField(account, "signDate", LocalDate.now().minusDays(8).toString());
        // Read before the activity starts so the award can be checked as a difference.
        long coins = me.coins;
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = Screens.startDialog(RegressionUserDialog.class);
        assertTrue(dialog instanceof RegressionUserDialog);
        // The greeting joins Hi~ with the nickname set above.
        assertEquals("Hi~ 老朋友", ((TextView) dialog.findViewById(R.id.nameTv)).getText().toString());
        // The return award adds 100 coins: a balance of 1000 would become 1100.
        assertEquals(coins + 100, me.coins);
        Touch.tap(dialog.findViewById(R.id.coseBtn));
        assertTrue(!dialog.isShowing());
    }
}
