/*
 * Checks koi rounds: a koi gift starts a round, its detail dialog shows the round's value and then
 * the result, and a winner in the room is shown a reward notice that can be closed. The test
 * shortens the countdown to one second through a system property. Detail dialogs are opened by
 * calling the koi detail endpoint with a KoiDetailCallback, and reward looks up the notice among
 * the shown dialogs.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.internal.Ref;
import standin.GameRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Koi: a koi gift starts a round; its detail (from the gift panel's koi button) shows who joined, and after the countdown the winner, who is told of the reward and closes that notice. */
@RunWith(RobolectricTestRunner.class)
public class KoiComeDialogTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        System.setProperty("standin.minute.ms", "1000"); // the 60 s countdown lasts 1 s here
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // Cleared after each test, so other tests run with the full countdown.
        System.clearProperty("standin.minute.ms");
        standin.InRoom.close();
        servers.close();
    }

    /**
     * Opens the detail the way the gift panel's koi button does, and returns the new dialog.
     */
    private static Dialog detail() throws Exception {
        Ref.IntRef koiGift = new Ref.IntRef();
        // The same gift id is used here and in the request below.
        koiGift.element = 3;
        // Remembered so a second call waits for a new dialog and does not return the one opened
        // before.
        Dialog before = ShadowDialog.getLatestDialog();
        RoomRepository.INSTANCE.getGiftJinLiCome(3).enqueue(new KoiDetailCallback(koiGift));
        // The dialog must be both new and a KoiComeDialog; any other dialog shown at the same time
        // does not end the wait.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof KoiComeDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aKoiGiftStartsARoundThatPaysOut() throws Exception {
        // Both accounts are seated before the gift is sent, so they are in the room when the round
        // starts.
        int roomId = GameRoom.open(servers, "13800000901");
        GameRoom.seat(servers, "13800000902", roomId, 1);
        GameRoom.seat(servers, "13800000901", roomId, 0);
        // Started so an activity is on screen when the detail dialog opens.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Sending gift "3" once starts the round.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000902").id), roomId, "3", false).execute();

        Dialog running = detail();
        // The running round shows the gift's value of 66.
        assertEquals("66 分贝", ((TextView) running.findViewById(R.id.dialog_koi_come_tv_fenbei)).getText().toString());
        // Closed so the next detail call sees a new dialog.
        running.dismiss();
        // 1.5 s is longer than the shortened 1 s countdown, so the round has ended before the next
        // detail is read.
        Thread.sleep(1500);
        Dialog ended = detail();
        assertEquals("本次中奖", ((TextView) ended.findViewById(R.id.dialog_koi_come_tv_time)).getText().toString());
        // The balance ends above 1000 − 66 = 934, which takes a payout on top of the 66 the gift
        // cost.
        assertTrue(servers.api.user("13800000901").coins > 1000 - 66);
    }

    @Test
    public void theWinnerInTheRoomIsToldOfItsReward() throws Exception {
        // The winner owns and sits in the room, while the second account signed in below is the
        // one that enters and watches.
        int roomId = standin.InRoom.open(servers, "13800000903");
        GameRoom.seat(servers, "13800000903", roomId, 0);
        Screens.loggedIn(servers, "13800000904");
        standin.InRoom.enter(roomId);
        standin.InRoom.settle();
        // The gift goes to the owner's account while the second account is inside the room, so the
        // round's result reaches the room screen.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000903").id), roomId, "3", false).execute();

        // The notice comes after the countdown, so the test waits until some shown dialog has the
        // reward field.
        SignedIn.until(() -> reward() != null);
        String multiple = ((TextView) reward().findViewById(R.id.dialog_koi_beishu_tv)).getText().toString();
        // The last character of the multiple text is dropped and the rest is read as a number; a
        // multiple of 2 gives times 2.
        int times = Integer.parseInt(multiple.substring(0, multiple.length() - 1));
        // The reward value is 66 times the multiple; with times 2 the text must read 价值 132 分贝.
        assertEquals("价值 " + 66 * times + " 分贝", ((TextView) reward().findViewById(R.id.dialog_koi_fenbei_tv)).getText().toString());
        Dialog told = reward();
        Touch.tap(told.findViewById(R.id.koi_dialog_close));
        assertFalse(told.isShowing());
    }

    /**
     * Returns the first shown dialog that has the reward field, or null while there is none; the
     * dialog is looked up again on each call because it appears only after the countdown.
     */
    private static Dialog reward() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_koi_fenbei_tv) != null).findFirst().orElse(null);
    }
}
