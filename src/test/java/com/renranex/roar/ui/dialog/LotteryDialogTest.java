package com.renranex.roar.ui.dialog;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.widget.jinliwheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Slot machine: the room's draw entry opens it, it loads the awards, a press draws on the server, the wheels spin out and the draw is used up. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialogTest {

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

    @Test
    public void theRoomsDrawEntryOpensItAndItDrawsFromTheServer() throws Exception {
        int roomId = InRoom.open(servers, "13800000841");
        AtomicBoolean drawn = new AtomicBoolean();
        DataObserver observer = (key, data) -> drawn.set(true);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS, observer);
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        Touch.tap(room.findViewById(R.id.rootV)); // the draw entry beside the messages
        LotteryDialog dialog = (LotteryDialog) ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.slot1);
        SignedIn.until(() -> wheel.getViewAdapter() != null);
        Touch.tap(dialog.findViewById(R.id.goBtn));
        SignedIn.until(() -> !dialog.isShowing());
        ObserverCenter.getInstance().removeObserver(observer);

        assertTrue(drawn.get());
        assertFalse(dialog.isShowing());
        assertFalse(AppApiRepository.INSTANCE.getSlotStatus().execute().body().getStatus());
    }
}
