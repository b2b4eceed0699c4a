package com.renranex.roar.ui.dialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in job: on the main screen the day's sign-in happens and its dialog shows the day's award; a new account is offered its gift. */
@RunWith(RobolectricTestRunner.class)
public class AutoSignDialogTest {

    private static final String PHONE = "13800001105";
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
    public void mainScreenSignsInForTheDay() throws Exception {
        ApiStandInServer.User me = servers.api.user(PHONE);
        long coins = me.coins;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        for (int i = 0; i < 60 && !(dialog instanceof AutoSignDialog); i++) {
            SignedIn.settle();
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.iKnow) != null) {
                dialog.findViewById(R.id.iKnow).performClick(); // the young-mode notice, read and closed
            }
        }
        assertTrue(dialog instanceof AutoSignDialog);
        assertEquals("100分贝", ((TextView) dialog.findViewById(R.id.giftName1)).getText().toString());
        assertEquals("x100", ((TextView) dialog.findViewById(R.id.giftCount1)).getText().toString());
        assertEquals(coins + 100, me.coins);

        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(2).performClick(); // the third tab
        SignedIn.settle(5);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("gift") instanceof NewAccountGiftDialog);
    }
}
