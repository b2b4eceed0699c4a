/*
 * Layout that swallows rightward touch gestures for a user flagged as ad-suspicious and reports
 * them once per gesture through ObserverCenter. The flag comes from UserHelper at construction and
 * can be replaced through setAdSuspiciousUser. lastTouchX and pendingClick carry state from
 * ACTION_DOWN to the MOVE and UP events that follow.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.UserHelper;

public class CardEventRelativeLayout extends RelativeLayout {

    private float lastTouchX = 0;
    //是否广告可疑用户
    private boolean adSuspiciousUser = false;
    //是否点击回调
    private boolean pendingClick = false;

    public CardEventRelativeLayout(Context context) {
        this(context, null);
    }

    public CardEventRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The flag is read only once, so later changes to the user info are not seen unless
     * setAdSuspiciousUser is called.
     */
    public CardEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (UserHelper.getUserInfo() != null) {
            adSuspiciousUser = UserHelper.getUserInfo().getAdSuspiciousUser();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            float touchEventX = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Records the starting X and arms the one-time notification for this gesture.
                    lastTouchX = touchEventX;
                    pendingClick = true;
                }
                break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP: {
                    // Example: down at x=100 and a move to x=103 give deltaX 3 > 0, so a flagged
                    // user's event is consumed; a leftward or zero move still goes on to super.
                    float deltaX = touchEventX - lastTouchX;
                    if (deltaX > 0 && adSuspiciousUser) {
                        //监听点击事件执行
                        if (pendingClick) {
                            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IS_ADSUSPICIOUS_USER);
                        }
                        // Clearing the flag limits the notification to the first rightward event
                        // after each DOWN; later ones are still consumed, but silently.
                        pendingClick = false;
                        // Returning true before super means children never receive this event.
                        return true;
                    }
                }
                break;
            }
        } catch (Exception ignored) {
        }
        // Any exception is swallowed, and the event falls through to normal dispatch.
        return super.dispatchTouchEvent(event);
    }

    public void setAdSuspiciousUser(boolean adSuspiciousUser) {
        this.adSuspiciousUser = adSuspiciousUser;
    }
}
