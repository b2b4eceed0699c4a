/*
 * Checks that a room's face button opens a page of faces on which three named faces can be
 * touched, and that the page's close button closes it.
 */
package com.renranex.roar.ui.dialog;

import android.app.Dialog;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: the room's faces: the face button opens a page of faces and their close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class FaceMsgDialogTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        // The room is closed before the servers, so it does not try to reach servers that have
        // already stopped.
        InRoom.close();
        servers.close();
    }

    @Test
    public void theFacesShowAndClose() throws Exception {
        // Opens a room for this account and enters it, so the room's controls are on screen.
        LiveAudioRoomActivity room = InRoom.enter(InRoom.open(servers, "13800000871"));
        Touch.tap(room.findViewById(R.id.faceBtn)); // the room's face button
        settle();
        // The faces page is read as the dialog shown most recently after the tap.
        Dialog faces = ShadowDialog.getLatestDialog();
        assertTrue(faces instanceof FaceMsgDialog);
        for (String face : new String[] {"猜拳", "666", "路过"}) {
            // Touch.why must return null for each face's view, and the face's name is the failure
            // message.
            assertNull(face, Touch.why(text(faces.getWindow().getDecorView(), face)));
        }
        // A single tap must close it, with no settle needed in between.
        Touch.tap(faces.findViewById(R.id.game_dialog_close));
        assertFalse(faces.isShowing());
    }
}
