/*
 * Gives typed access to the sign-in result dialog: a close image, three gift rows that each have
 * an icon, a name and a count, and a target view. It has the usual inflate and bind factories for
 * R.layout.sign_in_ret_dlg. Besides the eleven views with ids, the constructor fills four more
 * fields from references it already holds, so those four need no ids in the layout. The
 * convenience factories fetch DataBindingUtil's default component and call the deprecated
 * overloads, which go to ViewDataBinding directly.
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
 * Binding of layout sign_in_ret_dlg: one field per view with an id.
 */
public abstract class SignInRetDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.TextView giftCount1;

  @NonNull
  public final android.widget.TextView giftCount2;

  @NonNull
  public final android.widget.TextView giftCount3;

  @NonNull
  public final android.widget.ImageView giftIcon1;

  @NonNull
  public final android.widget.ImageView giftIcon2;

  @NonNull
  public final android.widget.ImageView giftIcon3;

  @NonNull
  public final android.widget.TextView giftName1;

  @NonNull
  public final android.widget.TextView giftName2;

  @NonNull
  public final android.widget.TextView giftName3;

  @NonNull
  public final android.view.View giftTargetView;

  /** The same view as {@link #giftIcon1}. */
  @NonNull
  public final android.widget.ImageView firstAnimView;

  /** The same view as {@link #giftIcon2}. */
  @NonNull
  public final android.widget.ImageView secondAnimView;

  /** The same view as {@link #giftIcon3}. */
  @NonNull
  public final android.widget.ImageView thirdAnimView;

  /** The dialog's root layout. */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * The parameters are ordered by id name, not by layout position. The subclass maps its slots to
   * this order, so each gift row's icon, name and count arrive as separate parameters with the
   * same number.
   */
  protected SignInRetDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeBtn,
      android.widget.TextView giftCount1,
      android.widget.TextView giftCount2,
      android.widget.TextView giftCount3,
      android.widget.ImageView giftIcon1,
      android.widget.ImageView giftIcon2,
      android.widget.ImageView giftIcon3,
      android.widget.TextView giftName1,
      android.widget.TextView giftName2,
      android.widget.TextView giftName3,
      android.view.View giftTargetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.giftCount1 = giftCount1;
    this.giftCount2 = giftCount2;
    this.giftCount3 = giftCount3;
    this.giftIcon1 = giftIcon1;
    this.giftIcon2 = giftIcon2;
    this.giftIcon3 = giftIcon3;
    this.giftName1 = giftName1;
    this.giftName2 = giftName2;
    this.giftName3 = giftName3;
    this.giftTargetView = giftTargetView;
    // The cast throws ClassCastException if the root of the inflated layout is not a LinearLayout.
    // The subclass casts slot 0 the same way.
    this.contentLayout = (android.widget.LinearLayout) _root;
    // Each anim field is assigned from the matching icon parameter, so an animation started
    // through firstAnimView plays on giftIcon1.
    this.firstAnimView = giftIcon1;
    this.secondAnimView = giftIcon2;
    this.thirdAnimView = giftIcon3;
  }

  @NonNull
  public static SignInRetDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInRetDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInRetDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params to the
    // inflated dialog root.
    return ViewDataBinding.<SignInRetDlgBinding>inflateInternal(inflater, R.layout.sign_in_ret_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignInRetDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the returned root view is not attached to a parent.
    return ViewDataBinding.<SignInRetDlgBinding>inflateInternal(inflater, R.layout.sign_in_ret_dlg, null, false, component);
  }

  public static SignInRetDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInRetDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the sign_in_ret_dlg layout id, so view should be the root of an
    // inflated sign_in_ret_dlg layout.
    return (SignInRetDlgBinding) ViewDataBinding.bind(component, view, R.layout.sign_in_ret_dlg);
  }
}
