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
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apprentice assistant job: the notice switches show the user's settings and keep a change; a master takes an apprentice. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeAssistantNotifyActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001051");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void turnsANoticeOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprenticeAssistantNotifyActivity.class);
        ApprenticeAssistantNotifyActivity page = Robolectric.buildActivity(ApprenticeAssistantNotifyActivity.class, intent).setup().get();
        SignedIn.settle(3);
        Switch newUsers = page.findViewById(R.id.openRoomSwitchV);
        assertTrue(newUsers.isChecked());
        Touch.tap(newUsers);
        SignedIn.until(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(newUsers.isChecked());
        assertFalse(servers.api.user("13800001051").extra.getAsJsonObject("master_notify_data").get("NEW_USER_ONLINE").getAsBoolean());
    }

    /** A master who passed the exam takes another user as apprentice from that user's page. */
    @Test
    public void acceptsAnApprentice() throws Exception {
        SignedIn.as(servers, "13800001052");
        SignedIn.as(servers, "13800001051");
        servers.api.profile.passMasterExam(servers.api.user("13800001051"));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyQZoneActivity.class)
                .putExtra("user_id", servers.api.user("13800001052").id);
        MyQZoneActivity qzone = Robolectric.buildActivity(MyQZoneActivity.class, page).setup().get();
        SignedIn.settle(3);
        Touch.tap(qzone.binding.roundLayoutTop);
        SignedIn.until(() -> "收徒成功".contentEquals(qzone.binding.acceptApprenticeText.getText()));
        assertEquals("收徒成功", qzone.binding.acceptApprenticeText.getText().toString());
        assertEquals(1, servers.api.user("13800001051").extra.get("master_apprentice_cnt").getAsInt());
    }
}
