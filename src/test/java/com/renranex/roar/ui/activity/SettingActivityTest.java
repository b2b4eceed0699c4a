/*
 * Tests the settings screen after a start-up run like a real launch: the entry activity runs until
 * it finishes and both start-up configs are cached, and only then is settings built, so rows that
 * read those configs have data. Each test taps a row and checks the next started intent, a dialog,
 * a toast or the row's text. One test clears the cache and logs out; another hands the bind-phone
 * screen's result back to settings with receiveResult and checks no success toast follows.
 */
package com.renranex.roar.ui.activity;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.launch.EntryActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.Agreed;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings job: the rows show the bound accounts and open their screens (隐私政策 the page the app's config names);
 * clearing the cache empties it; logging out goes back to registration.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StandInServers servers;
    private SettingActivity settings;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001201");
        JsonObject wechat = new JsonObject();
        wechat.addProperty("nickname", "微信用户");
        // Only WeChat data is put on the server account, as wx_user_data holding a nickname; with
        // no QQ data that row reads 未绑定.
        servers.api.user("13800001201").extra.add("wx_user_data", wechat);
        // The app starts as a person opens it (loading its start-up settings) and goes on to the main screen, from
        // which settings opens.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().windowFocusChanged(true).get();
        SignedIn.until(entry::isFinishing);
        // Waiting for both configs keeps rows that depend on them, such as the privacy link, from
        // reading null.
        SignedIn.until(() -> CacheManager.getFlintConfigResult() != null && CacheManager.getAppConfigResult() != null);
        // The entry's started intent is consumed and dropped, so later reads of started intents
        // see only those from settings.
        shadowOf(entry).getNextStartedActivity();
        settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        SignedIn.settle();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        File junk = new File(settings.getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache dir gives the clear something to delete; its absence later
        // shows the cache was emptied.
        Files.write(junk.toPath(), new byte[4096]);
        Touch.tap(settings.findViewById(R.id.clearV));
        // clearMemV is in the dialog the clear row opens, not on the settings screen.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.clearMemV));
        SignedIn.settle();
        // A second dialog must be confirmed with 好的 before the cache is cleared and the toast
        // shows.
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "好的"));
        SignedIn.settle();
        assertFalse(junk.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        Touch.tap(settings.findViewById(R.id.logOutBtn));
        SignedIn.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确定"));
        SignedIn.settle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), next.getComponent().getClassName());
        // After logout the user is no longer logged in and settings finishes, with registration as
        // the next screen.
        assertFalse(UserHelper.INSTANCE.isAlreadyLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void boundAccountRowsShowTheirState() throws Exception {
        TextView phone = settings.findViewById(R.id.mobileNumTv);
        TextView qq = settings.findViewById(R.id.bindQQTv);
        TextView wechat = settings.findViewById(R.id.bindWXTv);
        // The rows fill in after setup, so the wait is for all three to hold text.
        SignedIn.until(() -> phone.length() > 0 && qq.length() > 0 && wechat.length() > 0);
        // The phone 13800001201 shows its first three and last four digits with four stars
        // between: 138****1201.
        assertEquals("138****1201", phone.getText().toString());
        assertEquals("未绑定", qq.getText().toString());
        assertEquals("微信用户", wechat.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // Each pass consumes its row's intent, so the next pass reads the screen its own row
        // opened.
        for (int row : new int[] {R.id.normal, R.id.aboutV, R.id.blackV, R.id.privacySettingV}) {
            Touch.tap(settings.findViewById(row));
            Intent next = shadowOf(settings).getNextStartedActivity();
            // The class named in the intent is loaded by reflection and built with that intent; a
            // screen that finishes during setup fails with its class name as the message.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            assertFalse(screen.getName(), Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        }
    }

    @Test
    public void privacyRowOpensThePrivacyPage() {
        Touch.tap(Screens.text(settings.getWindow().getDecorView(), "隐私政策"));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(RoarWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the URL's ending is checked, so the host taken from the app config may be anything;
        // the message shows the full URL on failure.
        assertTrue(page.getStringExtra("click_url"), page.getStringExtra("click_url").endsWith("/h5/mobile/privacy"));
        assertFalse(Robolectric.buildActivity(RoarWebViewActivity.class, page).setup().get().isFinishing());
    }

    @Test
    public void leavingTheBindPhoneScreenAnnouncesNoBinding() throws Exception {
        Touch.tap(settings.findViewById(R.id.mobileV));
        SignedIn.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "更换手机号"));
        // The change-phone choice starts a screen for a result, so the wait is on that pending
        // request.
        SignedIn.until(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, open.intent).setup().get();
        // The back button ends the bind screen without binding a phone.
        Touch.tap(bind.findViewById(R.id.mBackBtn));
        assertTrue(bind.isFinishing());
        // receiveResult hands settings the code and intent the bind screen set, as Android would
        // when it returns.
        shadowOf(settings).receiveResult(open.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        SignedIn.settle(5);
        assertNotEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
    }
}
