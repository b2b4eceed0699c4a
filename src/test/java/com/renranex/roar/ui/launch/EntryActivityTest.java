package com.renranex.roar.ui.launch;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.activity.RegisterNewActivity;
import com.renranex.roar.ui.dialog.UserAppTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServers;
import unnamed.SpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: on a first run EntryActivity shows the agreement; accepting moves on, refusing ends the app. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    private StandInServers servers;
    private ActivityController<EntryActivity> controller;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(EntryActivity.class).setup();
        controller.windowFocusChanged(true);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void acceptingTheAgreementGoesOnToRegistration() throws Exception {
        Dialog dialog = agreement();
        dialog.findViewById(R.id.accept).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertTrue(SpHelper.getBoolean("user_use_app_tips", false));
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementEndsTheApp() throws Exception {
        agreement().findViewById(R.id.unAccept).performClick();
        settle();
        assertTrue(controller.get().isFinishing());
    }

    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAppTipsDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(20);
    }
}
