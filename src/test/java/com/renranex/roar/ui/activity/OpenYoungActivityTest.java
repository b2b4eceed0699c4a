package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.YoungModeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/** Young mode: the notice opens it with a guardian password; it closes recharge, tabs and a room's bottom bar; ending it needs the password. */
@RunWith(RobolectricTestRunner.class)
public class OpenYoungActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001206");
    }

    @After
    public void stop() {
        // The room test opens a room through InRoom, so it is closed before the servers.
        InRoom.close();
        servers.close();
    }

    @Test
    public void youngModeNeedsTheGuardianPassword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the config is cached, since the young mode notice comes only after it.
        SignedIn.until(() -> CacheManager.getFlintConfigResult() != null);
        SignedIn.settle(25); // the main screen looks at young mode after four seconds
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(notice, "我知道了").isShown());
        Touch.tap(text(notice, "进入青少年模式"));
        // The first password given sets the guardian password; the screen must then finish with
        // the mode on.
        OpenYoungActivity open = young(shadowOf(main).getNextStartedActivity(), "123456");
        assertTrue(open.isFinishing());
        assertTrue(YoungModeManager.isCurYoungMode());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(main, PayActivity.class)).setup().get();
        RecyclerView amounts = pay.findViewById(R.id.recyclerView);
        SignedIn.until(() -> amounts.getChildCount() > 0);
        // With young mode on, tapping any amount must bring up a refusal dialog, not a payment.
        Touch.tap(amounts.getChildAt(0).findViewById(R.id.recharge));
        View refused = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(refused, "关闭青少年模式").isShown());
        Touch.tap(text(refused, "我知道了"));

        CommonTabLayout tabs = main.findViewById(R.id.mCommonBottomTab);
        // The tab layout's first child holds the tab views.
        Touch.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2)); // the third tab
        View warn = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The switch is refused, so the first tab stays current.
        assertEquals(0, tabs.getCurrentTab());
        Touch.tap(text(warn, "关闭青少年模式"));
        Intent close = shadowOf(main).getNextStartedActivity();
        // The same close intent is built twice: a wrong password keeps the screen open with a
        // toast, and 123456 finishes it and ends the mode.
        assertFalse(young(close, "999999").isFinishing());
        assertEquals("密码不对!", ShadowToast.getTextOfLatestToast());
        assertTrue(young(close, "123456").isFinishing());
        assertFalse(YoungModeManager.isCurYoungMode());
    }

    @Test
    public void serverYoungModeClosesTheRoomsBottomBar() throws Exception {
        // The teen flag is set on the server record before this user signs in and enters the other
        // user's room.
        servers.api.user("13800001206").extra.addProperty("teen_model", true);
        int roomId = InRoom.open(servers, "13800001212");
        SignedIn.as(servers, "13800001206");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // No bottom controls may be added while the server's teen flag is on.
        assertEquals(0, ((ViewGroup) room.findViewById(R.id.bottom_oper_layout)).getChildCount());
    }

    @Test
    public void youngModeShowsTheRecommendPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.until(() -> CacheManager.getFlintConfigResult() != null);
        SignedIn.settle(25);
        Touch.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进入青少年模式"));
        young(shadowOf(main).getNextStartedActivity(), "123456");
        // The room tab's one page is the recommend page, not the "我的" page that stood first.
        View pages = main.getRoomFragment().requireView().findViewById(R.id.mViewPager);
        assertNotNull(pages.findViewById(R.id.recommRecycleView));
        assertNull(pages.findViewById(R.id.followRoomList));
    }

    /**
     * Builds the password screen from intent, types password, taps the set button and settles,
     * then returns the screen so its isFinishing can be checked.
     */
    private static OpenYoungActivity young(Intent intent, String password) throws InterruptedException {
        OpenYoungActivity young = Robolectric.buildActivity(OpenYoungActivity.class, intent).setup().get();
        ((EditText) young.findViewById(R.id.passwordEt)).setText(password);
        Touch.tap(young.findViewById(R.id.mSetBtn));
        SignedIn.settle();
        return young;
    }
}
