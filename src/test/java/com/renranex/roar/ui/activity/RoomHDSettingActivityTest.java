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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.InRoom;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: room interactive menus: from the room settings the owner turns one on and it stays on. */
@RunWith(RobolectricTestRunner.class)
public class RoomHDSettingActivityTest {

    private StandInServers servers;

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerTurnsAMenuOn() throws Exception {
        servers = new StandInServers();
        int roomId = InRoom.open(servers, "13800000781");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        room.findViewById(R.id.moreBtn).performClick();
        settle();
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间设置").getParent()).performClick();
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.llInteraction).performClick();
        ActivityController<RoomHDSettingActivity> hd = Robolectric.buildActivity(RoomHDSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        settle();
        Switch on = ((View) text(hd.get().findViewById(R.id.hudongRecyclerView), "点歌").getParent()).findViewById(R.id.switchV);
        assertFalse(on.isChecked());
        on.performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        hd.pause().resume();
        settle();
        on = ((View) text(hd.get().findViewById(R.id.hudongRecyclerView), "点歌").getParent()).findViewById(R.id.switchV);
        assertTrue(on.isChecked());
    }
}
