/*
 * Hides an ImageView once the animation it listens to ends, using INVISIBLE so the view keeps its
 * place in the layout; the start and repeat events do nothing.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 动画结束后隐藏图片
 */
class HideAnimationListener implements Animation.AnimationListener {
    final SignInResultDlg dialog;
    final ImageView imageView;

    HideAnimationListener(SignInResultDlg dialog, ImageView imageView) {
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
