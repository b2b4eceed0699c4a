/*
 * Checks the PK invitation cards and banner of LiveRoomPkMarqueueFragment, which is hosted alone
 * in a bare FragmentActivity. In the first test, invitations are posted through the HTTP API into
 * a room whose socket is connected, and the fragment turns each one into a card in pkContainer.
 * Ignoring a card removes it. Accepting one leads to ISSUE_KEY_PK_OPEN_NOTIFY through
 * ObserverCenter, and then to the marquee banner. In the second test, invites are pushed straight
 * down the socket to check that cards have a limit and later invites wait. Each test gets fresh
 * servers, and the room socket is disconnected afterwards.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.GameRoom;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Room PK across rooms: another room's owner invites this room's owner, who sees the invitation's card, ignores it,
 * then accepts the next one; the PK opens and its banner shows; the inviter's request to end it early shows on a card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPkMarqueueFragmentTest {

    /**
     * Created fresh in start and closed in stop, so no room, user or socket state carries from one
     * test to the next.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // The socket manager is a singleton reached through getInstance, so the connection opened
        // by GameRoom.connect has to be closed here explicitly.
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void invitedOwnerIgnoresAnInviteAndAcceptsTheNext() throws Exception {
        int inviterRoom = InRoom.open(servers, "13800000862");
        // Read straight after InRoom.open, because ownerToken is a static field on InRoom.
        String inviter = InRoom.ownerToken;
        // Set so that the banner check at the end can find the inviter's name.
        servers.api.user("13800000862").nickname = "Inviter862";
        int invited = GameRoom.open(servers, "13800000861");
        // The inviter's room goes in the path, the inviter as left and the invited owner as right,
        // with cross=true so the PK spans two rooms.
        String invite = "v1/room/pk/" + inviterRoom + "?left=" + servers.api.user("13800000862").id + "&right="
                + servers.api.user("13800000861").id + "&type=GIFT&minutes=10&cross=true&punish=true";
        // Connected before any invite is posted, so the socket push that builds the card is not
        // missed.
        GameRoom.connect(servers, invited);
        AtomicBoolean opened = new AtomicBoolean();
        // Registered before the accept tap and removed once the flag is seen, so only the open
        // notice that follows the accept counts.
        DataObserver observer = (key, data) -> opened.set(true);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, observer);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoomPkMarqueueFragment cards = new LiveRoomPkMarqueueFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cards).commitNow();
        ViewGroup container = cards.requireView().findViewById(R.id.pkContainer);

        // A code of 0 is the API's success, so a card should follow over the socket.
        assertEquals(0, Screens.call("POST", invite, inviter).get("code").getAsInt());
        // Polled because the card arrives asynchronously from the socket.
        SignedIn.until(() -> container.getChildCount() > 0);
        TextView ignore = container.getChildAt(0).findViewById(R.id.btnIgnore);
        assertTrue(ignore.getText().toString().startsWith("拒绝"));
        Touch.tap(ignore);
        // Waiting for an empty container makes the second invite's card child 0 again.
        SignedIn.until(() -> container.getChildCount() == 0);

        assertEquals(0, Screens.call("POST", invite, inviter).get("code").getAsInt());
        SignedIn.until(() -> container.getChildCount() > 0);
        Touch.tap(container.getChildAt(0).findViewById(R.id.btnAccept));
        // The PK is open only once the notice fires, and the banner depends on it.
        SignedIn.until(opened::get);
        ObserverCenter.getInstance().removeObserver(observer);
        assertTrue(opened.get());

        View banner = cards.requireView().findViewById(R.id.marquee);
        SignedIn.until(() -> Screens.texts(banner).contains(" 正在PK，快来围观"));
        assertTrue(banner.isShown());
        assertTrue(Screens.texts(banner).toString(), Screens.texts(banner).contains("Inviter862"));

        // Called synchronously with the inviter's token, so the invited side should receive the
        // request to end early.
        LiveRoomRepository.INSTANCE.cancelRoomPk(String.valueOf(inviterRoom), inviter).execute(); // to end it early
        SignedIn.until(() -> Screens.texts(container).contains("申请提前结束PK"));
        assertTrue(Screens.texts(container).toString(), Screens.texts(container).contains("申请提前结束PK"));
    }

    /** Three invites arrive at once: two take the cards, the third waits and shows once the owner ignores one. */
    @Test
    public void aThirdInviteArrivingAtOnceWaitsForAFreeCard() throws Exception {
        // No inviter room here: the invites are pushed over the socket directly.
        int invited = GameRoom.open(servers, "13800000863");
        GameRoom.connect(servers, invited);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoomPkMarqueueFragment cards = new LiveRoomPkMarqueueFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cards).commitNow();
        ViewGroup container = cards.requireView().findViewById(R.id.pkContainer);

        for (String name : new String[] {"First", "Second", "Third"}) {
            // The name is used as both id and nickname, so each card can be told apart and the
            // last one found by its text.
            servers.sockets.push(String.valueOf(invited), "{\"action\":\"pk.invite.create\",\"data\":{\"id\":\"" + name
                    + "\",\"nickname\":\"" + name + "\",\"avatar\":\"\",\"minutes\":10,\"type\":\"GIFT\"}}");
        }
        Thread.sleep(1000); // all three reach the main looper before it runs
        // Only two cards show even though three invites arrived.
        SignedIn.until(() -> container.getChildCount() == 2);
        // Ignoring the first card frees a place for the waiting third invite.
        Touch.tap(container.getChildAt(0).findViewById(R.id.btnIgnore));
        SignedIn.until(() -> Screens.texts(container).contains("Third"));
        assertTrue(Screens.texts(container).toString(), Screens.texts(container).contains("Third"));
    }
}
