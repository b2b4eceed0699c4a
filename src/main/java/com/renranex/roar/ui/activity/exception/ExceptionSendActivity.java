/*
 * Reads the subject and text extras from its launching Intent and shows an ExceptionDialog over
 * itself; any exception while building or showing it is printed and reported to Bugly instead of
 * crashing.
 */
package com.renranex.roar.ui.activity.exception;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

public class ExceptionSendActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both extras must be set, as these reads sit outside the try block.
        String subject = getIntent().getCharSequenceExtra("android.intent.extra.SUBJECT").toString();
        String text = getIntent().getCharSequenceExtra("android.intent.extra.TEXT").toString();
        try {
            new ExceptionDialog(this, subject, text).show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }
}
