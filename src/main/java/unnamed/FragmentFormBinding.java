/*
 * Gives typed access to layout fragment_form: an included toolbar, exposed as its own
 * LayoutToolbarBinding, and a view-model slot that the subclass fills. Each static inflate and
 * bind overload ends in ViewDataBinding with this layout's id. The overloads without a component
 * pass DataBindingUtil's default one.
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
 * Binding of layout fragment_form: one field per view with an id.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout rather than a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @Nullable
  protected Object mViewModel;

  /**
   * The subclass makes the toolbar binding before calling this constructor.
   */
  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root unattached.
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
  }

  public static FragmentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_form layout.
    return (FragmentFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_form);
  }
}
