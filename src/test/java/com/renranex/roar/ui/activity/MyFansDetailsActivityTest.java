/*
 * Robolectric tests of the fans list. In each, a second user follows the signed-in user through
 * UserRepository with the fan's token before the page is built. One test follows back through the
 * row's 关注 button and its 确认 dialog, then expects 互相关注 on the fans page and on
 * MyAttentionDetailsActivity. The other taps the fan's avatar and checks that the profile intent
 * carries the fan's id.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.draridex.hwpeiyuyin.R;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Friends: a new fan is listed, following back makes the two friends, and the follow list then holds the fan. */
@RunWith(RobolectricTestRunner.class)
public class MyFansDetailsActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        // No one is signed in here; each test logs in its own user.
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void followingAFanBackMakesThemFriends() throws Exception {
        // 13800000921 becomes the app's user, while 13800000922 only signs up and keeps its token.
        Screens.loggedIn(servers, "13800000921");
        String fanToken = Screens.signUp(servers, "13800000922");
        // Set on the server record so that the list shows a known nickname to look for.
        servers.api.user("13800000922").nickname = "小红";
        // With the fan's token the follow comes from 13800000922, aimed at the logged-in user's
        // id.
        UserRepository.INSTANCE.addFollowUser(String.valueOf(UserHelper.getUserId()), fanToken).execute();

        MyFansDetailsActivity fans = Robolectric.buildActivity(MyFansDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFansDetailsActivity.class)).setup().get();
        SignedIn.settle(5);
        assertTrue(Screens.texts(fans.getWindow().getDecorView()).containsAll(List.of("小红", "关注")));
        Screens.click(fans.getWindow().getDecorView(), "关注");
        // The follow back takes effect only after 确认 in the dialog that the row's button opens.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        SignedIn.settle(5);
        assertTrue(Screens.texts(fans.getWindow().getDecorView()).contains("互相关注"));

        // A fresh MyAttentionDetailsActivity is built so that it loads the follow list after the
        // follow back.
        MyAttentionDetailsActivity follows = Robolectric.buildActivity(MyAttentionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAttentionDetailsActivity.class)).setup().get();
        SignedIn.settle(5);
        assertTrue(Screens.texts(follows.getWindow().getDecorView()).containsAll(List.of("小红", "互相关注")));
    }

    @Test
    public void tappingAFansAvatarOpensTheirProfile() throws Exception {
        Screens.loggedIn(servers, "13800000921");
        String fanToken = Screens.signUp(servers, "13800000922");
        UserRepository.INSTANCE.addFollowUser(String.valueOf(UserHelper.getUserId()), fanToken).execute();

        MyFansDetailsActivity fans = Robolectric.buildActivity(MyFansDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFansDetailsActivity.class)).setup().get();
        SignedIn.settle(5);
        // findViewById returns the first avatarIv in the view tree, which with a single fan is
        // that fan's row.
        Touch.tap(fans.findViewById(R.id.avatarIv));
        Intent profile = Started.next(fans);
        assertEquals(MyQZoneActivity.class.getName(), profile.getComponent().getClassName());
        // 0 is the default when user_id is missing, so a missing extra fails the comparison
        // instead of throwing.
        assertEquals(servers.api.user("13800000922").id, profile.getIntExtra("user_id", 0));
    }
}
