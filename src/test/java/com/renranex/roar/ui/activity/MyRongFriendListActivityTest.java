package com.renranex.roar.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;

/** Job 36: from a room, the room is shared to a friend of the chat list, who gets it as a message. */
@RunWith(RobolectricTestRunner.class)
public class MyRongFriendListActivityTest {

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
    public void sharesTheRoomToAFriend() throws Exception {
        SignedIn.as(servers, "13800000671");
        // UserHelper.getUserId() gives the current signed-in user, so the friend must be read
        // here, before the second sign-in; the same call below yields the second user.
        ApiStandInServer.User friend = servers.api.userById(UserHelper.getUserId());
        // Set on the server's record, so the confirm dialog's text below can be matched against
        // this nickname.
        friend.nickname = "好友";
        Screens.loggedIn(servers, "13800000672");
        ApiStandInServer.User me = servers.api.userById(UserHelper.getUserId());
        // The friend has written to the user, and the user is in the own room.
        servers.api.chat.send(friend, "PRIVATE", String.valueOf(me.id), "RC:TxtMsg", "{\"content\":\"来玩\"}");
        // Each repository call is run with execute(), so the room exists, is opened and has its
        // info fetched before the activity is built.
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        RoomRepository.INSTANCE.openRoom(room).execute();
        // The room info goes into RoomStateHolder ahead of the activity, giving the share a
        // current room.
        RoomStateHolder.INSTANCE.setLiveRoomInfo(LiveRoomRepository.INSTANCE
                .roomInfo(String.valueOf(room), "", UserHelper.INSTANCE.getAccessToken()).execute().body());

        MyRongFriendListActivity list = Robolectric.buildActivity(MyRongFriendListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRongFriendListActivity.class)).setup().get();
        // Gives the asynchronous chat list load time to finish before the views are read.
        SignedIn.settle(5);
        RecyclerView view = list.findViewById(R.id.recycleView);
        // Robolectric lays nothing out by itself; measuring and laying out at 320×480 makes the
        // RecyclerView bind holders, so position 0 below is not null.
        view.measure(0, 0);
        view.layout(0, 0, 320, 480);
        // The friend is the user's one chat partner, so it sits at position 0.
        Touch.tap(view.findViewHolderForAdapterPosition(0).itemView);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("分享给：" + friend.nickname, confirm.getContentText().toString());
        Touch.tap(Screens.text(confirm.getWindow().getDecorView(), "发送"));
        SignedIn.settle(5);
        assertTrue(ShadowToast.showedToast("分享成功"));
        // The share must reach the server as a chat message kept for the friend, carrying this
        // marker.
        assertTrue(servers.api.chat.kept(friend).toString().contains("share_room.report"));
    }
}
