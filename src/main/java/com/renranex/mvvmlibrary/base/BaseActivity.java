package com.renranex.mvvmlibrary.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen bound to its layout (binding) and its view model. Subclasses name the layout and the
 * binding variable of the model, and fill in the param / data / observer steps.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public V binding;
    public VM viewModel;
    private int viewModelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        viewModel.getBackPressedEvent().observe(this, v -> onBackPressed());
        viewModel.getFinishEvent().observe(this, v -> finish());
        initData();
        viewModel.onCreate();
        initViewObservable();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = ViewModelCreator.create(this, this, getApplication());
        if (binding != null) {
            binding.setVariable(viewModelId, viewModel);
            binding.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /** The layout to show. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id the view model is put under. */
    public abstract int initVariableId();

    /** Reads the intent. */
    public void initParam() {
    }

    /** Loads the first data. */
    public void initData() {
    }

    /** Starts observing the view model. */
    public void initViewObservable() {
    }
}
