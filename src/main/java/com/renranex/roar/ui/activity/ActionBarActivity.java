/*
 * Wraps the view passed to setContentView in an inflated LinearLayout that holds an action bar
 * showing the activity title and a back button. onCreate builds that layout and the
 * ActionBarHolder that every other method uses, so it must run before content or titles are set.
 * The holder's enabled flag is read only when content is set, so showActionBar or hideActionBar
 * must be called first to change where content goes.
 */
package com.renranex.roar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renranex.roar.ui.base.activity.BaseActivity;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActionBarHolder;

public class ActionBarActivity extends BaseActivity {
    private ActionBarHolder actionBarController;
    private LinearLayout actionBarLayout;
    long lastClickTime = 0;

    public ActionBarHolder getActionBarController() {
        return actionBarController;
    }

    public void hideActionBar() {
        actionBarController.setEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = (LinearLayout) View.inflate(this, R.layout.activity_actionbar, null);
        actionBarController = ActionBarHolder.fromView(actionBarLayout.findViewById(R.id.action_bar_controller));
        actionBarController.setTitle(getTitle());
        actionBarController.getBackImage().setOnClickListener(new BackPressClickListener(this));
        getClass().getName();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent; attachActionBar then gives it match-parent size
        // when it nests the view.
        super.setContentView(attachActionBar(getLayoutInflater().inflate(layoutResID, null)));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        actionBarController.setTitle(title);
    }

    public void setTitleBold() {
        actionBarController.setTitleBold();
    }

    public void setTitleSize(int dp) {
        actionBarController.setTitleSize(dp);
    }

    public void showActionBar() {
        actionBarController.setEnable(true);
    }

    // Places the content below the action bar while the action bar is enabled.
    protected View attachActionBar(View view) {
        // Checked each time content is set; content already attached stays where it was placed if
        // the flag changes later.
        if (actionBarController.isEnable()) {
            if (view != null) {
                // -1 is MATCH_PARENT for both width and height.
                actionBarLayout.addView(view, new LinearLayout.LayoutParams(-1, -1));
            }
            return actionBarLayout;
        }
        // With the bar disabled the view is returned unchanged, so the window holds only the
        // content.
        return view;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(attachActionBar(view));
    }

    @Override
    public void setTitle(int resid) {
        super.setTitle(resid);
        actionBarController.setTitle(resid);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(attachActionBar(view), params);
    }
}
