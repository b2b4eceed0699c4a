package com.renranex.mvvmlibrary.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import unnamed.SingleLiveEvent;

/**
 * The view model base. Its screen calls the lifecycle hooks ({@link #onCreate()} ...), and it can
 * ask the screen to go back or close through {@link #getBackPressedEvent()} and
 * {@link #getFinishEvent()}.
 */
public class BaseViewModel extends AndroidViewModel {

    // One-off events: a screen recreated after a rotation must not go back or close again.
    private final MutableLiveData<Boolean> backPressedEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getBackPressedEvent() {
        return backPressedEvent;
    }

    public MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Asks the screen to go back. */
    public void onBackPressed() {
        backPressedEvent.setValue(Boolean.TRUE);
    }

    /** Asks the screen to close. */
    public void finish() {
        finishEvent.setValue(Boolean.TRUE);
    }

    /** Releases what the model holds; runs when the model is cleared. */
    protected void onRelease() {
    }

    /** Second clean-up hook run when the model is cleared. */
    protected void b() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onRelease();
        b();
    }
}
