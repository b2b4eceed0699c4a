/*
 * Checks that another user's dynamic can be reported. One account posts a dynamic through the
 * repository, and a second account signs in, opens its detail page and files a report with a
 * chosen reason. The servers' record of the second user's reports confirms that the report
 * arrived.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.PublishRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics job, report: another user's dynamic is reported from its detail page with a chosen reason. */
@RunWith(RobolectricTestRunner.class)
public class AccuseActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        SignedIn.as(servers, "13800001081");
        // execute() makes the call synchronously, so the dynamic exists under the first user
        // before the reporter signs in.
        PublishRepository.INSTANCE.postDynamicInfo("buy cheap coins", Collections.emptyList(), "").execute();
        SignedIn.as(servers, "13800001082");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void reportsADynamic() throws Exception {
        int author = servers.api.user("13800001081").id;
        // Finds the dynamic on the author's trend list (page 1, size 20); setup posted one, so
        // item 0 is it.
        String id = UserRepository.INSTANCE.getTrendList(author, 1, 20, UserHelper.INSTANCE.getAccessToken()).execute().body().getItems().get(0).getId();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrendDetailActivity.class).putExtra("trendId", id);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, open).setup().get();
        // Lets the detail page finish loading before its more button is used.
        SignedIn.settle(5);
        Touch.tap(detail.findViewById(R.id.ivMore));
        // The more button opens a dialog; its accuseOrDel row starts AccuseActivity when the
        // dynamic is another user's.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.accuseOrDel));
        Intent next = shadowOf(detail).getNextStartedActivity();
        AccuseActivity accuse = Robolectric.buildActivity(AccuseActivity.class, next).setup().get();
        ((RadioButton) accuse.findViewById(R.id.radio3)).setChecked(true);
        Touch.tap(accuse.findViewById(R.id.accuseBtn));
        SignedIn.settle(3);
        // The report screen closing itself is the client-side sign of success; the server-side
        // check follows.
        assertTrue(accuse.isFinishing());
        assertEquals("广告营销", servers.api.social.reports(servers.api.user("13800001082")).get(0).get("reason").getAsString());
    }
}
