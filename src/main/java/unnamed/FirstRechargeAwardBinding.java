/*
 * Gives typed, public access to the twelve views of layout first_recharge_award. These are a close
 * button, the image, name and count of a first, a middle and a last gift, the middle gift's
 * LinearLayout and a LinearLayout named twoGiftsView. The fields are final and set once by the
 * constructor, which takes views the subclass has already found. Every static inflate and bind
 * overload ends in ViewDataBinding with this layout's id, and the overloads without a component
 * pass DataBindingUtil's default one.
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
 * Binding of layout first_recharge_award: one field per view with an id.
 */
public abstract class FirstRechargeAwardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView firstGiftCount;

  @NonNull
  public final android.widget.ImageView firstGiftImage;

  @NonNull
  public final android.widget.TextView firstGiftName;

  @NonNull
  public final android.widget.TextView lastGiftCount;

  @NonNull
  public final android.widget.ImageView lastGiftImage;

  @NonNull
  public final android.widget.TextView lastGiftName;

  @NonNull
  public final android.widget.TextView middleGiftCount;

  @NonNull
  public final android.widget.ImageView middleGiftImage;

  /**
   * A LinearLayout rather than a single view, so it can be shown, hidden or laid out as one group.
   */
  @NonNull
  public final android.widget.LinearLayout middleGiftLayout;

  @NonNull
  public final android.widget.TextView middleGiftName;

  /**
   * Another LinearLayout group.
   */
  @NonNull
  public final android.widget.LinearLayout twoGiftsView;

  /**
   * The parameters come in the alphabetical order of the field names. A caller must pass the views
   * in exactly this order, since two views of the same type in swapped places would still compile
   * and cast.
   */
  protected FirstRechargeAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.TextView firstGiftCount,
      android.widget.ImageView firstGiftImage,
      android.widget.TextView firstGiftName,
      android.widget.TextView lastGiftCount,
      android.widget.ImageView lastGiftImage,
      android.widget.TextView lastGiftName,
      android.widget.TextView middleGiftCount,
      android.widget.ImageView middleGiftImage,
      android.widget.LinearLayout middleGiftLayout,
      android.widget.TextView middleGiftName,
      android.widget.LinearLayout twoGiftsView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.firstGiftCount = firstGiftCount;
    this.firstGiftImage = firstGiftImage;
    this.firstGiftName = firstGiftName;
    this.lastGiftCount = lastGiftCount;
    this.lastGiftImage = lastGiftImage;
    this.lastGiftName = lastGiftName;
    this.middleGiftCount = middleGiftCount;
    this.middleGiftImage = middleGiftImage;
    this.middleGiftLayout = middleGiftLayout;
    this.middleGiftName = middleGiftName;
    this.twoGiftsView = twoGiftsView;
  }

  @NonNull
  public static FirstRechargeAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirstRechargeAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirstRechargeAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<FirstRechargeAwardBinding>inflateInternal(inflater, R.layout.first_recharge_award, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FirstRechargeAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<FirstRechargeAwardBinding>inflateInternal(inflater, R.layout.first_recharge_award, null, false, component);
  }

  public static FirstRechargeAwardBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirstRechargeAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a first_recharge_award layout, because
    // ViewDataBinding.bind chooses the binding by the layout id.
    return (FirstRechargeAwardBinding) ViewDataBinding.bind(component, view, R.layout.first_recharge_award);
  }
}
