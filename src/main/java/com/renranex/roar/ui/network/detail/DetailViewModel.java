/*
 * Holds the item shown on the detail screen in an ObservableField, so bound views update whenever
 * setDemoEntity stores a new value.
 */
package com.renranex.roar.ui.network.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.entity.DemoEntity;

public class DetailViewModel extends BaseViewModel {

    public ObservableField<DemoEntity.ItemsEntity> demoEntity = new ObservableField<>();

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops the field reference itself, not just its value, so setDemoEntity is usable
        // only before onDestroy.
        demoEntity = null;
    }

    public void setDemoEntity(DemoEntity.ItemsEntity entity){
        this.demoEntity.set(entity);
    }
}
