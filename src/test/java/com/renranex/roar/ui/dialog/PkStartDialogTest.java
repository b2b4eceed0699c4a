package com.renranex.roar.ui.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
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
import standin.StandInServers;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Room PK: the owner picks the red and the blue user on the mic and starts a PK; the room hears it open. */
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

    private static void pickFirst() throws Exception {
        SignedIn.settle(5);
        PkSelectUserDialog select = (PkSelectUserDialog) ShadowDialog.getLatestDialog();
        select.findViewById(R.id.layoutSameRoom).performClick();
        SignedIn.settle();
        RecyclerView list = select.findViewById(R.id.userList);
        SignedIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.itemLayout) != null);
        list.getChildAt(0).findViewById(R.id.itemLayout).performClick();
    }

    @Test
    public void ownerStartsAPkBetweenTwoOnTheMic() throws Exception {
        int roomId = GameRoom.open(servers, "13800000831");
        GameRoom.seat(servers, "13800000832", roomId, 1);
        String owner = GameRoom.seat(servers, "13800000831", roomId, 0);
        GameRoom.connect(servers, roomId);

        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        PkManager.INSTANCE.showPKStartDlg(room, 10);
        PkStartDialog dialog = (PkStartDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.vsLeft).performClick();
        pickFirst();
        dialog.findViewById(R.id.vsRight).performClick();
        pickFirst();
        dialog.findViewById(R.id.starPk).performClick();
        SignedIn.until(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        assertEquals(0, LiveRoomRepository.INSTANCE.getRoomPkInfo(String.valueOf(roomId), owner).execute().body().getCode());
    }
}
