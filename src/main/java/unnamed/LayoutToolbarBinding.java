/*
 * Gives typed access to the toolbar of the layout_toolbar layout and holds a slot for its view
 * model. The static inflate and bind methods all go through the data-binding library, using the
 * default component unless one is passed in. LayoutToolbarBindingImpl does the actual binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draridex.hwpeiyuyin.R;

/**
 * Binding of layout layout_toolbar: one field per view with an id.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Written by the implementation's setter and read there when bindings run; null until a model is
   * set.
   */
  @Nullable
  protected com.renranex.roar.ui.base.viewmodel.ToolbarViewModel mToolbarViewModel;

  public abstract void setToolbarViewModel(@Nullable com.renranex.roar.ui.base.viewmodel.ToolbarViewModel toolbarViewModel);

  /**
   * The implementation passes in the toolbar from its slot array; the field is final, so it is set
   * once here.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_toolbar and returns the binding the library makes for it; the overload below
    // passes a null parent and false, so the view is left unattached.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload does the binding and casts the library's
   * result to this type.
   */
  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_toolbar);
  }
}
