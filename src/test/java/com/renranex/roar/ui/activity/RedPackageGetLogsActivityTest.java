/*
 * Checks red packets across two accounts. The first account opens a game room and releases a
 * one-share packet of 150 through UserServiceRepository; the second lists the room's packets and
 * takes the first one. RedPackageGetLogsActivity, opened as the second account, must show the take
 * on its received tab. Tapping that row must open RedPackageGetDetailActivity, showing the packet
 * as all taken and the 150 in its taker list.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.entity.RedPacketItem;
import com.renranex.roar.network.repository.UserServiceRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.GameRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets: the receiver's log lists the packet taken, and its detail shows who took how much. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageGetLogsActivityTest {

    /**
     * Created before each test and closed after it.
     */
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
    public void receivedPacketAndItsDetail() throws Exception {
        int roomId = GameRoom.open(servers, "13800000821");
        // The sender's token is read before the session switches to the receiver.
        String sender = UserHelper.INSTANCE.getAccessToken();
        // One share (cnt 1) with a balance of 150, so the single taker gets all 150 and nothing is
        // left.
        String packet = "{\"room_id\":" + roomId + ",\"balance\":150,\"cnt\":1,\"delay_time\":0,\"target_type\":\"ALL\"}";
        UserServiceRepository.INSTANCE.redPacketRelease(RequestBody.create(MediaType.parse("application/json"), packet), sender).execute();
        SignedIn.as(servers, "13800000822");
        String token = UserHelper.INSTANCE.getAccessToken();
        RedPacketItem item = UserServiceRepository.INSTANCE.redPacketList(roomId, token).execute().body().getItems().get(0);
        // The take's response is not checked; the screens that follow show whether it worked.
        UserServiceRepository.INSTANCE.getRedPacket(token, item.getId()).execute();

        RedPackageGetLogsActivity logs = Robolectric.buildActivity(RedPackageGetLogsActivity.class).setup().get();
        assertTrue(Screens.press(logs.getWindow().getDecorView(), "收到的红包"));
        Touch.frames(logs.getWindow().getDecorView());
        SignedIn.settle();
        RecyclerView received = null;
        // The received page is chosen by its PAGE_TYPE argument, GET_PACKAGE_LOGS; fragments
        // without arguments are skipped.
        for (androidx.fragment.app.Fragment f : logs.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "GET_PACKAGE_LOGS".equals(f.getArguments().getString("PAGE_TYPE"))) received = f.getView().findViewById(R.id.recycleView);
        }
        // Copied into an effectively final local so the lambda below can read it.
        RecyclerView list = received;
        SignedIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.coinsDetail) != null);
        // The log row shows the amount with a plus sign and the 分贝 unit.
        assertEquals("+150 分贝", ((TextView) received.getChildAt(0).findViewById(R.id.coinsDetail)).getText().toString());
        Touch.tap(received.getChildAt(0));

        // The row tap starts the detail screen, which is then built from that same intent.
        Intent detail = shadowOf(logs).getNextStartedActivity();
        RedPackageGetDetailActivity page = Robolectric.buildActivity(RedPackageGetDetailActivity.class, detail).setup().get();
        SignedIn.until(() -> ((TextView) page.findViewById(R.id.getStatus)).getText().length() > 0);
        // The packet reads 已领完 because its only share has been taken.
        assertEquals("已领完", ((TextView) page.findViewById(R.id.getStatus)).getText().toString());
        RecyclerView takers = page.findViewById(R.id.recycleView);
        // The taker's row shows the full 150, with no plus sign.
        assertEquals("150 分贝", ((TextView) takers.getChildAt(0).findViewById(R.id.totalCoin)).getText().toString());
    }
}
