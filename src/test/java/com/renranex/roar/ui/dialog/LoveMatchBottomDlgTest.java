package com.renranex.roar.ui.dialog;

import android.app.Dialog;

import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.LoveMatchDialogHelper;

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

import static org.junit.Assert.assertTrue;

/** Love match from the home tab: the match is a user who is in a room now. */
@RunWith(RobolectricTestRunner.class)
public class LoveMatchBottomDlgTest {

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
    public void matchesAUserWhoIsInARoom() throws Exception {
        Screens.loggedIn(servers, "13800000961");
        String other = Screens.signUp(servers, "13800000962");
        servers.api.user("13800000962").nickname = "小雪";
        int room = Screens.call("POST", "v1/room/create", other).get("room_id").getAsInt();
        Screens.call("POST", "v1/room/user-enter/" + room, other);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(5);
        // What the home tab's love-match button runs.
        LoveMatchDialogHelper.INSTANCE.showLoveMatchDialog(null);
        SignedIn.settle(25);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(success), success instanceof LoveMatchSuccessDialog);
        assertTrue(Screens.texts(success.getWindow().getDecorView()).contains("小雪"));
    }
}
