package com.renranex.roar.ui.live.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.GiftDialog;
import com.renranex.roar.ui.dialog.PkSelectUserDialog;
import com.renranex.roar.ui.dialog.PkStartDialog;
import com.renranex.roar.ui.dialog.RoomPkLogsDialog;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.GameRoom;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Room PK: the owner starts a PK from the room's menu and the room shows its panel above the PK seats; both sides are
 * supported, the owner opens a PK seat's card, the PK is won, its punishment ends back to the room's seats and a second
 * PK starts fresh; a guest takes a PK seat, speaks and opens the gifts, and the PK ends back to the room's seats; the PK
 * panel counts a gift to the red side; when the time is up it shows the result and the logs name the owner's opponent.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPKFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        System.clearProperty("standin.minute.ms");
        InRoom.close();
        servers.close();
    }

    /**
     * A guild's party room (where PK is offered) with the owner on the host's seat and the guests (named Guest and the
     * phone's last 3 digits) on seats 1, 2, ...
     */
    private int guildRoomOnTheMic(String owner, String... guests) throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves on: the rocket's waves run for ever
        // Robolectric's media player needs a sound for the gift panel's.
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int roomId = InRoom.open(servers, owner);
        servers.api.rockets.guildRoom(roomId);
        for (int i = 0; i < guests.length; i++) {
            GameRoom.seat(servers, guests[i], roomId, i + 1);
            servers.api.user(guests[i]).nickname = "Guest" + guests[i].substring(8);
        }
        GameRoom.seat(servers, owner, roomId, 0);
        return roomId;
    }

    /** The picker now shown: presses the listed user of that nickname by touch, and waits for the start sheet to come back. */
    private static void pick(PkStartDialog start, String nickname) throws Exception {
        PkSelectUserDialog select = (PkSelectUserDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = select.findViewById(R.id.userList);
        SignedIn.until(() -> Screens.text(list, nickname) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i), nickname) != null) Touch.tap(list.getChildAt(i).findViewById(R.id.itemLayout));
        }
        SignedIn.settle();
        SignedIn.until(start::isShowing); // it hides while the picker shows
    }

    /** The owner starts a same-room PK from the room's menu (of the given type, or the sheet's first) between two seated guests. */
    private static void startPk(LiveAudioRoomActivity room, String type, String red, String blue) throws Exception {
        Touch.tap(room.findViewById(R.id.moreBtn));
        InRoom.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "发起PK"));
        SignedIn.settle(5);
        PkStartDialog start = (PkStartDialog) ShadowDialog.getLatestDialog();
        if (type != null) assertTrue(Screens.press(start, type));
        Touch.tap(start.findViewById(R.id.vsLeft));
        SignedIn.settle(5);
        pick(start, red);
        Touch.tap(start.findViewById(R.id.vsRight));
        SignedIn.settle(5);
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "同房间"));
        SignedIn.settle();
        pick(start, blue);
        assertTrue(Screens.press(start, "开始PK"));
    }

    /** The seat view of a server seat number; the screen counts its seats from 1, the host's first. */
    private static View seat(LiveAudioRoomActivity room, int no) {
        return room.findViewById(R.id.mic_list_layout).findViewWithTag(no + 1);
    }

    @Test
    public void theOwnerStartsAPkInTheRoomBothSidesAreSupportedAndSheOpensAPkSeatsCardThenASecondPkStartsFresh() throws Exception {
        System.setProperty("standin.minute.ms", "3000"); // a 5-minute PK lasts 15 s here, its 2-minute punishment 6 s
        int roomId = guildRoomOnTheMic("13800000853", "13800000854", "13800000858");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        startPk(room, "热度PK", "Guest854", "Guest858");
        long fightEnds = System.currentTimeMillis() + 15_000;
        View panel = room.findViewById(R.id.roomPkLayout);
        SignedIn.until(() -> panel.findViewById(R.id.leftSupport) != null && seat(room, 0).findViewById(R.id.seat_img) != null);
        InRoom.settle();
        assertNotNull(seat(room, 0).findViewById(R.id.seat_img)); // the PK seats, the host's among them

        Touch.tap(panel.findViewById(R.id.leftSupport)); // 支持 the red side: the gifts, to its user
        InRoom.settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        assertNotNull(Screens.text(gifts.getWindow().getDecorView(), "Guest854"));
        Touch.tap(((GridView) ((GiftViewPager) gifts.findViewById(R.id.viewpager)).getPageView(0).findViewById(R.id.gridView)).getChildAt(0));
        InRoom.settle();
        Touch.tap(gifts.findViewById(R.id.sendBtn)); // a gift wins it for red
        InRoom.settle();
        gifts.dismiss();
        Touch.tap(panel.findViewById(R.id.rightSupport));
        InRoom.settle();
        gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        assertNotNull(Screens.text(gifts.getWindow().getDecorView(), "Guest858"));
        gifts.dismiss();
        Touch.tap(panel.findViewById(R.id.pkRuleLayout));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        Touch.tap(seat(room, 1)); // a guest's PK seat
        InRoom.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserCardDialog);
        assertNotNull(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Guest854"));
        ShadowDialog.getLatestDialog().dismiss();

        View red = panel.findViewById(R.id.leftSupport);
        Thread.sleep(Math.max(0, fightEnds - System.currentTimeMillis())); // the fight's time runs out
        SignedIn.until(() -> red.getVisibility() == View.INVISIBLE); // the end: the punishment time
        assertEquals(View.INVISIBLE, red.getVisibility());
        SignedIn.until(() -> panel.findViewById(R.id.leftSupport) == null && seat(room, 0).findViewById(R.id.hoster_seat_img) != null);
        assertNotNull(seat(room, 0).findViewById(R.id.hoster_seat_img)); // the room's seats are back
        assertFalse(ShadowToast.showedToast("当前没有PK"));

        startPk(room, null, "Guest858", "Guest854");
        SignedIn.until(() -> panel.findViewById(R.id.leftNickName) != null && seat(room, 0).findViewById(R.id.seat_img) != null);
        InRoom.settle();
        assertEquals("Guest858", ((TextView) panel.findViewById(R.id.leftNickName)).getText().toString());
        assertEquals("0", ((TextView) panel.findViewById(R.id.leftProgressTv)).getText().toString());
    }

    @Test
    public void aGuestTakesAPkSeatSpeaksOpensTheGiftsAndThePkEndsBackToTheSeats() throws Exception {
        System.setProperty("standin.minute.ms", "3000"); // a 5-minute PK lasts 15 s here
        int roomId = guildRoomOnTheMic("13800000855", "13800000856");
        int guest = servers.api.user("13800000856").id;
        LiveRoomRepository.INSTANCE.startRoomPk(String.valueOf(roomId), servers.api.user("13800000855").id, guest, "pop", 5, false,
                InRoom.ownerToken).execute(); // the owner, on her phone
        SignedIn.as(servers, "13800000857");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        View panel = room.findViewById(R.id.roomPkLayout);
        SignedIn.until(() -> panel.findViewById(R.id.leftSupport) != null && seat(room, 0).findViewById(R.id.seat_img) != null);
        assertNotNull(seat(room, 0).findViewById(R.id.seat_img)); // the PK seats, the host's among them
        SignedIn.until(() -> Touch.why(seat(room, 2)) == null); // and the guest's seat as the screen shows it

        Touch.tap(seat(room, 2));
        InRoom.settle();
        assertEquals(UserHelper.getUserInfo().getNickname(), ((TextView) seat(room, 2).findViewById(R.id.seat_nickname)).getText().toString());
        Touch.tap(Screens.text(room.findViewById(R.id.bottom_oper_layout), "说点什么…"));
        // The input opens: the tap may wait for a frame the screen was drawing, and the input shows at the frame after it.
        SignedIn.until(() -> Touch.why(room.binding.sendButton) == null);
        ((EditText) room.findViewById(R.id.edit)).setText("加油");
        Touch.tap(room.binding.sendButton);
        InRoom.settle();
        assertNotNull(Screens.text(room.findViewById(R.id.message_list_layout), "加油"));
        Touch.tap(room.findViewById(R.id.giftBtn));
        InRoom.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        SignedIn.until(() -> panel.findViewById(R.id.leftSupport) == null); // no gift: a draw, and the room's seats are back
        SignedIn.until(() -> seat(room, 0).findViewById(R.id.hoster_seat_img) != null);
        assertNull(panel.findViewById(R.id.leftSupport));
        assertNotNull(seat(room, 0).findViewById(R.id.hoster_seat_img));
        assertEquals(UserHelper.getUserInfo().getNickname(), ((TextView) seat(room, 2).findViewById(R.id.seat_nickname)).getText().toString());
    }

    @Test
    public void giftsCountAndThePkEndsInTheLogs() throws Exception {
        System.setProperty("standin.minute.ms", "2000"); // a 5-minute PK lasts 10 s here
        int roomId = GameRoom.open(servers, "13800000851");
        String room = String.valueOf(roomId);
        GameRoom.seat(servers, "13800000852", roomId, 1);
        int red = servers.api.user("13800000852").id;
        servers.api.user("13800000852").nickname = "Red852";
        String owner = GameRoom.seat(servers, "13800000851", roomId, 0);
        GameRoom.connect(servers, roomId);
        LiveRoomRepository.INSTANCE.startRoomPk(room, red, servers.api.user("13800000851").id, "price", 5, false, owner).execute();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomPKFragment panel = new RoomPKFragment();
        Bundle args = new Bundle();
        args.putInt("key_room_id", roomId);
        panel.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        SignedIn.settle(3);
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(red), roomId, "2", false).execute();
        TextView redScore = panel.requireView().findViewById(R.id.leftProgressTv);
        SignedIn.until(() -> "10".contentEquals(redScore.getText()));
        assertEquals("10", redScore.getText().toString());

        ImageView redResult = panel.requireView().findViewById(R.id.pkSvgaState1);
        SignedIn.until(() -> redResult.getDrawable() != null);
        assertNotNull(redResult.getDrawable()); // the winner's side plays its animation
        RoomPkLogsDialog logs = new RoomPkLogsDialog(activity);
        logs.show();
        RecyclerView list = logs.findViewById(R.id.recycleView);
        SignedIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.pkEndState) != null);
        assertNotNull(list.getChildAt(0).findViewById(R.id.pkEndState));
        assertEquals("Red852", ((TextView) list.getChildAt(0).findViewById(R.id.nickname)).getText().toString()); // the owner was blue
        ImageView type = list.getChildAt(0).findViewById(R.id.pkType);
        assertNotNull(type.getDrawable()); // a power PK shows its icon
        assertEquals(R.drawable.power_pk_icon, shadowOf(type.getDrawable()).getCreatedFromResId());
    }
}
