/*
 * Exposes the nine views with ids in live_room_bottom_oper_fragment as typed fields and keeps an
 * untyped slot for the view model. The static inflate and bind methods produce the binding through
 * the data-binding library, and an implementation of setViewModel does the wiring.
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
 * Binding of layout live_room_bottom_oper_fragment: one field per view with an id.
 */
public abstract class LiveRoomBottomOperBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like faceBtn, giftBtn and msgBtn, so only View methods can be reached
   * without a cast.
   */
  @NonNull
  public final View drawerBtn;

  @NonNull
  public final View faceBtn;

  @NonNull
  public final View giftBtn;

  @NonNull
  public final android.widget.ImageView hudongIcon;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView hudongSvga;

  @NonNull
  public final android.widget.TextView micButton;

  @NonNull
  public final View msgBtn;

  @NonNull
  public final android.widget.CheckBox muteAllToggle;

  @NonNull
  public final android.widget.ImageView ownMuteBtn;

  /**
   * Typed Object, so any value is accepted here; the implementation casts it only when a bound
   * view is clicked.
   */
  @Nullable
  protected Object mViewModel;

  /**
   * Nine views in a fixed order; the first three and msgBtn are all of type View, so swapping them
   * compiles but binds the wrong views.
   */
  protected LiveRoomBottomOperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View drawerBtn, View faceBtn, View giftBtn,
      android.widget.ImageView hudongIcon,
      com.opensource.svgaplayer.SVGAImageView hudongSvga,
      android.widget.TextView micButton, View msgBtn,
      android.widget.CheckBox muteAllToggle,
      android.widget.ImageView ownMuteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerBtn = drawerBtn;
    this.faceBtn = faceBtn;
    this.giftBtn = giftBtn;
    this.hudongIcon = hudongIcon;
    this.hudongSvga = hudongSvga;
    this.micButton = micButton;
    this.msgBtn = msgBtn;
    this.muteAllToggle = muteAllToggle;
    this.ownMuteBtn = ownMuteBtn;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    // Returns whatever setViewModel last stored; null before the first call.
    return mViewModel;
  }

  @NonNull
  public static LiveRoomBottomOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the deprecated overloads take an explicit one and do
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomBottomOperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomBottomOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_room_bottom_oper_fragment and returns its binding; the two-argument form below
    // passes no parent and does not attach.
    return ViewDataBinding.<LiveRoomBottomOperBinding>inflateInternal(inflater, R.layout.live_room_bottom_oper_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomBottomOperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomBottomOperBinding>inflateInternal(inflater, R.layout.live_room_bottom_oper_fragment, null, false, component);
  }

  public static LiveRoomBottomOperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomBottomOperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated as this layout, casting the library's result to this type.
    return (LiveRoomBottomOperBinding) ViewDataBinding.bind(component, view, R.layout.live_room_bottom_oper_fragment);
  }
}
