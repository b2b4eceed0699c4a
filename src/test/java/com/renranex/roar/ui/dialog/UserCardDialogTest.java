/*
 * Robolectric tests drive the room's user card through the app's own screens, with fresh servers
 * made before each test and closed after it together with any room InRoom opened. In the first
 * test a guest posts a message through LiveRoomRepository so the owner's message list shows his
 * name, and cardFromName taps that name and returns the latest dialog, checked to be a
 * UserCardDialog. The second test opens the card from the owner's seat instead, then follows her,
 * mentions her and opens the gift panel from it. settle() lets queued work run before a result is
 * read.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.widget.EditText;


import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.result.RoomBlackListResult;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.fragment.LiveRoomMsgListFragment;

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
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;
import static standin.Screens.texts;

/** Job: the user card of someone in the room, opened from a message's sender name or from a seat, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class UserCardDialogTest {

    /**
     * Rebuilt before each test so no user, room or message carries over from another test.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // Runs after every test, passed or failed, so a room left open does not leak into the next
        // test.
        InRoom.close();
        servers.close();
    }

    /** The owner taps a sender's name in the message list: the card reads the sender's name and its buttons, and its 禁言 silences him. */
    @Test
    public void theOwnerSilencesASenderFromTheCardOfHisName() throws Exception {
        // Only the guest's access token is kept, because the message below is posted with it
        // directly rather than through the screen.
        String guest = SignedIn.as(servers, "13800000792").getAccessToken();
        // The nickname is set on the server's record of the user, and the card and the message row
        // are expected to read "Guest792" from there.
        servers.api.user("13800000792").nickname = "Guest792";
        int roomId = InRoom.open(servers, "13800000791");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // The message content is itself a JSON string, so JSONObject.quote escapes its quotes
        // before it is nested as a string value; its "from" object is left empty.
        String body = "{\"type\":\"MESSAGE\",\"content\":" + JSONObject.quote("{\"content\":\"hi\",\"from\":{}}") + ",\"room_id\":" + roomId + "}";
        // execute() runs the call synchronously, so the message is on the server before settle
        // lets the room's list pick it up.
        LiveRoomRepository.INSTANCE.postRoomSpeak(guest, RequestBody.create(MediaType.parse("application/json"), body)).execute();
        settle();

        Dialog card = cardFromName(room, "Guest792");
        // The card must show the nickname, the four action buttons and the gender-and-age line;
        // containsAll passes whatever order the texts come in.
        assertTrue(texts(card.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Guest792", "关注", "私聊", "送礼物", "禁言", "女·0岁·")));
        assertFalse(texts(card.getWindow().getDecorView()).toString().contains("null")); // no constellation or city set
        // The press is asserted, so a missing 禁言 button fails the test here rather than at a later
        // step.
        assertTrue(Screens.press(card, "禁言"));
        // Pressing 禁言 opens a second dialog to pick the length, so the latest dialog is now that
        // one and not the card.
        Dialog lengths = ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(lengths, "30分钟"));
        settle();
        // The silence list is read back from the server, not from the screen, so the test shows
        // the request really went out.
        java.util.List<RoomBlackListResult.BlackItem> silenced = RoomRepository.INSTANCE.getShutupList(roomId).execute().body();
        assertEquals("Guest792", silenced.get(0).getNickname());
        // A positive time shows the chosen length was stored with the entry.
        assertTrue(silenced.get(0).getTime() > 0);
        // The card is still open after the length dialog closes, and its close button is what
        // dismisses it.
        Touch.tap(card.findViewById(R.id.close_btn));
        assertFalse(card.isShowing());
    }

    /** A listener taps the owner's seat, follows her from her card and @s her in the room's chat. */
    @Test
    public void aListenerFollowsTheOwnerOnHerSeatAndMentionsHer() throws Exception {
        int roomId = InRoom.open(servers, "13800000793");
        servers.api.user("13800000793").nickname = "Owner793";
        // The owner enters and joins the mic list through the repository with her own token, so
        // her seat is filled before the listener's screen loads.
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", 1, InRoom.ownerToken).execute();
        // Turning this interaction on is what puts 点歌 into the gift panel checked at the end.
        LiveRoomRepository.INSTANCE.modifyInteractiveEnable(roomId, "1", true, InRoom.ownerToken).execute(); // 点歌
        // Signing the listener in after the owner's calls makes the screen below open as the
        // listener.
        SignedIn.as(servers, "13800000794");
        LiveAudioRoomActivity room = InRoom.enter(roomId);

        Touch.tap(room.findViewById(R.id.mic_list_layout).findViewWithTag(2)); // the owner's seat
        settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserCardDialog);
        assertTrue(Screens.press(card, "关注"));
        settle();
        // After the follow call the same card relabels its button to 已关注, so the card is not
        // reopened for this check.
        assertNotNull(text(card.getWindow().getDecorView(), "已关注"));

        Touch.tap(card.findViewById(R.id.chatAtYouLayout));
        // Tapping the @ row closes the card and writes "@Owner793 ", with a trailing space, into
        // the room's input.
        assertFalse(card.isShowing());
        assertEquals("@Owner793 ", ((EditText) room.findViewById(R.id.edit)).getText().toString());

        // The card closed after the mention, so the seat is tapped again to get a fresh one.
        Touch.tap(room.findViewById(R.id.mic_list_layout).findViewWithTag(2));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "互动"));
        settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        // The assertion message carries the panel's texts, so a failure shows what was there
        // instead.
        assertTrue(texts(gifts.getWindow().getDecorView()).toString(), texts(gifts.getWindow().getDecorView()).contains("点歌"));
    }

    /** The card of a message's sender, as a tap on the name in the message's row opens it. */
    private static Dialog cardFromName(LiveAudioRoomActivity room, String name) throws Exception {
        // The message list is the fragment in message_list_layout, and its binding's recycler
        // holds the row with the sender's name.
        LiveRoomMsgListFragment list = (LiveRoomMsgListFragment) room.getSupportFragmentManager().findFragmentById(R.id.message_list_layout);
        Touch.tap(text(list.binding.msgRecyclerView, name));
        settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserCardDialog);
        return card;
    }
}
