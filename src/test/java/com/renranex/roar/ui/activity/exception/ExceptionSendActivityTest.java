/*
 * Checks that an uncaught exception becomes a crash report that ExceptionSendActivity shows and
 * sends. The app's CrashHandler is reached through its private static "installed" field and given
 * the exception directly. The report Intent it starts must carry the exception text and an app
 * line; the screen built from that Intent shows a dialog whose confirm button sends the report,
 * shows a toast and closes the screen.
 */
package com.renranex.roar.ui.activity.exception;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.utils.exception.CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.Agreed;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Crash job: an uncaught exception is written into a report that ExceptionSendActivity shows and sends. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionSendActivityTest {

    /**
     * The reflected "installed" field; read with a null target, so it is static.
     */
    private Field installed;

    @Before
    public void start() throws Exception {
        // Accepting the agreement before the test runs.
        Agreed.accept();
        // setAccessible is needed because the field is private to CrashHandler.
        installed = CrashHandler.class.getDeclaredField("installed");
        installed.setAccessible(true);
    }

    @After
    public void stop() {
        // Clears the default handler for the whole JVM so nothing set during this test carries
        // over to other tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void crashReportIsShownAndSent() throws Exception {
        // Analytics SDKs chain their own handlers around the app's, and theirs end the process (here: the test JVM),
        // so the uncaught exception is handed to the app's handler itself.
        Thread worker = new Thread("worker");
        ((CrashHandler) installed.get(null)).uncaughtException(worker, new IllegalStateException("worker broke"));
        // The report screen is started from the application context, so its Intent is read from
        // the application's shadow.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.renranex.roar.ExceptionSend", report.getAction());
        String text = report.getStringExtra(Intent.EXTRA_TEXT);
        // The report text must include both the exception line and the "app: 1.0.0" line; it is
        // printed if either is missing.
        assertTrue(text, text.contains("IllegalStateException: worker broke") && text.contains("app: 1.0.0"));

        ExceptionSendActivity screen = Robolectric.buildActivity(ExceptionSendActivity.class, report).setup().get();
        // The latest dialog is the one the report screen opens during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.exception_dialog_message),
                ((TextView) dialog.findViewById(R.id.txt_dialog_main_content_text)).getText().toString());
        // Confirming is what sends the report; the toast and the closing screen checked next
        // follow from it.
        Touch.tap(dialog.findViewById(R.id.btn_standard_dialog_confirm));
        assertEquals(screen.getString(R.string.exception_send_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
