package com.renranex.roar.ui.escortvoice;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.entity.CallingState;
import com.renranex.roar.fragment.MakeFriendEscortFragment;
import com.renranex.roar.service.PrivAudioChatForeGroundService;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.EscortCallDialog;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.EscortVoiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.agora.rtc.RtcEngine;

import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Escort job: the escort tab lists escorts; a user calls the escort, whose app rings; the escort refuses, the user
 * calls again and the escort answers, the call connects, the escort mutes, looks at recharging, hangs up, and the
 * caller pays. An escort short of coins is told so when calling. Saying hi to a listed escort marks the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class EscortVoiceDetailActivityTest {

    private static final String ESCORT = "13800001108";
    private static final String CALLER = "13800001118";
    private StandInServers servers;
    private String callerToken;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The device plays the app's ring and connect sounds as one-second clips.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        callerToken = Screens.signUp(servers, CALLER);
        Screens.signUp(servers, ESCORT);
        ApiStandInServer.User escort = servers.api.user(ESCORT);
        escort.extra.addProperty("escort", true);
        escort.extra.addProperty("escort_voice_each_minute_price", 10);
        Screens.loggedIn(servers, ESCORT);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void callIsAnsweredAndCharged() throws Exception {
        ApiStandInServer.User caller = servers.api.user(CALLER);
        caller.nickname = "阿青";
        caller.extra.addProperty("escort", true); // another escort, listed in the escort tab
        long coins = caller.coins;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(15);
        View escorts = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakeFriendEscortFragment).findFirst().get().requireView();
        TextView listed = ((RecyclerView) escorts.findViewById(R.id.rvEscortList)).getChildAt(0).findViewById(R.id.tvNickName);
        assertEquals("阿青", listed.getText().toString());
        // The escort, short of coins, calls 阿青 (10 a minute): the low-balance dialog says why.
        servers.api.user(ESCORT).coins = 0;
        caller.extra.addProperty("escort_voice_each_minute_price", 10);
        EscortVoiceManager.INSTANCE.startVoiceCalling(String.valueOf(caller.id), main);
        SignedIn.settle(15);
        Dialog low = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).findFirst().get();
        assertTrue(Screens.texts(low.getWindow().getDecorView()).contains("您的余额不足，无法发起语音陪伴"));
        assertTrue(Screens.press(low, "取消"));
        // The first call is refused from the ringing card: it ends, so the user can call again (a call still on
        // would make the server answer 对方正在通话中).
        assertEquals(0, caller("call/" + servers.api.user(ESCORT).id));
        Dialog ring = ringing();
        Touch.tap(ring.findViewById(R.id.float_one_answer_close));
        SignedIn.settle(5);
        assertTrue(!ring.isShowing());
        assertEquals(0, caller("call/" + servers.api.user(ESCORT).id));
        ring = ringing();
        Touch.tap(ring.findViewById(R.id.tv_one_answer_btn));
        SignedIn.settle(15);
        Intent next = shadowOf(main).getNextStartedActivity();
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        ActivityController<EscortVoiceDetailActivity> callScreen = Robolectric.buildActivity(EscortVoiceDetailActivity.class, next).setup();
        EscortVoiceDetailActivity call = callScreen.get();
        // The device runs the foreground service the call screen starts.
        Intent keep = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PrivAudioChatForeGroundService.class, keep).create().startCommand(0, 1);
        TextView status = call.findViewById(R.id.tv_one_on_one_status); // "连接中..." until the call connects
        for (int i = 0; i < 250 && status.getVisibility() == View.VISIBLE; i++) {
            SignedIn.settle();
        }
        assertEquals(CallingState.CONNECT_SUCCESS, EscortVoiceManager.INSTANCE.getEscortVoiceData().getCallingState());
        Touch.tap(call.findViewById(R.id.iv_one_mute));
        assertEquals("取消静音", ((TextView) call.findViewById(R.id.tv_one_mute)).getText().toString());
        assertTrue(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getStaticField(RtcEngine.class, "instance"), "localAudioMuted"));
        Touch.tap(call.findViewById(R.id.tv_one_recharge));
        assertEquals(PayActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        Touch.tap(call.findViewById(R.id.iv_one_hang_up));
        SignedIn.settle(15);
        assertTrue(call.isFinishing());
        assertEquals(coins - 10, caller.coins);
        // The closed call screen lets go of the foreground service it bound.
        callScreen.pause().stop().destroy();
        assertEquals(bound, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void sayHiMarksTheEscortCard() throws Exception {
        ApiStandInServer.User other = servers.api.user(CALLER);
        other.nickname = "阿青";
        other.extra.addProperty("escort", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(15);
        assertTrue(Screens.press(main.getWindow().getDecorView(), "陪伴"));
        SignedIn.settle(5);
        View escorts = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakeFriendEscortFragment).findFirst().get().requireView();
        RecyclerView list = escorts.findViewById(R.id.rvEscortList);
        assertTrue(Screens.press(list.getChildAt(0), "打招呼"));
        SignedIn.settle(15);
        // Said hi: the card's button now opens the chat with the escort.
        Touch.tap(list.getChildAt(0).findViewById(R.id.chatUp));
        SignedIn.settle(5);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(String.valueOf(other.id), chat.getData().getQueryParameter("targetId"));
    }

    private Dialog ringing() throws InterruptedException {
        Dialog ring = null;
        for (int i = 0; i < 50 && ring == null; i++) {
            SignedIn.settle();
            ring = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EscortCallDialog && d.isShowing()).findFirst().orElse(null);
        }
        return ring;
    }

    /** The caller's own app, on another phone, asks the server. */
    private int caller(String step) throws Exception {
        return Screens.call("POST", "v1/user/escort/voice/" + step, callerToken).get("code").getAsInt();
    }
}
