package com.renranex.roar.ui.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.network.RetrofitClient;
import com.renranex.roar.network.repository.FlintRepository;
import com.renranex.roar.network.repository.SpyGameRepository;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import unnamed.SpyGameApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Undercover: four on the mic join, the first starts, each speaks, all vote the spy out and the game is over. */
@RunWith(RobolectricTestRunner.class)
public class WodiGameFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        // The host's part: the game's sounds play as short clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        servers = new StandInServers();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theGameCentreInTheRoomOpensAGame() throws Exception {
        int roomId = InRoom.open(servers, "13800000895");
        // The Flint config as the app's start leaves it cached.
        CacheManager.addFlintConfigResult(FlintRepository.instance.getFlintPublicList().execute().body());
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        AtomicReference<Object> opened = new AtomicReference<>();
        DataObserver observer = (key, data) -> opened.set(data);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, observer);
        View entry = room.findViewById(R.id.gameCenterLayout);
        assertTrue(entry.isShown());
        entry.performClick();
        Dialog centre = ShadowDialog.getLatestDialog();
        RecyclerView games = centre.findViewById(R.id.gameList);
        RecyclerView.ViewHolder holder = games.getAdapter().createViewHolder(games, games.getAdapter().getItemViewType(0));
        games.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        ObserverCenter.getInstance().removeObserver(observer);
        assertTrue(String.valueOf(opened.get()).contains("page_game_turntable"));
        assertFalse(centre.isShowing());
    }

    @Test
    public void civiliansVoteTheSpyOut() throws Exception {
        int roomId = GameRoom.open(servers, "13800000890");
        String room = String.valueOf(roomId);
        String[] tokens = new String[4];
        int[] ids = new int[4];
        for (int i = 3; i >= 0; i--) {
            String phone = "1380000089" + i;
            tokens[i] = GameRoom.seat(servers, phone, roomId, i);
            ids[i] = servers.api.user(phone).id;
        }
        GameRoom.connect(servers, roomId);
        Map<IssueKey, Object> heard = new ConcurrentHashMap<>();
        DataObserver observer = (key, data) -> heard.put(key, data);
        for (IssueKey key : new IssueKey[]{IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START, IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE, IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER}) {
            ObserverCenter.getInstance().addObserver(key, observer);
        }
        SpyGameRepository.INSTANCE.spyGameOn(roomId).execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WodiGameFragment game = new WodiGameFragment();
        Bundle args = new Bundle();
        args.putInt("key_room_id", roomId);
        args.putInt("SEAT_TYPE", 4);
        game.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        SignedIn.settle();

        game.requireView().findViewById(R.id.addGame).performClick();
        SignedIn.until(() -> game.requireView().findViewById(R.id.gmOperLayout).getVisibility() == android.view.View.VISIBLE);
        SpyGameApi others = RetrofitClient.Companion.getInstance().create(SpyGameApi.class);
        for (int i = 1; i < 4; i++) others.spyGameJoin(roomId, tokens[i]).execute();
        SignedIn.settle(5);
        game.requireView().findViewById(R.id.startGame).performClick();
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START));
        List<Integer> spies = ((Message.RoomSpyStart) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START)).getmData().getSpy_user_ids();
        assertEquals(roomId, SpyGameRepository.INSTANCE.getSpyUserGamingRoomId().execute().body().getRoom_id());
        TextView myWord = game.requireView().findViewById(R.id.myWord);
        SignedIn.until(() -> myWord.getText().toString().startsWith("我的词语："));
        assertTrue(myWord.getText().toString().startsWith("我的词语："));

        for (int i = 0; i < 4; i++) others.skipSpeaking(roomId, tokens[i]).execute();
        int spy = spies.get(0);
        int civilian = ids[ids[0] == spy ? 1 : 0];
        for (int i = 0; i < 4; i++) others.voteSpyGame(roomId, String.valueOf(ids[i] == spy ? civilian : spy), tokens[i]).execute();
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER));
        ObserverCenter.getInstance().removeObserver(observer);

        assertTrue(((Message.RoomSpyUserDie) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE)).getmData().isSpy());
        assertFalse(((Message.RoomSpyGameOver) heard.get(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER)).getmData().isSpy_win());
    }
}
