/*
 * Builds a tab screen in code under the inflated layout's root: a frame filling the spare height,
 * then a bar of four equal text tabs. Clicks and the first selection both pass through select. It
 * records the index, colours the chosen tab and tells the listener the new and old index, or calls
 * onRepeat when the same tab is chosen again. The activity never attaches mFragments itself; the
 * listener is given the activity and acts on each change.
 */
package com.renranex.roar.ui.tab_bar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.tab_bar.fragment.TabBar1Fragment;
import com.renranex.roar.ui.tab_bar.fragment.TabBar2Fragment;
import com.renranex.roar.ui.tab_bar.fragment.TabBar3Fragment;
import com.renranex.roar.ui.tab_bar.fragment.TabBar4Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabSelectedListener;

/**
 * Sample screen with four tabs at the bottom; each tab shows its fragment in the frame above.
 */
public class TabBarActivity extends AppCompatActivity {
    final List<Fragment> mFragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so the first select(0) takes the full path with old = -1
     * rather than counting as a repeat.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_bar);
        // The cast assumes the inflated layout's root is a LinearLayout.
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.frameLayout);
        // Height 0 with weight 1 makes the frame take all the height the bar does not use.
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mFragments.add(new TabBar1Fragment());
        mFragments.add(new TabBar2Fragment());
        mFragments.add(new TabBar3Fragment());
        mFragments.add(new TabBar4Fragment());
        TabSelectedListener listener = new TabBarSelectionListener(this);
        String[] titles = {"首页", "分类", "购物车", "我的"};
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> select(index, listener));
            tabs.add(tab);
            // Width 0 with weight 1 splits the bar evenly, one quarter per tab.
            bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        select(0, listener);
    }

    private void select(int index, TabSelectedListener listener) {
        if (index == selected) {
            listener.onRepeat(index);
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? Color.parseColor("#EC265F") : Color.GRAY);
        }
        listener.onSelected(index, old);
    }
}
