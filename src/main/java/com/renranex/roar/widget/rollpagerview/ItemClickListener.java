/*
 * Click listener bound to one position. It reports the click to VdsAgent and then passes that
 * position, together with its data item, to the adapter's onItemClick.
 */
package com.renranex.roar.widget.rollpagerview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ItemClickListener implements View.OnClickListener{
    final int position;
    final CYLoopPagerAdapter owner;

    ItemClickListener(CYLoopPagerAdapter owner, int position) {
        this.owner=owner;
        this.position=position;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Skips a null or empty list and out-of-range positions; for example, a listener made for
        // position 3 does nothing after the list shrinks to 2 items.
        if(owner.dataList!=null&&!owner.dataList.isEmpty()&&position>=0&&position<owner.dataList.size()){
            owner.onItemClick(position, owner.dataList.get(position));
        }
    }
}
