/*
 * Robolectric tests enter a live audio room from a bare FragmentActivity used as the room card.
 * InRoom.tapCard returns the Intent the card would start, or null when a lock or an error stops
 * the entry, and InRoom.start builds LiveAudioRoomActivity from that Intent. start() opens a room
 * for one user and signs in a second, Visitor702, so most tests see the room as a visitor, while
 * some switch the signed-in user with SignedIn.as. The tests cover the password lock, an admin
 * role taken away, horn options, a missing room, the minimised float, the rank lists, heartbeats,
 * the drawer and the gift button in a guild room.
 */
package com.renranex.roar.ui.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.lzf.easyfloat.EasyFloat;
import com.renranex.roar.network.RetrofitClient;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.GiftDialog;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.RocketFloatManager;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.*;
import static standin.Screens.text;

/** Job: enter a room from a room card (one that doesn't exist: the server's word alone), see its title, seats, messages and online list; minimise and come back or close its float; the user centre drawer. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioRoomActivityTest {

    private StandInServers servers;
    /**
     * The room opened for 13800000701 before each test, which the visitor enters.
     */
    private int roomId;
    /**
     * A plain activity that hosts the card taps, so the dialogs and Intents they start land on it.
     */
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
        // The password is set with the owner's token, taken from UserHelper after signing in as
        // her, and the visitor is signed back in before the card is tapped.
        SignedIn.as(servers, "13800000701");
        LiveRoomRepository.INSTANCE.setRoomPassword(String.valueOf(roomId), "1234", UserHelper.INSTANCE.getAccessToken()).execute();
        SignedIn.as(servers, "13800000702");

        // A locked room starts nothing from the card and shows RoomLockDlg on the card's fragment
        // manager instead.
        assertNull(InRoom.tapCard(card, roomId));
        RoomLockDlg lock = (RoomLockDlg) card.getSupportFragmentManager().findFragmentByTag("RoomLockDlg");
        EditText password = lock.getView().findViewById(R.id.passwordInput);
        password.setText("4321");
        Touch.tap(lock.getView().findViewById(R.id.confirmButton));
        // The wrong password starts nothing and leaves the lock dialog up for another try.
        assertNull(Started.next(card));
        assertTrue(lock.getDialog().isShowing());

        password.setText("1234");
        Touch.tap(lock.getView().findViewById(R.id.confirmButton));
        Intent intent = Started.next(card);
        // The accepted password is carried to the room in the key_room_password extra.
        assertEquals("1234", intent.getStringExtra("key_room_password"));
        LiveAudioRoomActivity room = InRoom.start(intent).get();
        // 100001的房间 is the title the room opened by InRoom.open is expected to have.
        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());

        // Back leaves the room running minimised, as the entersFromACard test shows, so the
        // service is stopped before the owner enters.
        room.onBackPressed();
        RoomServiceHelper.INSTANCE.stopService(); // closed from the float
        SignedIn.as(servers, "13800000701");
        Touch.tap(InRoom.enter(roomId).findViewById(R.id.moreBtn)); // the owner enters her locked room later
        InRoom.settle();
        // The owner's menu, opened with moreBtn, offers 解锁房间 because the room she enters is
        // locked.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解锁房间"));
    }

    /** An admin opens the room's menu, the owner takes the admin's role away, the admin taps 解锁房间: the room stays locked. */
    @Test
    public void anUnlockTheServerRefusesLeavesTheRoomLocked() throws Exception {
        // The visitor is made admin on the server before entering, so the room is entered with
        // admin rights.
        int admin = servers.api.user("13800000702").id;
        Screens.call("POST", "v1/room/set-admin/" + roomId + "/" + admin, InRoom.ownerToken);
        LiveAudioRoomActivity room = InRoom.start(InRoom.tapCard(card, roomId)).get();
        LiveRoomRepository.INSTANCE.setRoomPassword(String.valueOf(roomId), "1234", InRoom.ownerToken).execute();
        // The lock is set after entry, so the test waits until RoomStateHolder reports it instead
        // of reading it at once.
        SignedIn.until(RoomStateHolder.INSTANCE::isRoomLocked);
        Touch.tap(room.findViewById(R.id.moreBtn));
        InRoom.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The admin role is removed while the menu is open, so the menu still offers 解锁房间 although
        // the server now refuses it.
        Screens.call("DELETE", "v1/room/remove-admin/" + roomId + "/" + admin, InRoom.ownerToken);

        assertTrue(Screens.press(menu, "解锁房间"));
        InRoom.settle();
        // The refusal shows as a toast, and the held lock state and password stay as they were.
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertTrue(RoomStateHolder.INSTANCE.isRoomLocked());
        assertEquals("1234", RoomStateHolder.INSTANCE.getRoomPass());
    }

    /** The room's horn config holds the big horn alone: the input bar offers the public screen and the big horn. */
    @Test
    public void aHornConfigWithTheBigHornAloneOffersIt() throws Exception {
        LiveAudioRoomActivity room = InRoom.start(InRoom.tapCard(card, roomId)).get();
        // The room's polls are answered first, so none replaces the config put in below.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) RetrofitClient.Companion.getInstance().getInstance().callFactory();
        // Waits until OkHttp has no call in flight, then runs the looper so pending responses are
        // applied before the config is set.
        SignedIn.until(() -> client.dispatcher().runningCallsCount() == 0);
        SignedIn.settle();
        LiveRoomInfoResult.BigHornData bigHorn = new LiveRoomInfoResult.BigHornData();
        bigHorn.setEnable(true);
        LiveRoomInfoResult.HornConfigData horns = new LiveRoomInfoResult.HornConfigData();
        horns.setBigHorn(bigHorn);
        // The horn config is written straight into the held poll result, which the input bar reads
        // when it opens.
        RoomStateHolder.INSTANCE.getMPollResult().setHornData(horns);

        // Tapping the hint text opens the input bar with its horn choices.
        Touch.tap(text(room.findViewById(R.id.bottom_oper_layout), "说点什么…"));
        RadioGroup hornTypes = room.binding.hornTypeGroup;
        // Two choices: the public screen first and the big horn second.
        assertEquals(2, hornTypes.getChildCount());
        assertEquals("大喇叭", ((TextView) hornTypes.getChildAt(1)).getText().toString());
        assertEquals(0, hornTypes.getCheckedRadioButtonId()); // the public screen, with its length limit
    }

    @Test
    public void aRoomThatDoesNotExistShowsTheServersMessageAlone() throws Exception {
        // Room 999999 is not on the server: the card starts nothing, shows the server's message as
        // a toast and opens no lock dialog.
        assertNull(InRoom.tapCard(card, 999999));
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        assertNull(card.getSupportFragmentManager().findFragmentByTag("RoomLockDlg"));
    }

    @Test
    public void closingTheMinimisedRoomsFloatLeavesItWithoutAWord() throws Exception {
        // Overlays are allowed so the minimised room can show its float.
        ShadowSettings.setCanDrawOverlays(true);
        // MainActivity is set up first, because the float is looked up by MainActivity's
        // FLOAT_TAG.
        Robolectric.buildActivity(MainActivity.class).setup();
        InRoom.start(InRoom.tapCard(card, roomId)).get().onBackPressed();
        SignedIn.settle(3);
        Touch.tap(EasyFloat.getAppFloatView(MainActivity.getFLOAT_TAG()).findViewById(R.id.closeIv));
        SignedIn.settle(5);
        // Closing the float stops the room service, and no 你不在麦上 toast is shown on the way.
        assertFalse(RoomServiceHelper.instance.isAlive());
        assertFalse(ShadowToast.showedToast("你不在麦上"));
    }

    @Test
    public void entersFromACardMinimisesAndComesBack() throws Exception {
        Intent intent = InRoom.tapCard(card, roomId);
        // The card puts the room id under key_room_id.
        assertEquals(roomId, intent.getIntExtra("key_room_id", 0));
        ActivityController<LiveAudioRoomActivity> controller = InRoom.start(intent);
        LiveAudioRoomActivity room = controller.get();

        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());
        assertNotNull(room.mLiveRoomMsgListFragment.getView());
        // The rank layout opens RoomRankDlg, whose first page lists who is online, here only the
        // visitor.
        Touch.tap(room.findViewById(R.id.rankLayout));
        SignedIn.settle();
        DialogFragment ranks = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomRankDlg");
        ((ViewPager) ranks.getView().findViewById(R.id.mViewPager)).setCurrentItem(0);
        SignedIn.settle(5);
        // ViewPager pages are found by the tag FragmentPagerAdapter gives them:
        // "android:switcher:", the pager's id and the page index.
        RecyclerView online = ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":0")
                .getView().findViewById(R.id.recyclerView);
        assertEquals(1, online.getAdapter().getItemCount());
        // The visitor sends the owner a gift so the board on the second page gets a row.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000701").id), roomId, "2", false).execute();
        ((ViewPager) ranks.getView().findViewById(R.id.mViewPager)).setCurrentItem(1);
        SignedIn.settle(5);
        RecyclerView board = ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1")
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.recyclerView);
        // The board loads from the server, so the test waits for a row before binding it.
        SignedIn.until(() -> board.getAdapter().getItemCount() > 0);
        // The row is created and bound by hand instead of being read from the RecyclerView's
        // children.
        RecyclerView.ViewHolder row = board.getAdapter().createViewHolder(board, board.getAdapter().getItemViewType(0));
        board.getAdapter().bindViewHolder(row, 0);
        assertNotNull(text(row.itemView, "Visitor702"));
        // The server holds the visitor in no room (as when a heartbeat comes before the enter): a heartbeat enters again without a word.
        Screens.call("POST", "v1/room/user-quit/" + roomId, UserHelper.INSTANCE.getAccessToken());
        Thread.sleep(6000); // a heartbeat every 5 s
        InRoom.settle();
        assertFalse(ShadowToast.showedToast("你不在该房间"));

        // Back finishes the activity, yet after destroy the service still holds the room
        // minimised.
        room.onBackPressed();
        SignedIn.settle();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(RoomServiceHelper.instance.isMinWinWithAudioRoom());
        // Tapping the same card again gives an Intent for the same room, which reopens with its
        // title.
        Intent back = InRoom.tapCard(card, roomId);
        assertEquals(roomId, back.getIntExtra("key_room_id", 0));
        room = InRoom.start(back).get();
        assertEquals("100001的房间", ((TextView) room.findViewById(R.id.roomNameText)).getText().toString());
    }

    @Test
    public void theDrawerButtonOpensTheUserCentreAndItsCloseButtonClosesIt() throws Exception {
        ActivityController<LiveAudioRoomActivity> controller = InRoom.start(InRoom.tapCard(card, roomId));
        LiveAudioRoomActivity room = controller.get();
        DrawerLayout drawer = room.findViewById(R.id.drawer);

        Touch.tap(room.findViewById(R.id.drawerBtn));
        SignedIn.settle(5);
        // Touch.frames runs the view's frames so the drawer's opening has finished before it is
        // checked.
        Touch.frames(room.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer shows the nickname the visitor was given in start().
        assertEquals("Visitor702", ((TextView) room.findViewById(R.id.mMyName)).getText().toString());

        Touch.tap(room.findViewById(R.id.mCloseIv));
        Touch.frames(room.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        room.onBackPressed();
        SignedIn.settle();
        controller.pause().stop().destroy(); // leaving the room lets the drawer go
        assertTrue(room.isDestroyed());
    }

    @Test
    public void inAGuildRoomTheGiftButtonOpensTheGiftsNotTheRocket() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on: the rocket's waves run for ever
        // Robolectric's media player needs a sound for the gift panel's.
        DataSource none = DataSource.toDataSource("none");
        // Every player created from now on gets the empty source, so it can be prepared without a
        // real file.
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        // The room is marked as a guild room on the server before entry.
        servers.api.rockets.guildRoom(roomId);
        LiveAudioRoomActivity room = InRoom.start(InRoom.tapCard(card, roomId)).get();
        // Entering a guild room creates the rocket float.
        assertNotNull(RocketFloatManager.INSTANCE.getMFloatView());

        Touch.tap(room.findViewById(R.id.giftBtn));
        InRoom.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The rocket's H5 window, if one was made at all, must not be showing.
        assertFalse(room.getH5JsRocketWindow() != null && room.getH5JsRocketWindow().isShowing());
    }
}
