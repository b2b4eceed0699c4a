package com.renranex.roar.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.fragment.LiveRoomBottomOperFragment;
import com.renranex.roar.widget.gift.GiftViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.*;
import static standin.InRoom.settle;
import static standin.Screens.text;
import static standin.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

/** Job: gifts: the panel lists the server's gifts and the seated users; sending one lowers the balance and shows on the seat; too little goes to recharge. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {

    private StandInServers servers;
    private LiveAudioRoomActivity room;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A device's player only reports an error when it is rewound before it has a sound; Robolectric's needs one.
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        int roomId = InRoom.open(servers, "13800000731");
        servers.api.user("13800000731").nickname = "Owner731";
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", 1, InRoom.ownerToken).execute();
        SignedIn.as(servers, "13800000732");
        room = InRoom.enter(roomId);
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void sendsAGiftAndGoesToRechargeWhenTheBalanceIsTooLow() throws Exception {
        room.findViewById(R.id.mic_list_layout).findViewWithTag(3).performClick(); // the guest takes seat 2
        settle();
        room.findViewById(R.id.giftBtn).performClick();
        Dialog gifts = ((LiveRoomBottomOperFragment) room.getSupportFragmentManager().findFragmentById(R.id.bottom_oper_layout)).getGiftDlg();
        assertTrue(gifts.isShowing()); // the first press opens the panel before any gift list arrives
        settle();
        assertTrue(texts(gifts.findViewById(R.id.mSelectTargetList)).containsAll(java.util.Arrays.asList("房", "2")));
        GridView page = ((GiftViewPager) gifts.findViewById(R.id.viewpager)).getPageView(0).findViewById(R.id.gridView);
        View rose = page.getAdapter().getView(0, null, page);
        assertNotNull(text(rose, "玫瑰"));
        page.performItemClick(rose, 0, 0);

        gifts.findViewById(R.id.sendBtn).performClick();
        settle();
        assertEquals(999, servers.api.user("13800000732").coins);
        assertEquals("999", ((TextView) gifts.findViewById(R.id.remainTv)).getText().toString());
        View ownerSeat = room.findViewById(R.id.mic_list_layout).findViewWithTag(2);
        assertEquals("1", ((TextView) ownerSeat.findViewById(R.id.user_coins)).getText().toString());

        servers.api.user("13800000732").coins = 0;
        gifts.findViewById(R.id.sendBtn).performClick();
        settle();
        assertEquals(PayActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /** The koi detail button shows for the koi gift (麦克风) while its koi runs and opens the round; a plain gift has none. */
    @Test
    public void theKoiGiftsDetailButtonOpensItsRunningKoi() throws Exception {
        room.findViewById(R.id.giftBtn).performClick();
        Dialog gifts = ((LiveRoomBottomOperFragment) room.getSupportFragmentManager().findFragmentById(R.id.bottom_oper_layout)).getGiftDlg();
        settle();
        GiftViewPager pager = gifts.findViewById(R.id.viewpager);
        GridView page = pager.getPageView(0).findViewById(R.id.gridView);
        page.performItemClick(page.getAdapter().getView(1, null, page), 1, 1); // 棒棒糖
        View detail = gifts.findViewById(R.id.ivKoiFishDetail);
        assertFalse(detail.isShown());
        pager.setCurrentItem(2); // swiped to the koi page
        GridView koi = pager.getPageView(2).findViewById(R.id.gridView);
        View mic = koi.getAdapter().getView(0, null, koi);
        assertNotNull(text(mic, "麦克风"));
        koi.performItemClick(mic, 0, 0);
        gifts.findViewById(R.id.sendBtn).performClick(); // starts the koi
        SignedIn.until(detail::isShown);
        assertTrue(detail.isShown());
        detail.performClick();
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof KoiComeDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof KoiComeDialog);
    }
}
