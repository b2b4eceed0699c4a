/*
 * Clicks system pushes through the Rong PushManager, each with a JSON jump, and checks that every
 * click first starts MainActivity. The test then feeds those intents to one MainActivity: a URL
 * jump opens BannerActivity, MESSAGE_LIST switches the pager to the message page, and ROOM opens
 * the live room. Last, it sends a level-up action over the user's socket and waits for the
 * level-up dialog.
 */
package com.renranex.roar.push;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.ui.dialog.LevelUpdateDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: clicked system pushes are routed through MainActivity to their pages; the global socket's actions reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class RCPushMessageReceiverTest {

    private StandInServers servers;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Signs in through Agreed before any test, so the pushes and room calls below run as a
        // logged-in user.
        Agreed.as(servers, "13800000641");
    }

    @After
    public void stop() {
        servers.close();
    }

    /** Clicks a system push with the given jump and returns the intent the app starts for it. */
    private Intent click(String type, String value) throws Exception {
        PushNotificationMessage push = new PushNotificationMessage();
        push.setConversationType(RongPushClient.ConversationType.SYSTEM);
        push.setPushFlag("true");
        // Builds the push JSON by joining strings, so type and value go in unescaped; the values
        // used here have no quotes.
        push.setPushData("{\"jump_type\":\"" + type + "\",\"jump_value\":\"" + value + "\",\"desc\":\"活动\"}");
        PushManager.getInstance().onNotificationMessageClicked(app, PushType.RONG, push);
        // A click only starts MainActivity; the returned intent is what the test hands to
        // MainActivity to route.
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return toMain;
    }

    @Test
    public void pushesOpenTheirPagesAndTheGlobalSocketReachesTheScreen() throws Exception {
        String url = UrlConfig.getWebHostAct() + "/page_push";
        // The first click's intent launches MainActivity, which must then start BannerActivity
        // with the URL in click_url.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, click("URL", url)).setup();
        Intent page = Started.next(app);
        assertEquals(BannerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("click_url"));

        // Later clicks go through newIntent on the running activity, as a click does while the app
        // is open.
        main.newIntent(click("MESSAGE_LIST", ""));
        SignedIn.settle(8);
        // Index 3 of the main pager is the message page.
        assertEquals(3, ((ViewPager) main.get().findViewById(R.id.mViewPager)).getCurrentItem());

        // The room is created and opened before its push is clicked, so the jump has a live room
        // to enter.
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        RoomRepository.INSTANCE.openRoom(room).execute();
        main.newIntent(click("ROOM", String.valueOf(room)));
        assertEquals(LiveAudioRoomActivity.class.getName(), Started.next(app).getComponent().getClassName());

        String token = UserHelper.INSTANCE.getAccessToken();
        // Waits for the app's socket to connect as this user; a push sent earlier would have no
        // connection to reach.
        SignedIn.until(() -> servers.sockets.userConnections(token) > 0);
        servers.sockets.pushToUser(token,
                "{\"action\":\"user.level_up\",\"data\":{\"level\":3,\"old_level\":2}}");
        SignedIn.until(RCPushMessageReceiverTest::levelUpShown);
        assertTrue(levelUpShown());
    }

    /** The young-mode notice may come up over it, so any shown dialog counts. */
    private static boolean levelUpShown() {
        // Checks every shown dialog, not only the latest, and needs one that is a
        // LevelUpdateDialog and still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LevelUpdateDialog && d.isShowing());
    }
}
