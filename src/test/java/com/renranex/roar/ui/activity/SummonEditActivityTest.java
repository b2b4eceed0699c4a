/*
 * Drives the summon flow end to end against the StandInServers instance: one user starts a summon
 * from SummonEditActivity, a second user finds it in their calling list and replies, and the reply
 * has to reach SummonMsgListActivity. Each screen is built from the Intent the previous one
 * started, so the steps must run in this order. The servers are created fresh before the test and
 * closed after it.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;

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
import standin.Started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Summon: a summon goes out, the waiting screen counts down, a reply opens the list that shows who replied. */
@RunWith(RobolectricTestRunner.class)
public class SummonEditActivityTest {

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
    public void aReplyToTheSummonIsListed() throws Exception {
        Screens.loggedIn(servers, "13800000931");
        // The second account's token is kept so later calls can act as that user rather than as
        // the signed-in one.
        String other = Screens.signUp(servers, "13800000932");
        // The nickname is set on the server before anyone replies, so it is the text the reply
        // list is expected to show.
        servers.api.user("13800000932").nickname = "阿杰";
        // The screen is built from its own newIntent with a null second argument, which is how it
        // is opened for a new summon.
        SummonEditActivity edit = Robolectric.buildActivity(SummonEditActivity.class,
                SummonEditActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        SignedIn.settle(3);
        ((EditText) edit.findViewById(R.id.etTopic)).setText("一起开黑");
        Touch.tap(edit.findViewById(R.id.btnStartSummon));
        SignedIn.settle(3);
        // getNextStartedActivity takes the Intent off Robolectric's queue, so it can be read only
        // once here.
        Intent waitIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals(OnekeyWattingReplyActivity.class.getName(), waitIntent.getComponent().getClassName());
        OnekeyWattingReplyActivity waiting = Robolectric.buildActivity(OnekeyWattingReplyActivity.class, waitIntent).setup().get();

        // Seen as the other user, the first item in the calling list must carry the topic typed
        // above, which shows the summon reached the server.
        JsonObject call = Screens.call("GET", "v1/user-call/calling-list", other).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("一起开黑", call.get("content").getAsString());
        // Posting to this call's responses path is the reply; it is what makes the waiting screen
        // move on.
        Screens.call("POST", "v1/user-call/responses/" + call.get("call_id").getAsString(), other);
        // The Intent the waiting screen starts after the reply is the one that opens the reply
        // list.
        Intent listIntent = Started.next(waiting);
        SummonMsgListActivity list = Robolectric.buildActivity(SummonMsgListActivity.class, listIntent).setup().get();
        SignedIn.settle(3);
        // Waits until the replier's nickname appears, because the list fills in only after its
        // request returns.
        SignedIn.until(() -> Screens.texts(list.getWindow().getDecorView()).contains("阿杰"));
        // The first argument dumps every text on screen, so a failure shows what the list actually
        // rendered.
        assertTrue(Screens.texts(list.getWindow().getDecorView()).toString(),
                Screens.texts(list.getWindow().getDecorView()).containsAll(java.util.List.of("阿杰", "重新召唤")));
    }
}
