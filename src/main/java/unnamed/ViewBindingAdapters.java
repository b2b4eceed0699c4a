package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding adapters for a ViewPager's page events.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /**
     * @param onPageScrolled      gets the position while a page scrolls
     * @param onPageSelected      gets the position of the newly selected page
     * @param onScrollStateChanged gets the new scroll state
     */
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             final ScrollCommand<Integer> onPageScrolled,
                                             final ScrollCommand<Integer> onPageSelected,
                                             final ScrollCommand<Integer> onScrollStateChanged) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int state;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageScrolled != null) {
                    onPageScrolled.execute(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelected != null) {
                    onPageSelected.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int newState) {
                state = newState;
                if (onScrollStateChanged != null) {
                    onScrollStateChanged.execute(state);
                }
            }
        });
    }
}
