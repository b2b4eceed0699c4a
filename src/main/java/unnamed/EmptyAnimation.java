/*
 * Animation that adds no behaviour of its own and keeps every base-class default.
 */
package unnamed;

import android.view.animation.Animation;

final class EmptyAnimation extends Animation {}
