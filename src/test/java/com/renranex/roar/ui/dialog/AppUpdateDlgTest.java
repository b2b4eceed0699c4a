/*
 * Checks that a release newer than the installed app is offered on the main screen and that its
 * package downloads in full. Setup publishes release 1.0.1 with 200,000 seeded random bytes as the
 * package and signs in one account. The test taps update, takes the service intent that the tap
 * started, runs MyCustomService by hand with a Progress listener, and waits until 100 is recorded.
 * It then checks that an install intent for an Android package was started and that the file saved
 * in the cache matches the published bytes.
 */
package com.renranex.roar.ui.dialog;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.MyCustomService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.shenfan.updateapp.UpdateProgressListener;
import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update job: a newer release in the Flint config is offered, and its package downloads with progress. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDlgTest {

    private StandInServers servers;
    /**
     * Filled from a fixed seed of 12, so the package is the same on every run and any corrupted or
     * missing byte fails the array comparison at the end.
     */
    private final byte[] apk = new byte[200_000];

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        new Random(12).nextBytes(apk);
        servers.api.account.publishRelease("1.0.1", "修复问题", false, apk);
        Agreed.as(servers, "13800001208");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void newerReleaseIsOfferedAndDownloaded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer appears some time after the main screen opens, so the test waits for the
        // fragment tagged appUpdate instead of reading it at once.
        SignedIn.until(() -> main.getSupportFragmentManager().findFragmentByTag("appUpdate") != null);
        AppUpdateDlg offer = (AppUpdateDlg) main.getSupportFragmentManager().findFragmentByTag("appUpdate");
        assertEquals("1.0.1", ((TextView) offer.getDialog().findViewById(R.id.versionText)).getText().toString());
        Touch.tap(offer.getDialog().findViewById(R.id.updateButton));
        // Robolectric records a started service but does not run it, so the test takes the intent
        // and builds the service itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        MyCustomService service = Robolectric.buildService(MyCustomService.class, download).create().get();
        List<Integer> progress = new ArrayList<>();
        // The listener is set before onStartCommand, so the first reports of the download are
        // recorded too.
        service.setUpdateProgressListener(new Progress(progress));
        service.onStartCommand(download, 0, 1);
        SignedIn.until(() -> progress.contains(100));
        // More than 3 entries means updates came between start and success; the list is the
        // failure message, so a failed run shows the steps that did happen.
        assertTrue(progress.toString(), progress.size() > 3 && progress.get(progress.size() - 1) == 100);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved name carries the release version, so this path only matches the 1.0.1 package.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/roar-1.0.1.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    /** What an app screen bound to the service hears. */
    private static final class Progress implements UpdateProgressListener {
        /**
         * Shared with the test, which polls this list from the main thread while the service adds
         * to it.
         */
        private final List<Integer> seen;

        Progress(List<Integer> seen) {
            this.seen = seen;
        }

        public void start() {
            // start is recorded as 0, so a run that reports no progress still leaves 0 at the head
            // of the list.
            seen.add(0);
        }

        public void update(int progress) {
            seen.add(progress);
        }

        public void success() {
            // success is recorded as 100, so the wait ends whether 100 comes from update or from
            // success.
            seen.add(100);
        }

        public void error() {
            // error adds -1 and never 100, so after a failed download the wait on 100 never ends.
            seen.add(-1);
        }
    }
}
