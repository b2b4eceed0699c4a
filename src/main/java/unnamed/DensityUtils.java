package unnamed;

import android.content.res.Resources;

/**
 * dp to pixel conversion by the system display density.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
