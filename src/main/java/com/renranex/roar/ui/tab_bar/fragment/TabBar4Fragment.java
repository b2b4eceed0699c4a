/*
 * Gives the base fragment its layout, fragment_tab_bar_4, and the variable id 3. This matches the
 * other tab fragments except for the layout resource.
 */
package com.renranex.roar.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.draridex.hwpeiyuyin.R;

public class TabBar4Fragment extends BaseFragment {
    public TabBar4Fragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_4;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
