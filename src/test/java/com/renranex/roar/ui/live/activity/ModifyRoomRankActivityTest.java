/*
 * Drives the room-rank screen under Robolectric against StandInServers. The first test reaches the
 * screen the way an owner does. The room's more button opens a dialog, and its settings entry
 * starts RoomSettingActivity. That screen's rank-title entry starts ModifyRoomRankActivity. Each
 * started intent is read from the shadow and built by hand. The second test opens the rank screen
 * directly with the room id extra. It checks that a back request handled once is not acted on
 * again after the configuration changes to landscape.
 */
package com.renranex.roar.ui.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.activity.RoomSettingActivity;
import com.renranex.roar.ui.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: room ranks: from the room settings the owner renames the title of a room level. */
@RunWith(RobolectricTestRunner.class)
public class ModifyRoomRankActivityTest {

    private StandInServers servers;

    /**
     * Runs after each test and closes the room before the servers it was opened on.
     */
    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerRenamesALevelTitle() throws Exception {
        servers = new StandInServers();
        int roomId = InRoom.open(servers, "13800000771");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        Touch.tap(room.findViewById(R.id.moreBtn));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "房间设置"));
        // Robolectric records the settings intent but does not start it, so the screen is built
        // from getNextStartedActivity.
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(Screens.press(settings.getWindow().getDecorView(), "房间等级称号"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ModifyRoomRankActivity ranks = Robolectric.buildActivity(ModifyRoomRankActivity.class, intent).setup().get();
        settle();
        RecyclerView list = ranks.findViewById(R.id.recyclerView);
        // findContainingItemView maps the label's TextView to its row, so the tap reaches the
        // row's own click handling.
        Touch.tap(list.findContainingItemView(text(list, "活跃等级2")));
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        ask.getInputEdit().setText("Singer");
        assertTrue(Screens.press(ask, "确定"));
        settle();
        // Reopening the same level's dialog is how the saved title is read back: the dialog shows
        // the stored title as the input's hint.
        Touch.tap(list.findContainingItemView(text(list, "活跃等级2")));
        ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sing", ask.getInputEdit().getHint().toString()); // a title takes four characters at most
    }

    @Test
    public void aBackTheModelAskedForIsNotTakenAgainAfterTheScreenTurns() throws Exception {
        servers = new StandInServers();
        int roomId = InRoom.open(servers, "13800000772");
        ActivityController<ModifyRoomRankActivity> screen = Robolectric.buildActivity(ModifyRoomRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyRoomRankActivity.class).putExtra("key_room_id", roomId)).setup();
        settle();
        // Pushing an empty fragment on the back stack gives the view model's back request a page
        // to pop, so the activity should stay open instead of finishing.
        screen.get().getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").addToBackStack(null).commit();
        settle();
        screen.get().viewModel.onBackPressed(); // closes the page on top
        settle();
        assertFalse(screen.get().isFinishing());
        // configurationChange applies a landscape configuration as a rotation would. Afterwards
        // the activity must still not finish, so the already handled back request is not taken a
        // second time.
        Configuration turned = new Configuration(screen.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(turned);
        settle();
        assertFalse(screen.get().isFinishing());
    }
}
