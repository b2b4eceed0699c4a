/*
 * Checks two entry points in LiveAudioRoomActivity. In the first test, the game centre dialog's
 * first game sends ISSUE_OPEN_HIBRID_WINDOW with data naming page_game_turntable, and the dialog
 * closes. In the second test, four players on the mic play the spy game through the room's wodi
 * panel: the owner by tapping, and the three guests by calling SpyGameApi with their own tokens.
 * The test listens for the start, vote, death and game-over events through ObserverCenter and
 * records the last data seen for each key. It then checks that the user voted out was the spy and
 * that the spy did not win. voteButtonOf finds a player's vote button among the game's seats.
 */
package com.renranex.roar.ui.live.fragment;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.network.RetrofitClient;
import com.renranex.roar.network.repository.FlintRepository;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.SpyGameRepository;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.ResUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import standin.GameRoom;
import standin.InRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.SpyGameApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Undercover: from the room's game panel four on the mic join, the owner starts, each speaks, all vote the spy out and the game is over; the game centre. */
@RunWith(RobolectricTestRunner.class)
public class WodiGameFragmentTest {

    /**
     * Created fresh in start and closed in stop, after InRoom.close.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        // The host's part: the game's sounds play as short clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Created after the media setup, so the sounds can play as soon as the servers are
        // running.
        servers = new StandInServers();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theGameCentreInTheRoomOpensAGame() throws Exception {
        // The room itself has no game-specific setup; the test only needs the game centre button.
        int roomId = InRoom.open(servers, "13800000895");
        // The Flint config as the app's start leaves it cached.
        CacheManager.addFlintConfigResult(FlintRepository.instance.getFlintPublicList().execute().body());
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        AtomicReference<Object> opened = new AtomicReference<>();
        // Keeps the data of the latest window-open notice, which is checked to find the page the
        // game asks for.
        DataObserver observer = (key, data) -> opened.set(data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, observer);
        View entry = room.findViewById(R.id.gameCenterLayout);
        Touch.tap(entry);
        Dialog centre = ShadowDialog.getLatestDialog();
        RecyclerView games = centre.findViewById(R.id.gameList);
        // Taps the first game in the list, the one expected to open the turntable page.
        Touch.tap(games.findViewHolderForAdapterPosition(0).itemView);
        // Removed before the asserts, so the observer does not stay registered even if an assert
        // fails.
        ObserverCenter.getInstance().removeObserver(observer);
        assertTrue(String.valueOf(opened.get()).contains("page_game_turntable"));
        assertFalse(centre.isShowing());
    }

    @Test
    public void theOwnerPlaysFromTheRoomsPanelAndTheCiviliansVoteTheSpyOut() throws Exception {
        // The mic needs the record-audio permission before anyone takes a seat.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int roomId = InRoom.open(servers, "13800000890");
        // Index 0 is the owner on seat 0, and index i (1 to 3) is the guest seated on seat i; ids
        // and tokens share this indexing.
        String[] tokens = new String[4];
        int[] ids = new int[4];
        tokens[0] = InRoom.ownerToken;
        ids[0] = servers.api.user("13800000890").id;
        for (int i = 3; i >= 1; i--) {
            String phone = "1380000089" + i;
            tokens[i] = GameRoom.seat(servers, phone, roomId, i);
            ids[i] = servers.api.user(phone).id;
        }
        // The activity runs as the owner, so the panel's taps act for player 0.
        SignedIn.as(servers, "13800000890");
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", tokens[0]).execute();
        // The owner takes the host's seat through the API with their own token, before the
        // activity is entered.
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", 0, tokens[0]).execute(); // the host's seat
        // A concurrent map, because it is written by observer callbacks and read by the polling in
        // until.
        Map<IssueKey, Object> heard = new ConcurrentHashMap<>();
        DataObserver observer = (key, data) -> heard.put(key, data);
        for (IssueKey key : new IssueKey[]{IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START, IssueKey.ISSUE_KEY_ROOM_SPY_VOTE_START,
                IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE, IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER}) {
            ObserverCenter.getInstance().addObserver(key, observer);
        }
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        // The game is switched on after entering, and the panel then offers addGame, which the
        // next line waits for.
        SpyGameRepository.INSTANCE.spyGameOn(roomId).execute();
        View panel = room.findViewById(R.id.wodiLayout);
        SignedIn.until(() -> panel.findViewById(R.id.addGame) != null && panel.findViewById(R.id.addGame).isShown());

        // The owner joins through the panel before the other three, which gives them the first
        // turn to speak.
        Touch.tap(panel.findViewById(R.id.addGame));
        SignedIn.until(() -> panel.findViewById(R.id.gmOperLayout).isShown());
        SpyGameApi others = RetrofitClient.Companion.getInstance().create(SpyGameApi.class);
        // The three guests join with their own tokens, each through the API rather than the
        // screen.
        for (int i = 1; i < 4; i++) others.spyGameJoin(roomId, tokens[i]).execute();
        SignedIn.settle(5);
        Touch.tap(panel.findViewById(R.id.startGame));
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START));
        // The spy ids come from the start event's data, so the votes below can target the spy.
        List<Integer> spies = ((Message.RoomSpyStart) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START)).getmData().getSpy_user_ids();
        TextView myWord = panel.findViewById(R.id.myWord);
        SignedIn.until(() -> myWord.getText().toString().startsWith("我的词语："));
        assertTrue(myWord.getText().toString().startsWith("我的词语："));

        View endSpeaking = panel.findViewById(R.id.terSpeaking);
        SignedIn.until(endSpeaking::isShown); // the owner joined first and speaks first
        Touch.tap(endSpeaking);
        // Each guest skips their turn after a settle, which lets the previous turn's state reach
        // the app first.
        for (int i = 1; i < 4; i++) {
            SignedIn.settle(3);
            others.skipSpeaking(roomId, tokens[i]).execute();
        }
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_ROOM_SPY_VOTE_START));
        // Example with the spy at ids[2]: civilian is ids[0], the owner votes ids[2], guests 1 and
        // 3 vote ids[2], and guest 2 votes ids[0], so the spy gets 3 votes to 1.
        int spy = spies.get(0);
        int civilian = ids[ids[0] == spy ? 1 : 0];
        int mine = ids[0] == spy ? civilian : spy;
        // Polls until the target's vote button is shown, because voteButtonOf returns null before
        // then.
        SignedIn.until(() -> voteButtonOf(panel, mine) != null);
        Touch.tap(voteButtonOf(panel, mine));
        for (int i = 1; i < 4; i++) others.voteSpyGame(roomId, String.valueOf(ids[i] == spy ? civilian : spy), tokens[i]).execute();
        // Waiting for game over means the death event has already been recorded.
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER));
        ObserverCenter.getInstance().removeObserver(observer);

        // The death event in the map is the last one recorded, and it must be the spy's.
        assertTrue(((Message.RoomSpyUserDie) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE)).getmData().isSpy());
        assertFalse(((Message.RoomSpyGameOver) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER)).getmData().isSpy_win());
    }

    /** The 投票 button on the seat of this player in the game's seats, while it is shown. */
    private static View voteButtonOf(View panel, int userId) {
        // The game's own seat layout, separate from the room's mic seats.
        ViewGroup seats = panel.findViewById(R.id.wodiSeatLayout);
        // Looks up seats wodi_seat_1 to wodi_seat_8 by resource name, skipping any seat id that is
        // not in the layout.
        for (int i = 1; i <= 8; i++) {
            View seat = seats.findViewById(ResUtils.getId(seats.getContext(), "wodi_seat_" + i));
            // A seat matches when its gameNo tag equals the user id as an Integer and its vote
            // button is shown.
            if (seat != null && Integer.valueOf(userId).equals(seat.findViewById(R.id.gameNo).getTag())
                    && seat.findViewById(R.id.voteBtn).isShown()) {
                return seat.findViewById(R.id.voteBtn);
            }
        }
        // Null means no matching shown button yet, so callers keep polling.
        return null;
    }
}
