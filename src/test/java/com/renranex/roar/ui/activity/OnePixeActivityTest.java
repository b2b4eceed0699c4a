package com.renranex.roar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keep-alive job: while the main screen runs, locking the phone opens the one-pixel screen and unlocking closes it. */
@RunWith(RobolectricTestRunner.class)
public class OnePixeActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001209");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void lockScreenOpensAndUnlockClosesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle();
        // Makes PowerManager report a non-interactive screen, in step with the screen-off
        // broadcast that follows.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        // Robolectric hands this broadcast to receivers registered in the app; the settle below
        // lets their work run.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        SignedIn.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnePixeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent Main started, and it must stay open while the screen is off.
        OnePixeActivity pixel = Robolectric.buildActivity(OnePixeActivity.class, next).setup().get();
        assertFalse(pixel.isFinishing());
        // ACTION_USER_PRESENT is sent on unlock; the one-pixel screen must close on it.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        SignedIn.settle();
        assertTrue(pixel.isFinishing());
    }
}
