/*
 * Inflates one room_item_type_4 card and binds it twice with RoomItemRenderer.fillRoomDataStyle4,
 * as a recycling list would. Each test then checks what the second bind left on the card. room()
 * builds each RoomData from JSON with a fixed id, title and owner, plus the fields a test adds.
 */
package com.renranex.roar.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.Gson;
import com.renranex.roar.entity.RoomData;
import com.renranex.roar.ui.adapter.ChatContentLoopAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServers;

import static org.junit.Assert.assertEquals;

/** A room card of the mike-friend list (room_item_type_4), bound again as a list reuses it. */
@RunWith(RobolectricTestRunner.class)
public class RoomItemRendererTest {

    /**
     * JSON fragment for the owner object, spliced into every room so each card has an owner
     * nickname to fall back on.
     */
    private static final String OWNER = "\"owner\": {\"id\": 1, \"nickname\": \"Owner\", \"avatar\": \"\", \"sex\": 1}";

    /**
     * Opened before each test and closed after it, even though the card binding never calls the
     * servers directly.
     */
    private StandInServers servers;
    private View card;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated without a parent and never attached, so the test works only on the card's own
        // views.
        card = LayoutInflater.from(activity).inflate(R.layout.room_item_type_4, null, false);
    }

    @After
    public void stop() {
        servers.close();
    }

    /**
     * The argument must be comma-free-ended field text without braces. It is placed after the
     * owner field inside the room object.
     */
    private static RoomData room(String json) {
        return new Gson().fromJson("{\"id\": 7, \"title\": \"Room\", " + OWNER + ", " + json + "}", RoomData.class);
    }

    /** A card that showed a room with two users on the mic now shows one with none: the owner's nickname shows. */
    @Test
    public void aRoomWithNoMicUsersShowsItsOwnersNicknameOnAReusedCard() {
        // The first bind fills the first nickname view from mic user A. The second bind must
        // replace that with the owner's nickname, not leave A in place.
        RoomItemRenderer.fillRoomDataStyle4(card, room("\"mic_seat_users\": [{\"nickname\": \"A\", \"avatar\": \"\"}, {\"nickname\": \"B\", \"avatar\": \"\"}]"), "list");
        RoomItemRenderer.fillRoomDataStyle4(card, room("\"mic_seat_users\": []"), "list");
        TextView nickname = card.findViewById(R.id.tvUser1NickName);
        assertEquals(View.VISIBLE, nickname.getVisibility());
        assertEquals("Owner", nickname.getText().toString());
    }

    /** The same room is bound again (scrolled away and back): its chat marquee keeps its order. */
    @Test
    public void theChatMarqueeKeepsItsOrderWhenTheSameRoomIsBoundAgain() {
        RoomData data = room("\"mic_seat_users\": [], \"latest_chat_content\": ["
                + "{\"content\": \"first\", \"user\": {\"nickname\": \"A\", \"avatar\": \"\"}},"
                + "{\"content\": \"second\", \"user\": {\"nickname\": \"B\", \"avatar\": \"\"}}]");
        // The marquee's adapter is read after each bind, since a bind may set a new adapter on
        // this RecyclerView.
        RecyclerView marquee = card.findViewById(R.id.marqueueRecycler);
        RoomItemRenderer.fillRoomDataStyle4(card, data, "list");
        String shownFirst = ((ChatContentLoopAdapter) marquee.getAdapter()).getLatestChatContent().get(0).getContent();
        RoomItemRenderer.fillRoomDataStyle4(card, data, "list");
        // The first chat item shown must be the same after the second bind as after the first.
        assertEquals(shownFirst, ((ChatContentLoopAdapter) marquee.getAdapter()).getLatestChatContent().get(0).getContent());
    }
}
