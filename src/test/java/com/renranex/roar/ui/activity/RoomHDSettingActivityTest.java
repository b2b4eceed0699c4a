package com.renranex.roar.ui.activity;

import android.view.View;
import android.widget.Switch;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.InRoom;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: room interactive menus: from the settings of a party room the owner turns one on and off again at once and it is off, turns it on and it stays on. */
@RunWith(RobolectricTestRunner.class)
public class RoomHDSettingActivityTest {

    private StandInServers servers;

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerTurnsAMenuOnAndOff() throws Exception {
        servers = new StandInServers();
        int roomId = InRoom.open(servers, "13800000781");
        servers.api.rockets.guildRoom(roomId); // a party room: its settings have the 互动 row
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on: a party room's rocket waves run for ever
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        Touch.tap(room.findViewById(R.id.moreBtn));
        settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "房间设置"));
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(Screens.press(settings.getWindow().getDecorView(), "房间互动管理"));
        ActivityController<RoomHDSettingActivity> hd = Robolectric.buildActivity(RoomHDSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        settle();
        assertFalse(song(hd).isChecked());
        Touch.tap(song(hd));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Touch.tap(song(hd)); // and off again at once
        settle();
        hd.pause().resume();
        settle();
        assertFalse(song(hd).isChecked());

        Touch.tap(song(hd));
        settle();
        hd.pause().resume();
        settle();
        assertTrue(song(hd).isChecked());
    }

    /** The switch of the 点歌 menu's row. */
    private static Switch song(ActivityController<RoomHDSettingActivity> hd) {
        return ((View) text(hd.get().findViewById(R.id.hudongRecyclerView), "点歌").getParent()).findViewById(R.id.switchV);
    }
}
