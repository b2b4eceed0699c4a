/*
 * Abstract data binding for room_user_online_fragment that exposes its list and refresh views.
 * Every inflate and bind variant funnels into ViewDataBinding's inflateInternal or bind with this
 * layout's id, using the default binding component when none is passed. getViewModel reads
 * mViewModel, which only subclass code sets.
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
 * Binding of layout room_user_online_fragment: one field per view with an id.
 */
public abstract class CurrentRoomOnlineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @Nullable
  protected Object mViewModel;

  /**
   * The views arrive already looked up in the root; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected CurrentRoomOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurrentRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CurrentRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrentRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies the layout params,
    // and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<CurrentRoomOnlineBinding>inflateInternal(inflater, R.layout.room_user_online_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CurrentRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<CurrentRoomOnlineBinding>inflateInternal(inflater, R.layout.room_user_online_fragment, null, false, component);
  }

  public static CurrentRoomOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentRoomOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated room_user_online_fragment for this layout id to
    // resolve to this binding.
    return (CurrentRoomOnlineBinding) ViewDataBinding.bind(component, view, R.layout.room_user_online_fragment);
  }
}
