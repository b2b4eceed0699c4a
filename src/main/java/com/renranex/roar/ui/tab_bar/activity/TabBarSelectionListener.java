/*
 * Tab-bar listener for TabBarActivity. It puts the fragment at the selected index of the
 * activity's mFragments into R.id.frameLayout, and reselecting the current tab does nothing.
 */
package com.renranex.roar.ui.tab_bar.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.draridex.hwpeiyuyin.R;

import unnamed.TabSelectedListener;

class TabBarSelectionListener implements TabSelectedListener {
    final TabBarActivity activity;

    TabBarSelectionListener(TabBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int newIndex, int oldIndex) {
        // Show the fragment that belongs to the selected tab
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = (Fragment) activity.mFragments.get(newIndex);
        beginTransaction.replace(R.id.frameLayout, fragment);
        VdsAgent.onFragmentTransactionReplace(beginTransaction, R.id.frameLayout, fragment, beginTransaction);
        // Unlike a plain commit, this does not throw after the activity has saved its state, but
        // the swap may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onRepeat(int position) {
    }
}
