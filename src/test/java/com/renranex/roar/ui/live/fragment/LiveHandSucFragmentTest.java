/*
 * Checks the hand-in-hand picture fragment on its own, outside the room screen. A room is opened
 * with GameRoom, two guests are seated and the room socket is connected. The fragment is then
 * added to a bare FragmentActivity. The dating requests run through the whole flow: on, next
 * stage, mutual choice, next stage, publish. The fragment must appear when the result arrives.
 * Pressing its close button hides both the picture and its save-and-share label.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Dating: two guests choose each other; the room sees them hand in hand, then closes the picture. */
@RunWith(RobolectricTestRunner.class)
public class LiveHandSucFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // No room screen was entered here, so only the room socket is torn down before the servers
        // close.
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void theRoomSeesTheHandInHandAndClosesIt() throws Exception {
        int roomId = GameRoom.open(servers, "13800000898");
        String room = String.valueOf(roomId);
        // The token is read right after GameRoom.open and is used for every owner request below.
        String owner = UserHelper.INSTANCE.getAccessToken();
        String guest1 = GameRoom.seat(servers, "13800000899", roomId, 1);
        String guest2 = GameRoom.seat(servers, "13800000900", roomId, 2);
        int id1 = servers.api.user("13800000899").id;
        int id2 = servers.api.user("13800000900").id;
        GameRoom.connect(servers, roomId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveHandSucFragment picture = new LiveHandSucFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picture).commitNow();
        View close = picture.requireView().findViewById(R.id.mCloseBtn);

        LiveRoomRepository.INSTANCE.requestDatingOn(room, owner).execute();
        LiveRoomRepository.INSTANCE.requestDatingNextStage(room, owner).execute();
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, String.valueOf(id2), guest1).execute();
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, String.valueOf(id1), guest2).execute();
        LiveRoomRepository.INSTANCE.requestDatingNextStage(room, owner).execute();
        LiveRoomRepository.INSTANCE.requestPublishChooseLike(room, String.valueOf(id1), owner).execute();
        // The close button appears only after the published match reaches the fragment, so it is
        // polled.
        SignedIn.until(close::isShown);
        assertEquals("保存并分享", ((TextView) picture.requireView().findViewById(R.id.saveShardTv)).getText().toString());
        Touch.tap(close);
        // isShown is false when the view or any ancestor is hidden, so these checks pass whether
        // the close hides the button itself or the whole picture.
        assertFalse(close.isShown());
        assertFalse(picture.requireView().findViewById(R.id.saveShardTv).isShown());
    }
}
