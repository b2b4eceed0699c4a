/*
 * Checks changing the bound phone. Settings is built first and kept, because its number text is
 * checked at the end. The bind screen leads to ChangeMobileActivity. That screen takes a code sent
 * to the old number, switches its own mode to binding a new number, then takes the new number and
 * its code and finishes. The server then holds the account under the new number only.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;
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
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings job: the bound phone changes after an SMS code to the old number, then one to the new number. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    private static final String OLD = "13800001203";
    private static final String NEW = "13800001204";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, OLD);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void changesTheBoundPhone() throws Exception {
        // Kept alive so that its number text can be checked once the change is done.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                BindPhoneActivity.Launcher.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Touch.tap(bind.findViewById(R.id.btnChange));
        // peek leaves the intent queued, so the wait does not consume what the next line takes.
        SignedIn.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent next = shadowOf(bind).getNextStartedActivity();
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class, next).setup().get();
        Touch.tap(change.findViewById(R.id.sendVerifyCode));
        // The first code goes to the old number, which the screen uses while in its first mode.
        type(change, R.id.etVerifyCode, code(OLD));
        Touch.tap(change.findViewById(R.id.btnSure));
        // The same screen switches its mode to binding rather than starting another screen, so the
        // test waits on getOperate().
        SignedIn.until(() -> change.getOperate() == ChangeMobileActivity.OperateType.TYPE_BIND_MOBILE);
        assertEquals(ChangeMobileActivity.OperateType.TYPE_BIND_MOBILE, change.getOperate());
        type(change, R.id.etPhoneNumber, NEW);
        Touch.tap(change.findViewById(R.id.sendVerifyCode));
        type(change, R.id.etVerifyCode, code(NEW));
        Touch.tap(change.findViewById(R.id.btnSure));
        SignedIn.until(change::isFinishing);
        // The old number no longer finds an account, and the new one finds it with that mobile.
        assertNull(servers.api.user(OLD));
        assertEquals(NEW, servers.api.user(NEW).mobile);
        assertTrue(change.isFinishing());
        // Settings shows the new number.
        TextView shown = settings.findViewById(R.id.mobileNumTv);
        // Settings shows the number masked, keeping the first three and last four digits.
        SignedIn.until(() -> "138****1204".contentEquals(shown.getText()));
        assertEquals("138****1204", shown.getText().toString());
    }

    private static void type(ChangeMobileActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The SMS code the server sent to this phone, once it has arrived (captcha and sending take a moment). */
    private String code(String phone) throws InterruptedException {
        SignedIn.until(() -> servers.api.smsCode(phone) != null);
        return servers.api.smsCode(phone);
    }
}
