/*
 * Checks love matching started from MainActivity: a second user signs up, creates a room and
 * enters it through direct API calls, then LoveMatchDialogHelper is run and the tests look for a
 * LoveMatchSuccessDialog. One test expects the match card to show the other user's nickname. The
 * other presses back on the card and drains every started activity intent to check that none opens
 * LiveAudioRoomActivity. A new StandInServers is made before each test and closed after it.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.LoveMatchDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The nickname is set before matching so the card's texts can be searched for it below.
        servers.api.user("13800000962").nickname = "小雪";
        // The other user creates a room and enters it with their own token, so the match has a
        // user who is in a room now.
        int room = Screens.call("POST", "v1/room/create", other).get("room_id").getAsInt();
        Screens.call("POST", "v1/room/user-enter/" + room, other);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's startup work settle before the match is started.
        SignedIn.settle(5);
        // What the home tab's love-match button runs.
        LoveMatchDialogHelper.INSTANCE.showLoveMatchDialog(null);
        SignedIn.settle(25);
        // After 25 settle rounds the latest dialog must be the success card; the dialog is passed
        // as the assertion message so a failure names what showed instead.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(success), success instanceof LoveMatchSuccessDialog);
        // Gathers the texts under the card's window and looks for the nickname set above.
        assertTrue(Screens.texts(success.getWindow().getDecorView()).contains("小雪"));
    }

    /** The user closes the match card with the back key before it moves on: no room is entered. */
    @Test
    public void closingTheMatchCardEntersNoRoom() throws Exception {
        Screens.loggedIn(servers, "13800000963");
        String other = Screens.signUp(servers, "13800000964");
        int room = Screens.call("POST", "v1/room/create", other).get("room_id").getAsInt();
        Screens.call("POST", "v1/room/user-enter/" + room, other);

        Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.settle(5);
        LoveMatchDialogHelper.INSTANCE.showLoveMatchDialog(null);
        // The day's sign-in dialogs may open over it; the card is found among the shown dialogs.
        SignedIn.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoveMatchSuccessDialog));
        Dialog card = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoveMatchSuccessDialog).findFirst().get();
        // Back is pressed on the dialog itself, before the card moves on to a room.
        card.onBackPressed();
        SignedIn.settle(25);
        Intent started;
        // Takes started intents until the queue is empty; each must name a class other than
        // LiveAudioRoomActivity, and an empty queue passes too.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(LiveAudioRoomActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
