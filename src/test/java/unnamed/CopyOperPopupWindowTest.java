package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.fragment.LiveRoomMsgListFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: a long press on a room message offers to copy it or to @ its sender. */
@RunWith(RobolectricTestRunner.class)
public class CopyOperPopupWindowTest {

    private StandInServers servers;
    private LiveAudioRoomActivity room;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        String guest = SignedIn.as(servers, "13800000882").getAccessToken();
        servers.api.user("13800000882").nickname = "Guest882";
        int roomId = InRoom.open(servers, "13800000881");
        room = InRoom.enter(roomId);
        // The content field is itself a JSON string, escaped by JSONObject.quote. Its inner
        // content "see you" is the text the test later finds in the list and on the clipboard, and
        // its from object is left empty.
        String body = "{\"type\":\"MESSAGE\",\"content\":" + JSONObject.quote("{\"content\":\"see you\",\"from\":{}}") + ",\"room_id\":" + roomId + "}";
        // The message is posted with the guest's token, not the host's.
        LiveRoomRepository.INSTANCE.postRoomSpeak(guest, RequestBody.create(MediaType.parse("application/json"), body)).execute();
        settle();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void copiesAMessageAndMentionsItsSender() throws Exception {
        // Each of the two taps gets a fresh popup from a new long press through popup().
        Touch.tap(popup().getContentView().findViewById(R.id.copyMsgBtn));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the inner content reaches the clipboard, not the JSON around it.
        assertEquals("see you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Touch.tap(popup().getContentView().findViewById(R.id.chatFor));
        // The mention is "@", the sender's nickname and one trailing space.
        assertEquals("@Guest882 ", ((EditText) room.findViewById(R.id.edit)).getText().toString());
    }

    /** The popup of the message, as a long press on its words in the room's message list opens it. */
    private PopupWindow popup() {
        LiveRoomMsgListFragment list = (LiveRoomMsgListFragment) room.getSupportFragmentManager().findFragmentById(R.id.message_list_layout);
        View words = text(list.binding.msgRecyclerView, "see you");
        // Touch.hold presses the words' centre past the long-press timeout. The popup is then
        // taken as the latest one Robolectric recorded for the application.
        Touch.hold(words);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }
}
