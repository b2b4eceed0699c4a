/*
 * Adds entry points named after room_user_online_fragment to CurrentRoomOnlineBinding, which holds
 * the recycler view and refresh layout. Each inflate and bind passes the room_user_online_fragment
 * layout id to ViewDataBinding and casts the concrete binding it returns to this type.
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
 * The binding class named after layout room_user_online_fragment; its views are declared in {@link CurrentRoomOnlineBinding}.
 */
public abstract class RoomUserOnlineFragmentBinding extends CurrentRoomOnlineBinding {
  /**
   * Both views go straight to CurrentRoomOnlineBinding, recycler view first, the order its
   * constructor takes.
   */
  protected RoomUserOnlineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount, recyclerView, refreshLayout);
  }

  /**
   * Uses the default component; when attachToRoot is false, the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static RoomUserOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and does not
   * attach.
   */
  @NonNull
  public static RoomUserOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates room_user_online_fragment and returns the binding for that layout,
   * typed by the type argument.
   */
  @Deprecated
  @NonNull
  public static RoomUserOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomUserOnlineFragmentBinding>inflateInternal(inflater, R.layout.room_user_online_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoomUserOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomUserOnlineFragmentBinding>inflateInternal(inflater, R.layout.room_user_online_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static RoomUserOnlineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from room_user_online_fragment for this cast to match.
   */
  @Deprecated
  public static RoomUserOnlineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomUserOnlineFragmentBinding) ViewDataBinding.bind(component, view, R.layout.room_user_online_fragment);
  }
}
