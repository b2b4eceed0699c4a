/*
 * Opens ShareDlg on a bare FragmentActivity once per share view and checks the toast each share
 * path shows when its app can't be used, and checks that QqShareApi saves a token with its
 * expires_in and reports it invalid once that time has passed. The helper press waits for the
 * previous sheet to be gone, clears recorded toasts and shows the sheet anew, so each toast check
 * sees only the latest press.
 */
package com.renranex.roar.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.QqShareApi;

import static org.junit.Assert.*;

/** Job 36: the share sheet hands the room to WeChat and QQ through their SDKs, which say when the app is missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareDlgTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800000661");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void sharesToWeChatAndQq() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        press(host, R.id.qqShareView);
        assertTrue(toastShown("QQ分享失败")); // the share runs off the main thread
        press(host, R.id.qzoneShareView);
        assertTrue(toastShown("QQ分享失败"));
        press(host, R.id.wechatShareView);
        assertTrue(toastShown("WECHAT_NOT_INSTALLED"));
        press(host, R.id.wechatFriendsShareView);
        assertTrue(toastShown("WECHAT_NOT_INSTALLED"));
    }

    @Test
    public void savedTokenRunsOutWhenItsExpiresInHasPassed() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle token = new Bundle();
        token.putString("access_token", "qq-token");
        // expires_in is read in seconds here, so the token lasts one second from saving.
        token.putString("expires_in", "1");
        new QqShareApi("qq-app", host).saveAuthStatus(host, token);
        // A second instance loads what the first saved, so the check covers the stored state
        // rather than fields held in memory.
        QqShareApi loaded = new QqShareApi("qq-app", host);
        loaded.loadAuthStatus(host);
        assertEquals("qq-token", loaded.getAccessToken());
        // Still valid right after loading, inside its one second.
        assertFalse(loaded.isTokenInValid());
        // Waiting 2100 ms leaves slack beyond the one second.
        Thread.sleep(2100); // the token's one second has passed
        assertTrue(loaded.isTokenInValid());
    }

    /** Opens the room's share sheet and presses one of its share views. */
    private static void press(FragmentActivity host, int view) throws InterruptedException {
        // A sheet from the previous press may still be attached; under the same tag it could be
        // found instead of the new one.
        SignedIn.until(() -> host.getSupportFragmentManager().findFragmentByTag("ShareDlg") == null);
        // Clears recorded toasts so toastShown only matches this press.
        ShadowToast.reset();
        ShareDlg.showDialog(host.getSupportFragmentManager(), "快点来，一起玩", "房间");
        // Settles so the sheet's view exists before findViewById.
        SignedIn.settle();
        ShareDlg sheet = (ShareDlg) host.getSupportFragmentManager().findFragmentByTag("ShareDlg");
        Touch.tap(sheet.getView().findViewById(view));
    }

    private static boolean toastShown(String text) throws InterruptedException {
        // The toast comes from a share running off the main thread, so it waits; the toast is
        // checked again after the wait for the result.
        SignedIn.until(() -> ShadowToast.showedToast(text));
        return ShadowToast.showedToast(text);
    }
}
