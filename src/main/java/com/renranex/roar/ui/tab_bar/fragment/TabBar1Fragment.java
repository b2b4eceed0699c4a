/*
 * Gives the base fragment its layout, fragment_tab_bar_1, and the variable id 3. The four tab
 * fragments differ only in the layout they return.
 */
package com.renranex.roar.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.draridex.hwpeiyuyin.R;

public class TabBar1Fragment extends BaseFragment {
    public TabBar1Fragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_1;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
