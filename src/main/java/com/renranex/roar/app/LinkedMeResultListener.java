/*
 * Handles deep-link parameters from LinkedME after AppApplication.initLinkedMe. It passes the link
 * properties to LinkNavigator and, when there is a non-empty share_id control parameter, makes it
 * the current share ID and saves it as PROMOTER_ID, which initPromoterId reads on later starts.
 */
package com.renranex.roar.app;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.microquation.linkedme.android.callback.LMDLResultListener;
import com.microquation.linkedme.android.log.LMErrorCode;
import com.microquation.linkedme.android.util.LinkProperties;
import com.renranex.roar.utils.LinkNavigator;

import java.util.HashMap;

import unnamed.SpHelper;

class LinkedMeResultListener extends LMDLResultListener {
    final AppApplication outerInstance;

    LinkedMeResultListener(AppApplication outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public void dlParams(LinkProperties prop) {
        super.dlParams(prop);
        Log.i("LinkedME", "appinit,dlParams=" + prop);
        if (prop != null) {
            LinkNavigator.INSTANCE.setLinkProperties(prop);

            HashMap<String, String> params = prop.getControlParams();
            if (params != null && !TextUtils.isEmpty(params.get("share_id"))) {
                LinkNavigator.INSTANCE.setShareId(params.get("share_id"));
                // commit() writes synchronously, so the ID is stored before the callback returns;
                // a later link with a share_id replaces it, while a link without one keeps the
                // stored value.
                SpHelper.edit().putString("PROMOTER_ID", LinkNavigator.INSTANCE.getShareId()).commit();
                Log.i("LinkedME", "appinit,promoterid=" + LinkNavigator.INSTANCE.getShareId());
            }
        }
    }

    @Override
    public void dlResult(Intent intent, LMErrorCode error) {
        super.dlResult(intent, error);
    }
}
