/*
 * Routes a master-apprentice status check made from UserCardDialog. A MASTER status sends the
 * accept-apprentice request through the dialog. PRE_MASTER opens BannerActivity on the master
 * qualification check page. Any other status does nothing.
 */
package com.renranex.roar.ui.dialog;

import android.content.Intent;

import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.entity.MasterApprenticeStatus;
import com.renranex.roar.ui.activity.BannerActivity;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MasterApprenticeCallback extends RoarCallback<MasterApprenticeStatus> {
    final UserCardDialog owner;

    MasterApprenticeCallback(UserCardDialog userCardDialog) {
        owner = userCardDialog;
    }

    @Override
    public void onResponse(Call<MasterApprenticeStatus> call, Response<MasterApprenticeStatus> response) {
        super.onResponse(call, response);
        // A null response, a null body or a nonzero code ends handling silently.
        if(null == response || null == response.body() || 0 != response.body().getCode()) {
            return ;
        }
        if("MASTER".equals(response.body().getStatus())) {
            owner.acceptApprentice();
        } else if("PRE_MASTER".equals(response.body().getStatus())) {
            // The title extra reads "apprentice qualification check", and the page URL comes from
            // UrlConfig.getMasterCheck().
            Intent intent = new Intent(owner.getContext(), BannerActivity.class);
            intent.putExtra("title", "收徒资格考核");
            intent.putExtra("click_url", UrlConfig.getMasterCheck());

            owner.getContext().startActivity(intent);
        }
    }
}
