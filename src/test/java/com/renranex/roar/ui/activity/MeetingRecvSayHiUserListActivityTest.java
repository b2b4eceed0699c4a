package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.rong.imkit.RongExtension;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Say-hi: a received hi is listed, and answering it in the chat marks it answered for its sender. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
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
        String other = Screens.signUp(servers, "13800000972");
        servers.api.user("13800000972").nickname = "小雨";
        Screens.call("POST", "v2/user/meet/say-hi/" + UserHelper.getUserId() + "?message=hi", other);

        MeetingRecvSayHiUserListActivity hello = Robolectric.buildActivity(MeetingRecvSayHiUserListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingRecvSayHiUserListActivity.class)).setup().get();
        SignedIn.settle(3);
        assertTrue(Screens.texts(hello.getWindow().getDecorView()).contains("小雨"));
        hello.findViewById(R.id.replyBtn).performClick();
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
