package com.renranex.roar.ui.dialog;

import android.app.Activity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.widget.jinliwheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Slot machine: the dialog loads the awards, a press draws on the server, the wheels spin out and the draw is used up. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialogTest {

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
    public void drawsFromTheServer() throws Exception {
        SignedIn.as(servers, "13800000841");
        AtomicBoolean drawn = new AtomicBoolean();
        DataObserver observer = (key, data) -> drawn.set(true);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS, observer);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryDialog dialog = new LotteryDialog(main);
        dialog.show();
        WheelView wheel = dialog.findViewById(R.id.slot1);
        SignedIn.until(() -> wheel.getViewAdapter() != null);
        dialog.findViewById(R.id.goBtn).performClick();
        SignedIn.until(() -> !dialog.isShowing());
        ObserverCenter.getInstance().removeObserver(observer);

        assertTrue(drawn.get());
        assertFalse(dialog.isShowing());
        assertFalse(AppApiRepository.INSTANCE.getSlotStatus().execute().body().getStatus());
    }
}
