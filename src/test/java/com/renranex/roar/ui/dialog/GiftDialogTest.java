package com.renranex.roar.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.fragment.LiveRoomBottomOperFragment;
import com.renranex.roar.utils.VoicePlayerManager;
import com.renranex.roar.widget.GiftTypeIndicatorBar;
import com.renranex.roar.widget.gift.GiftViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;
import static standin.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

/** Job: gifts, in a room with 互动 menus: the panel lists the server's gifts and the seated users; a gift, a count and a receiver picked by touch and sent lower the balance and show on the seat; too little goes to recharge; a 互动 menu's audition plays and stops. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {

    private StandInServers servers;
    private LiveAudioRoomActivity room;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A device's player only reports an error when it is rewound before it has a sound; Robolectric's needs one. Each sound lasts 3 s.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("none")));
        int roomId = InRoom.open(servers, "13800000731");
        servers.api.user("13800000731").nickname = "Owner731";
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", 1, InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.modifyInteractiveEnable(roomId, "1", true, InRoom.ownerToken).execute(); // 点歌: the room has 互动 menus
        SignedIn.as(servers, "13800000732");
        room = InRoom.enter(roomId);
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    /** The shown cell of a gift on a page of the panel's pager. */
    private static View gift(Dialog gifts, int page, String name) {
        GridView grid = ((GiftViewPager) gifts.findViewById(R.id.viewpager)).getPageView(page).findViewById(R.id.gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), name) != null) return grid.getChildAt(i);
        }
        throw new AssertionError("no gift " + name + " shown on page " + page);
    }

    @Test
    public void sendsAGiftAndGoesToRechargeWhenTheBalanceIsTooLow() throws Exception {
        Touch.tap(room.findViewById(R.id.mic_list_layout).findViewWithTag(3)); // the guest takes seat 2
        settle();
        Touch.tap(room.findViewById(R.id.giftBtn));
        Dialog gifts = ((LiveRoomBottomOperFragment) room.getSupportFragmentManager().findFragmentById(R.id.bottom_oper_layout)).getGiftDlg();
        assertTrue(gifts.isShowing()); // the first press opens the panel before any gift list arrives
        settle();
        RecyclerView receivers = gifts.findViewById(R.id.mSelectTargetList);
        assertTrue(texts(receivers).containsAll(java.util.Arrays.asList("房", "2")));
        Touch.tap(gift(gifts, 0, "玫瑰"));
        settle();
        Touch.tap(gifts.findViewById(R.id.numV)); // the count
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.press(counts.getContentView(), "10"));
        settle();
        Touch.tap(receivers.getChildAt(0)); // the owner (房)
        settle();

        Touch.tap(gifts.findViewById(R.id.sendBtn));
        settle();
        assertEquals(990, servers.api.user("13800000732").coins);
        assertEquals("990", ((TextView) gifts.findViewById(R.id.remainTv)).getText().toString());
        View ownerSeat = room.findViewById(R.id.mic_list_layout).findViewWithTag(2);
        // The seat's count comes with the room socket's gift message, which may come later than the send's answer.
        SignedIn.until(() -> "10".equals(((TextView) ownerSeat.findViewById(R.id.user_coins)).getText().toString()));
        assertEquals("10", ((TextView) ownerSeat.findViewById(R.id.user_coins)).getText().toString());

        servers.api.user("13800000732").coins = 0;
        Touch.tap(gifts.findViewById(R.id.sendBtn));
        settle();
        assertEquals(PayActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /** While a koi runs its tab plays the server's animation, and the koi gift (麦克风) shows its detail button, which opens the round; a plain gift has none. */
    @Test
    public void theKoiGiftsDetailButtonOpensItsRunningKoi() throws Exception {
        Touch.tap(room.findViewById(R.id.giftBtn));
        Dialog gifts = ((LiveRoomBottomOperFragment) room.getSupportFragmentManager().findFragmentById(R.id.bottom_oper_layout)).getGiftDlg();
        settle();
        Touch.tap(gift(gifts, 0, "棒棒糖"));
        settle();
        View detail = gifts.findViewById(R.id.ivKoiFishDetail);
        assertFalse(detail.isShown());
        assertTrue(Screens.press(gifts, "锦鲤")); // the koi tab
        settle();
        Touch.tap(gift(gifts, 2, "麦克风"));
        settle();
        Touch.tap(gifts.findViewById(R.id.sendBtn)); // starts the koi
        SignedIn.until(detail::isShown);
        assertTrue(detail.isShown());
        GiftTypeIndicatorBar tabs = gifts.findViewById(R.id.mTypeIndicator);
        SignedIn.until(() -> ((SVGAImageView) tabs.getMGiftTypeViews().get(7L).findViewById(R.id.koi_fish_svga)).isAnimating());
        assertTrue(tabs.getMGiftTypeViews().get(7L).findViewById(R.id.koi_fish_svga).isShown()); // the koi tab plays the round's animation
        Touch.tap(detail);
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof KoiComeDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof KoiComeDialog);
    }

    /** A touch on the room above the panel (outside the panel's window), as a person closes it. */
    private static void touchAbove(Dialog gifts) {
        View panel = gifts.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, panel.getWidth() / 2f, -100f, 0);
            panel.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In a room with 互动 menus on, the first menu's audition plays and stops by touch; a touch above the panel closes it and it opens again. */
    @Test
    public void aHudongAuditionPlaysAndStopsAndThePanelClosesAndOpensAgain() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on, so the audition's progress takes its 3 s
        Touch.tap(room.findViewById(R.id.giftBtn));
        settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(gifts, "互动"));
        settle();
        View audition = gifts.findViewById(R.id.auioPlayViewLayout);
        Touch.tap(audition);
        SignedIn.settle(); // a moment of it
        assertTrue(VoicePlayerManager.getInstance().isPlaying());
        assertTrue(gifts.findViewById(R.id.ivAudioStop).isShown());
        Touch.tap(audition);
        SignedIn.settle();
        assertFalse(VoicePlayerManager.getInstance().isPlaying());
        assertTrue(gifts.findViewById(R.id.tingTV).isShown());

        touchAbove(gifts);
        settle();
        assertFalse(gifts.isShowing());
        Touch.tap(room.findViewById(R.id.giftBtn));
        settle();
        assertTrue(gifts.isShowing());
        assertTrue(Screens.press(gifts, "互动"));
        settle();
        Touch.tap(audition);
        assertTrue(VoicePlayerManager.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // it plays to its end
        assertFalse(VoicePlayerManager.getInstance().isPlaying());
        assertTrue(gifts.findViewById(R.id.tingTV).isShown());
    }
}
