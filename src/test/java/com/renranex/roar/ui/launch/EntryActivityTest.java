/*
 * Robolectric tests start EntryActivity through launch(), which builds and sets it up and then
 * gives it window focus, and then read where it goes next. The first two tests find the agreement
 * with agreement() and tap accept or refuse. The third stores an accepted agreement and a
 * short-lived access token beforehand, so the app renews the session and opens MainActivity.
 * start() clears cached user data before every test so no session carries over.
 */
package com.renranex.roar.ui.launch;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.Gson;
import com.renranex.roar.result.AccessTokenResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.activity.RegisterNewActivity;
import com.renranex.roar.ui.dialog.UserAppTipsDialog;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;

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

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;
import unnamed.SpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start job: on a first run EntryActivity shows the agreement; accepting moves on to registration, refusing
 * ends the app; a stored refresh token logs the user in again and goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    private StandInServers servers;
    /**
     * Set by launch() so each test and the helpers reach the same EntryActivity.
     */
    private ActivityController<EntryActivity> controller;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Granted up front, as on a device where the user already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No session is left from an earlier test in this JVM.
        CacheManager.open(RuntimeEnvironment.getApplication());
        UserHelper.INSTANCE.clearCaches();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void acceptingTheAgreementGoesOnToRegistration() throws Exception {
        launch();
        Touch.tap(agreement().findViewById(R.id.accept));
        // Accepting must store true under user_use_app_tips; the false default makes a missing
        // write fail.
        assertTrue(SpHelper.getBoolean("user_use_app_tips", false));
        assertEquals(RegisterNewActivity.class.getName(), Started.next(controller.get()).getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementEndsTheApp() throws Exception {
        launch();
        Touch.tap(agreement().findViewById(R.id.unAccept));
        // The main looper runs before the check, so a finish posted to it counts.
        settle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void storedRefreshTokenLogsInAgainAndGoesOnToMain() throws Exception {
        AccessTokenResult login = SignedIn.as(servers, "13800000051");
        // A later run: the agreement was accepted, and the stored access token has run out.
        Agreed.accept();
        // The stored result is built from JSON with expires_in of 60, the short life that makes
        // the stored access token count as run out.
        CacheManager.addAccessTokenResult(new Gson().fromJson("{\"access_token\":\"" + login.getAccessToken()
                + "\",\"refresh_token\":\"" + login.getRefreshTtoken() + "\",\"expires_in\":60}", AccessTokenResult.class));
        launch();
        assertEquals(MainActivity.class.getName(), Started.next(controller.get()).getComponent().getClassName());
        String token = UserHelper.INSTANCE.getAccessToken();
        // A different token shows the refresh went to the server, and looking the token up there
        // ties it to the same mobile number.
        assertNotEquals(login.getAccessToken(), token);
        assertEquals("13800000051", servers.api.userByToken(token).mobile);
    }

    private void launch() {
        controller = Robolectric.buildActivity(EntryActivity.class).setup();
        // Focus is delivered after setup so the agreement dialog can be read right after launch()
        // returns.
        controller.windowFocusChanged(true);
    }

    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAppTipsDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void settle() throws InterruptedException {
        // Runs half a second of main-looper time, then sleeps 20 ms so work on other threads can
        // catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(20);
    }
}
