/*
 * Routes on the master-apprentice status delivered to MyQZoneActivity. MASTER makes the activity's
 * MyQzoneViewModel accept apprentices. PRE_MASTER opens a BannerActivity on UrlConfig's master
 * check page, titled as a qualification assessment. Any other status is ignored.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.entity.MasterApprenticeStatus;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;

class MasterStatusObserver implements Observer<MasterApprenticeStatus> {
    final MyQZoneActivity activity;

    MasterStatusObserver(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    public void onChanged(MasterApprenticeStatus apprenticeStatus) {
        // Putting the constant first in equals tolerates a null status string, but a null status
        // object still throws here.
        if ("MASTER".equals(apprenticeStatus.getStatus())) {
            ((MyQzoneViewModel) activity.viewModel).acceptApprentice();
        } else if ("PRE_MASTER".equals(apprenticeStatus.getStatus())) {
            Intent intent = new Intent(activity, BannerActivity.class);
            intent.putExtra("title", "收徒资格考核");
            intent.putExtra("click_url", UrlConfig.getMasterCheck());
            activity.startActivity(intent);
        }
    }
}
