package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.rong.imkit.RongExtension;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Say-hi: received his are listed under the message tab's say-hi row with their unread count (none once read), and
 * answering one in the chat marks it answered for its sender. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRecvSayHiUserListActivityTest {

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
    public void answeringAHiMarksItAnswered() throws Exception {
        Screens.loggedIn(servers, "13800000971");
        String third = Screens.signUp(servers, "13800000973");
        Screens.call("POST", "v2/user/meet/say-hi/" + UserHelper.getUserId() + "?message=hello", third);
        Thread.sleep(1100); // the next hi is the newer by its time, in seconds
        String other = Screens.signUp(servers, "13800000972");
        servers.api.user("13800000972").nickname = "小雨";
        Screens.call("POST", "v2/user/meet/say-hi/" + UserHelper.getUserId() + "?message=hi", other);

        // The message tab lists the newest hi; its row and the tab's badge count the two unread his once each;
        // pressing the row opens the say-hi list, whose title counts them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.mCommonBottomTab);
        Touch.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        SignedIn.until(() -> Screens.texts(main.getWindow().getDecorView()).contains("小雨"));
        View sayHi = Screens.text(main.getWindow().getDecorView(), "小雨"); // the say-hi row, the list's one row
        while (!(sayHi.getParent() instanceof ListView)) sayHi = (View) sayHi.getParent();
        SignedIn.until(() -> tabs.getMsgView(3).isShown());
        assertEquals("2", tabs.getMsgView(3).getText().toString());
        assertTrue(Screens.texts(sayHi).toString(), Screens.texts(sayHi).contains("2"));
        Touch.tap(sayHi);
        SignedIn.settle(); // a list takes its tap once the press has shown
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened.getComponent() == null
                || !MeetingRecvSayHiUserListActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        MeetingRecvSayHiUserListActivity hello = Robolectric.buildActivity(MeetingRecvSayHiUserListActivity.class, opened)
                .setup().get();
        SignedIn.settle(3);
        assertTrue(Screens.texts(hello.getWindow().getDecorView()).contains("小雨"));
        // The hi's row is one compact row (picture beside name and details): shorter than the list, which shows more.
        View hiRow = Screens.text(hello.getWindow().getDecorView(), "小雨");
        while (!(hiRow.getParent() instanceof RecyclerView)) hiRow = (View) hiRow.getParent();
        assertTrue(hiRow.getHeight() + " of " + ((View) hiRow.getParent()).getHeight(), hiRow.getHeight() < ((View) hiRow.getParent()).getHeight());
        assertTrue(((TextView) hello.findViewById(R.id.activityTitle)).getText().toString().endsWith("(2)"));
        // Both read: the message tab's next refresh (a minute on) shows the row and the badge with none unread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        SignedIn.until(() -> !tabs.getMsgView(3).isShown());
        assertFalse(Screens.texts(sayHi).toString(), Screens.texts(sayHi).contains("2"));
        Touch.tap(hello.findViewById(R.id.replyBtn));
        ConversationDynamicActivity chat = Robolectric.buildActivity(ConversationDynamicActivity.class,
                shadowOf(hello).getNextStartedActivity()).setup().get();
        SignedIn.settle(5);
        RongExtension bar = Screens.find(chat.getWindow().getDecorView(), RongExtension.class);
        bar.getInputEditText().setText("你好");
        Screens.click(bar, "发送");
        SignedIn.settle(5);
        JsonObject hi = Screens.call("GET", "v2/user/meet/say-hi/user-list", other).getAsJsonArray("items")
                .get(0).getAsJsonObject();
        assertTrue(hi.toString(), hi.get("replyed").getAsBoolean());
    }
}
