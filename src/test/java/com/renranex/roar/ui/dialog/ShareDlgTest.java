package com.renranex.roar.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.app.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        ((AppApplication) RuntimeEnvironment.getApplication()).initPlugs();
        SignedIn.as(servers, "13800000661");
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
        SignedIn.settle();
        assertTrue(ShadowToast.showedToast("QQ分享失败"));
        sheet.getView().findViewById(R.id.wechatShareView).performClick();
        SignedIn.settle();
        assertTrue(ShadowToast.showedToast("WECHAT_NOT_INSTALLED"));
    }
}
