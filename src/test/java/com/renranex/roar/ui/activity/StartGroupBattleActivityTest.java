package com.renranex.roar.ui.activity;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.LiveDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Screens.text;

/** Team fight: the owner puts the two on the mic in red and blue and starts; a gift scores for blue; the time runs out and the result is closed. */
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
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    @Test
    public void ownerStartsAFightAndGiftsScore() throws Exception {
        int roomId = GameRoom.open(servers, "13800000871");
        String room = String.valueOf(roomId);
        GameRoom.seat(servers, "13800000872", roomId, 1);
        servers.api.user("13800000872").nickname = "Blue872";
        GameRoom.seat(servers, "13800000871", roomId, 0);
        GameRoom.connect(servers, roomId);
        Map<IssueKey, Object> heard = new ConcurrentHashMap<>();
        DataObserver observer = (key, data) -> heard.put(key, data);
        for (IssueKey key : new IssueKey[]{IssueKey.ISSUE_KEY_TEAM_FIGHT_START, IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE, IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER}) {
            ObserverCenter.getInstance().addObserver(key, observer);
        }

        StartGroupBattleActivity page = Robolectric.buildActivity(StartGroupBattleActivity.class,
                StartGroupBattleActivity.Companion.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView seats = page.findViewById(R.id.rvGroupPeopleList);
        SignedIn.until(() -> seats.getChildCount() > 1);
        Touch.tap(seats.getChildAt(0));
        Touch.tap(text(page.getWindow().getDecorView(), "蓝方")); // the blue side's word
        Touch.tap(seats.getChildAt(1));
        Touch.tap(page.findViewById(R.id.starGroupBattle));
        SignedIn.until(page::isFinishing);
        assertTrue(page.isFinishing());

        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800000872").id), roomId, "2", false).execute();
        SignedIn.until(() -> heard.containsKey(IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER));
        ObserverCenter.getInstance().removeObserver(observer);

        assertNotNull(heard.get(IssueKey.ISSUE_KEY_TEAM_FIGHT_START));
        assertEquals(10, ((Message.TeamFightScoreChange) heard.get(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE)).getmData().getNow_score());
        Message.TeamFightGameOver over = (Message.TeamFightGameOver) heard.get(IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER);
        LiveDialogHelper.INSTANCE.showGroupBattleOverDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get(), over);
        SignedIn.settle();
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotNull(text(result.findViewById(R.id.blueOneLayout), "Blue872"));
        Touch.tap(result.findViewById(R.id.btnClose));
        assertFalse(result.isShowing());
    }
}
