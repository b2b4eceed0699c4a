/*
 * Detail screen that reads a parcelled item from its fragment arguments and hands it to its view
 * model, which exposes it as an observable field for the layout binding.
 */
package com.renranex.roar.ui.network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.entity.DemoEntity;
import com.draridex.hwpeiyuyin.R;

import unnamed.DetailBinding;

/**
 * 详情页
 */
public class DetailFragment  extends BaseFragment<DetailBinding,DetailViewModel>  {

    private DemoEntity.ItemsEntity entity;

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail;
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        // If no arguments were supplied, entity stays null and initData passes null on to the view
        // model.
        if (bundle != null){
            entity = bundle.getParcelable("entity");
        }
    }

    @Override
    public void initData() {
        viewModel.setDemoEntity(entity);
    }
}
