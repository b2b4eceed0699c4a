/*
 * Covers the phone-number screen in two cases. With MOBILE_LOGIN, typing 23800000055 shows the
 * enter-correct-phone tip. A valid number submitted through the next-step view then starts
 * InputVerifyCodeActivity with the number spaced 3-4-4 and leaves an SMS code on the server. With
 * WX_LOGIN, the next button is first pressed while the API server is stopped, so no screen opens.
 * It is pressed again after the server restarts on the same port, and that press must succeed.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URI;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.widget.RoarNextStepView;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.Started.next;

/** The number screen (phone login from the one-tap page): a wrong number is marked, a right one gets its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class EnterMobileActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void checksTheNumberThenSendsTheCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterMobileActivity.class)
                .putExtra(RegisterNewActivity.Companion.getINTENT_LOGIN_TYPE(), RegisterNewActivity.Companion.getMOBILE_LOGIN());
        EnterMobileActivity activity = Robolectric.buildActivity(EnterMobileActivity.class, intent).setup().get();
        EditText number = activity.findViewById(R.id.mEditNumber);
        // This number differs from the valid one only in its first digit. The tip shows on text
        // change alone, without pressing next.
        number.setText("23800000055");
        TextView tips = activity.findViewById(R.id.errTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(activity.getString(R.string.enter_correct_phone_tips), tips.getText().toString());

        number.setText("13800000055");
        ((RoarNextStepView) activity.findViewById(R.id.nextStep)).autoPerformClick();
        Intent next = next(activity);
        assertEquals(InputVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the display form, grouped 3-4-4 with spaces, not the raw digits.
        assertEquals("138 0000 0055", next.getStringExtra(InputVerifyCodeActivity.getMOBILE_NUM()));
        // The code is read from the server side, so non-null shows the send request reached it.
        assertNotNull(servers.api.smsCode("13800000055"));
    }

    @Test
    public void aCodeLostToTheNetworkCanBeAskedForAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterMobileActivity.class)
                .putExtra(RegisterNewActivity.Companion.getINTENT_LOGIN_TYPE(), RegisterNewActivity.Companion.getWX_LOGIN());
        EnterMobileActivity activity = Robolectric.buildActivity(EnterMobileActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.mEditNumber)).setText("13800000056");
        // No connection: the code is not sent.
        servers.api.stop();
        Touch.tap(activity.findViewById(R.id.nextBtn));
        // Gives the failed request time to finish, so the null check below does not pass only
        // because nothing has happened yet.
        SignedIn.settle(10);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Back online a moment later (the button drops presses within a second), the same button asks again.
        servers.api.start(URI.create(UrlConfig.getServer()).getPort());
        // A full second must pass since the first tap, or the second tap is dropped and no screen
        // starts.
        Thread.sleep(1000);
        Touch.tap(activity.findViewById(R.id.nextBtn));
        assertEquals(InputVerifyCodeActivity.class.getName(), next(activity).getComponent().getClassName());
        assertNotNull(servers.api.smsCode("13800000056"));
    }
}
