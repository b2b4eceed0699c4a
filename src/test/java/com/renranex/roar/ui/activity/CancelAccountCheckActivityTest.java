/*
 * Checks account cancellation from settings. check() starts the app at EntryActivity, waits for it
 * and the start-up config, then opens settings and the check screen. It returns only once the view
 * model holds the server's check result. The result depends on the coins set on the user
 * beforehand. With coins the agree button is invalid and its notice is red; with none, an SMS code
 * and a reason cancel the account and log the app out.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.dialog.CancelAccountDialog;
import com.renranex.roar.ui.launch.EntryActivity;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoarButtonView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings job: the server's check of a cancellation is shown (a failed notice in red, 同意 then does nothing); an
 * account that passes it is cancelled by SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountCheckActivityTest {

    /**
     * One phone for both tests; each test gets new servers, so the account is there again.
     */
    private static final String PHONE = "13800001205";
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
    public void coinsLeftBlockTheCancellation() throws Exception {
        // Any coins left make the server's check fail; 5 is enough to trip it.
        servers.api.user(PHONE).coins = 5;
        CancelAccountCheckActivity check = check();
        RoarButtonView agree = check.findViewById(R.id.btnAgree);
        // The agree button is put in its invalid state rather than hidden.
        assertEquals(RoarButtonView.StateConstants.getINVALID_STATE(), agree.getViewState());
        TextView coins = check.findViewById(R.id.tvNotice1);
        assertEquals("账户内没有剩余分贝", coins.getText().toString());
        assertEquals(ContextCompat.getColor(check, R.color.color_FF5555), coins.getCurrentTextColor());
        Touch.tap(agree);
        // No screen starts from tapping the invalid button.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void cancelsTheAccount() throws Exception {
        // Zero coins passes the check, so agreeing goes on to CancelAccountActivity.
        servers.api.user(PHONE).coins = 0;
        CancelAccountCheckActivity check = check();
        Touch.tap(check.findViewById(R.id.btnAgree));
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        // The code is asked for first; code() then waits until the server has one for this phone.
        Touch.tap(cancel.findViewById(R.id.sendVerifyCode));
        ((EditText) cancel.findViewById(R.id.etVerifyCode)).setText(code(PHONE));
        ((EditText) cancel.findViewById(R.id.etCancelReason)).setText("不再使用了");
        Touch.tap(cancel.findViewById(R.id.btnSure));
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof CancelAccountDialog);
        // By the time the dialog shows, the server has already deleted the account, so a lookup by
        // phone gives null.
        assertNull(servers.api.user(PHONE));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_sure_btn));
        // The next screen is started from the application context, so it is the application's
        // shadow that holds the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        // The app must also have dropped its own login, not just opened the register screen.
        assertFalse(UserHelper.INSTANCE.isAlreadyLogin());
    }

    private CancelAccountCheckActivity check() throws InterruptedException {
        // The app starts as a person opens it (its start-up settings offer the cancellation row) and goes on to the
        // main screen, from which settings opens.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().windowFocusChanged(true).get();
        // EntryActivity finishes itself once it has moved on.
        SignedIn.until(entry::isFinishing);
        SignedIn.until(() -> CacheManager.getFlintConfigResult() != null);
        shadowOf(entry).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // logoutV is the row that starts the cancellation check.
        Touch.tap(settings.findViewById(R.id.logoutV));
        CancelAccountCheckActivity check = Robolectric.buildActivity(CancelAccountCheckActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The view model's result being set is what tells the test the server has answered.
        SignedIn.until(() -> check.getViewModel().getCheckCancelAccountResult().getValue() != null);
        return check;
    }

    /** The SMS code the server sent to this phone, once it has arrived (captcha and sending take a moment). */
    private String code(String phone) throws InterruptedException {
        SignedIn.until(() -> servers.api.smsCode(phone) != null);
        return servers.api.smsCode(phone);
    }
}
