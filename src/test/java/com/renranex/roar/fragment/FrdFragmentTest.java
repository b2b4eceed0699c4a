package com.renranex.roar.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.network.RetrofitClient;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The friends tab of the message tab lists the users one follows (a row's button unfollows) and, on its second tab, one's fans. */
@RunWith(RobolectricTestRunner.class)
public class FrdFragmentTest {

    private StandInServers servers;

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void listsFollowsAndFans() throws Exception {
        servers = new StandInServers();
        Screens.loggedIn(servers, "13800000931");
        Screens.signUp(servers, "13800000932");
        String fanToken = Screens.signUp(servers, "13800000933");
        servers.api.user("13800000932").nickname = "我关注的";
        servers.api.user("13800000933").nickname = "我的粉丝";
        Screens.call("POST", "v1/user/follow-user/" + servers.api.user("13800000932").id, UserHelper.INSTANCE.getAccessToken());
        Screens.call("POST", "v1/user/follow-user/" + servers.api.user("13800000931").id, fanToken);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Touch.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(3));
        View screen = main.getWindow().getDecorView();
        tab(screen, "好友");
        SignedIn.until(() -> Screens.texts(screen).contains("我关注的"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("我关注的"));
        // The row's 已关注 button unfollows, once confirmed.
        assertTrue(Screens.press(screen, "已关注"));
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "确认"));
        SignedIn.until(() -> !Screens.texts(screen).contains("我关注的"));
        assertFalse(Screens.texts(screen).toString(), Screens.texts(screen).contains("我关注的"));
        tab(screen, "粉丝");
        SignedIn.until(() -> Screens.texts(screen).contains("我的粉丝"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("我的粉丝"));
        // A fan's row is one compact row (picture beside name and details): shorter than the list, which shows more.
        View row = Screens.text(screen, "我的粉丝");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(row.getHeight() + " of " + ((View) row.getParent()).getHeight(), row.getHeight() < ((View) row.getParent()).getHeight());
    }

    /** An empty fans list says so; a touch on it is taken, and a pull down on it loads the list again (a new fan). */
    @Test
    public void aPullOnTheFansListLoadsItAgain() throws Exception {
        servers = new StandInServers();
        Screens.loggedIn(servers, "13800000934");
        String fanToken = Screens.signUp(servers, "13800000935");
        servers.api.user("13800000935").nickname = "新粉丝";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Touch.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(3));
        View screen = main.getWindow().getDecorView();
        tab(screen, "好友");
        tab(screen, "粉丝");
        SignedIn.until(() -> Screens.texts(screen).contains("暂无粉丝"));
        View empty = Screens.text(screen, "暂无粉丝");
        // The empty view shows before the list's first answers; the new fan follows once they are in.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) RetrofitClient.Companion.getInstance().getInstance().callFactory();
        SignedIn.until(() -> client.dispatcher().runningCallsCount() == 0);
        SignedIn.settle();
        Touch.tap(empty);
        Screens.call("POST", "v1/user/follow-user/" + servers.api.user("13800000934").id, fanToken);
        SignedIn.settle(3);
        assertFalse(Screens.texts(screen).contains("新粉丝"));
        while (!(empty instanceof RecyclerView)) empty = (View) empty.getParent();
        Touch.pull(empty);
        SignedIn.until(() -> Screens.texts(screen).contains("新粉丝"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("新粉丝"));
    }

    /** Presses the tab whose title reads text and lets the pager slide to its page. */
    private static void tab(View screen, String text) {
        assertTrue(Screens.press(screen, text));
        Touch.frames(screen);
    }
}
