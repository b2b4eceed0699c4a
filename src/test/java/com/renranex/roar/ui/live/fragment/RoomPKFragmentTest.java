package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.RoomPkLogsDialog;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Room PK: the PK panel counts a gift to the blue side; when the time is up it shows the result and the PK is in the logs. */
@RunWith(RobolectricTestRunner.class)
public class RoomPKFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        System.setProperty("standin.minute.ms", "2000"); // a 5-minute PK lasts 10 s here
        servers = new StandInServers();
    }

    @After
    public void stop() {
        System.clearProperty("standin.minute.ms");
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void giftsCountAndThePkEndsInTheLogs() throws Exception {
        int roomId = GameRoom.open(servers, "13800000851");
        String room = String.valueOf(roomId);
        GameRoom.seat(servers, "13800000852", roomId, 1);
        int blue = servers.api.user("13800000852").id;
        String owner = GameRoom.seat(servers, "13800000851", roomId, 0);
        GameRoom.connect(servers, roomId);
        LiveRoomRepository.INSTANCE.startRoomPk(room, servers.api.user("13800000851").id, blue, "price", 5, false, owner).execute();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomPKFragment panel = new RoomPKFragment();
        Bundle args = new Bundle();
        args.putInt("key_room_id", roomId);
        panel.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        SignedIn.settle(3);
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(blue), roomId, "2", false).execute();
        TextView blueScore = panel.requireView().findViewById(R.id.rightProgressTv);
        SignedIn.until(() -> "10".contentEquals(blueScore.getText()));
        assertEquals("10", blueScore.getText().toString());

        ImageView blueResult = panel.requireView().findViewById(R.id.pkSvgaState2);
        SignedIn.until(() -> blueResult.getDrawable() != null);
        assertNotNull(blueResult.getDrawable()); // the winner's side plays its animation
        RoomPkLogsDialog logs = new RoomPkLogsDialog(activity);
        logs.show();
        RecyclerView list = logs.findViewById(R.id.recycleView);
        SignedIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.pkEndState) != null);
        assertNotNull(list.getChildAt(0).findViewById(R.id.pkEndState));
    }
}
