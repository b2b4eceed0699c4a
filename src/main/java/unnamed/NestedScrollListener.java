/*
 * Adds to NestedScrollingParent2 an onNestedScroll overload that also takes a consumed array
 * alongside the usual distances.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollListener extends NestedScrollingParent2 {
    /**
     * React to nested scroll in progress.
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
