/*
 * Exposes the views of room_lock_dlg as typed fields, with static inflate and bind methods that
 * let ViewDataBinding build the concrete binding. The constructor takes five distinct views; the
 * two extra password fields are filled from one of them, so callers may use any of the three
 * names.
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
 * Binding of layout room_lock_dlg: one field per view with an id.
 */
public abstract class RoomLockDlgBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like every field in this class.
   */
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.FrameLayout hideKeyboardArea;

  /**
   * The type comes from a third-party password widget. Replacing the widget means changing this
   * type, the two alias fields and the cast in RoomLockDlgBindingImpl together.
   */
  @NonNull
  public final com.maning.pswedittextlibrary.MNPasswordEditText passwordInput;

  @NonNull
  public final android.widget.TextView titleText;

  /** The same view as {@link #passwordInput}. */
  @NonNull
  public final com.maning.pswedittextlibrary.MNPasswordEditText passwordEdit;

  /** The same view as {@link #passwordInput}. */
  @NonNull
  public final com.maning.pswedittextlibrary.MNPasswordEditText inputView;

  /**
   * There are five view parameters and no alias parameters, since the aliases are copied from
   * passwordInput below.
   */
  protected RoomLockDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.Button confirmButton,
      android.widget.FrameLayout hideKeyboardArea,
      com.maning.pswedittextlibrary.MNPasswordEditText passwordInput,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.hideKeyboardArea = hideKeyboardArea;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    // Assigned from the same parameter as passwordInput, so all three fields refer to one object
    // and not to a second lookup.
    this.passwordEdit = passwordInput;
    this.inputView = passwordInput;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static RoomLockDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the Object overload, with no parent and no attaching.
   */
  @NonNull
  public static RoomLockDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates room_lock_dlg and returns the binding made for that layout.
   */
  @Deprecated
  @NonNull
  public static RoomLockDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomLockDlgBinding>inflateInternal(inflater, R.layout.room_lock_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoomLockDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomLockDlgBinding>inflateInternal(inflater, R.layout.room_lock_dlg, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static RoomLockDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only matches when the view was inflated from room_lock_dlg.
   */
  @Deprecated
  public static RoomLockDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomLockDlgBinding) ViewDataBinding.bind(component, view, R.layout.room_lock_dlg);
  }
}
