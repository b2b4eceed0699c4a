/*
 * Follows unbinding a third-party account from settings. Before the test the user is marked as
 * bound by giving them a "wx_user_data" object with a nickname on the server. The test walks
 * SettingActivity, the chooser dialog, UnbindThirdAccountNumber and ChangeMobileActivity in turn,
 * each built from the Intent the last one started, and confirms the server dropped the binding.
 * The SMS code is read from the server as it arrives.
 */
package com.renranex.roar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Settings job: a bound WeChat account is unbound after an SMS code to the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class UnbindThirdAccountNumberTest {

    private static final String PHONE = "13800001211";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Agreed.as signs in this phone; the bound account is then set up directly on the server's
        // user record.
        Agreed.as(servers, PHONE);
        JsonObject wechat = new JsonObject();
        wechat.addProperty("nickname", "微信用户");
        // Storing this object under extra is what marks the account as bound; removing it is what
        // the test checks at the end.
        servers.api.user(PHONE).extra.add("wx_user_data", wechat);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void unbindsWeChat() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        Touch.tap(settings.findViewById(R.id.bindWXV));
        SignedIn.settle(5);
        // Item 0 of the alert dialog's list is the choice that leads to the unbind screen.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // peekNextStartedActivity leaves the Intent queued, so the get call below can still take
        // it.
        SignedIn.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        UnbindThirdAccountNumber bound = Robolectric.buildActivity(UnbindThirdAccountNumber.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The label puts a fixed prefix before the bound nickname set in start.
        assertEquals("微信昵称：微信用户", ((TextView) bound.findViewById(R.id.tvNickname)).getText().toString());
        Touch.tap(bound.findViewById(R.id.btnChange));
        ChangeMobileActivity verify = Robolectric.buildActivity(ChangeMobileActivity.class,
                shadowOf(bound).getNextStartedActivity()).setup().get();
        // Asking for a code first is required; the code helper below waits for the server to hold
        // one for this phone.
        Touch.tap(verify.findViewById(R.id.sendVerifyCode));
        ((EditText) verify.findViewById(R.id.etVerifyCode)).setText(code(PHONE));
        Touch.tap(verify.findViewById(R.id.btnSure));
        // The ok button belongs to the confirmation dialog that the sure button opens.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        SignedIn.until(verify::isFinishing);
        // The binding is gone from the server's user record only when the whole flow succeeded.
        assertFalse(servers.api.user(PHONE).extra.has("wx_user_data"));
    }

    /** The SMS code the server sent to this phone, once it has arrived (captcha and sending take a moment). */
    private String code(String phone) throws InterruptedException {
        // Polls until the server has recorded a code for this phone, then reads it again to return
        // it.
        SignedIn.until(() -> servers.api.smsCode(phone) != null);
        return servers.api.smsCode(phone);
    }
}
