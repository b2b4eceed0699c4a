/*
 * A view model paired with the entrance-effect fragment. It implements DataObserver, but its
 * onDataChanged does nothing, and its b() override removes it from ObserverCenter after the base
 * call.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

public class EnterRoomEffectViewModel extends BaseViewModel implements DataObserver {
    public EnterRoomEffectViewModel(Application application) {
        super(application);
    }

    @Override
    protected void b() {
        super.b();
        ObserverCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores every key and value, so any registration here has no effect.
     */
    @Override
    public void onDataChanged(IssueKey key, Object value) {

    }
}
