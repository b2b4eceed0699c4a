/*
 * Declares the typed view fields of the app_update_dlg layout (two buttons, two texts and a
 * progress bar) and the static ways to get its binding. The inflate overloads fill in the default
 * binding component and reach inflateInternal with this layout's id. bind wraps an already
 * inflated view the same way. There is no view-model field, and the subclass passes the views to
 * the constructor in its parameter order.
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
 * Binding of layout app_update_dlg: one field per view with an id.
 */
public abstract class AppUpdateDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button updateButton;

  @NonNull
  public final android.widget.TextView versionText;

  protected AppUpdateDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.TextView contentText,
      android.widget.ProgressBar progressBar,
      android.widget.Button updateButton,
      android.widget.TextView versionText) {
    // The subclass passes a local field count of zero, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
    this.versionText = versionText;
  }

  @NonNull
  public static AppUpdateDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpdateDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateDlgBinding>inflateInternal(inflater, R.layout.app_update_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppUpdateDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateDlgBinding>inflateInternal(inflater, R.layout.app_update_dlg, null, false, component);
  }

  public static AppUpdateDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUpdateDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from app_update_dlg, since bind picks the binding
    // class by this layout id.
    return (AppUpdateDlgBinding) ViewDataBinding.bind(component, view, R.layout.app_update_dlg);
  }
}
