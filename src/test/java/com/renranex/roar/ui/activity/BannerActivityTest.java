/*
 * Checks the web screens. BannerActivity loads the level page and exposes its script bridge, and
 * two other web screens load the privacy and agreement URLs. Each call on the bridge is followed
 * by SignedIn.settle(), and then the intent, dialog or finishing state that the call should cause
 * is read. Each page URL is also fetched directly, to show that the servers' web host serves it.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.ui.hybrid.JsBridge;
import com.renranex.roar.utils.UserHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: a web page loads from the stand-in server's host, and the page's bridge methods do what they say. */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800000651");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void pageLoadsAndBridgeWorks() throws Exception {
        // As the personal centre's level entry opens it.
        String url = UrlConfig.getWebHostAct() + "/page_level?target=page_level_details&titleBackground=202125";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)
                .putExtra("title", "我的等级").putExtra("click_url", url);
        BannerActivity web = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        assertFalse(web.findViewById(com.draridex.hwpeiyuyin.R.id.img_abc_share).isShown()); // nothing listens on 分享
        // web.webView is the X5 view; getView() gives the platform WebView underneath, and its
        // shadow records the last URL loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadedUrl());
        // Robolectric's web view loads nothing itself, so the page is fetched here to check the
        // host serves it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>page_level</title>"));
        }

        // The bridge is registered on the platform view under _dsbridge; the cast lets the test
        // call it as the page's script would.
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) web.webView.getView()).getJavascriptInterface("_dsbridge");
        // Both getters take an empty argument and must return the signed-in user's id and access
        // token.
        assertEquals(String.valueOf(UserHelper.getUserId()), bridge.getUserId(""));
        assertEquals(UserHelper.INSTANCE.getAccessToken(), bridge.getUserToken(""));

        String next = UrlConfig.getWebHostAct() + "/page_nobility";
        // useRefresh true must reach the new BannerActivity's intent as a boolean extra, next to
        // click_url.
        bridge.openWebView(new JSONObject().put("url", next).put("title", "贵族").put("useRefresh", true));
        SignedIn.settle();
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(next, opened.getStringExtra("click_url"));
        assertTrue(opened.getBooleanExtra("useRefresh", false));

        // page user with data {"id":<own id>} must open MyQZoneActivity with that id as the int
        // extra user_id.
        bridge.navigateTo(new JSONObject().put("page", "user").put("data", "{\"id\":" + UserHelper.getUserId() + "}"));
        SignedIn.settle();
        Intent user = shadowOf(web).getNextStartedActivity();
        assertEquals(MyQZoneActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(UserHelper.getUserId(), user.getIntExtra("user_id", 0));

        // Share type 1 must show a list dialog with exactly the two items asserted, in that order.
        bridge.showSharePopup(new JSONObject().put("url", next).put("type", "1"));
        SignedIn.settle();
        assertArrayEquals(new CharSequence[]{"微信好友", "微信朋友圈"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());

        bridge.closeWebView("");
        SignedIn.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void otherWebScreensLoadTheirPages() throws Exception {
        // As the settings page opens the privacy terms and the agreement dialog its links.
        String privacy = UrlConfig.getAnnounceUrl();
        // Both screens read click_url; page() unwraps whichever web view the layout holds before
        // its shadow is read.
        RoarWebViewActivity roar = Robolectric.buildActivity(RoarWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RoarWebViewActivity.class).putExtra("click_url", privacy)).setup().get();
        assertEquals(privacy, shadowOf(page(roar.findViewById(com.draridex.hwpeiyuyin.R.id.webView))).getLastLoadedUrl());
        String agreement = UrlConfig.getAgreeUrl();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("click_url", agreement)).setup().get();
        assertEquals(agreement, shadowOf(page(web.findViewById(com.draridex.hwpeiyuyin.R.id.webView))).getLastLoadedUrl());
        // The agreement page body must contain mobile/agreement, which shows that the host
        // answered that path.
        try (InputStream in = new URL(agreement).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("mobile/agreement"));
        }
    }

    /** The platform web view showing the page (the X5 view shows it through one). */
    private static android.webkit.WebView page(android.view.View view) {
        // An X5 view is unwrapped through getView(); any other view is taken to be the platform
        // WebView and cast.
        return (android.webkit.WebView) (view instanceof com.tencent.smtt.sdk.WebView ? ((com.tencent.smtt.sdk.WebView) view).getView() : view);
    }
}
