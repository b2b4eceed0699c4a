package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nobility and privacy job: a user without nobility finds its privileges locked; free choices are kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static final String PHONE = "13800001107";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void shadowIsLockedAndPkSwitchIsKept() throws Exception {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)).setup().get();
        // Gives the settings request time to answer before the views are read.
        SignedIn.settle(15);
        assertEquals("伯爵以上解锁特权", ((TextView) privacy.findViewById(R.id.idUnlockTips)).getText().toString());
        // Without nobility, the hidden ID option is not shown at all.
        assertEquals(View.GONE, privacy.findViewById(R.id.hiddenID).getVisibility());
        Touch.tap(privacy.findViewById(R.id.pkSwitchV));
        SignedIn.settle(15);
        ApiStandInServer.User me = servers.api.user(PHONE);
        // The switch must land on the server record under notify_switch_data.ROOM_PK;
        // getAsJsonObject fails the test if that object is missing.
        assertTrue(me.extra.getAsJsonObject("notify_switch_data").get("ROOM_PK").getAsBoolean());
    }

    @Test
    public void onlineStateIsChosenWithinTheUsersLevel() throws Exception {
        NobilityOnlineStateSettingActivity states = Robolectric.buildActivity(NobilityOnlineStateSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NobilityOnlineStateSettingActivity.class)).setup().get();
        SignedIn.settle(15);
        RecyclerView list = states.findViewById(R.id.nobilityOnlineStateList);
        // The fourth entry names the level that unlocks it.
        assertEquals("子爵可用", ((TextView) list.getChildAt(3).findViewById(R.id.userLevelTag)).getText().toString());
        // The second entry is 忙碌中; tapping its layout must save it, show a toast and check it.
        Touch.tap(list.getChildAt(1).findViewById(R.id.itemLayout));
        SignedIn.settle(15);
        assertEquals("已切换为\"忙碌中\"", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.dugouCheck).getVisibility());
        MyQZoneActivity page = Robolectric.buildActivity(MyQZoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyQZoneActivity.class).putExtra("user_id", servers.api.user(PHONE).id).putExtra("source", "动态")).setup().get();
        SignedIn.settle(5);
        assertEquals("忙碌中", ((TextView) page.binding.linearLayoutWa.findViewById(R.id.onlineStatus)).getText().toString());
    }
}
