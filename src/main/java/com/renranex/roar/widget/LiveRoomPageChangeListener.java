/*
 * Reacts when the vertical pager settles on a child by moving the shared static currentRoomIndex
 * through roomList. Child 0 steps back one room and child 2 steps forward one. Then scrolling is
 * paused and handlePageChange gets the new index. Settling on child 1, or having no room list,
 * only calls handleBlurTransitViews.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.renranex.roar.utils.LogUtils;

class LiveRoomPageChangeListener implements VerticalScrollableViewGroup.OnCurrentViewChangedListener
{

    	final LiveRoomVerticalScrollableViewGroup liveRoomGroup;
    	
    	
    	LiveRoomPageChangeListener(LiveRoomVerticalScrollableViewGroup  vtScrolledViewGroup)
    	{
    	    liveRoomGroup = vtScrolledViewGroup;
    	    
    	    
    	}
    	@Override
    	public void onCurrentViewChanged(View view, int ViewIndex) {

    	    if(ViewIndex != 1 && liveRoomGroup.roomList!=null)
    	    {
    	        if(ViewIndex == 0)
    	        {
    	            LiveRoomVerticalScrollableViewGroup.currentRoomIndex --;
    	            liveRoomGroup.pageMode = 2;
    	            // Clamped at the first room, so swiping back from room 0 reloads room 0.
    	            if(LiveRoomVerticalScrollableViewGroup.currentRoomIndex < 0)
    	                LiveRoomVerticalScrollableViewGroup.currentRoomIndex = 0;
    	            liveRoomGroup.setEnableUpScroll(true);
    	        } else
    	        if(ViewIndex == 2)
    	        {
    	            LiveRoomVerticalScrollableViewGroup.currentRoomIndex ++;
    	            liveRoomGroup.pageMode = 1;
    	            // E.g. with five rooms, moving forward from index 3 gives 4, which equals size
    	            // - 1, so the index stays 4 and the load event is posted 400 ms later.
    	            if(LiveRoomVerticalScrollableViewGroup.currentRoomIndex >= liveRoomGroup.roomList.size() - 1)
    	            {
    	                LiveRoomVerticalScrollableViewGroup.currentRoomIndex = liveRoomGroup.roomList.size() - 1;
    	                liveRoomGroup.setEnableUpScroll(true);
    	                liveRoomGroup.postDelayed(new RoomChangeNotifyRunnable(this), 400L);
    	               
    	            }
    	        }
    	        // While paused, onTouchEvent ignores every touch until setPauseScroll(false) is
    	        // called.
    	        liveRoomGroup.setPauseScroll(true);
    	        liveRoomGroup.handlePageChange(LiveRoomVerticalScrollableViewGroup.currentRoomIndex);
    	        LogUtils.e("LiveRoomVerticalScroll", (new StringBuilder()).append("mItemIndex=").append(LiveRoomVerticalScrollableViewGroup.currentRoomIndex).append("   size=").append(liveRoomGroup.roomList.size()).toString());
    	    } else
    	    {
    	        liveRoomGroup.handleBlurTransitViews();
    	    }
    	}
    	
    	
}
