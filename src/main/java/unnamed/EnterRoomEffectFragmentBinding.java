/*
 * Gives typed access to layout enter_room_effect_fragment: its effectView frame and a view-model
 * slot that the subclass fills. Each static inflate and bind overload ends in ViewDataBinding with
 * this layout's id, and ViewDataBinding creates the concrete binding for that layout. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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
 * Binding of layout enter_room_effect_fragment: one field per view with an id.
 */
public abstract class EnterRoomEffectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout effectView;

  /**
   * Written by the subclass's setViewModel and returned as it is by getViewModel.
   */
  @Nullable
  protected Object mViewModel;

  protected EnterRoomEffectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout effectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectView = effectView;
  }

  /**
   * A subclass must store the value in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EnterRoomEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app set as default, or
    // null if it set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterRoomEffectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterRoomEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and the result is cast to
    // this binding type.
    return ViewDataBinding.<EnterRoomEffectFragmentBinding>inflateInternal(inflater, R.layout.enter_room_effect_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EnterRoomEffectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the new root is not attached to anything.
    return ViewDataBinding.<EnterRoomEffectFragmentBinding>inflateInternal(inflater, R.layout.enter_room_effect_fragment, null, false, component);
  }

  public static EnterRoomEffectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterRoomEffectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an enter_room_effect_fragment layout, because
    // bind chooses the binding by the layout id given.
    return (EnterRoomEffectFragmentBinding) ViewDataBinding.bind(component, view, R.layout.enter_room_effect_fragment);
  }
}
