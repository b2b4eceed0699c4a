/*
 * Handles the crop screen's cancel and save buttons. Cancel finishes with a canceled result. Save
 * writes the crop view's image to the activity's output path and finishes with an OK result. If
 * there is no crop view or the save fails, it shows a toast and finishes canceled.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

class CropImageClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropImageClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The view is disabled before any branch runs, so it takes no further clicks while the
        // activity finishes.
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.linearylayout_crop_cancel:
                // Result code 0 is the value of Activity.RESULT_CANCELED, and the -1 used on
                // success is Activity.RESULT_OK.
                this.activity.setResult(0);
                this.activity.finish();
                return;
            case R.id.linearylayout_crop_save:
                if (this.activity.cropView == null || !this.activity.cropView.saveImage(this.activity.outputPath)) {
                    ToastUtils.showToast(R.string.save_croped_image_error);
                    this.activity.setResult(0);
                } else {
                    this.activity.setResult(-1);
                }
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
