// Stand-in for the SlidingScaleTabLayout of a FlycoTabLayout fork: a SlidingTabLayout (served) whose
// selected title is drawn larger, scaling smoothly while the ViewPager scrolls between pages.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlidingScaleTabLayout extends SlidingTabLayout {
    private static final float SELECTED_SCALE = 1.2f;

    public SlidingScaleTabLayout(Context context) {
        super(context);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyScale(getCurrentTab(), 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        applyScale(position, positionOffset);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        applyScale(currentTab, 0f);
    }

    @Override
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        super.setCurrentTab(currentTab, smoothScroll);
        applyScale(currentTab, 0f);
    }

    /** Tab {@code position} is scaled by (1 - offset), the next one by offset, the others not. */
    private void applyScale(int position, float offset) {
        int count = getTabCount();
        for (int i = 0; i < count; i++) {
            TextView title = getTitleView(i);
            if (title == null) {
                continue;
            }
            float weight = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            float scale = 1f + (SELECTED_SCALE - 1f) * weight;
            title.setPivotX(title.getWidth() / 2f);
            title.setPivotY(title.getHeight() / 2f);
            title.setScaleX(scale);
            title.setScaleY(scale);
        }
    }
}
