package unnamed;

import android.app.Activity;

import com.youngfeng.snake.view.SnakeHackLayout;

/**
 * Swipe-back for one activity: when a drag is let go, the window turns opaque again and the
 * activity below is put back in place.
 */
final class SwipeBackPresenter {
    final Activity activity;
    final ActivityHelper helper;

    SwipeBackPresenter(Activity activity) {
        this.activity = activity;
        this.helper = new ActivityHelper(activity);
    }

    void attach(SnakeHackLayout layout) {
        layout.setOnReleaseCompletedListener(new SnakeReleaseListener(this));
    }
}
