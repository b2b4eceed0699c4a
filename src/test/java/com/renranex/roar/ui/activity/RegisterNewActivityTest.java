/*
 * Checks RegisterNewActivity's login paths, with the agreement accepted and UserHelper's caches
 * cleared before each test. The SMS test goes through the agreement prompt to
 * InputVerifyCodeActivity and enters a wrong code, then the code the server issued. It expects
 * MainActivity, the server's id in UserHelper, and the registration screen finishing. The second
 * test expects the phone form, a WeChat toast, and nothing started for QQ.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.dialog.ProtocolTipsDialog;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoarButtonView;
import com.renranex.roar.widget.RoarVerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Started.next;

/**
 * Phone login: agreement, number, the captcha (bypass mode), the SMS code; a wrong code is refused. One-tap, QQ and
 * WeChat on a phone without them.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterNewActivityTest {

    /**
     * Every step of the SMS test uses this number: sign-in, nickname, the form text and the code
     * lookup.
     */
    private static final String PHONE = "13800000052";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
        UserHelper.INSTANCE.clearCaches();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        // A known user: the number logged in before and has a nickname.
        SignedIn.as(servers, PHONE);
        // Signing in creates the account on the server, and clearing the caches right after leaves
        // the app signed out while the server still knows the number.
        UserHelper.INSTANCE.clearCaches();
        servers.api.user(PHONE).nickname = "小明";

        RegisterNewActivity register = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        SignedIn.settle();
        ((EditText) register.findViewById(R.id.mEditNumber)).setText(PHONE);
        RoarButtonView enter = register.findViewById(R.id.mEnterBtn);
        // The first tap, with the agree box unticked, must show the protocol dialog instead of
        // going on.
        Touch.tap(enter);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolTipsDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Touch.tap(register.findViewById(R.id.agreeTv));
        // With the box ticked, the same button now starts the code screen.
        Touch.tap(enter);
        Intent code = next(register);
        assertEquals(InputVerifyCodeActivity.class.getName(), code.getComponent().getClassName());

        InputVerifyCodeActivity verify = Robolectric.buildActivity(InputVerifyCodeActivity.class, code).setup().get();
        RoarVerificationCodeView digits = verify.findViewById(R.id.phoneVerifyCode);
        String right = servers.api.smsCode(PHONE);
        // The wrong code is chosen so it always differs from the right one: 1111 if the right code
        // is 0000, otherwise 0000.
        digits.getEditText().setText(right.equals("0000") ? "1111" : "0000");
        SignedIn.until(() -> ((TextView) verify.findViewById(R.id.errTips)).getText().length() > 0);
        assertEquals("验证码错误", ((TextView) verify.findViewById(R.id.errTips)).getText().toString());
        digits.getEditText().setText(right);
        // Entering the right code starts MainActivity straight from the code screen.
        assertEquals(MainActivity.class.getName(), next(verify).getComponent().getClassName());
        // The signed-in id now matches the server's record for the number.
        assertEquals(servers.api.user(PHONE).id, UserHelper.getUserId());
        // The login-success notice closes the registration screen under MainActivity.
        assertTrue(register.isFinishing());
    }

    @Test
    public void oneTapQqAndWeChatAnswerAsAPhoneWithoutThem() throws Exception {
        RegisterNewActivity register = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        SignedIn.settle();
        // No operator one-tap: the phone-number form shows.
        assertTrue(register.getMCurrentFragment() instanceof com.renranex.roar.fragment.LoginDefaultFragmentV2);
        Touch.tap(register.findViewById(R.id.agreeTv));
        // The tap comes after the agree box is ticked, so the WeChat check is reached and its
        // toast is shown.
        Touch.tap(register.findViewById(R.id.loginWX));
        SignedIn.settle();
        assertEquals(register.getString(R.string.wechat_not_detected_please_choose_another_login_mode),
                ShadowToast.getTextOfLatestToast());
        Touch.tap(register.findViewById(R.id.loginQQ));
        SignedIn.settle();
        // The QQ tap starts nothing and leaves the screen open.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }
}
