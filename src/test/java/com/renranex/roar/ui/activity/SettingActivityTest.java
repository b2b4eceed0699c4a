package com.renranex.roar.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings job: the rows open their screens; clearing the cache empties it; logging out goes back to registration. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StandInServers servers;
    private SettingActivity settings;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001201");
        settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        SignedIn.settle();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        File junk = new File(settings.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        settings.findViewById(R.id.clearV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clearMemV).performClick();
        SignedIn.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "好的"));
        SignedIn.settle();
        assertFalse(junk.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.logOutBtn).performClick();
        SignedIn.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确定"));
        SignedIn.settle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserHelper.INSTANCE.isAlreadyLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        for (int row : new int[] {R.id.normal, R.id.aboutV, R.id.blackV, R.id.privacySettingV}) {
            settings.findViewById(row).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            assertFalse(screen.getName(), Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        }
    }
}
