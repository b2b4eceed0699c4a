/*
 * Gives typed access to the views of the first_recharge_dlg layout, plus static methods that
 * either inflate that layout or attach to a view already inflated from it. The class is abstract,
 * so its instances come from inflate or bind, which ask ViewDataBinding for the concrete binding
 * of that layout id. Both paths end in the constructor, which stores each view once.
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
 * Binding of layout first_recharge_dlg: one field per view with an id.
 */
public abstract class RechargeGiftBindingBase extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so each field keeps the view it received for the
   * binding's whole life.
   */
  @NonNull
  public final android.widget.TextView closeBtn;

  /**
   * The first group's names, pictures and remain-days texts come in pairs numbered 1 and 2.
   */
  @NonNull
  public final android.widget.TextView firstGiftName1;

  @NonNull
  public final android.widget.TextView firstGiftName2;

  @NonNull
  public final android.widget.ImageView firstGiftPic1;

  @NonNull
  public final android.widget.ImageView firstGiftPic2;

  @NonNull
  public final android.widget.TextView firstGiftRemainDays1;

  @NonNull
  public final android.widget.TextView firstGiftRemainDays2;

  /**
   * The two recharge buttons are plain TextViews, so any click handling has to be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final android.widget.TextView rechargeMoreBtn;

  @NonNull
  public final android.widget.TextView rechargeOneBtn;

  /**
   * The second group has three of each kind, numbered 1 to 3, against two in the first group.
   */
  @NonNull
  public final android.widget.TextView secondGiftName1;

  @NonNull
  public final android.widget.TextView secondGiftName2;

  @NonNull
  public final android.widget.TextView secondGiftName3;

  @NonNull
  public final android.widget.ImageView secondGiftPic1;

  @NonNull
  public final android.widget.ImageView secondGiftPic2;

  @NonNull
  public final android.widget.ImageView secondGiftPic3;

  @NonNull
  public final android.widget.TextView secondGiftRemainDays1;

  @NonNull
  public final android.widget.TextView secondGiftRemainDays2;

  @NonNull
  public final android.widget.TextView secondGiftRemainDays3;

  /**
   * The view parameters come in alphabetical field order and are assigned by name below. A caller
   * that swaps two neighbours of the same type, such as two TextViews, compiles but binds the
   * wrong views.
   */
  protected RechargeGiftBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeBtn,
      android.widget.TextView firstGiftName1,
      android.widget.TextView firstGiftName2,
      android.widget.ImageView firstGiftPic1,
      android.widget.ImageView firstGiftPic2,
      android.widget.TextView firstGiftRemainDays1,
      android.widget.TextView firstGiftRemainDays2,
      android.widget.TextView rechargeMoreBtn,
      android.widget.TextView rechargeOneBtn,
      android.widget.TextView secondGiftName1,
      android.widget.TextView secondGiftName2,
      android.widget.TextView secondGiftName3,
      android.widget.ImageView secondGiftPic1,
      android.widget.ImageView secondGiftPic2,
      android.widget.ImageView secondGiftPic3,
      android.widget.TextView secondGiftRemainDays1,
      android.widget.TextView secondGiftRemainDays2,
      android.widget.TextView secondGiftRemainDays3) {
    // The superclass is built before any field is set; _localFieldCount is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.firstGiftName1 = firstGiftName1;
    this.firstGiftName2 = firstGiftName2;
    this.firstGiftPic1 = firstGiftPic1;
    this.firstGiftPic2 = firstGiftPic2;
    this.firstGiftRemainDays1 = firstGiftRemainDays1;
    this.firstGiftRemainDays2 = firstGiftRemainDays2;
    this.rechargeMoreBtn = rechargeMoreBtn;
    this.rechargeOneBtn = rechargeOneBtn;
    this.secondGiftName1 = secondGiftName1;
    this.secondGiftName2 = secondGiftName2;
    this.secondGiftName3 = secondGiftName3;
    this.secondGiftPic1 = secondGiftPic1;
    this.secondGiftPic2 = secondGiftPic2;
    this.secondGiftPic3 = secondGiftPic3;
    this.secondGiftRemainDays1 = secondGiftRemainDays1;
    this.secondGiftRemainDays2 = secondGiftRemainDays2;
    this.secondGiftRemainDays3 = secondGiftRemainDays3;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static RechargeGiftBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This call resolves to the (LayoutInflater, Object) overload below, so the view is inflated
   * with no parent and is not attached.
   */
  @NonNull
  public static RechargeGiftBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next method. inflateInternal inflates
   * first_recharge_dlg and returns its binding, typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static RechargeGiftBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeGiftBindingBase>inflateInternal(inflater, R.layout.first_recharge_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RechargeGiftBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RechargeGiftBindingBase>inflateInternal(inflater, R.layout.first_recharge_dlg, null, false, component);
  }

  /**
   * Binds an existing view with the default component, the same way inflate does.
   */
  public static RechargeGiftBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast matches the binding ViewDataBinding returns for first_recharge_dlg, so the view
   * passed in must come from that layout.
   */
  @Deprecated
  public static RechargeGiftBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (RechargeGiftBindingBase) ViewDataBinding.bind(component, view, R.layout.first_recharge_dlg);
  }
}
