package com.renranex.roar.ui.activity;

import androidx.core.widget.NestedScrollView;

import unnamed.ActivityMyQzoneBinding;

/**
 * Fades the title bar in over the first {@code distance} pixels of scrolling: the background and
 * name become opaque while the light icons give way to the dark ones.
 */
class QZoneScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    final MyQZoneActivity activity;
    final int distance;

    QZoneScrollChangeListener(MyQZoneActivity activity, int distance) {
        this.activity = activity;
        this.distance = distance;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float fraction = distance <= 0 ? 1f : Math.max(0f, Math.min(1f, scrollY / (float) distance));
        int dark = (int) (fraction * 255);
        ActivityMyQzoneBinding binding = (ActivityMyQzoneBinding) activity.binding;
        binding.titleBarBackground.setAlpha(fraction);
        binding.titleNameText.setAlpha(fraction);
        binding.backIconLight.setImageAlpha(255 - dark);
        binding.backIconDark.setImageAlpha(dark);
        binding.shareIconLight.setImageAlpha(255 - dark);
        binding.shareIconDark.setImageAlpha(dark);
        binding.moreIconLight.setImageAlpha(255 - dark);
        binding.moreIconDark.setImageAlpha(dark);
    }
}
