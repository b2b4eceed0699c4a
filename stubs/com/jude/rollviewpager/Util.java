// Stand-in for RollViewPager's unit helper (com.jude.rollviewpager.Util).
package com.jude.rollviewpager;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
