/*
 * Fragment base with data binding and a view model. onCreate reads arguments through initParam.
 * onCreateView inflates the binding. onViewCreated creates the view model, binds it, and connects
 * its back and finish events to the host activity. Each later lifecycle step is forwarded to the
 * view model if one exists. Subclasses supply the layout and the binding variable id.
 */
package com.renranex.mvvmlibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A page bound to its layout (binding) and its view model, like {@link BaseActivity}.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    public VM viewModel;
    private int viewModelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it must not touch binding or viewModel.
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        // If the layout is not a data binding layout, binding is null and the fragment shows no
        // view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModelId = initVariableId();
        // The fragment is the store owner, so the model belongs to the fragment and outlives a
        // recreated view. The existing instance is returned on later views.
        viewModel = ViewModelCreator.create(this, this, requireActivity().getApplication());
        if (binding != null) {
            binding.setVariable(viewModelId, viewModel);
            // Using the view lifecycle makes bound data and the observers below stop when the view
            // is destroyed, even while the fragment lives on.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // Back and finish requests from the model act on the host activity, not only on this
        // fragment.
        viewModel.getBackPressedEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        // viewModel.onCreate runs before initData here. BaseActivity runs initData first.
        viewModel.onCreate();
        initData();
        initViewObservable();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // Runs each time the view is destroyed, so the model's onDestroy can run more than
            // once while the model itself is kept.
            viewModel.onDestroy();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /** The layout to show. */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The binding variable id the view model is put under. */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
