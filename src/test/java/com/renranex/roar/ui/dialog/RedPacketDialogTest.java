/*
 * Has one user open a room and a second user enter it with a connected room socket, then shows
 * RedPacketListDialog on a bare activity and releases a packet with the first user's token. The
 * packet reaches the list through the socket; tapping its action opens RedPacketDialog, whose get
 * button claims the share. The list is shown and settled before the packet is released, so it must
 * pick the packet up as it arrives.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.UserServiceRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Red packets: a packet sent in the room reaches a listener's list by the socket, who opens it and gets a share. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void anotherUserOpensThePacket() throws Exception {
        int roomId = GameRoom.open(servers, "13800000811");
        // Read right after GameRoom.open, while the opener is signed in; the packet is released
        // with it after the switch to the listener.
        String sender = UserHelper.INSTANCE.getAccessToken();
        SignedIn.as(servers, "13800000812");
        GameRoom.enter(roomId);
        GameRoom.connect(servers, roomId);
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketListDialog list = new RedPacketListDialog(room);
        list.show();
        // Lets the list's first load finish while no packet exists yet.
        SignedIn.settle(10);

        // One packet of 200 coins, no delay, open to all users, so the single share is the whole
        // 200.
        String packet = "{\"room_id\":" + roomId + ",\"balance\":200,\"cnt\":1,\"delay_time\":0,\"target_type\":\"ALL\"}";
        // Released straight through the repository with the sender's token, not through any send
        // screen.
        UserServiceRepository.INSTANCE.redPacketRelease(RequestBody.create(MediaType.parse("application/json"), packet), sender).execute();
        RecyclerView items = (RecyclerView) list.findViewById(R.id.redPackageList);
        // Waits for the socket message to add a row that has its action view.
        SignedIn.until(() -> items.getChildCount() > 0 && items.getChildAt(0).findViewById(R.id.action) != null);
        Touch.tap(items.getChildAt(0).findViewById(R.id.action));
        RedPacketDialog open = (RedPacketDialog) ShadowDialog.getLatestDialog();
        Touch.tap(open.findViewById(R.id.getRedPacketBtn));
        SignedIn.settle(5);

        assertEquals(View.VISIBLE, open.findViewById(R.id.gettedCoinStatusLayout).getVisibility());
        assertEquals("200", ((TextView) open.findViewById(R.id.coins)).getText().toString());
        // The listener's 1000 starting coins plus the 200-coin share give 1200.
        assertEquals(1200, servers.api.user("13800000812").coins);
    }
}
