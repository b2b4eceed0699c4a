package com.renranex.roar.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.TeamFightResultDialog;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import standin.GameRoom;
import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/**
 * Team fight, from the room: the owner opens 开启团战 from the room's menu, puts the three on the mic in red, red and
 * blue and starts; the room shows the fight's panel above its seats (both scores, the time left) and the seats in their team's
 * colour and number, and one opens its user's card; 增加团战时长 offers the server's times and adds one; a gift scores
 * for blue, for its player and for the sender as blue's helper; the time runs out, the result shows and is closed, and
 * after the punishment time the room's own seats are back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGroupBattleActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        System.setProperty("standin.minute.ms", "2000"); // a 5-minute fight lasts 10 s here
        servers = new StandInServers();
    }

    @After
    public void stop() {
        System.clearProperty("standin.minute.ms");
        InRoom.close();
        servers.close();
    }

    /** The seat view of a server seat number; the screen counts its seats from 1, the host's first. */
    private static View seat(LiveAudioRoomActivity room, int no) {
        return room.findViewById(R.id.mic_list_layout).findViewWithTag(no + 1);
    }

    /** The words of a view of the fight's panel, once it is shown above the seats. */
    private static String panel(LiveAudioRoomActivity room, int id) {
        View v = room.findViewById(id);
        int[] at = new int[2], seats = new int[2];
        v.getLocationInWindow(at);
        seat(room, 0).getLocationInWindow(seats);
        assertTrue(v.isShown() && v.getHeight() > 0 && at[1] + v.getHeight() <= seats[1]);
        return ((TextView) v).getText().toString();
    }

    /** Whether a seat shows its team number; the seats are numbered by a room info that comes after the fight's layout. */
    private static boolean numbered(LiveAudioRoomActivity room, int no) {
        return seat(room, no).findViewById(R.id.micIndex).isShown();
    }

    /** The team number a seat shows, with its team's colour. */
    private static String teamNo(LiveAudioRoomActivity room, int no) {
        TextView v = seat(room, no).findViewById(R.id.micIndex);
        assertTrue(v.isShown());
        int colour = ((ColorDrawable) v.getBackground()).getColor();
        return v.getText() + (colour == room.getColor(R.color.color_CE3467) ? " red"
                : colour == room.getColor(R.color.color_2390B4) ? " blue" : "");
    }

    @Test
    public void ownerStartsAFightInTheRoomGiftsScoreAndTheSeatsComeBack() throws Exception {
        int roomId = InRoom.open(servers, "13800000871");
        GameRoom.seat(servers, "13800000872", roomId, 1);
        servers.api.user("13800000872").nickname = "Blue872";
        GameRoom.seat(servers, "13800000873", roomId, 2);
        GameRoom.seat(servers, "13800000871", roomId, 0);
        Map<IssueKey, Object> heard = new ConcurrentHashMap<>();
        DataObserver observer = (key, data) -> heard.put(key, data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE, observer);
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        Touch.tap(room.findViewById(R.id.moreBtn));
        InRoom.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "开启团战"));

        StartGroupBattleActivity page = Robolectric.buildActivity(StartGroupBattleActivity.class, Started.next(room)).setup().get();
        RecyclerView seats = page.findViewById(R.id.rvGroupPeopleList);
        SignedIn.until(() -> seats.getChildCount() > 1);
        Touch.tap(seats.getChildAt(0));
        Touch.tap(seats.getChildAt(2));
        Touch.tap(text(page.getWindow().getDecorView(), "蓝方")); // the blue side's word
        Touch.tap(seats.getChildAt(1));
        Touch.tap(page.findViewById(R.id.starGroupBattle));
        SignedIn.until(() -> seat(room, 1).findViewById(R.id.micIndex) != null);
        assertTrue(page.isFinishing());
        assertNotNull(seat(room, 1).findViewById(R.id.micIndex)); // the fight's seats
        SignedIn.until(() -> ((TextView) room.findViewById(R.id.teamFightState)).getText().toString().contains(":")
                && numbered(room, 2) && numbered(room, 1));
        assertEquals("0", panel(room, R.id.leftProgressTv));
        assertEquals("0", panel(room, R.id.rightProgressTv));
        assertTrue(panel(room, R.id.teamFightState).matches("00:\\d\\d")); // the time left
        assertEquals("2 red", teamNo(room, 2)); // the owner is red's first, on the host's seat
        assertEquals("5 blue", teamNo(room, 1));
        Touch.tap(seat(room, 1));
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof UserCardDialog
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Blue872") != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserCardDialog);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Blue872"));
        ShadowDialog.getLatestDialog().dismiss();

        Touch.tap(room.findViewById(R.id.moreBtn));
        InRoom.settle();
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), "增加团战时长"));
        SignedIn.until(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5分钟") != null);
        Dialog addTime = ShadowDialog.getLatestDialog();
        assertNotNull(text(addTime.getWindow().getDecorView(), "5分钟"));
        Touch.tap(addTime.findViewById(R.id.ok));
        SignedIn.until(() -> "增加时长成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(addTime.isShowing());
        assertEquals("增加时长成功", ShadowToast.getTextOfLatestToast());

        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000872").id), roomId, "2", false).execute();
        SignedIn.until(() -> "10".equals(((TextView) seat(room, 1).findViewById(R.id.user_coins)).getText().toString())
                && "10".equals(((TextView) room.findViewById(R.id.rightProgressTv)).getText().toString())
                && room.findViewById(R.id.blueHelpList).isShown()); // the score's push fills the seat, the panel and the helpers
        assertEquals("10", ((TextView) seat(room, 1).findViewById(R.id.user_coins)).getText().toString()); // the player's score
        assertEquals("10", panel(room, R.id.rightProgressTv));
        assertEquals("0", panel(room, R.id.leftProgressTv));
        assertTrue(room.findViewById(R.id.blueHelpList).isShown()); // the owner helped blue
        for (int i = 0; i < 3 && !(ShadowDialog.getLatestDialog() instanceof TeamFightResultDialog); i++) {
            SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof TeamFightResultDialog); // 10 minutes, 5 of them added
        }
        ObserverCenter.getInstance().removeObserver(observer);
        assertEquals(10, ((Message.TeamFightScoreChange) heard.get(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE)).getmData().getNow_score());
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotNull(text(result.findViewById(R.id.blueOneLayout), "Blue872"));
        Touch.tap(result.findViewById(R.id.btnClose));
        assertFalse(result.isShowing());

        SignedIn.until(() -> room.findViewById(R.id.audienceListLayout) != null && text(seat(room, 1), "Blue872") != null); // the punishment time is over
        assertNotNull(room.findViewById(R.id.audienceListLayout)); // the room's own seats
        assertNull(seat(room, 1).findViewById(R.id.micIndex));
        assertNotNull(text(seat(room, 1), "Blue872"));
    }

    /** The owner, on the host's seat, starts a fight of 20 minutes between the two on seats 1 (red) and 2 (blue); returns the room. */
    private int fight(String owner, String red, String blue) throws Exception {
        int roomId = InRoom.open(servers, owner);
        GameRoom.seat(servers, red, roomId, 1);
        GameRoom.seat(servers, blue, roomId, 2);
        GameRoom.seat(servers, owner, roomId, 0);
        String teams = "{\"room_id\":" + roomId + ",\"length_of_time\":20,\"team_red_user_ids\":[" + servers.api.user(red).id
                + "],\"team_blue_user_ids\":[" + servers.api.user(blue).id + "]}";
        LiveRoomRepository.INSTANCE.startGroupBattle(RequestBody.create(MediaType.parse("application/json"), teams), UserHelper.INSTANCE.getAccessToken()).execute();
        return roomId;
    }

    /** The owner's gift to a player scores for the player's team. */
    private void gift(String to, int roomId) throws Exception {
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user(to).id), roomId, "2", false).execute();
    }

    /** Red has reached weapon level 1 and blue none when the room is entered: each side's weapon shows its own level. */
    @Test
    public void eachSideShowsItsOwnWeaponLevel() throws Exception {
        int roomId = fight("13800000875", "13800000876", "13800000877");
        gift("13800000876", roomId);
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        SignedIn.until(() -> "Lv1".equals(((TextView) room.findViewById(R.id.teamFightRedLevel)).getText().toString()));
        assertEquals("Lv0", panel(room, R.id.teamFightBlueLevel));
        assertEquals(R.drawable.group_pk_weapon_lv0, shadowOf(((ImageView) room.findViewById(R.id.groupPKVsBlue)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.group_pk_weapon_lv1, shadowOf(((ImageView) room.findViewById(R.id.groupPKVsRed)).getDrawable()).getCreatedFromResId());
    }

    /** Blue reaches weapon level 1 and then scores again at that level: its level-up plays once, not on each score. */
    @Test
    public void aLevelUpPlaysOnceNotOnEachLaterScore() throws Exception {
        int roomId = fight("13800000878", "13800000879", "13800000880");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        SignedIn.until(() -> numbered(room, 2));
        ImageView blue = room.findViewById(R.id.groupPKVsBlue);
        gift("13800000880", roomId);
        SignedIn.until(() -> shadowOf(blue.getDrawable()).getCreatedFromResId() == R.drawable.group_pk_weapon_lv1); // the level-up played and left level 1's weapon
        Drawable levelOne = blue.getDrawable();
        gift("13800000880", roomId);
        SignedIn.until(() -> "20".equals(((TextView) room.findViewById(R.id.rightProgressTv)).getText().toString()));
        SignedIn.settle(10);
        assertEquals("Lv1", panel(room, R.id.teamFightBlueLevel));
        assertSame(levelOne, blue.getDrawable()); // no second level-up was played over it
    }

    /** A mic application for a side of the fight goes to the fight's apply-mic, as the fight's side buttons send it. */
    @Test
    public void aMicApplicationForASideGoesToTheFightsApplyMic() throws Exception {
        int roomId = InRoom.open(servers, "13800000874");
        okhttp3.Request byName = LiveRoomRepository.INSTANCE.applyMic(roomId, "RED").request();
        okhttp3.Request bySide = LiveRoomRepository.INSTANCE.groupBattleApplyMic(roomId, LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED).request();
        assertEquals(bySide.method(), byName.method());
        assertEquals(bySide.url(), byName.url());
    }
}
