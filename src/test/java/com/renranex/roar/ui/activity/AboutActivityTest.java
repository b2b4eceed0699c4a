/*
 * Drives the about screen and the debug screen it leads to under Robolectric, against servers
 * opened before each test and closed after it. Each test builds AboutActivity through open() and
 * acts on its views. It then reads the intent the screen asked to start from the activity's
 * shadow, and builds that target itself when the next step needs it. Dialogs are checked through
 * ShadowDialog's latest dialog.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.ui.dialog.LevelUpdateDialog;
import com.renranex.roar.ui.dialog.ShareInviteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About and debug screens: the version is shown; the agreement and privacy rows open their pages; a long press opens
 * the test screen, whose buttons (down to the invite poster at its foot) open the screens and dialogs they name.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Runs before every test, so each activity below is built only after Agreed.as has run for
        // this phone against the new servers.
        Agreed.as(servers, "13800001210");
    }

    @After
    public void stop() {
        // JUnit runs this after every test, pass or fail, so the servers opened in start() are
        // closed each time.
        servers.close();
    }

    @Test
    public void rowsOpenTheAgreementAndPrivacyPages() {
        AboutActivity about = open();
        assertTrue(Screens.press(about.getWindow().getDecorView(), "用户协议"));
        // getNextStartedActivity takes the intent off the queue, so the privacy press below is
        // checked against its own intent and not this one.
        assertEquals(UrlConfig.agreeUrl, shadowOf(about).getNextStartedActivity().getStringExtra("click_url"));
        assertTrue(Screens.press(about.getWindow().getDecorView(), "隐私政策"));
        assertEquals(UrlConfig.announceUrl, shadowOf(about).getNextStartedActivity().getStringExtra("click_url"));
    }

    @Test
    public void longPressOpensTheTestScreens() throws Exception {
        AboutActivity about = open();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.versionNum)).getText().toString());
        // Touch.hold gives the long press; the intent it starts is then built into TestActivity so
        // that its buttons can be tapped.
        Touch.hold(about.findViewById(R.id.testActivityBtn));
        TestActivity test = Robolectric.buildActivity(TestActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        Touch.tap(test.findViewById(R.id.btnPersonalHomepage));
        Intent vap = shadowOf(test).getNextStartedActivity();
        // The personal-homepage button leads to VapTestActivity here; building it from that intent
        // and finding it not finishing shows the screen starts.
        assertFalse(Robolectric.buildActivity(VapTestActivity.class, vap).setup().get().isFinishing());
        Touch.tap(test.findViewById(R.id.summonMsgList));
        assertEquals(SummonMsgListActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        Touch.tap(test.findViewById(R.id.roomBlackBtn));
        assertEquals(RoomBlackListActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        Touch.tap(test.findViewById(R.id.updateLevelPackage));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelUpdateDialog);
        // The level dialog is closed before the share button is tapped, so only one dialog is open
        // when the share dialog shows.
        ShadowDialog.getLatestDialog().dismiss();
        Touch.tap(test.findViewById(R.id.shareList));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareInviteDialog);
    }

    /**
     * setup() takes the screen through create, start and resume, from an explicit intent as
     * another screen would send.
     */
    private static AboutActivity open() {
        return Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
    }
}
