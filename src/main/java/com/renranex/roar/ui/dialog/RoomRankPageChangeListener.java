/*
 * Refreshes the page the user lands on in RoomRankDlg's pager. Position 0 is cast to
 * CurrentRoomOnlineFragment and every other position to RankFragment, and fresh() is called on it;
 * the scroll callbacks do nothing. This relies on dialog.fragments matching the pager positions
 * with exactly that type layout, otherwise the cast throws ClassCastException.
 */
package com.renranex.roar.ui.dialog;

import androidx.viewpager.widget.ViewPager;

import com.renranex.roar.fragment.RankFragment;
import com.renranex.roar.ui.live.fragment.CurrentRoomOnlineFragment;

class RoomRankPageChangeListener implements ViewPager.OnPageChangeListener {

    final RoomRankDlg dialog;

    RoomRankPageChangeListener(RoomRankDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ((CurrentRoomOnlineFragment) dialog.fragments.get(position)).fresh();
        } else {
            RankFragment fragment = (RankFragment) dialog.fragments.get(position);
            fragment.fresh();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
