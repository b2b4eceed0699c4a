/*
 * Checks meeting cards across two accounts: one is shown signed in, and a second is registered and
 * given a nickname on the server. RDMeetingActivity must show that second user, and a tap on the
 * top card's say-hi area must create a greeting that the second user reads through the server API.
 * MyLikePersionListActivity must then list the user in one compact row.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Meeting: a card says hi to the user it shows; that user receives it and my like list holds the user in a compact row. */
@RunWith(RobolectricTestRunner.class)
public class RDMeetingActivityTest {

    /**
     * Created before each test and closed after it.
     */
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
    public void sayingHiOnACardReachesThatUser() throws Exception {
        Screens.loggedIn(servers, "13800000941");
        String other = Screens.signUp(servers, "13800000942");
        // The nickname is set on the server record after sign-up, so the card's text can be
        // matched against it.
        servers.api.user("13800000942").nickname = "小雨";
        RDMeetingActivity meet = Robolectric.buildActivity(RDMeetingActivity.class,
                RDMeetingActivity.Companion.newInstance(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.settle(5);
        // If the check fails, all the text on the screen becomes the failure message, which shows
        // what the card held instead.
        assertTrue(Screens.texts(meet.getWindow().getDecorView()).toString(),
                Screens.texts(meet.getWindow().getDecorView()).contains("小雨"));
        ViewGroup cards = meet.findViewById(R.id.cardView);
        // The last child of the card container is drawn last and so lies on top; with only one
        // other user, it is that user's card.
        Touch.tap(cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.seeHiLayout));
        SignedIn.settle(10);

        // The greeting is read with the receiver's token, so the check goes through the server and
        // not through the screen that sent it.
        JsonObject hi = Screens.call("GET", "v2/user/meet/receive-say-hi/user-list", other)
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // The sender of the first greeting must be the account signed in on screen.
        assertEquals(UserHelper.getUserId(), hi.getAsJsonObject("user").get("id").getAsInt());
        MyLikePersionListActivity likes = Robolectric.buildActivity(MyLikePersionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLikePersionListActivity.class)).setup().get();
        SignedIn.settle(3);
        assertTrue(Screens.texts(likes.getWindow().getDecorView()).contains("小雨"));
        // A row is one compact row: the name beside the picture, not under it.
        View pic = likes.findViewById(R.id.pic);
        int[] picAt = new int[2], nameAt = new int[2];
        pic.getLocationOnScreen(picAt);
        Screens.text(likes.getWindow().getDecorView(), "小雨").getLocationOnScreen(nameAt);
        // A compact row means the name starts at or right of the picture's right edge, and its top
        // lies above the picture's bottom edge. A name stacked under the picture fails the second
        // condition.
        assertTrue(nameAt[0] >= picAt[0] + pic.getWidth() && nameAt[1] < picAt[1] + pic.getHeight());
    }
}
