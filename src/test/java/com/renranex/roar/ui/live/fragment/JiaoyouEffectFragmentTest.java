/*
 * Exercises the live room's dating mode end to end through the repositories and StandInServers.
 * Guests are seated with GameRoom.seat and the owner's token drives the dating requests. The
 * screen opened by InRoom.enter is polled with SignedIn.until until the room's updates show. The
 * first test moves the stages with the panel's own buttons and has two guests choose each other.
 * It waits for the hand-in-hand notice on the ObserverCenter, then sends a gift and reads the MVP
 * dialog. The second test enters a room already past its first stage and taps a seated guest's
 * choose button.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.MvpDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.GameRoom;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Dating mode: the owner turns it on and moves the stages from the room's dating panel, two guests choose each other and go hand in hand, a gift makes an MVP. */
@RunWith(RobolectricTestRunner.class)
public class JiaoyouEffectFragmentTest {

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

    /** The host presses 下一步 on the dating panel and confirms. */
    private static void nextStage(View panel) throws Exception {
        // The stage to wait for is picked before the tap. If stage2 is already enabled, the next
        // stage is stage3, otherwise stage2. For example, the first call is made at stage 1, where
        // stage2 is disabled, so it waits for stage2.
        View next = panel.findViewById(panel.findViewById(R.id.stage2).isEnabled() ? R.id.stage3 : R.id.stage2);
        Touch.tap(panel.findViewById(R.id.nextState));
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确定"));
        // The stage change arrives later than the tap, so the helper polls until the next stage's
        // view turns enabled rather than asserting at once.
        SignedIn.until(next::isEnabled);
    }

    @Test
    public void guestsGoHandInHandAndAGiftMakesTheMvp() throws Exception {
        int roomId = InRoom.open(servers, "13800000881");
        String room = String.valueOf(roomId);
        String owner = InRoom.ownerToken;
        String guest1 = GameRoom.seat(servers, "13800000882", roomId, 1);
        String guest2 = GameRoom.seat(servers, "13800000883", roomId, 2);
        int id1 = servers.api.user("13800000882").id;
        int id2 = servers.api.user("13800000883").id;
        SignedIn.as(servers, "13800000881");
        LiveRoomRepository.INSTANCE.userEnterRoom(room, "", owner).execute();
        // The owner enters and sits before dating is turned on, and the stage and publish requests
        // below are all made with the owner's token.
        LiveRoomRepository.INSTANCE.joinRoom(room, "", 0, owner).execute(); // the host's seat
        LiveRoomRepository.INSTANCE.requestDatingOn(room, owner).execute();
        // The AtomicBoolean lets the observer lambda set a flag that the polling below can read.
        // It is registered before any choice is published, so the notice cannot arrive unobserved.
        AtomicBoolean handInHand = new AtomicBoolean();
        DataObserver observer = (key, data) -> handInHand.set(true);
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_HAND_SUC, observer);

        LiveAudioRoomActivity screen = InRoom.enter(roomId);
        View panel = screen.findViewById(R.id.jiaoyou_effect_layout);
        // The panel may be filled after the activity starts, so the wait first checks that stage1
        // exists before reading stage2.
        SignedIn.until(() -> panel.findViewById(R.id.stage1) != null && !panel.findViewById(R.id.stage2).isEnabled()); // stage 1
        nextStage(panel);
        assertTrue(panel.findViewById(R.id.stage2).isEnabled());
        // Each guest, using their own token, picks the other's user id. This mutual choice is what
        // the publish step below reports as hand in hand.
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, String.valueOf(id2), guest1).execute();
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, String.valueOf(id1), guest2).execute();
        nextStage(panel);
        LiveRoomRepository.INSTANCE.requestPublishChooseLike(room, String.valueOf(id1), owner).execute();
        SignedIn.until(handInHand::get);
        // The observer is removed once it has fired, so it does not stay registered in the shared
        // ObserverCenter instance after the test.
        ObserverCenter.getInstance().removeObserver(observer);
        assertTrue(handInHand.get());

        // The signed-in owner sends a gift to guest 1 in this room. The MVP entry's visibility is
        // then polled, because it changes only after the server round trip.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(id1), roomId, "2", false).execute();
        View mvpEntry = screen.findViewById(R.id.mvp_icon_v);
        SignedIn.until(mvpEntry::isShown);
        Touch.tap(mvpEntry);
        MvpDialog mvp = (MvpDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its hint text after loading, so the wait is for non-empty text before
        // the comparison.
        SignedIn.until(() -> ((TextView) mvp.findViewById(R.id.mvpHintTv)).getText().length() > 0);
        assertEquals("你已经是MVP啦", ((TextView) mvp.findViewById(R.id.mvpHintTv)).getText().toString());
    }

    @Test
    public void aGuestChoosesAnotherOnTheSeats() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        int roomId = InRoom.open(servers, "13800000884");
        String room = String.valueOf(roomId);
        GameRoom.seat(servers, "13800000885", roomId, 2);
        GameRoom.seat(servers, "13800000886", roomId, 1);
        LiveRoomRepository.INSTANCE.requestDatingOn(room, InRoom.ownerToken).execute();
        // One next-stage request after turning dating on moves the room on before the screen
        // opens, so the seat buttons are expected to read "选择" at once.
        LiveRoomRepository.INSTANCE.requestDatingNextStage(room, InRoom.ownerToken).execute();
        android.app.Activity screen = InRoom.enter(roomId);
        InRoom.settle();
        View mvpEntry = screen.findViewById(R.id.mvp_icon_v);
        // A positive width checks that the MVP entry was laid out, not only marked visible.
        assertTrue(mvpEntry.isShown() && mvpEntry.getWidth() > 0);
        Touch.tap(mvpEntry);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MvpDialog);

        // Seat views are tagged by position with the host's seat first at 1, so tag 3 is server
        // seat 2, the guest seated above.
        TextView choose = screen.findViewById(R.id.mic_list_layout).findViewWithTag(3).findViewById(R.id.jiaoyou_oper_btn);
        assertEquals("选择", choose.getText().toString());
        Touch.tap(choose);
        // The label changes only after the server accepts the choice, so it is polled before the
        // final assertion.
        SignedIn.until(() -> "已选".contentEquals(choose.getText()));
        assertEquals("已选", choose.getText().toString());
    }
}
