/*
 * Follows the apprentice assistant's flow through screens and server state. One test sends a
 * notice into the signed-in user's private chat, opens that chat from the main screen's message
 * tab, and goes on to the notice settings. It turns one switch off and checks both the switch and
 * the user's stored extra data. The other test marks a master's exam passed on the server, opens
 * another user's page and takes that user as apprentice.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apprentice assistant job: its chat, reached from the message list, leads to the notice switches, which show the user's
 * settings and keep a change; a master takes an apprentice. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeAssistantNotifyActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001051");
    }

    @After
    public void stop() {
        servers.close();
    }

    /** The assistant's notice lists its chat under the assistant's name; the chat's 设置 opens the switches, each named. */
    @Test
    public void turnsANoticeOff() throws Exception {
        // Screens.loggedIn runs first because MainActivity below is built without an intent.
        Screens.loggedIn(servers, "13800001051");
        // The sender is looked up by id; a later assertion checks that the chat shows its nickname
        // and never the id text.
        ApiStandInServer.User assistant = servers.api.userById(10002);
        // A private message of type escort.notice whose JSON holds one item; that item's text is
        // what the chat must show later.
        servers.api.chat.send(assistant, "private", String.valueOf(UserHelper.getUserId()), "escort.notice",
                "{\"data\":{\"items\":[{\"text\":\"有新人上线了\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 0 of the bottom tab bar holds the tabs, and index 3 among them is the one tapped
        // to reach the message list.
        Touch.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mCommonBottomTab)).getChildAt(0)).getChildAt(3));
        // Waits until the list has loaded the conversation under the sender's nickname before
        // tapping it.
        SignedIn.until(() -> Screens.texts(main.getWindow().getDecorView()).contains(assistant.nickname));
        Touch.tap(Screens.text(main.getWindow().getDecorView(), assistant.nickname));
        SignedIn.settle(); // a list takes its tap once the press has shown
        ConversationDynamicActivity chat = Robolectric.buildActivity(ConversationDynamicActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SignedIn.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("有新人上线了"));
        List<String> shown = Screens.texts(chat.getWindow().getDecorView());
        // The failure message carries every shown text, which makes a missing name easy to see.
        assertTrue(shown.toString(), shown.contains(assistant.nickname) && !shown.contains("10002"));
        Touch.tap(chat.findViewById(R.id.btnEscortAssistance));
        ApprenticeAssistantNotifyActivity page = Robolectric.buildActivity(ApprenticeAssistantNotifyActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        SignedIn.settle(3);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).toString(), Screens.texts(page.getWindow().getDecorView())
                .containsAll(List.of("师徒提醒设置", "已出师徒弟上线提醒", "新用户上线提醒", "未出师徒弟上线提醒")));
        Switch newUsers = page.findViewById(R.id.openRoomSwitchV);
        // The user's stored setting starts with this notice on, so the switch must show checked
        // before the tap.
        assertTrue(newUsers.isChecked());
        Touch.tap(newUsers);
        SignedIn.until(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(newUsers.isChecked());
        // The server keeps the choice under master_notify_data.NEW_USER_ONLINE; false there shows
        // the tap reached the server as well as the switch.
        assertFalse(servers.api.user("13800001051").extra.getAsJsonObject("master_notify_data").get("NEW_USER_ONLINE").getAsBoolean());
    }

    /** A master who passed the exam takes another user as apprentice from that user's page. */
    @Test
    public void acceptsAnApprentice() throws Exception {
        // Both accounts are created; the master signs in last, so the app acts as the master from
        // here.
        SignedIn.as(servers, "13800001052");
        SignedIn.as(servers, "13800001051");
        // The exam is marked passed on the server directly rather than taken through screens.
        servers.api.profile.passMasterExam(servers.api.user("13800001051"));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyQZoneActivity.class)
                .putExtra("user_id", servers.api.user("13800001052").id);
        MyQZoneActivity qzone = Robolectric.buildActivity(MyQZoneActivity.class, page).setup().get();
        SignedIn.settle(3);
        // roundLayoutTop is the control that sends the request; the label changing to 收徒成功
        // confirms the reply.
        Touch.tap(qzone.binding.roundLayoutTop);
        SignedIn.until(() -> "收徒成功".contentEquals(qzone.binding.acceptApprenticeText.getText()));
        assertEquals("收徒成功", qzone.binding.acceptApprenticeText.getText().toString());
        // The master's apprentice count going to 1 confirms that the server recorded the new link.
        assertEquals(1, servers.api.user("13800001051").extra.get("master_apprentice_cnt").getAsInt());
    }
}
