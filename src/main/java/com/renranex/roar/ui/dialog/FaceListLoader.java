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
        // Game entries come first, then emoji, so list positions follow that order.
        List<FaceMsgViewPager.FaceMsgInfo> arrayList = new ArrayList<>();
        // gameIcons must be at least as long as gameNames, and emojiImageRes as long as
        // emojiNames, or indexing throws.
        for (int i = 0; i < FaceMsgDialog.gameNames.length; i++) {
            FaceMsgViewPager.FaceMsgInfo faceMsgInfo = new FaceMsgViewPager.FaceMsgInfo();
            faceMsgInfo.setName(FaceMsgDialog.gameNames[i]);
            faceMsgInfo.setDrawablePngIndex(FaceMsgDialog.gameIcons[i]);
            arrayList.add(faceMsgInfo);
        }
        for (int i2 = 0; i2 < FaceMsgDialog.emojiNames.length; i2++) {
            FaceMsgViewPager.FaceMsgInfo faceMsgInfo2 = new FaceMsgViewPager.FaceMsgInfo();
            faceMsgInfo2.setName(FaceMsgDialog.emojiNames[i2]);
            faceMsgInfo2.setDrawablePngIndex(FaceMsgDialog.emojiImageRes[i2]);
            arrayList.add(faceMsgInfo2);
        }
        owner.dialog.facemsgViewPager.setFaceMsgList(owner.dialog, arrayList);
    }
}
