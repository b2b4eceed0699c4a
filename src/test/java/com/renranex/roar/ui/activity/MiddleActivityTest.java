/*
 * Feeds MiddleActivity one link at a time, passing LinkProperties in the lmLinkProperties extra as
 * LinkedME does, and checks that it finishes after starting the right screen. A table holds, for
 * each link, its control parameters as key-value pairs and the expected activity class. It may
 * also hold an extra key and the value the started Intent must carry under it. The room case first
 * creates and opens a room, so its id is one the server knows.
 */
package com.renranex.roar.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.microquation.linkedme.android.util.LinkProperties;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.StandInServers;
import standin.Started;

import static org.junit.Assert.*;

/** Job 36: a deep link's user, web page and room links each open their screen. */
@RunWith(RobolectricTestRunner.class)
public class MiddleActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800000681");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // The room is created and then opened, so the room link points at an open room on the
        // server.
        int room = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        RoomRepository.INSTANCE.openRoom(room).execute();
        String page = UrlConfig.getWebHostAct() + "/page_share";
        // Each row holds the parameter pairs, the target class, an extra key or null, and the
        // expected extra value. For the room link only the class is checked.
        Object[][] links = {
                {new String[]{"type", "user", "user_id", String.valueOf(UserHelper.getUserId())}, MyQZoneActivity.class, "user_id", UserHelper.getUserId()},
                {new String[]{"type", "h5", "h5_url", page}, BannerActivity.class, "click_url", page},
                {new String[]{"type", "room", "room_id", String.valueOf(room)}, LiveAudioRoomActivity.class, null, null},
        };
        Application app = RuntimeEnvironment.getApplication();
        for (Object[] link : links) {
            // As LinkedME hands an opened link to its middle page.
            LinkProperties properties = new LinkProperties();
            String[] params = (String[]) link[0];
            // A step of 2 reads keys and values in pairs, so an odd-length array throws on
            // params[i + 1].
            for (int i = 0; i < params.length; i += 2) {
                properties.addControlParameter(params[i], params[i + 1]);
            }
            MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class,
                    new Intent(app, MiddleActivity.class).putExtra("lmLinkProperties", properties)).setup().get();
            Intent next = Started.next(app);
            assertTrue(middle.isFinishing());
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            if (link[2] != null) {
                // The extra is compared with equals, so it must come back as the same boxed type
                // getUserId returns, not as a string.
                assertEquals(link[3], next.getExtras().get((String) link[2]));
            }
        }
    }
}
