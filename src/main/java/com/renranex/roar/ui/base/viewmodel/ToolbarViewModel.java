package com.renranex.roar.ui.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;

import unnamed.VoidCallback;

/**
 * A view model for screens with a title bar: the title and right-hand text, and the back,
 * right-text and action clicks as callbacks that a layout can bind.
 */
public class ToolbarViewModel extends BaseViewModel {
    public final MutableLiveData<String> titleText = new MutableLiveData<>("");
    public final MutableLiveData<String> rightText = new MutableLiveData<>("");
    /** Set to true when the screen should close. */
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>(false);
    public final VoidCallback backOnClick = new FinishCallback(this);
    public final VoidCallback rightTextClick = new RightTextClickCallback(this);
    public final VoidCallback toolbarAction = new ToolbarActionCallback(this);

    public ToolbarViewModel(Application application) {
        super(application);
    }

    public void setTitleText(String text) {
        titleText.setValue(text);
    }

    public void setRightText(String text) {
        rightText.setValue(text);
    }

    /** Closes the screen. */
    public void finish() {
        finishEvent.setValue(true);
    }

    /** The right-hand text was clicked; screens override this. */
    protected void rightTextOnClick() {
    }

    /** The bar's action button was clicked; screens override this. */
    protected void onToolbarAction() {
    }
}
