// Stand-in for LinkedME's deep-link callback (com.microquation.linkedme.android.callback.LMDLResultListener).
package com.microquation.linkedme.android.callback;

import android.content.Intent;

import com.microquation.linkedme.android.log.LMErrorCode;
import com.microquation.linkedme.android.util.LinkProperties;

public abstract class LMDLResultListener {
    /** The parameters of the deep link that opened the app. */
    public void dlParams(LinkProperties linkProperties) {
    }

    /** The intent the link resolved to, or the error when it did not resolve. */
    public void dlResult(Intent intent, LMErrorCode error) {
    }
}
