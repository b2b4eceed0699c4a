/*
 * Finds the view model class a screen declares and gets an instance from ViewModelProvider. It
 * walks the screen's class chain upward and takes the first generic superclass whose second type
 * argument is a concrete BaseViewModel subclass. If none is found, it falls back to BaseViewModel
 * itself.
 */
package com.renranex.mvvmlibrary.base;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the view model a screen names as its second type argument (BaseActivity&lt;V, VM&gt;).
 */
final class ViewModelCreator {

    private ViewModelCreator() {
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(Object screen, ViewModelStoreOwner owner, Application application) {
        Class<VM> modelClass = null;
        Class<?> c = screen.getClass();
        // For example, with MyFragment extends BaseFragment<MyBinding, MyModel>, the first step
        // sees BaseFragment<MyBinding, MyModel> and picks MyModel.
        while (c != null && modelClass == null) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                // The argument must be a plain Class. A type variable or a parameterized type is
                // skipped, and the search goes on to the next superclass.
                if (args.length > 1 && args[1] instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    modelClass = (Class<VM>) args[1];
                }
            }
            c = c.getSuperclass();
        }
        if (modelClass == null) {
            modelClass = (Class<VM>) BaseViewModel.class;
        }
        // The provider returns the owner's existing instance of this class if there is one, and
        // otherwise creates it through the Android factory with the application.
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass);
    }
}
