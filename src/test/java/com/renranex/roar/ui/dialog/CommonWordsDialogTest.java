/*
 * Checks that the private chat's common phrases are listed and that a pressed phrase goes out as a
 * text message. The test signs in one account, registers a second as the chat partner, and saves a
 * phrase through the app's own repository before the chat opens. It then opens the phrases from
 * the chat's "+" panel, taps the first row, and reads the message the server kept for the partner.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renranex.roar.network.repository.UserServiceRepository;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongExtension;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The private chat's common phrases: the saved phrases are listed and a pressed one goes out as a text. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsDialogTest {

    private StandInServers servers;

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void listsThePhrasesAndSendsOneAsAText() throws Exception {
        // Servers are made inside the test because there is no @Before here; stop still closes
        // them after the test.
        servers = new StandInServers();
        Screens.loggedIn(servers, "13800000941");
        // The second account only has to exist on the server as the chat partner; it is never
        // signed in on screen.
        Screens.signUp(servers, "13800000942");
        ApiStandInServer.User friend = servers.api.user("13800000942");
        // Runs synchronously with the signed-in token, so the phrase is saved before the chat is
        // opened and listed.
        UserServiceRepository.INSTANCE.addCommonWord(RequestBody.create(MediaType.parse("application/json"),
                "{\"type\":\"TXT\",\"text\":\"晚上一起开黑\"}"), UserHelper.INSTANCE.getAccessToken()).execute();
        ConversationDynamicActivity chat = Screens.chat(friend.id, "小刚");
        // The chat's "+" panel offers 常用语, which opens the phrases.
        RongExtension bar = Screens.find(chat.getWindow().getDecorView(), RongExtension.class);
        assertTrue(Screens.press(bar, "+"));
        assertTrue(Screens.press(bar, "常用语"));
        // The phrase list loads after the dialog opens, so the wait needs both the dialog type and
        // the phrase text.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof CommonWordsDialog
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("晚上一起开黑"));
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The saved phrase is the only one, so it is the first row.
        Touch.tap(Screens.find(list, RecyclerView.class).getChildAt(0));
        // The message reaches the server asynchronously, so the test waits until the partner has
        // at least one kept message.
        SignedIn.until(() -> !servers.api.chat.kept(friend).isEmpty());
        // RC:TxtMsg is the object name the Rong IM library uses for plain text messages.
        assertEquals("RC:TxtMsg", servers.api.chat.kept(friend).get(0).get("object_name").getAsString());
        assertTrue(servers.api.chat.kept(friend).get(0).get("content").getAsString().contains("晚上一起开黑"));
    }
}
