/*
 * Hosts a TabLayout bound to a ViewPager and fills the pager through a ViewPagerBindingAdapter set
 * on the binding. It also observes the view model's positionChanged event, so a click on a page
 * item reaches PositionObserver.
 */
package com.renranex.roar.ui.viewpager.activity;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.renranex.mvvmlibrary.base.BaseActivity;
import com.renranex.roar.ui.viewpager.vm.ViewPagerViewModel;
import com.draridex.hwpeiyuyin.R;

import unnamed.ViewDataBindingBase;
import unnamed.ViewPagerBindingAdapter;

public class ViewPagerActivity extends BaseActivity<ViewDataBindingBase, ViewPagerViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_viewpager;

    }

    @Override
    public void initData() {
        // The tabs take their count and titles from the pager's adapter, and selecting a tab moves
        // the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps the tab indicator following the pager while the user swipes.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.setAdapter(new ViewPagerBindingAdapter());

    }

    @Override
    public void initViewObservable() {
        // Registered with this activity as lifecycle owner, so values arrive only while the
        // activity is active, as with any LiveData observer.
        viewModel.positionChanged.observe(this, new PositionObserver(this));
    }

    @Override
    public int initVariableId() {
        // Same number 3 that itemBinding in ViewPagerViewModel uses as the variable id for each
        // page.
        return 3;
    }

}
