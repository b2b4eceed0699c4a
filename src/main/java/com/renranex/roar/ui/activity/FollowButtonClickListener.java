/*
 * Handles the follow button on a profile page and uses the button label to choose the action. When
 * the label shows "已关注", a ConfirmDialog asks before unfollowing, with UnfollowClickListener on
 * its positive button. Otherwise a user flagged as suspicious gets the real-name risk dialog, and
 * anyone else goes through DialogButtonHelper's escort check with FollowClickListener.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper;
import com.renranex.roar.utils.DialogButtonHelper;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActivityMyQzoneBinding;

class FollowButtonClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;
    FollowButtonClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // The label text alone decides the branch, so a label that is out of step with the real
        // follow state sends the click down the wrong path.
        if (((ActivityMyQzoneBinding)activity.binding).labelA.getText().toString().equals("已关注")) {
            //弹框确认取消关注
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setContentText(R.string.configure_cancel_follow);
            dialog.setNegativeButtonText(R.string.cancel);
            dialog.setPositiveButtonText(R.string.cancel_follow);

            dialog.setNegativeButtonClickListener(new MyQZoneUnfollowCancelClickListener(this,dialog));
            dialog.setPositiveButtonClickListener(new UnfollowClickListener(this));
            dialog.show();

        } else {

        // A null user info skips the risk dialog and goes on to the follow check.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getAdSuspiciousUser()) {
            RealNameRiskDialogHelper.INSTANCE.showDialog(activity, "动态");
        } else {
            DialogButtonHelper.getInstance().checkEscortFollow(((ActivityMyQzoneBinding)activity.binding).roundLayoutCover, new FollowClickListener(this));
        }

        }
    }
}
