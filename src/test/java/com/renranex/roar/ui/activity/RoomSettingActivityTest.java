/*
 * Drives the room owner's tools with Robolectric: setup signs in one account, has a second account
 * open a room, and enters that room, then each test reaches the settings screen through the room's
 * more menu via settings(). The tests then check what the owner's changes leave on screen, a toast
 * or a list. Teardown closes the room and then the servers.
 */
package com.renranex.roar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.SettingRoomAdminActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static org.robolectric.Shadows.shadowOf;

/** Job: owner tools: from the room's more menu the owner renames the room and makes another user an admin. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest {

    private StandInServers servers;
    private LiveAudioRoomActivity room;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // The account signed in here is the one the first test later makes an admin, found by its
        // server id.
        SignedIn.as(servers, "13800000742");
        int roomId = InRoom.open(servers, "13800000741");
        // The entered room activity is kept so each test can open its more menu.
        room = InRoom.enter(roomId);
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerRenamesTheRoomAndSetsAnAdmin() throws Exception {
        RoomSettingActivity settings = settings();
        // The title row opens a dialog, and getLatestDialog returns only the most recently shown
        // one, so it is read right after the tap.
        Touch.tap(settings.findViewById(R.id.llLayoutTitle));
        Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.mEditSignTv)).setText("Night Songs");
        Touch.tap(title.findViewById(R.id.okBtn));
        // Settling before the assertion lets the work started by the OK tap finish and update the
        // title text.
        settle();
        assertEquals("Night Songs", ((TextView) settings.findViewById(R.id.tvTitle)).getText().toString());

        // The admin screen is reached from the room's more menu, not from the settings screen.
        Touch.tap(room.findViewById(R.id.moreBtn));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "设置管理员"));
        // Robolectric only records started activities, so the intent the room recorded is built
        // and set up here by hand.
        SettingRoomAdminActivity admins = Robolectric.buildActivity(SettingRoomAdminActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        Touch.tap(admins.findViewById(R.id.addAdminButton));
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The new admin is chosen by the numeric server id of the account signed in at setup,
        // typed as decimal text.
        int guest = servers.api.user("13800000742").id;
        ask.getInputEdit().setText(String.valueOf(guest));
        assertTrue(Screens.press(ask, "确定"));
        settle();
        // Confirming leads to another dialog, whose 设置管理 entry must be pressed before the list
        // holds the user.
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "设置管理"));
        settle();
        RecyclerView list = admins.findViewById(R.id.recyclerView);
        // One row is expected, so the list holds only the newly added admin.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The owner picks a topic for the room from its settings' topic row. */
    @Test
    public void theOwnerPicksARoomTopic() throws Exception {
        RoomSettingActivity settings = settings();
        Touch.tap(settings.findViewById(R.id.llTopic));
        RoomTopicActivity topics = Robolectric.buildActivity(RoomTopicActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(Screens.press(topics.getWindow().getDecorView(), "深夜电台"));
        assertTrue(Screens.press(topics.getWindow().getDecorView(), "确定"));
        settle();
        // The toast and the finishing picker show that the chosen topic was saved and the picker
        // closed.
        assertEquals("修改房间资料成功", ShadowToast.getTextOfLatestToast());
        assertTrue(topics.isFinishing());
    }

    /** The room's settings as the owner opens them from the room's more menu. */
    private RoomSettingActivity settings() throws Exception {
        Touch.tap(room.findViewById(R.id.moreBtn));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "房间设置"));
        // getNextStartedActivity consumes the recorded intent, so the class check and the build
        // below use the same intent.
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomSettingActivity.class.getName(), intent.getComponent().getClassName());
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        // Settling after setup lets the screen's loaded data arrive before callers tap its rows.
        settle();
        return settings;
    }
}
