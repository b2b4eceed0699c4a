/*
 * Drives the two-step profile flow through the real activities. Typing a nickname and pressing 下一步
 * must start the sex step and store the nickname on the server's user record for PHONE. Choosing
 * female and pressing makeFriend must then start MainActivity and end with sex 2 stored. Each test
 * gets a new servers object in start, set up for PHONE, and closes it in stop.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.Started.next;

/** The older profile steps: the nickname is saved and leads on to the gender step, which saves and opens Main. */
@RunWith(RobolectricTestRunner.class)
public class CompleteNickNameActivityTest {

    private static final String PHONE = "13800000056";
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
    public void nicknameThenGenderAreSaved() throws Exception {
        CompleteNickNameActivity names = Robolectric.buildActivity(CompleteNickNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteNickNameActivity.class)).setup().get();
        ((EditText) names.findViewById(R.id.mEditNickName)).setText("阿泽");
        assertTrue(Screens.press(names.getWindow().getDecorView(), "下一步"));
        // next returns the Intent the nickname screen started; that same Intent builds the sex
        // screen below, so it receives any extras the nickname step passed on.
        Intent sexStep = next(names);
        assertEquals(CompleteSexActivity.class.getName(), sexStep.getComponent().getClassName());
        // The nickname is already on the server here, before the sex screen exists, so it is saved
        // by the first step alone.
        assertEquals("阿泽", servers.api.user(PHONE).nickname);

        CompleteSexActivity sex = Robolectric.buildActivity(CompleteSexActivity.class, sexStep).setup().get();
        Touch.tap(sex.findViewById(R.id.femaleAvatar));
        Touch.tap(sex.findViewById(R.id.makeFriend));
        assertEquals(MainActivity.class.getName(), next(sex).getComponent().getClassName());
        // Polls the server record until sex reaches 2, because the started MainActivity Intent
        // does not show that the save has finished.
        SignedIn.until(() -> servers.api.user(PHONE).sex == 2);
        assertEquals(2, servers.api.user(PHONE).sex);
    }
}
