package com.renranex.mvvmlibrary.base;

import androidx.databinding.ViewDataBinding;

/**
 * The same screen base as {@link BaseActivity}.
 */
public abstract class BaseAppCompatActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
}
