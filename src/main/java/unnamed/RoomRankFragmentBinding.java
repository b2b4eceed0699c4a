/*
 * Adds entry points named after room_rank_fragment on top of CurrentRoomRankBinding and declares
 * no fields of its own. inflate and bind pass the room_rank_fragment layout id to ViewDataBinding,
 * which returns the concrete binding, and cast it to this type.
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
 * The binding class named after layout room_rank_fragment; its views are declared in {@link CurrentRoomRankBinding}.
 */
public abstract class RoomRankFragmentBinding extends CurrentRoomRankBinding {
  /**
   * Passes both views straight through in the order the parent takes them, the recycler view
   * before the refresh layout.
   */
  protected RoomRankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount, recyclerView, refreshLayout);
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static RoomRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves to the Object overload, so the view has no parent and is not attached.
   */
  @NonNull
  public static RoomRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates room_rank_fragment and returns the binding made for it.
   */
  @Deprecated
  @NonNull
  public static RoomRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomRankFragmentBinding>inflateInternal(inflater, R.layout.room_rank_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoomRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomRankFragmentBinding>inflateInternal(inflater, R.layout.room_rank_fragment, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static RoomRankFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from room_rank_fragment.
   */
  @Deprecated
  public static RoomRankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomRankFragmentBinding) ViewDataBinding.bind(component, view, R.layout.room_rank_fragment);
  }
}
