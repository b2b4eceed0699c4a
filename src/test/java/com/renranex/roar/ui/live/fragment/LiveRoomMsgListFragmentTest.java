/*
 * Tests the room message list while signed in as a visitor in a room owned by Owner721. Messages
 * reach the list from the visitor's own input, from a speak request made with the owner's token,
 * and from a template message pushed on the room socket. row scrolls the RecyclerView to a
 * position and idles the main looper so its holder exists before it is read. The other tests
 * follow the room through the owner's timed follow prompt and open the daily-task page from the
 * pager in the recharge entry.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.hybrid.DX5WebView;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.UserHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/** Job: room messages: a text sent appears in the list, so does one from the socket; its sender's card opens; the owner's follow prompt follows the room; the daily-task entry opens the task centre. */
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
        // Tapping the hint text opens the input bar, which replaces the bottom bar until the text
        // is sent.
        Touch.tap(text(room.findViewById(R.id.bottom_oper_layout), "说点什么…"));
        assertEquals(View.VISIBLE, room.binding.inputLayout.getVisibility());
        ((EditText) room.findViewById(R.id.edit)).setText("hello room");
        Touch.tap(room.binding.sendButton);
        settle();
        // The sent text is at position 0. A spacer row follows each message, so the next message
        // lands at position 2.
        assertNotNull(text(row(0), "hello room"));
        assertEquals(View.GONE, room.binding.inputLayout.getVisibility()); // sent: the bottom bar is back
        assertTrue(room.findViewById(R.id.giftBtn).isShown());

        String frame = "{\"content\":\"welcome\",\"from\":{}}";
        // JSONObject.quote turns the frame into a JSON string literal, so content carries the
        // frame as text rather than as a nested object.
        String body = "{\"type\":\"MESSAGE\",\"content\":" + JSONObject.quote(frame) + ",\"room_id\":" + roomId + "}";
        LiveRoomRepository.INSTANCE.postRoomSpeak(InRoom.ownerToken, RequestBody.create(MediaType.parse("application/json"), body)).execute();
        settle();
        View row = row(2);
        assertNotNull(text(row, "welcome"));

        // The sender's name inside the row is the tap target that opens the user card.
        Touch.tap(text(row, "Owner721"));
        settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserCardDialog);
        assertTrue(card.isShowing());
    }

    /** A template message whose user level is 0 (a new user) still shows its words in the list. */
    @Test
    public void aTemplateMessageOfANewUserShows() throws Exception {
        // Pushed to this room only. The image item carries user level 0, the case under test.
        servers.sockets.push(String.valueOf(roomId), "{\"action\":\"template.message\",\"type\":\"XXL\",\"source\":\"GAME\","
                + "\"items\":[{\"img\":\"#user_level#0\"},{\"text\":\"Newbie won big\",\"color\":\"#FF8F46\"}]}");
        settle();
        TextView words = null;
        // The message's index depends on what the list already holds, so rows are searched in
        // order and the loop stops at the first hit.
        for (int i = 0; words == null && i < recycler().getAdapter().getItemCount(); i++) {
            words = text(row(i), "Newbie won big");
        }
        assertNotNull("the message is not shown", words);
    }

    @Test
    public void halfAMinuteInTheOwnersFollowPromptShowsAndItsFollowFollowsTheRoom() throws Exception {
        SignedIn.settle(150); // half a minute in the room
        TextView words = null;
        for (int i = 0; words == null && i < recycler().getAdapter().getItemCount(); i++) {
            words = text(row(i), "记得关注一下, 下次我开播就可以通知你咯 关注");
        }
        assertNotNull("no follow prompt", words);
        // The prompt's parent row must also show the owner's name, which ties the prompt to this
        // room's owner.
        assertNotNull(text((View) words.getParent(), "Owner721"));
        // The follow is tapped on the prompt's own text. Afterwards the user's follow-room list on
        // the server must hold exactly one entry.
        Touch.tap(words, "关注");
        settle();
        assertEquals(1, Screens.call("GET", "v1/user/follow-room-list", UserHelper.INSTANCE.getAccessToken()).getAsJsonArray("items").size());
    }

    @Test
    public void theDailyTaskEntryOpensTheTaskCentre() throws Exception {
        Touch.swipeLeft(room.findViewById(R.id.rechargeBtn).findViewById(R.id.viewPager)); // from the draw to the daily task
        Touch.tap(room.findViewById(R.id.dailyTaskLayout));
        settle();
        // The task centre opens as a popup window, found as the application's latest popup.
        PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(page.isShowing());
        // The expected URL is the novice task detail URL with "&inroom=1" appended. It is read
        // from the shadow of the web view inside DX5WebView.
        assertEquals(UrlConfig.getNoviceTaskDetailUrl() + "&inroom=1",
                shadowOf((WebView) ((DX5WebView) page.getContentView()).getView()).getLastLoadedUrl());
    }

    /** The list's row of a message, as the list shows it (each message is followed by a spacer row). */
    private View row(int position) {
        RecyclerView recycler = recycler();
        // Scrolling and then idling the main looper lets the RecyclerView lay out the row, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView recycler() {
        // The list is the RecyclerView in the binding of the fragment held in message_list_layout.
        return ((LiveRoomMsgListFragment) room.getSupportFragmentManager().findFragmentById(R.id.message_list_layout)).binding.msgRecyclerView;
    }
}
