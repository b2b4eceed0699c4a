package com.renranex.roar.ui.live.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/** Job: room messages: a text sent appears in the list, so does one from the socket; its sender's card opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomMsgListFragmentTest {

    private StandInServers servers;
    private LiveAudioRoomActivity room;
    private int roomId;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        roomId = InRoom.open(servers, "13800000721");
        servers.api.user("13800000721").nickname = "Owner721";
        SignedIn.as(servers, "13800000722");
        room = InRoom.enter(roomId);
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void sendsAndReceivesTextsAndOpensTheSendersCard() throws Exception {
        Touch.tap(text(room.findViewById(R.id.bottom_oper_layout), "说点什么…"));
        assertEquals(View.VISIBLE, room.binding.inputLayout.getVisibility());
        ((EditText) room.findViewById(R.id.edit)).setText("hello room");
        Touch.tap(room.binding.sendButton);
        settle();
        assertNotNull(text(row(0), "hello room"));
        assertEquals(View.GONE, room.binding.inputLayout.getVisibility()); // sent: the bottom bar is back
        assertTrue(room.findViewById(R.id.giftBtn).isShown());

        String frame = "{\"content\":\"welcome\",\"from\":{}}";
        String body = "{\"type\":\"MESSAGE\",\"content\":" + JSONObject.quote(frame) + ",\"room_id\":" + roomId + "}";
        LiveRoomRepository.INSTANCE.postRoomSpeak(InRoom.ownerToken, RequestBody.create(MediaType.parse("application/json"), body)).execute();
        settle();
        View row = row(2);
        assertNotNull(text(row, "welcome"));

        Touch.tap(text(row, "Owner721"));
        settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserCardDialog);
        assertTrue(card.isShowing());
    }

    /** The list's row of a message, as the list shows it (each message is followed by a spacer row). */
    private View row(int position) {
        LiveRoomMsgListFragment list = (LiveRoomMsgListFragment) room.getSupportFragmentManager().findFragmentById(R.id.message_list_layout);
        RecyclerView recycler = list.binding.msgRecyclerView;
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
