package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.dialog.CancelAccountDialog;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings job: the server's check of a cancellation is shown; an account that passes it is cancelled by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountCheckActivityTest {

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
        servers.api.user(PHONE).coins = 5;
        RoarButtonView agree = check().findViewById(R.id.btnAgree);
        assertEquals(RoarButtonView.StateConstants.getINVALID_STATE(), agree.getViewState());
    }

    @Test
    public void cancelsTheAccount() throws Exception {
        servers.api.user(PHONE).coins = 0;
        CancelAccountCheckActivity check = check();
        check.findViewById(R.id.btnAgree).performClick();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        cancel.findViewById(R.id.sendVerifyCode).performClick();
        ((EditText) cancel.findViewById(R.id.etVerifyCode)).setText(code(PHONE));
        ((EditText) cancel.findViewById(R.id.etCancelReason)).setText("不再使用了");
        cancel.findViewById(R.id.btnSure).performClick();
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof CancelAccountDialog);
        assertNull(servers.api.user(PHONE));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sure_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserHelper.INSTANCE.isAlreadyLogin());
    }

    private CancelAccountCheckActivity check() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.logoutV).performClick();
        CancelAccountCheckActivity check = Robolectric.buildActivity(CancelAccountCheckActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        SignedIn.until(() -> check.getViewModel().getCheckCancelAccountResult().getValue() != null);
        return check;
    }

    /** The SMS code the server sent to this phone, once it has arrived (captcha and sending take a moment). */
    private String code(String phone) throws InterruptedException {
        SignedIn.until(() -> servers.api.smsCode(phone) != null);
        return servers.api.smsCode(phone);
    }
}
