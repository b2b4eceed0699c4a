package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.result.CustomNickNameResult;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Intimacy job: a gift in a private chat warms two users up; the intimacy page shows the score and the title it reaches. */
@RunWith(RobolectricTestRunner.class)
public class MyIntimacyActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        SignedIn.as(servers, "13800001041");
        SignedIn.as(servers, "13800001042");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void showsTheIntimacyGiftsMade() throws Exception {
        ApiStandInServer.User other = servers.api.user("13800001041");
        // One gift of id 3 (66 coins) sent to the other user from a private chat, as the chat's gift dialog sends it.
        assertEquals(0, RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1,
                String.valueOf(other.id), null, "3", false).execute().body().getCode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyIntimacyActivity.class)
                .putExtra("VS_USER_ID", other.id).putExtra("VS_USER_NAME", "Lan");
        MyIntimacyActivity page = Robolectric.buildActivity(MyIntimacyActivity.class, intent).setup().get();
        SignedIn.settle(5);
        assertEquals("6.6", ((TextView) page.findViewById(R.id.intimacy)).getText().toString());
        assertEquals("初识", ((TextView) page.findViewById(R.id.intimacyTitle)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.meetingDays)).getText().toString().startsWith("我们已经相识了 1 天\n"));
        // The meeting line reads the time of that first gift (yyyy-MM-dd HH:mm:ss), not the day count.
        assertTrue(((TextView) page.findViewById(R.id.meetTime)).getText().toString()
                .matches(LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d\n我们在陪陪语音相遇"));
    }

    /** A left intimacy description page hears no more: a nickname answer reaches only the page still open, with one dialog. */
    @Test
    public void aLeftDescriptionPageHearsNoMore() throws Exception {
        ActivityController<MyIntimacyDescActivity> left = Robolectric.buildActivity(MyIntimacyDescActivity.class).setup();
        SignedIn.settle();
        left.pause().stop().destroy();
        Robolectric.buildActivity(MyIntimacyDescActivity.class).setup();
        SignedIn.settle();
        int shown = ShadowDialog.getShownDialogs().size();
        CustomNickNameResult answer = new CustomNickNameResult();
        answer.setTitle("今日次数已用完");
        answer.setDesc("明天再来");
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, answer);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
