/*
 * Logs in one user, gives a second user a nickname and has them send a message, then opens the
 * message tab and waits until that nickname appears. The name comes from the app's user lookup for
 * the IM kit, not from the message itself.
 */
package com.renranex.roar.fragment;

import android.view.ViewGroup;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertTrue;

/** The chat list names a conversation by the other user's nickname, which the app fetches for the IM kit. */
@RunWith(RobolectricTestRunner.class)
public class MsgRongIMFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void showsTheOtherUsersNickname() throws Exception {
        Screens.loggedIn(servers, "13800001601");
        String me = String.valueOf(servers.api.user("13800001601").id);
        Screens.signUp(servers, "13800001602");
        ApiStandInServer.User friend = servers.api.user("13800001602");
        // The nickname is set on the server's record before the screen opens, so the app's lookup
        // returns it.
        friend.nickname = "小满";
        servers.api.chat.send(friend, "private", me, "RC:TxtMsg", "{\"content\":\"你好\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Touch.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(3));
        // until keeps polling because the nickname arrives asynchronously, after the conversation
        // row is already drawn.
        SignedIn.until(() -> Screens.texts(main.getWindow().getDecorView()).contains("小满"));
        assertTrue(Screens.texts(main.getWindow().getDecorView()).toString(),
                Screens.texts(main.getWindow().getDecorView()).contains("小满"));
    }
}
