package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;

/** Online-state job: a user without nobility picks a free online state; the states above the user's level stay locked. */
@RunWith(RobolectricTestRunner.class)
public class NobilityOnlineStateSettingActivityTest {

    private static final String PHONE = "13800001111";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void onlineStateIsChosenWithinTheUsersLevel() throws Exception {
        NobilityOnlineStateSettingActivity states = Robolectric.buildActivity(NobilityOnlineStateSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NobilityOnlineStateSettingActivity.class)).setup().get();
        SignedIn.settle(15);
        RecyclerView list = states.findViewById(R.id.nobilityOnlineStateList);
        assertEquals("子爵可用", ((TextView) list.getChildAt(3).findViewById(R.id.userLevelTag)).getText().toString());
        Touch.tap(list.getChildAt(1).findViewById(R.id.itemLayout));
        SignedIn.settle(15);
        assertEquals("已切换为\"忙碌中\"", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.dugouCheck).getVisibility());
    }
}
