/*
 * Gives typed access to the five text views of the share dialog layout, with static factories that
 * inflate the layout or bind a view that is already inflated. The two-argument inflate, the
 * one-argument inflate and the one-argument bind fetch DataBindingUtil's default component and
 * pass it on to the deprecated overloads. Those overloads call ViewDataBinding directly with
 * R.layout.dialog_share_dlg, so all creation paths end up there.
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
 * Binding of layout dialog_share_dlg: one field per view with an id.
 */
public abstract class ShareDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelView;

  @NonNull
  public final android.widget.TextView qqShareView;

  @NonNull
  public final android.widget.TextView qzoneShareView;

  @NonNull
  public final android.widget.TextView wechatFriendsShareView;

  @NonNull
  public final android.widget.TextView wechatShareView;

  /**
   * The subclass passes in the views it found in the inflated layout; the fields are final, so
   * each one points at the same view for the whole life of the binding.
   */
  protected ShareDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelView,
      android.widget.TextView qqShareView,
      android.widget.TextView qzoneShareView,
      android.widget.TextView wechatFriendsShareView,
      android.widget.TextView wechatShareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.qqShareView = qqShareView;
    this.qzoneShareView = qzoneShareView;
    this.wechatFriendsShareView = wechatFriendsShareView;
    this.wechatShareView = wechatShareView;
  }

  @NonNull
  public static ShareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params, and the
    // inflated tree is left unattached.
    return ViewDataBinding.<ShareDlgBinding>inflateInternal(inflater, R.layout.dialog_share_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to anything.
    return ViewDataBinding.<ShareDlgBinding>inflateInternal(inflater, R.layout.dialog_share_dlg, null, false, component);
  }

  public static ShareDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the dialog_share_dlg layout id, so view should be the root of an
    // inflated dialog_share_dlg layout.
    return (ShareDlgBinding) ViewDataBinding.bind(component, view, R.layout.dialog_share_dlg);
  }
}
