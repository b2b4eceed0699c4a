package com.renranex.roar.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonElement;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Slot machine: the room's draw entry opens it, it loads the awards, a press draws on the server, the wheels spin out
 * with the won award in their centre row and the draw is used up. Pictures are drawn for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        long coins = servers.api.user("13800000841").coins;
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
        // The won award (the one whose coins were added) shows in each wheel's centre row; the awards' pictures differ.
        long won = servers.api.user("13800000841").coins - coins;
        int colour = 0;
        for (JsonElement award : servers.api.dataFile("room-config.json").getAsJsonObject("slot").getAsJsonArray("awards")) {
            if (award.getAsJsonObject().get("num").getAsLong() == won) colour = Color.parseColor(award.getAsJsonObject().get("pic_colour").getAsString());
        }
        for (int id : new int[]{R.id.slot1, R.id.slot2, R.id.slot3}) {
            assertEquals(Integer.toHexString(colour), Integer.toHexString(rows(dialog.findViewById(id))[1]));
        }
        int[] rows = rows(wheel);
        assertTrue(rows[0] != rows[1] && rows[1] != rows[2] && rows[0] != rows[2]);
    }

    /** The colours a wheel draws at the middle of its three rows, top to bottom. */
    private static int[] rows(WheelView wheel) {
        Bitmap shot = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(shot));
        int x = wheel.getWidth() / 2, row = wheel.getHeight() / 3;
        return new int[]{shot.getPixel(x, row / 2), shot.getPixel(x, row * 3 / 2), shot.getPixel(x, row * 5 / 2)};
    }
}
