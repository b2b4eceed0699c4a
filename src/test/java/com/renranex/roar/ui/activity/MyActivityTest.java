/*
 * A Robolectric test that builds MyActivity for a signed-in user and checks each row by the intent
 * its tap starts. A table pairs view ids with the expected activity and, for web pages, a path
 * that click_url must contain. The rows that leave the page are checked on fresh instances.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the personal centre page (MyActivity; nothing in the app starts it): each row, pressed by a touch, opens its screen or web page. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
        SignedIn.as(servers, "13800000641");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        SignedIn.settle(5);
        // Each row holds a view id, the expected activity class, and either a substring that
        // click_url must contain or null when the URL is not checked.
        Object[][] rows = {
                {R.id.mUserInfoV, MyQZoneActivity.class, null},
                {R.id.mEditBtn, ModifyUserInfoActivity.class, null},
                {R.id.layoutIntimacy, MyIntimacyDescActivity.class, null},
                {R.id.moneyLayout, NewWalletActivity.class, null},
                {R.id.mGotoPay, PayActivity.class, null},
                {R.id.loveValueLayout, NewWalletActivity.class, null},
                {R.id.mMyWalletV, NewWalletActivity.class, null},
                {R.id.mTaskCenter, BannerActivity.class, "/act/page_novice_task"},
                {R.id.mDecorateV, DecorateActivity.class, null},
                {R.id.nobilityLayout, BannerActivity.class, "/act/page_nobility"},
                {R.id.mMyLevelV, BannerActivity.class, "/act/page_level"},
                {R.id.mInviteV, BannerActivity.class, "/act/page_invite"},
                {R.id.mMyKefuV, VipCardActivity.class, null},
                {R.id.mMySettingV, SettingActivity.class, null},
        };
        for (Object[] row : rows) {
            Touch.tap(my.findViewById((Integer) row[0]));
            // getNextStartedActivity also removes the intent, so each row's check sees only what
            // its own tap started.
            Intent next = shadowOf(my).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[2] != null) {
                // The URL is given as the failure message, so a wrong page shows which address was
                // opened.
                assertTrue(next.getStringExtra("click_url"), next.getStringExtra("click_url").contains((String) row[2]));
            }
        }
        // Follow, fans and back leave the page.
        for (int id : new int[] {R.id.followV, R.id.fansV, R.id.mCloseBtn}) {
            // A new page is built for each id, because after one tap the page is finishing and
            // later taps on it would prove nothing.
            MyActivity page = Robolectric.buildActivity(MyActivity.class).setup().get();
            SignedIn.settle();
            Touch.tap(page.findViewById(id));
            assertTrue(page.isFinishing());
        }
    }
}
