package com.renranex.roar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.Agreed;
import standin.SignedIn;
import standin.Screens;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge job: an amount from the server's config, the pay choice, and an answer that is never "paid". */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001102");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void rechargeIsNotPaid() throws Exception {
        // Snapshot, so any credit from the attempt would show as a difference.
        long coins = servers.api.user("13800001102").coins;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)).setup().get();
        SignedIn.settle(15);
        RecyclerView amounts = pay.findViewById(R.id.recyclerView);
        // The first amount from the server's recharge config, read from the list's first child.
        TextView first = amounts.getChildAt(0).findViewById(R.id.recharge);
        assertEquals("\u00A56", first.getText().toString());
        Touch.tap(first);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(choose, "确认支付"));
        SignedIn.settle(15);
        // WeChat is the one way offered; the WeChat SDK finds no WeChat app, so nothing is ordered or paid.
        assertEquals("您暂未安装微信，请先安装再使用充值吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, servers.api.user("13800001102").coins);
    }

    @Test
    public void newcomerPackIsNotPaid() throws Exception {
        long coins = servers.api.user("13800001102").coins;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)).setup().get();
        SignedIn.settle(15);
        // The stand-in's packs fill the pack tabs; a person picks the second, whose price then shows.
        TextView second = pay.findViewById(R.id.rechargeBtn2);
        Touch.tap(second);
        String price = ((TextView) pay.findViewById(R.id.rechargeValue)).getText().toString();
        // The tab's label is the shown price followed by 元.
        assertEquals(price + "元", second.getText().toString());
        assertTrue(Screens.press(pay.getWindow().getDecorView(), "立即领取"));
        RechargeSelectDialog choose = (RechargeSelectDialog) ShadowDialog.getLatestDialog();
        // BigDecimal.compareTo ignores scale, so "6" and 6.00 count as equal here, while equals
        // would not.
        assertEquals(0, new BigDecimal(price).compareTo(choose.getMoney()));
        assertTrue(Screens.press(choose, "确认支付"));
        SignedIn.settle(15);
        // Coins are unchanged, so nothing was credited.
        assertEquals(coins, servers.api.user("13800001102").coins);
    }
}
