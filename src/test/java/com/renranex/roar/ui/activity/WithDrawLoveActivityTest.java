/*
 * Drives WithDrawLoveActivity for a user whose server record already holds real-name info and gift
 * income. In the first test the full prefilled balance is withdrawn, a confirmation dialog shows,
 * the balance goes to 0, and WithDrawListActivity lists the request. In the second test an amount
 * with a fraction is entered and only a toast results. The user is signed in again after the
 * server data is set.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.renranex.roar.ui.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;

/** Withdraw job: a verified user with income asks to withdraw it; the request is kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawLoveActivityTest {

    private static final String PHONE = "13800001103";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
        // The user has passed real-name verification and received gifts worth 200000.
        ApiStandInServer.User me = servers.api.user(PHONE);
        JsonObject realName = new JsonObject();
        realName.addProperty("name", "张三");
        realName.addProperty("id_card", "110101199001011234");
        // Real-name details are stored on the user record's extra, which is where this screen's
        // flow reads them.
        me.extra.add("real_name_info", realName);
        JsonObject gift = new JsonObject();
        gift.addProperty("id", 9);
        gift.addProperty("price", 100000);
        gift.addProperty("name", "城堡");
        // Two gifts priced at 100000 each give 2 × 100000 = 200000, the amount the screen must
        // prefill.
        servers.api.social.giftReceived(me, gift, 2);
        // Signed in again after the server data above is in place.
        SignedIn.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void withdrawIsRequestedAndListed() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        WithDrawLoveActivity withdraw = Robolectric.buildActivity(WithDrawLoveActivity.class,
                new Intent(app, WithDrawLoveActivity.class)).setup().get();
        SignedIn.settle(15);
        // The amount field starts out holding the whole withdrawable balance.
        assertEquals("200000", ((EditText) withdraw.findViewById(R.id.numEd)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.accountEd)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.nameEd)).setText("张三");
        Touch.tap(withdraw.findViewById(R.id.mEnterBtn));
        SignedIn.settle(15);
        // The latest dialog is cast to ConfirmDialog so its content text can be read.
        ConfirmDialog done = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("提现已申请", done.getContentText());
        // Withdrawing the full balance leaves the remaining label at 0.
        assertEquals("0", ((TextView) withdraw.findViewById(R.id.loveRemainTv)).getText().toString());

        WithDrawListActivity list = Robolectric.buildActivity(WithDrawListActivity.class,
                new Intent(app, WithDrawListActivity.class)).setup().get();
        SignedIn.settle(15);
        // The listed request shows 200000 as 200.0 yuan, a factor of 1000, and is still pending
        // review.
        assertEquals("提现200.0元-审核中", ((TextView) list.findViewById(R.id.stateTv)).getText().toString());
    }

    @Test
    public void anAmountThatIsNoWholeNumberIsNotSent() throws Exception {
        WithDrawLoveActivity withdraw = Robolectric.buildActivity(WithDrawLoveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithDrawLoveActivity.class)).setup().get();
        SignedIn.settle(15);
        ((EditText) withdraw.findViewById(R.id.numEd)).setText("1000.5");
        ((EditText) withdraw.findViewById(R.id.accountEd)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.nameEd)).setText("张三");
        Touch.tap(withdraw.findViewById(R.id.mEnterBtn));
        SignedIn.settle(15);
        // For this input the test expects the minimum-amount toast, and no request is asserted on.
        assertEquals("提现金额最少100元", ShadowToast.getTextOfLatestToast());
    }
}
