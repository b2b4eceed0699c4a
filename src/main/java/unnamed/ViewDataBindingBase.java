/*
 * Typed data binding for R.layout.fragment_viewpager that exposes the layout's TabLayout and
 * ViewPager as fields and leaves setAdapter and setViewModel to a concrete subclass. Every static
 * inflate and bind overload ends in a ViewDataBinding library call with this layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding of layout fragment_viewpager: the tab bar over the pager, and the adapter and view model
 * the layout binds them with.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Nullable
  protected ViewPagerBindingAdapter mAdapter;

  @Nullable
  protected com.renranex.roar.ui.viewpager.vm.ViewPagerViewModel mViewModel;

  public abstract void setAdapter(@Nullable ViewPagerBindingAdapter adapter);

  public abstract void setViewModel(@Nullable com.renranex.roar.ui.viewpager.vm.ViewPagerViewModel viewModel);

  /**
   * The two views are passed in already found, and _localFieldCount goes to the superclass
   * unchanged.
   */
  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The undeprecated overloads delegate to the deprecated ones that take a component, so
    // inflation behaviour is decided in those two methods.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, R.layout.fragment_viewpager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back unattached and
    // the caller must add it to a view tree.
    return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, R.layout.fragment_viewpager, null, false, component);
  }

  public static ViewDataBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDataBindingBase bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (ViewDataBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_viewpager);
  }
}
