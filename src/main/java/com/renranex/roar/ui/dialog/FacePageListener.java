/*
 * Bridges FaceMsgViewPager page events to FaceMsgDialog's page indicator, both on the dialog's
 * pageIndicatorLayout: a page change redraws the highlighted dot, and a new page count rebuilds
 * the dots.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.ui.adapter.FaceMsgViewPager;

class FacePageListener implements FaceMsgViewPager.FaceMsgPageListener {
    final FaceMsgDialog pageHost;

    FacePageListener(FaceMsgDialog dlg) {
        pageHost = dlg;
    }

    @Override
    public void onPage(int page) {
        FaceMsgDialog.drawPageIndicatorPoint(pageHost.pageIndicatorLayout, page);
    }

    @Override
    public void setPageNum(int num) {
        pageHost.resetPageIndicator(pageHost.pageIndicatorLayout, num);
    }
}
