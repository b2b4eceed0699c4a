/*
 * Exercises the code screen against server-side login outcomes. start re-registers the
 * ActivityTracker, signs PHONE in and clears UserHelper caches. Each login test sets a freeze code
 * on the server, opens the screen through open, and types the server's SMS code. It then waits for
 * a dialog and checks its kind and text, and that the user is not logged in. The resend test moves
 * the main looper past the countdown, taps 重发验证码, and checks that the countdown restarts at 60.
 */
package com.renranex.roar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LoginRepository;
import com.renranex.roar.ui.dialog.CommandDialog;
import com.renranex.roar.ui.dialog.PromptDialog;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoarVerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.ActivityTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A frozen account (1008) gets the freeze dialog at login; a banned device (1152) the server's notice; once the
 * countdown has run out, 重发验证码 sends a new code and starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public class InputVerifyCodeActivityTest {

    private static final String PHONE = "13800000054";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
        // The app's one activity tracker follows this test's application (the host makes one per test).
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.instance());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.instance());
        SignedIn.as(servers, PHONE);
        UserHelper.INSTANCE.clearCaches();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void frozenAccountShowsTheFreezeDialog() throws Exception {
        // With 1008 the server's message must appear word for word as the CommandDialog subtitle,
        // under the fixed title 账号被冻结.
        servers.api.login.freeze(PHONE, 1008, "多次违规，账号冻结至2027-01-01");
        Dialog dialog = loginWithCode();
        assertTrue(dialog instanceof CommandDialog);
        assertEquals("账号被冻结", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("多次违规，账号冻结至2027-01-01", ((TextView) dialog.findViewById(R.id.subTitle)).getText().toString());
    }

    @Test
    public void bannedDeviceShowsTheServersNotice() throws Exception {
        // With 1152 the result is a PromptDialog instead, showing the server's message as it is.
        servers.api.login.freeze(PHONE, 1152, "该设备已被封禁");
        Dialog dialog = loginWithCode();
        assertTrue(dialog instanceof PromptDialog);
        assertEquals("该设备已被封禁", ((TextView) dialog.findViewById(R.id.id_buying_prompt)).getText().toString());
    }

    @Test
    public void resendsTheCodeOnceTheCountdownHasRunOut() throws Exception {
        InputVerifyCodeActivity verify = open();
        TextView resend = verify.findViewById(R.id.retrySndVerifyCode);
        // The resend link is hidden while the first countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Idling the paused main looper runs 61 seconds of delayed work at once, one second past
        // the 60-second countdown, so the tap below acts on an expired timer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        Touch.tap(resend);
        TextView timer = verify.findViewById(R.id.downTimer);
        // isShown needs the timer and its parents visible, so waiting on it covers the new send
        // finishing and the countdown restarting.
        SignedIn.until(timer::isShown);
        // The full 60 shows that a new countdown began rather than a leftover one.
        assertEquals("60秒后重发验证码", timer.getText().toString());
        assertEquals(View.GONE, resend.getVisibility());
    }

    private Dialog loginWithCode() throws Exception {
        InputVerifyCodeActivity verify = open();
        ((RoarVerificationCodeView) verify.findViewById(R.id.phoneVerifyCode)).getEditText().setText(servers.api.smsCode(PHONE));
        // getLatestDialog can return a dialog already dismissed, so it must also be showing.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserHelper.INSTANCE.isAlreadyLogin());
        return ShadowDialog.getLatestDialog();
    }

    /** The code screen as the login form opens it, once the server has sent the first code. */
    private static InputVerifyCodeActivity open() throws Exception {
        // Asks the server for the first code before the screen opens, so loginWithCode can read a
        // code for PHONE back from the server.
        LoginRepository.INSTANCE.sendSMS(PHONE).execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputVerifyCodeActivity.class)
                .putExtra(RegisterNewActivity.Companion.getINTENT_LOGIN_TYPE(), RegisterNewActivity.Companion.getMOBILE_LOGIN())
                .putExtra(InputVerifyCodeActivity.getMOBILE_NUM(), PHONE);
        return Robolectric.buildActivity(InputVerifyCodeActivity.class, intent).setup().get();
    }
}
