package com.renranex.roar.widget;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.AutoReceiveGiftDialog;
import com.renranex.roar.ui.hybrid.DX5WebView;
import com.renranex.roar.ui.hybrid.JsBridge;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.RocketFloatManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Room rocket: its icon opens the rocket page; gifts fill the rocket and its socket actions reach the page. */
@RunWith(RobolectricTestRunner.class)
public class RocketWebPopupTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on: the rocket's waves run for ever
        servers = new StandInServers();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    private LiveAudioRoomActivity enter(int roomId) throws Exception {
        return InRoom.start(InRoom.tapCard(Robolectric.buildActivity(FragmentActivity.class).setup().get(), roomId)).get();
    }

    @Test
    public void giftsFillTheRocketAndItsPageHearsOfIt() throws Exception {
        SignedIn.as(servers, "13800001401");
        // InRoom.open below signs the app in as the owner, so this user only supplies the gift's
        // receiver id.
        int friend = servers.api.user("13800001401").id;
        int roomId = InRoom.open(servers, "13800001402");
        servers.api.rockets.guildRoom(roomId);
        LiveAudioRoomActivity room = enter(roomId);

        Touch.tap(RocketFloatManager.INSTANCE.getMFloatView().findViewById(R.id.rocketLayout));
        SignedIn.settle();
        // The tap must open the rocket popup held by the room screen.
        assertTrue(room.getH5JsRocketWindow().isShowing());
        WebView page = (WebView) ((DX5WebView) room.getH5JsRocketWindow().getContentView()).getView();
        assertEquals(UrlConfig.getRocketUrl(), shadowOf(page).getLastLoadedUrl());
        // The page's opening script is read back from the shadow web view.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("native:openPopupWindow"));

        // The page's script (run by the host) asks for the rocket's socket actions.
        ((JsBridge) shadowOf(page).getJavascriptInterface("_dsbridge")).registerSocketMsg("{\"data\":[\"room_rocket.info\"]}");
        SignedIn.settle();
        // The owner sends a gift to the first user in this room. This is what fills the rocket.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 10, String.valueOf(friend), roomId, "2", false).execute();
        // until polls while the app and servers run, and stops once the last evaluated script
        // names the subscribed action.
        SignedIn.until(() -> shadowOf(page).getLastEvaluatedJavascript().contains("room_rocket.info"));
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The socket payload arrives as JSON inside a JavaScript string literal, so its quotes
        // appear backslash-escaped. The js argument makes a failure print the whole script.
        assertTrue(js, js.contains("\\\"reward_period\\\":true") && js.contains("\\\"level\\\":1"));

        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof AutoReceiveGiftDialog);
        // The dialog title is built from the room screen's own room name, so the expected text is
        // read from that view.
        assertEquals("恭喜你获得了" + ((TextView) room.findViewById(R.id.roomNameText)).getText() + "奖励",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aUsersOwnRoomShowsNoRocket() throws Exception {
        enter(InRoom.open(servers, "13800001403"));
        // With no float view at all, there is nothing to tap.
        assertNull(RocketFloatManager.INSTANCE.getMFloatView());
    }
}
