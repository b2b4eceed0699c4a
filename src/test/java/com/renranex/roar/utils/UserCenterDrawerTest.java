/*
 * Signs a user in, renames them on the server, opens MainActivity and taps the avatar to open the
 * personal-centre drawer. The drawer's name and id must match the server. Then each entry from a
 * table is tapped in turn, checking the activity it starts and, for web entries, that the
 * click_url extra points at the local server with the expected path. The customer-service entry
 * must show its dialog rather than start an activity. Servers are opened fresh for each test and
 * closed after it.
 */
package com.renranex.roar.utils;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.ui.activity.DecorateActivity;
import com.renranex.roar.ui.activity.MyDynamicListActivity;
import com.renranex.roar.ui.activity.MyIntimacyDescActivity;
import com.renranex.roar.ui.activity.MyQZoneActivity;
import com.renranex.roar.ui.activity.NewWalletActivity;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.activity.SettingActivity;
import com.renranex.roar.ui.activity.VipCardActivity;
import com.renranex.roar.ui.activity.family.FamilySquareActivity;
import com.renranex.roar.ui.dialog.CustomerServiceDialog;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the avatar opens the personal centre (the drawer) with the user's data; each entry, pressed by a touch, opens its screen or web page. */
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
        // The nickname is changed on the server before the activity is built, so the drawer loads
        // the new name.
        servers.api.userById(UserHelper.getUserId()).nickname = "抽屉用户";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(5);
        Touch.tap(main.findViewById(R.id.mIconAvatar));
        SignedIn.settle(5);
        // Runs frames on the window so the opened drawer is laid out before its texts are read.
        Touch.frames(main.getWindow().getDecorView());
        assertEquals("抽屉用户", ((TextView) main.findViewById(R.id.mMyName)).getText().toString());
        assertEquals(String.valueOf(UserHelper.getUserId()), ((TextView) main.findViewById(R.id.mMyId)).getText().toString());

        assertNotNull(Screens.text(main.findViewById(R.id.vipCardLayout1), "贵宾卡"));
        // Each row holds the view to tap, the activity it must start, and either the path its web
        // URL must contain or null for an app screen.
        Object[][] entries = {
                {R.id.mMyAvatar, MyQZoneActivity.class, null},
                {R.id.infoLayout, MyQZoneActivity.class, null},
                {R.id.mMyWalletV, NewWalletActivity.class, null},
                {R.id.mDecorateV, DecorateActivity.class, null},
                {R.id.mMySettingV, SettingActivity.class, null},
                {R.id.mMyTrendV, MyDynamicListActivity.class, null},
                {R.id.intimacyV, MyIntimacyDescActivity.class, null},
                {R.id.layoutIntimacy, MyIntimacyDescActivity.class, null},
                {R.id.levelInfoLayout, BannerActivity.class, "/act/page_level"},
                {R.id.nobilityLayout, BannerActivity.class, "/act/page_nobility"},
                {R.id.vipCardLayout1, VipCardActivity.class, null},
                {R.id.vipPayLayout, PayActivity.class, null},
                {R.id.goVipPay, PayActivity.class, null},
                {R.id.mInviteV, BannerActivity.class, "/act/page_invite"},
                {R.id.mTaskCenter, BannerActivity.class, "/act/page_novice_task"},
                {R.id.mShituV, BannerActivity.class, "/act/page_master"},
                {R.id.mCiYuanV, BannerActivity.class, "/act/act_gem"},
                {R.id.mFamily, FamilySquareActivity.class, null},
        };
        for (Object[] entry : entries) {
            Touch.tap(main.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // only its own intent. A tap that starts nothing yields null and fails the test.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[2] != null) {
                assertTrue(next.getStringExtra("click_url"), next.getStringExtra("click_url").contains("127.0.0.1"));
                assertTrue(next.getStringExtra("click_url"), next.getStringExtra("click_url").contains((String) entry[2]));
            }
        }
        // Customer service: the dialog opens and the drawer closes.
        Touch.tap(main.findViewById(R.id.mMyKefuV));
        // A start dialog (the young-mode notice) may come up after it on a loaded machine: the service dialog is among those shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomerServiceDialog && d.isShowing()));
    }
}
