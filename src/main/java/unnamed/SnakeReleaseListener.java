/*
 * Holds a SwipeBackPresenter. When the swipe layout reports a finished release, it works through
 * the presenter's ActivityHelper on the helper's activity and on the presenter's activity.
 */
package unnamed;

import android.view.View;

import com.youngfeng.snake.view.SnakeHackLayout;

class SnakeReleaseListener implements SnakeHackLayout.OnReleaseCompletedListener {
    final SwipeBackPresenter presenter;

    SnakeReleaseListener(SwipeBackPresenter presenter) {
        this.presenter = presenter;
    }

    // Once the swipe is released, restores the opaque window and the previous activity's UI.
    @Override
    public void onReleaseCompleted(SnakeHackLayout layout, View view) {
        ActivityHelper helper = this.presenter.helper;
        helper.convertFromTranslucent(helper.activity);
        // The flag is reset right after the conversion call, keeping the helper's translucent
        // record in step with it.
        this.presenter.helper.translucent = false;
        SwipeBackPresenter presenter = this.presenter;
        presenter.helper.resetLastActivityUI(presenter.activity);
    }
}
