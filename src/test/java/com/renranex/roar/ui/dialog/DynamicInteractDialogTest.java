/*
 * Checks the quick switches in the personal centre: the dialog opens, a tapped notice switch is
 * saved for the user on the server, and the dialog closes from its close button. The test first
 * closes the day's sign-in dialog, because it opens over the main screen, then opens the personal
 * centre from the avatar.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.widget.Switch;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;

/** Job: the personal centre's 快捷开关: the switches show, a notice switch pressed is saved for the user, and 关闭 closes them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInteractDialogTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Agreement is given without signing in; the test signs in its own account itself.
        Agreed.accept();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void aNoticeSwitchPressedIsSaved() throws Exception {
        SignedIn.as(servers, "13800000861");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in dialog opens over the main screen and would sit above the avatar, so it is
        // closed first.
        Touch.tap(Screens.startDialog(AutoSignDialog.class).findViewById(R.id.coseBtn)); // the day's sign-in, closed
        Touch.tap(main.findViewById(R.id.mIconAvatar));
        SignedIn.settle(5);
        // Lets the personal centre's slide-in finish, so the 快捷开关 entry is on screen when it is
        // pressed.
        Touch.frames(main.getWindow().getDecorView());
        assertTrue(Screens.press(main.getWindow().getDecorView(), "快捷开关"));
        SignedIn.settle(3);
        Dialog switches = ShadowDialog.getLatestDialog();
        assertTrue(switches instanceof DynamicInteractDialog);

        Switch followed = switches.findViewById(R.id.openRoomSwitchV);
        // The starting state comes from the server, so the test only expects it to flip and does
        // not assume a value.
        boolean was = followed.isChecked();
        Touch.tap(followed);
        SignedIn.settle(3);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        // The server record for FOLLOW_ROOM_LIVE must match the flipped switch, which shows the
        // change was sent to the server and not only drawn on screen.
        assertEquals(!was, servers.api.user("13800000861").extra.getAsJsonObject("notify_switch_data").get("FOLLOW_ROOM_LIVE").getAsBoolean());
        assertEquals(!was, ((Switch) switches.findViewById(R.id.openRoomSwitchV)).isChecked());

        // Pressing 关闭 must close the dialog at once, without waiting for more frames.
        assertTrue(Screens.press(switches, "关闭"));
        assertFalse(switches.isShowing());
    }
}
