package com.renranex.roar.ui.live.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;

import static org.junit.Assert.*;
import static standin.Screens.text;

/** Job: enter a room from a room card, see its title, seats, messages and online list; minimise and come back. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioRoomActivityTest {

    private StandInServers servers;
    private int roomId;
    private FragmentActivity card;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        roomId = InRoom.open(servers, "13800000701");
        SignedIn.as(servers, "13800000702");
        servers.api.user("13800000702").nickname = "Visitor702";
        card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void aLockedRoomAsksForItsPasswordAndRefusesAWrongOne() throws Exception {
        SignedIn.as(servers, "13800000701");
        LiveRoomRepository.INSTANCE.setRoomPassword(String.valueOf(roomId), "1234", UserHelper.INSTANCE.getAccessToken()).execute();
        SignedIn.as(servers, "13800000702");

        assertNull(InRoom.tapCard(card, roomId));
        RoomLockDlg lock = (RoomLockDlg) card.getSupportFragmentManager().findFragmentByTag("RoomLockDlg");
        EditText password = lock.getView().findViewById(R.id.passwordInput);
        password.setText("4321");
        lock.getView().findViewById(R.id.confirmButton).performClick();
        assertNull(Started.next(card));
        assertTrue(lock.getDialog().isShowing());

        password.setText("1234");
        lock.getView().findViewById(R.id.confirmButton).performClick();
        Intent intent = Started.next(card);
        assertEquals("1234", intent.getStringExtra("key_room_password"));
        LiveAudioRoomActivity room = InRoom.start(intent).get();
        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());

        room.onBackPressed();
        RoomServiceHelper.INSTANCE.stopService(); // closed from the float
        SignedIn.as(servers, "13800000701");
        InRoom.enter(roomId).findViewById(R.id.moreBtn).performClick(); // the owner enters her locked room later
        InRoom.settle();
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解锁房间"));
    }

    @Test
    public void entersFromACardMinimisesAndComesBack() throws Exception {
        Intent intent = InRoom.tapCard(card, roomId);
        assertEquals(roomId, intent.getIntExtra("key_room_id", 0));
        ActivityController<LiveAudioRoomActivity> controller = InRoom.start(intent);
        LiveAudioRoomActivity room = controller.get();

        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());
        assertNotNull(room.mLiveRoomMsgListFragment.getView());
        room.findViewById(R.id.rankLayout).performClick();
        SignedIn.settle();
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomRankDlg");
        ((ViewPager) ranks.getView().findViewById(R.id.mViewPager)).setCurrentItem(0);
        SignedIn.settle(5);
        RecyclerView online = ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":0")
                .getView().findViewById(R.id.recyclerView);
        assertEquals(1, online.getAdapter().getItemCount());
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000701").id), roomId, "2", false).execute();
        ((ViewPager) ranks.getView().findViewById(R.id.mViewPager)).setCurrentItem(1);
        SignedIn.settle(5);
        RecyclerView board = ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1")
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.recyclerView);
        SignedIn.until(() -> board.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = board.getAdapter().createViewHolder(board, board.getAdapter().getItemViewType(0));
        board.getAdapter().bindViewHolder(row, 0);
        assertNotNull(text(row.itemView, "Visitor702"));

        room.onBackPressed();
        SignedIn.settle();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(RoomServiceHelper.instance.isMinWinWithAudioRoom());
        Intent back = InRoom.tapCard(card, roomId);
        assertEquals(roomId, back.getIntExtra("key_room_id", 0));
        room = InRoom.start(back).get();
        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());
    }
}
