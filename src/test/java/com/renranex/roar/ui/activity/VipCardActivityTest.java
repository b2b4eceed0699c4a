/*
 * Checks that a VIP card given by a room owner is listed for the recipient and can be returned.
 * Before the test the recipient signs in to learn their id, then the owner signs in, creates a
 * room and sends the card, and the recipient signs in again so VipCardActivity runs as them. The
 * count label, read before and after returning, is the only thing compared.
 */
package com.renranex.roar.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** VIP card job: a card a room owner gave the user is listed, and the user hands it back. */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest {

    private static final String PHONE = "13800001106";
    private static final String OWNER = "13800001116";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Signing in first gives the id the owner's card is sent to.
        SignedIn.as(servers, PHONE);
        int me = UserHelper.getUserId();
        // Another user, owner of a room, gives the user the room's week card.
        SignedIn.as(servers, OWNER);
        int roomId = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        // A code of 0 means the card was sent; asserting it here makes a failure show during setup
        // rather than in the test.
        assertEquals(0, UserRepository.INSTANCE.sndVipCard(roomId, me, 1, UserHelper.INSTANCE.getAccessToken()).execute().body().getCode());
        // Signing back in as the recipient, since UserHelper holds only one signed-in user at a
        // time.
        SignedIn.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void cardIsListedAndHandedBack() throws Exception {
        // Opened for the signed-in user's own id, so it lists the cards that user holds.
        VipCardActivity cards = Robolectric.buildActivity(VipCardActivity.class, VipCardActivity.Companion.getIntent(
                RuntimeEnvironment.getApplication(), UserHelper.getUserId(), "me", false)).setup().get();
        SignedIn.settle(15);
        // The label shows the count after a fixed prefix; one card given means "当前拥有·1".
        assertEquals("当前拥有·1", ((TextView) cards.findViewById(R.id.tvVipCardCount)).getText().toString());
        RecyclerView list = cards.findViewById(R.id.vipCardList);
        // getChildAt(0) is the first row laid out, which is the single card.
        Touch.tap(list.getChildAt(0).findViewById(R.id.backVipCard));
        // The return happens only after this confirmation is pressed in the dialog.
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确认退回"));
        SignedIn.settle(15);
        // The count dropping to 0 after reloading shows the return went through.
        assertEquals("当前拥有·0", ((TextView) cards.findViewById(R.id.tvVipCardCount)).getText().toString());
    }
}
