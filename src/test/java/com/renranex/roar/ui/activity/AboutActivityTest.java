package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** About and debug screens: the version is shown; a long press opens the test screen, which opens the VAP test. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001210");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void longPressOpensTheTestScreens() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.versionNum)).getText().toString());
        about.findViewById(R.id.testActivityBtn).performLongClick();
        TestActivity test = Robolectric.buildActivity(TestActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        test.findViewById(R.id.btnPersonalHomepage).performClick();
        Intent vap = shadowOf(test).getNextStartedActivity();
        assertFalse(Robolectric.buildActivity(VapTestActivity.class, vap).setup().get().isFinishing());
    }
}
