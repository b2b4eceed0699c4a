/*
 * Logs in one user, has a second user send two text messages to the first, then opens the message
 * tab of MainActivity. It finds the conversation row by the sender's id text and checks that the
 * nearby texts hold the latest message and an unread count of 2.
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

import java.util.List;

import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertTrue;

/** The message tab lists the conversations, each with its latest message and unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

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
    public void listsAConversationWithItsUnreadCount() throws Exception {
        Screens.loggedIn(servers, "13800000901");
        String me = String.valueOf(servers.api.user("13800000901").id);
        Screens.signUp(servers, "13800000902");
        ApiStandInServer.User friend = servers.api.user("13800000902");
        // Two messages from the same sender make one conversation, so its unread count is 2 and
        // its latest message is the second one.
        servers.api.chat.send(friend, "private", me, "RC:TxtMsg", "{\"content\":\"在吗\"}");
        servers.api.chat.send(friend, "private", me, "RC:TxtMsg", "{\"content\":\"晚上一起玩\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom tab bar's first child is the message tab.
        Touch.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(3));
        SignedIn.settle(5);
        List<String> shown = Screens.texts(main.getWindow().getDecorView());
        // The row is located by the sender's id text; row > 0 proves it was found, since indexOf
        // gives -1 when it is missing.
        int row = shown.indexOf(String.valueOf(friend.id));
        assertTrue(shown.toString(), row > 0);
        // Looks only at the five texts after the id, so a match from another conversation further
        // down does not count.
        assertTrue(shown.toString(), shown.subList(row, row + 5).containsAll(List.of("晚上一起玩", "2")));
    }
}
