package com.renranex.roar.utils;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.ui.activity.DecorateActivity;
import com.renranex.roar.ui.activity.MyDynamicListActivity;
import com.renranex.roar.ui.activity.MyIntimacyDescActivity;
import com.renranex.roar.ui.activity.MyQZoneActivity;
import com.renranex.roar.ui.activity.SettingActivity;
import com.renranex.roar.ui.activity.VipCardActivity;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the avatar opens the personal centre with the user's data; each entry opens its screen or web page. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterDrawerTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        SignedIn.as(servers, "13800000631");
        servers.api.userById(UserHelper.getUserId()).nickname = "抽屉用户";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(5);
        main.findViewById(R.id.mIconAvatar).performClick();
        SignedIn.settle(5);
        assertEquals("抽屉用户", ((TextView) main.findViewById(R.id.mMyName)).getText().toString());
        assertEquals(String.valueOf(UserHelper.getUserId()), ((TextView) main.findViewById(R.id.mMyId)).getText().toString());

        assertNotNull(Screens.text(main.findViewById(R.id.vipCardLayout1), "贵宾卡"));
        Object[][] entries = {
                {R.id.mMyAvatar, MyQZoneActivity.class, null},
                {R.id.mDecorateV, DecorateActivity.class, null},
                {R.id.mMySettingV, SettingActivity.class, null},
                {R.id.mMyTrendV, MyDynamicListActivity.class, null},
                {R.id.intimacyV, MyIntimacyDescActivity.class, null},
                {R.id.levelInfoLayout, BannerActivity.class, "/act/page_level"},
                {R.id.nobilityLayout, BannerActivity.class, "/act/page_nobility"},
                {R.id.vipCardLayout1, VipCardActivity.class, null},
                {R.id.mInviteV, BannerActivity.class, "/act/page_invite"},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[2] != null) {
                assertTrue(next.getStringExtra("click_url"), next.getStringExtra("click_url").contains("127.0.0.1"));
                assertTrue(next.getStringExtra("click_url"), next.getStringExtra("click_url").contains((String) entry[2]));
            }
        }
    }
}
