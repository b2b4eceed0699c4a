/*
 * A Robolectric test that reaches the notification settings from SettingActivity and checks that
 * pressing the followed-room switch is saved on the server and matched on screen. The switch's
 * starting state is read first, so the test holds whichever way the server began.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.Switch;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings job: a notification switch pressed in settings is saved on the server and shown again from it. */
@RunWith(RobolectricTestRunner.class)
public class MsgNotifyActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001202");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void switchIsSavedOnTheServer() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        Touch.tap(settings.findViewById(R.id.msgV));
        Intent next = shadowOf(settings).getNextStartedActivity();
        MsgNotifyActivity notify = Robolectric.buildActivity(MsgNotifyActivity.class, next).setup().get();
        SignedIn.settle();
        Switch room = notify.findViewById(R.id.openRoomSwitchV);
        // Read before the press so that the expected value is its opposite, whatever the default.
        boolean before = room.isChecked();
        assertTrue(Screens.press(notify.getWindow().getDecorView(), "关注的房间开播通知"));
        // Waits until the server's user record has notify_switch_data, that is, until the save has
        // arrived, before reading it.
        SignedIn.until(() -> servers.api.user("13800001202").extra.has("notify_switch_data"));
        SignedIn.settle();
        assertEquals(!before, servers.api.user("13800001202").extra
                .getAsJsonObject("notify_switch_data").get("FOLLOW_ROOM_LIVE").getAsBoolean());
        // After settling, the switch on screen must match the value now saved on the server.
        assertEquals(!before, room.isChecked());
    }
}
