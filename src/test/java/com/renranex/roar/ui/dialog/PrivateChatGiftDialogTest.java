package com.renranex.roar.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.fragment.ConversationFragment;
import standin.ApiStandInServer;
import standin.Screens;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A gift sent from the private chat's gift button: paid for through the server and delivered to the other user. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatGiftDialogTest {

    private StandInServers servers;

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void sendsAGiftThatCostsCoinsAndReachesTheOtherUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        servers = new StandInServers();
        Screens.loggedIn(servers, "13800000921");
        Screens.signUp(servers, "13800000922");
        ApiStandInServer.User me = servers.api.user("13800000921");
        ApiStandInServer.User friend = servers.api.user("13800000922");
        long coins = me.coins;
        Activity host = Robolectric.setupActivity(Activity.class);
        UserHelper.INSTANCE.enterChat(host, String.valueOf(friend.id), "小红");
        ConversationDynamicActivity chat = Robolectric.buildActivity(ConversationDynamicActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("小红"));
        ((ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation))
                .getGiftButtonLayout().performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof PrivateChatGiftDialog
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.click(panel, "玫瑰");
        panel.findViewById(R.id.sendBtn).performClick();
        Screens.until(() -> !servers.api.chat.kept(friend).isEmpty());
        assertEquals(coins - 1, me.coins);
        assertEquals("gift.notify", servers.api.chat.kept(friend).get(0).get("object_name").getAsString());
        assertTrue(servers.api.chat.kept(friend).get(0).get("content").getAsString().contains("玫瑰"));
    }
}
