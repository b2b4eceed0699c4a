/*
 * A ViewPager that splits a list of faces into pages of twelve. Each page is an inflated
 * FaceMsgPage given its slice and the dialog, and a FaceMsgPagerAdapter is then installed over the
 * pages. A listener set through setOnPageListener receives the page count after each rebuild.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renranex.roar.ui.dialog.FaceMsgDialog;
import com.renranex.roar.widget.FaceMsgPage;
import com.renranex.roar.widget.FaceMsgPagerAdapter;
import com.draridex.hwpeiyuyin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaceMsgViewPager extends ViewPager {
    private final int pageSize = 12;

    private List<FaceMsgPage> pages;
    private FaceMsgPagerAdapter pagerAdapter;
    FaceMsgPageListener pageListener;

    public FaceMsgViewPager(Context context) {
        super(context);
        init();
    }

    public FaceMsgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        pages = new ArrayList<>();
        // Registers a page change listener built with this pager, once per construction.
        addOnPageChangeListener(new FaceMsgPageChangeListener(this));
    }

    public void setFaceMsgList(FaceMsgDialog roomDialog, List<FaceMsgInfo> faceMsgList) {

        // A null or empty list returns early, leaving the previous pages and adapter in place.
        if (faceMsgList==null || faceMsgList.size()==0)
            return ;

        pages.clear();

        List<FaceMsgInfo> targetInfos = null;
        for (int i = 0; i < faceMsgList.size(); i++) {
            // 每pageSize个表情作为一页
            FaceMsgInfo assetsDatabean = faceMsgList.get(i);
            if (targetInfos == null) {
                targetInfos = new ArrayList<FaceMsgInfo>();
            }
            targetInfos.add(assetsDatabean);
            // A page closes when it holds pageSize faces or at the last face: 30 faces give pages
            // of 12, 12 and 6.
            if (targetInfos.size() >= pageSize || i == faceMsgList.size() - 1) {
                FaceMsgPage myPage = (FaceMsgPage) View.inflate(getContext(), R.layout.facemsg_page, null);
                myPage.setData(targetInfos, roomDialog);
                // Resetting to null makes the next face start a fresh list, so each page keeps its
                // own slice.
                targetInfos = null;
                pages.add(myPage);
            }
        }

        // The listener must be set before this call to receive the count. The new adapter replaces
        // any earlier one.
        if (pageListener!=null)
            pageListener.setPageNum(pages.size());
        pagerAdapter = new FaceMsgPagerAdapter(pages);
        setAdapter(pagerAdapter);
    }

    /**
     * One face entry. FaceMsgAdapter passes drawablePngIndex to setImageResource, so it holds a
     * drawable resource id.
     */
    public static class FaceMsgInfo implements Serializable {

        int drawablePngIndex;
        String name;

        public int getDrawablePngIndex() {
            return drawablePngIndex;
        }

        public String getName() {
            return name;
        }

        public void setDrawablePngIndex(int drawablePngIndex) {
            this.drawablePngIndex = drawablePngIndex;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface FaceMsgPageListener {
        void setPageNum(int pageNum);
        void onPage(int currPage);
    }

    public void setOnPageListener(FaceMsgPageListener listener) {
        this.pageListener = listener;
    }
}
