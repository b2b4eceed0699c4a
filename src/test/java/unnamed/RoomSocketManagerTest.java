package unnamed;

import android.os.Looper;

import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The room socket: the app joins a room on the stand-in socket server, and a seat change it pushes reaches the app's observers. */
@RunWith(RobolectricTestRunner.class)
public class RoomSocketManagerTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // The app's room socket is disconnected before the servers stop.
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void seatChangePushedToTheRoomReachesTheObservers() throws Exception {
        AtomicReference<Object> received = new AtomicReference<>();
        // The observer keeps only the latest data delivered for the key.
        DataObserver observer = (key, data) -> received.set(data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, observer);

        RoomSocketManager.getInstance().connectRoomSocket("1001");
        // The loop runs at most 50 rounds, about 5 s of sleeping plus 100 ms of looper time per
        // round. The push is sent again in every round, so a push that arrives before the app has
        // joined the room does not fail the test.
        for (int i = 0; i < 50 && received.get() == null; i++) {
            servers.sockets.push("1001", "{\"action\":\"room.join\",\"data\":{\"seat_no\":3,\"user\":{\"id\":7}}}");
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // ObserverCenter is a shared instance, so the observer is removed here rather than left
        // registered.
        ObserverCenter.getInstance().removeObserver(observer);

        // If nothing arrived within the 50 rounds, this is null and assertNotNull fails. Data of
        // another type fails at the cast.
        Message.RoomSeatOperNotify notify = (Message.RoomSeatOperNotify) received.get();
        assertNotNull(notify);
        assertEquals("room.join", notify.getAction());
        assertEquals(3, notify.getmData().getSeat_no());
    }
}
