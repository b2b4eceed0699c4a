/*
 * Gives typed access to the sign-in dialog's close and sign text views and its RecyclerView list,
 * with the same inflate and bind factories as the other layout bindings. The convenience overloads
 * fetch the default component from DataBindingUtil and call the deprecated overloads. Those
 * overloads go straight to ViewDataBinding with R.layout.sign_in_dlg.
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
 * Binding of layout sign_in_dlg: one field per view with an id.
 */
public abstract class SignInDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeBtn;

  @NonNull
  public final android.widget.TextView signBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView signList;

  /** The same view as {@link #signBtn}. */
  @NonNull
  public final android.widget.TextView signButton;

  /**
   * closeBtn, signBtn and signList arrive in the order the subclass takes them from its slots.
   * Because the fields are final, a rebind never swaps them.
   */
  protected SignInDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeBtn,
      android.widget.TextView signBtn,
      androidx.recyclerview.widget.RecyclerView signList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.signBtn = signBtn;
    this.signList = signList;
    this.signButton = signBtn;
  }

  @NonNull
  public static SignInDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params to the
    // inflated dialog root.
    return ViewDataBinding.<SignInDlgBinding>inflateInternal(inflater, R.layout.sign_in_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignInDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the returned root view is not attached to a parent.
    return ViewDataBinding.<SignInDlgBinding>inflateInternal(inflater, R.layout.sign_in_dlg, null, false, component);
  }

  public static SignInDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the sign_in_dlg layout id, so view should be the root of an
    // inflated sign_in_dlg layout.
    return (SignInDlgBinding) ViewDataBinding.bind(component, view, R.layout.sign_in_dlg);
  }
}
