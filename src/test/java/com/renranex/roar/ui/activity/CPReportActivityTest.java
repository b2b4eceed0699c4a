/*
 * Checks the CP report screen. One user asks the other for a CP link through the repository, and
 * the partner agrees. Both clock in on the same task, and the report for that task shows one
 * shared clock-in with a CP value of 10. Its close button then finishes it.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.AppApiRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** CP (intimacy and CP job): one asks, the other agrees, both clock in; the report counts the day and its CP value, and is closed. */
@RunWith(RobolectricTestRunner.class)
public class CPReportActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Both accounts are created, and the second signs in last, so it makes the request below.
        SignedIn.as(servers, "13800001071");
        SignedIn.as(servers, "13800001072");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void reportsTheClockIns() throws Exception {
        // The asker is the second phone, which is signed in at this point.
        String asker = String.valueOf(servers.api.user("13800001072").id);
        String partner = String.valueOf(servers.api.user("13800001071").id);
        assertEquals(0, AppApiRepository.INSTANCE.requestCp(partner).execute().body().getCode());
        SignedIn.as(servers, "13800001071");
        String request = AppApiRepository.INSTANCE.getCpRequestList(1, 20).execute().body().getItems().get(0).getId();
        assertEquals(0, AppApiRepository.INSTANCE.agreeCpRequest(request).execute().body().getCode());
        // The partner looks the task up by the asker's id, and both clock in on that id, partner
        // first.
        String task = AppApiRepository.INSTANCE.getCPTaskDetail(asker).execute().body().getId();
        AppApiRepository.INSTANCE.doCard(task).execute();
        SignedIn.as(servers, "13800001072");
        AppApiRepository.INSTANCE.doCard(task).execute();

        // The report is opened by task_id alone, as the screen needs nothing else to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CPReportActivity.class).putExtra("task_id", task);
        CPReportActivity report = Robolectric.buildActivity(CPReportActivity.class, intent).setup().get();
        SignedIn.settle(5);
        // One clock-in by each user counts as a single joint clock-in in this text.
        assertEquals("你们一起完成了 1 次打卡", ((TextView) report.findViewById(R.id.cardCountTv)).getText().toString());
        assertEquals("CP值 10", ((TextView) report.findViewById(R.id.cpValueTv)).getText().toString());
        Touch.tap(report.findViewById(R.id.closeIv));
        // closeIv finishes the screen directly; no wait is needed.
        assertTrue(report.isFinishing());
    }
}
