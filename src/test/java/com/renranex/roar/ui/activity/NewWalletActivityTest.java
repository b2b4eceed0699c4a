package com.renranex.roar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.fragment.NewWalletDecibelsFragment;
import com.renranex.roar.fragment.NewWalletTrueLoveFragment;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet job: the tabs show the balances the server keeps and the recharge amounts; "more" opens the details lists;
 * a newcomer pack is bought through the payment choice, which is never paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NewWalletActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001101");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void walletShowsBalancesAndDetails() throws Exception {
        ApiStandInServer.User me = servers.api.user("13800001101");
        // Set on the server before the activity is built, so the first load shows 4321 in
        // remainTv.
        me.coins = 4321;
        JsonObject gift = new JsonObject();
        gift.addProperty("id", 7);
        gift.addProperty("price", 520);
        gift.addProperty("name", "玫瑰");
        // Two roses at 520 each: 2 × 520 = 1040, the true-love balance expected below.
        servers.api.social.giftReceived(me, gift, 2);

        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWalletActivity.class)).setup().get();
        // Gives the balance and recharge-list requests time to answer.
        SignedIn.settle(15);
        assertEquals("4321", ((TextView) wallet.findViewById(R.id.remainTv)).getText().toString());
        assertEquals("1040", ((TextView) wallet.findViewById(R.id.zhenaiRemainTv)).getText().toString());
        View decibels = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewWalletDecibelsFragment).findFirst().get().requireView();
        // getChildCount counts only the children on screen, so it depends on the screen size that
        // @Config fixes.
        assertEquals(4, ((RecyclerView) decibels.findViewById(R.id.recyclerView)).getChildCount()); // the recharge amounts, on screen

        Touch.tap(wallet.findViewById(R.id.moreV));
        Dialog more = ShadowDialog.getLatestDialog();
        // The more menu's detail entry starts the details activity, which is built from that
        // intent.
        Touch.tap(more.findViewById(R.id.detailTv));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        NewWalletDetailsActivity details = Robolectric.buildActivity(NewWalletDetailsActivity.class, next).setup().get();
        SignedIn.settle(15);
        TextView line = details.findViewById(R.id.giftNameTv);
        assertEquals("收到礼物 玫瑰", line.getText().toString());
    }

    @Test
    public void exchangeTurnsIncomeIntoCoins() throws Exception {
        ApiStandInServer.User me = servers.api.user("13800001101");
        JsonObject gift = new JsonObject();
        gift.addProperty("id", 8);
        gift.addProperty("price", 1500);
        gift.addProperty("name", "钻戒");
        // One ring at 1500 gives a true-love balance of 1500.
        servers.api.social.giftReceived(me, gift, 1);
        // A snapshot of the coins, so the exchange is checked as a change, not an absolute value.
        long coins = me.coins;
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWalletActivity.class)
                        .putExtra(NewWalletActivity.Companion.getTab(), 2)).setup().get(); // opened on 真爱值, as the personal centre's entry does
        SignedIn.settle(15);
        View page = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewWalletTrueLoveFragment).findFirst().get().requireView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The third entry of the exchange list is the 1000 option.
        TextView thousand = list.getChildAt(2).findViewById(R.id.exCharge);
        assertEquals("1000真爱值", thousand.getText().toString());
        Touch.tap(thousand);
        SignedIn.settle(15);
        // 1000 true love turns into 100 coins here, and the balance drops to 1500 − 1000 = 500.
        assertEquals(coins + 100, me.coins);
        assertEquals("500", ((TextView) page.findViewById(R.id.zhenaiRemainTv)).getText().toString());
    }

    @Test
    public void newcomerPackGoesToThePaymentChoice() throws Exception {
        // Kept to show that nothing is credited when the payment goes nowhere.
        long coins = servers.api.user("13800001101").coins;
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWalletActivity.class)).setup().get();
        SignedIn.settle(15);
        View page = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewWalletDecibelsFragment).findFirst().get().requireView();
        assertTrue(Screens.press(page, "198元")); // four packs, one a button
        assertTrue(Screens.press(page, "98元"));
        assertTrue(Screens.press(page, "30元"));
        assertTrue(Screens.press(page, "6元"));
        // After the presses, the page must show this pack contents text.
        assertTrue(Screens.texts(page).contains("单车座驾"));
        assertTrue(Screens.press(page, "立即领取"));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The claim must open the payment choice dialog and show it, with WeChat among its ways.
        assertTrue(choose instanceof RechargeSelectDialog && choose.isShowing());
        assertTrue(Screens.texts(choose.getWindow().getDecorView()).contains("微信"));
        assertTrue(Screens.press(choose, "确认支付"));
        SignedIn.settle(15);
        // The WeChat SDK finds no WeChat app, so nothing is ordered or paid.
        assertEquals("您暂未安装微信，请先安装再使用充值吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, servers.api.user("13800001101").coins);
    }
}
