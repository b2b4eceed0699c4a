/*
 * Runs the PK start sheet against a room with the owner and one guest on mics and a connected room
 * socket, then checks the PK the server reports. PkStartDialog hides while a PkSelectUserDialog is
 * shown for a side, so pickFirst taps the first listed user and waits for the start sheet to show
 * again before the next step. The room socket is disconnected after each test, before the servers
 * close.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.PkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.GameRoom;
import standin.SignedIn;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Room PK: the owner picks the type, the time, the red user and (switching the blue side to 同房间) the blue user, and starts a PK. */
@RunWith(RobolectricTestRunner.class)
public class PkStartDialogTest {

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

    /** The picker now shown: presses its first listed user by touch, and waits for the start sheet to come back. */
    private static void pickFirst(PkStartDialog start) throws Exception {
        // Takes the latest dialog as the picker, so it must be called right after a side is
        // tapped.
        PkSelectUserDialog select = (PkSelectUserDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = select.findViewById(R.id.userList);
        // The list fills asynchronously; both a first child and its itemLayout must exist before
        // the tap.
        SignedIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.itemLayout) != null);
        Touch.tap(list.getChildAt(0).findViewById(R.id.itemLayout));
        SignedIn.settle();
        SignedIn.until(start::isShowing); // it hides while the picker shows
    }

    @Test
    public void ownerStartsAPkBetweenTwoOnTheMic() throws Exception {
        int roomId = GameRoom.open(servers, "13800000831");
        GameRoom.seat(servers, "13800000832", roomId, 1);
        // The owner is seated last; the returned string is passed to getRoomPkInfo at the end.
        String owner = GameRoom.seat(servers, "13800000831", roomId, 0);
        GameRoom.connect(servers, roomId);

        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the start sheet as the room does; it is then the latest dialog.
        PkManager.INSTANCE.showPKStartDlg(room, 10);
        PkStartDialog dialog = (PkStartDialog) ShadowDialog.getLatestDialog();
        // Each press is asserted true, so a missing option fails here instead of later.
        assertTrue(Screens.press(dialog, "热度PK"));
        assertTrue(Screens.press(dialog, "10分钟"));
        Touch.tap(dialog.findViewById(R.id.vsLeft)); // red: the room's users
        SignedIn.settle(5);
        pickFirst(dialog);
        Touch.tap(dialog.findViewById(R.id.vsRight)); // blue: opens on 跨房间
        SignedIn.settle(5);
        PkSelectUserDialog blue = (PkSelectUserDialog) ShadowDialog.getLatestDialog();
        // 跨房间 shows the invite-other-room view; switching back to 同房间 lists this room's users for
        // pickFirst.
        assertTrue(Screens.press(blue, "跨房间"));
        assertTrue(blue.findViewById(R.id.inviteOtherRoom).isShown());
        assertTrue(Screens.press(blue, "同房间"));
        SignedIn.settle();
        pickFirst(dialog);
        assertTrue(Screens.press(dialog, "开始PK"));
        // The sheet closes once the start request has gone through.
        SignedIn.until(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        RoomPKInfoResult pk = LiveRoomRepository.INSTANCE.getRoomPkInfo(String.valueOf(roomId), owner).execute().body();
        assertEquals(0, pk.getCode());
        // The server must record the hot type picked by 热度PK.
        assertEquals(PkManager.INSTANCE.getPK_HOT_TYPE(), pk.getType());
        // Ten minutes is 600 seconds; checking above 300 allows for time passing before the query.
        assertTrue(pk.getTime() > 5 * 60); // 10 minutes
    }
}
