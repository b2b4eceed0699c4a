/*
 * Sets up a dating room where a seated guest sends a gift, then opens MvpDialog as the owner and
 * checks the MVP's name and hint and what its two taps do. One observer registered on
 * ObserverCenter for the data-card and gift-panel keys records each notice in a concurrent map
 * keyed by IssueKey. The order matters: dating is switched on with the owner's token taken right
 * after GameRoom.open, before the guest is seated and sends the gift.
 */
package com.renranex.roar.ui.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Dating MVP: a guest's gift makes the guest the MVP; the owner opens the MVP sheet, the MVP's card, and the gifts. */
@RunWith(RobolectricTestRunner.class)
public class MvpDialogTest {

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
    public void theOwnerSeesTheMvpAndOpensTheirCardAndTheGifts() throws Exception {
        int roomId = GameRoom.open(servers, "13800000895");
        // Read right after GameRoom.open, so it is the token of the user who opened the room; it
        // switches dating on below.
        String owner = UserHelper.INSTANCE.getAccessToken();
        int ownerId = servers.api.user("13800000895").id;
        LiveRoomRepository.INSTANCE.requestDatingOn(String.valueOf(roomId), owner).execute();
        GameRoom.seat(servers, "13800000896", roomId, 1);
        servers.api.user("13800000896").nickname = "Guest896";
        // The guest's gift is sent to the owner's id; the hint checked below expects the resulting
        // 11 decibels.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(ownerId), roomId, "2", false).execute();
        // Signs in as the owner again before entering, so the sheet is opened from the owner's
        // side.
        SignedIn.as(servers, "13800000895");
        GameRoom.enter(roomId);
        // A concurrent map holds what the observer hears, since notices need not arrive on the
        // test's thread.
        Map<IssueKey, Object> heard = new ConcurrentHashMap<>();
        DataObserver observer = (key, data) -> heard.put(key, data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, observer);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, observer);
        // A bare FragmentActivity hosts the dialog; the room screen is not built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        MvpDialog mvp = new MvpDialog(activity); // as the room's MVP entry opens it
        mvp.show();
        TextView who = mvp.findViewById(R.id.desc1Tv);
        // The guest's nickname in desc1Tv means the MVP data has loaded.
        SignedIn.until(() -> "Guest896".contentEquals(who.getText()));
        assertEquals("本轮送礼11分贝成为MVP", ((TextView) mvp.findViewById(R.id.mvpHintTv)).getText().toString());
        Touch.tap(mvp.findViewById(R.id.mvpV));
        // Tapping the MVP area must post the guest's user id under the data-card key and close the
        // sheet.
        assertEquals(servers.api.user("13800000896").id, heard.get(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD));
        assertFalse(mvp.isShowing());

        // Shown again because the previous tap closed it.
        mvp.show();
        Touch.tap(mvp.findViewById(R.id.mGo));
        // Removed before the asserts so later notices are not recorded.
        ObserverCenter.getInstance().removeObserver(observer);
        assertTrue(heard.containsKey(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL));
        assertFalse(mvp.isShowing());
    }
}
