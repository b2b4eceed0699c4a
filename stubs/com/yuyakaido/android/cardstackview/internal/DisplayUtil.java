// Stand-in for CardStackView's internal dp conversion (com.yuyakaido.android.cardstackview.internal).
package com.yuyakaido.android.cardstackview.internal;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
