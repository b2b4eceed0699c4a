/*
 * Opens a private chat with a second user, taps the conversation fragment's gift button, picks a
 * gift other than the first and sends it, then checks on the servers that the sender lost 10 coins
 * and that the friend's first kept chat message is a gift notice naming it. The servers are made
 * inside the test and closed by stop.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.fragment.ConversationFragment;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        servers = new StandInServers();
        Screens.loggedIn(servers, "13800000921");
        Screens.signUp(servers, "13800000922");
        // The same User objects are read after sending; their coins field shows the server's
        // charge.
        ApiStandInServer.User me = servers.api.user("13800000921");
        ApiStandInServer.User friend = servers.api.user("13800000922");
        long coins = me.coins;
        ConversationDynamicActivity chat = Screens.chat(friend.id, "小红");
        Touch.tap(((ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation))
                .getGiftButtonLayout());
        // Waits until the latest dialog is the gift panel and its gifts have loaded, shown by 玫瑰
        // among its texts.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof PrivateChatGiftDialog
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.press(panel, "棒棒糖")); // not only the first gift (玫瑰) is offered
        SignedIn.settle();
        Touch.tap(panel.findViewById(R.id.sendBtn));
        // The send has reached the friend once their kept messages are non-empty; the first one is
        // checked below.
        SignedIn.until(() -> !servers.api.chat.kept(friend).isEmpty());
        // The chosen gift costs 10 coins: a start of 1000, say, must end at 990.
        assertEquals(coins - 10, me.coins);
        assertEquals("gift.notify", servers.api.chat.kept(friend).get(0).get("object_name").getAsString());
        assertTrue(servers.api.chat.kept(friend).get(0).get("content").getAsString().contains("棒棒糖"));
    }
}
