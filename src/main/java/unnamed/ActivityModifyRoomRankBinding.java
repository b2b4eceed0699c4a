/*
 * Holds the views of the activity_modify_room_rank layout that have ids, and creates itself either
 * by inflating that layout or by binding to a view already inflated from it. The shorter inflate
 * and bind overloads fill in DataBindingUtil's default component and pass on to the deprecated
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
 * Binding of layout activity_modify_room_rank: one field per view with an id.
 */
public abstract class ActivityModifyRoomRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View toolbar;

  /**
   * No code here writes this field, so getViewModel returns null unless a subclass assigns it.
   */
  @Nullable
  protected Object mViewModel;

  protected ActivityModifyRoomRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyRoomRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyRoomRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyRoomRankBinding>inflateInternal(inflater, R.layout.activity_modify_room_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyRoomRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so root-derived layout parameters are not
    // applied to the new views.
    return ViewDataBinding.<ActivityModifyRoomRankBinding>inflateInternal(inflater, R.layout.activity_modify_room_rank, null, false, component);
  }

  public static ActivityModifyRoomRankBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyRoomRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyRoomRankBinding) ViewDataBinding.bind(component, view, R.layout.activity_modify_room_rank);
  }
}
