/*
 * Posted with a 400 ms delay when the pager reaches the last room, and when run it announces
 * ISSUE_KEY_LOAD_ROOM_CHANGE_LIST through the ObserverCenter singleton.
 */
package com.renranex.roar.widget;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class RoomChangeNotifyRunnable implements Runnable 
{

    	final LiveRoomPageChangeListener owner;
    	
    	RoomChangeNotifyRunnable(LiveRoomPageChangeListener liveRoomPageChangeListener)
    	{
    	    owner = liveRoomPageChangeListener;
    	    
    	}

    	@Override
    	public void run() {
    	    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOAD_ROOM_CHANGE_LIST);
    	    
    	}
    }
