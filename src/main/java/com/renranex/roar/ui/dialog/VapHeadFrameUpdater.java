/*
 * Runnable that refreshes the user card's head frame. It passes the image and MP4 frame views and
 * the user's frame id to HeadFrameUpdater, so userInfo must be non-null when it runs.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.utils.HeadFrameUpdater;

class VapHeadFrameUpdater implements Runnable{
    final UserCardDialog outer;

    VapHeadFrameUpdater(UserCardDialog userCardDialog) {
        outer = userCardDialog;
    }

    @Override
    public void run() {
        HeadFrameUpdater.updateVapHeadFrameImageView(outer.headFrameView, outer.mp4HeadFrameView, outer.userInfo.getFrame_id());
    }
}
