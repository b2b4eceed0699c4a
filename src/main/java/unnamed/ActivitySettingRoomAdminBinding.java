/*
 * Declares the typed view fields of the activity_setting_room_admin layout and the static ways to
 * create or attach its binding. Each inflate overload fills in the default binding component and
 * ends in inflateInternal with this layout's resource id. bind does the same for an already
 * inflated view through ViewDataBinding.bind. The subclass passes the views to the constructor and
 * implements setViewModel, which stores the model read by getViewModel.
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
 * Binding of layout activity_setting_room_admin: one field per view with an id.
 */
public abstract class ActivitySettingRoomAdminBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addAdminButton;

  @NonNull
  public final android.widget.TextView adminCountText;

  @NonNull
  public final android.widget.ImageView backView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The field is protected so that the implementing subclass can store the model; it stays null
   * until one is set.
   */
  @Nullable
  protected Object mViewModel;

  protected ActivitySettingRoomAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addAdminButton,
      android.widget.TextView adminCountText,
      android.widget.ImageView backView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdminButton = addAdminButton;
    this.adminCountText = adminCountText;
    this.backView = backView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingRoomAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingRoomAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingRoomAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this method or the next one, with the resource id fixed to
    // this layout.
    return ViewDataBinding.<ActivitySettingRoomAdminBinding>inflateInternal(inflater, R.layout.activity_setting_room_admin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingRoomAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the inflated root is not attached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivitySettingRoomAdminBinding>inflateInternal(inflater, R.layout.activity_setting_room_admin, null, false, component);
  }

  public static ActivitySettingRoomAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingRoomAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingRoomAdminBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting_room_admin);
  }
}
