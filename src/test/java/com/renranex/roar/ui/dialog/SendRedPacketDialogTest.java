/*
 * Opens a room as its owner, reaches SendRedPacketDialog from the more menu, enters a count of 3
 * and a coin total, and taps send, all through the helper send. The two tests differ only in the
 * total: 300 fits a new owner's 1000 coins, 5000 does not. The helper waits until the dialog
 * closes or another dialog becomes the latest, which covers both outcomes.
 */
package com.renranex.roar.ui.dialog;

import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Red packets: the room's send dialog (from the more menu) spends the sender's coins on a packet, or offers a recharge. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketDialogTest {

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

    /** The owner in the room opens the send dialog from the room's more menu and sends a packet. */
    private SendRedPacketDialog send(String phone, String coins) throws Exception {
        // Opens a room for this phone and enters it; the returned activity is the room screen.
        LiveAudioRoomActivity room = InRoom.enter(InRoom.open(servers, phone));
        Touch.tap(room.findViewById(R.id.moreBtn));
        InRoom.settle();
        // The more menu is the latest dialog; pressing 拼手气红包 in it opens the send dialog.
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "拼手气红包"));
        SendRedPacketDialog dialog = (SendRedPacketDialog) ShadowDialog.getLatestDialog();
        // Sending is tried only once both the time list and the user list have loaded.
        SignedIn.until(() -> !dialog.getTimeList().isEmpty() && !dialog.getUserList().isEmpty());
        ((EditText) dialog.findViewById(R.id.redPackageCount)).setText("3");
        ((EditText) dialog.findViewById(R.id.sndTotalCoins)).setText(coins);
        Touch.tap(dialog.findViewById(R.id.sndRedPackage));
        // Either outcome ends the wait: success closes the dialog, too few coins puts another
        // dialog on top.
        SignedIn.until(() -> !dialog.isShowing() || ShadowDialog.getLatestDialog() != dialog);
        return dialog;
    }

    @Test
    public void sendsARedPacketInTheRoom() throws Exception {
        assertFalse(send("13800000801", "300").isShowing());
        // 1000 starting coins minus the 300 total leaves 700.
        assertEquals(700, servers.api.user("13800000801").coins);
    }

    @Test
    public void tooFewCoinsOffersARecharge() throws Exception {
        // The send dialog stays open with a ConfirmDialog offering a recharge on top.
        assertTrue(send("13800000802", "5000").isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // No coins are taken when the total exceeds the balance.
        assertEquals(1000, servers.api.user("13800000802").coins);
    }
}
