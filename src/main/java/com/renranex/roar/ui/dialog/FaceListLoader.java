/*
 * Builds the face message list from the dialog's static name and icon arrays and, when run, hands
 * the list to the dialog's view pager.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.ui.adapter.FaceMsgViewPager;

import java.util.ArrayList;
import java.util.List;

class FaceListLoader implements Runnable {
    final FaceMsgShowListener owner;

    FaceListLoader(FaceMsgShowListener owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        List<FaceMsgViewPager.FaceMsgInfo> faceList = new ArrayList<>();
        // Game entries go first and emoji entries follow, so with 3 games the first emoji lands at
        // position 3. Each loop is bounded by its names array, so the matching icon array must be
        // at least as long.
        for (int i = 0; i < FaceMsgDialog.gameNames.length; i++) {
            FaceMsgViewPager.FaceMsgInfo faceMsgInfo = new FaceMsgViewPager.FaceMsgInfo();
            faceMsgInfo.setName(FaceMsgDialog.gameNames[i]);
            faceMsgInfo.setDrawablePngIndex(FaceMsgDialog.gameIcons[i]);
            faceList.add(faceMsgInfo);
        }
        for (int i = 0; i < FaceMsgDialog.emojiNames.length; i++) {
            FaceMsgViewPager.FaceMsgInfo faceMsgInfo = new FaceMsgViewPager.FaceMsgInfo();
            faceMsgInfo.setName(FaceMsgDialog.emojiNames[i]);
            faceMsgInfo.setDrawablePngIndex(FaceMsgDialog.emojiImageRes[i]);
            faceList.add(faceMsgInfo);
        }
        // The owner's dialog is passed to the pager together with the finished list.
        owner.dialog.facemsgViewPager.setFaceMsgList(owner.dialog, faceList);
    }
}
