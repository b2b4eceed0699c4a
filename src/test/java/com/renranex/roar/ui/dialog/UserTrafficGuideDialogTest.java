/*
 * A Robolectric test opens a room for one user, signs in a second, starts MainActivity and waits
 * for the guide dialog, then taps its go button and checks that the next activity is
 * LiveAudioRoomActivity carrying that room's id in its extras.
 */
package com.renranex.roar.ui.dialog;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.SignedIn;
import standin.Started;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page's guide popup leads into a live room of another user. */
@RunWith(RobolectricTestRunner.class)
public class UserTrafficGuideDialogTest {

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
    public void leadsIntoALiveRoom() throws Exception {
        int roomId = InRoom.open(servers, "13800001621");
        SignedIn.as(servers, "13800001622");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide appears some time after MainActivity starts, so the test waits for it rather
        // than reading the latest dialog at once.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof UserTrafficGuideDialog);
        UserTrafficGuideDialog guide = (UserTrafficGuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        Touch.tap(guide.findViewById(R.id.btnGo));
        Intent next = Started.next(main);
        assertEquals(LiveAudioRoomActivity.class.getName(), next.getComponent().getClassName());
        // The id is searched for in the extras' text because the key it is stored under is not
        // asserted; the extras go into the failure message.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains(String.valueOf(roomId)));
    }
}
