package com.renranex.roar.ui.dialog;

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
        ShareDlg.showDialog(host.getSupportFragmentManager(), "快点来，一起玩", "房间");
        SignedIn.settle();
        ShareDlg sheet = (ShareDlg) host.getSupportFragmentManager().findFragmentByTag("ShareDlg");
        sheet.getView().findViewById(R.id.qqShareView).performClick();
        assertTrue(toastShown("QQ分享失败")); // the share runs off the main thread
        sheet.getView().findViewById(R.id.wechatShareView).performClick();
        assertTrue(toastShown("WECHAT_NOT_INSTALLED"));
    }

    private static boolean toastShown(String text) throws InterruptedException {
        SignedIn.until(() -> ShadowToast.showedToast(text));
        return ShadowToast.showedToast(text);
    }
}
