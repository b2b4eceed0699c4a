/*
 * On the confirm button, asks the adapter's SettingRoomAdminViewModel to remove admin rights from
 * the chosen admin, passing the admin's numeric id as a string.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RoomAdminCancelListener implements View.OnClickListener {
    final AdminItemClickListener adapter;

    RoomAdminCancelListener(AdminItemClickListener listener) {
        this.adapter = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The view model is reached through the item listener's adapter field.
        this.adapter.adapter.viewModel.cancelAdmin(String.valueOf(this.adapter.admin.getId()));
    }
}
