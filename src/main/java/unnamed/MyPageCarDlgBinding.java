/*
 * Data-binding class for the my_page_car_dlg layout. It holds the layout's views as final fields,
 * set once by the constructor. Its static inflate and bind factories all reach ViewDataBinding
 * with R.layout.my_page_car_dlg, either with an explicit binding component or with
 * DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.draridex.hwpeiyuyin.R;

public abstract class MyPageCarDlgBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final RoundRelativeLayout roundLayout;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final android.widget.TextView closeBtn;

  @NonNull
  public final android.widget.TextView tvCarName;

  @NonNull
  public final android.widget.TextView tvCarPrice;

  @NonNull
  public final android.widget.TextView tvCarSource;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; each view
   * argument is stored as-is in the field of the same name.
   */
  protected MyPageCarDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView ivFirst, ImageView ivSecond, RoundRelativeLayout roundLayout,
      SVGAImageView svgaImage, TextView textOne, TextView textTwo, TextView textThree,
      android.widget.TextView closeBtn,
      android.widget.TextView tvCarName,
      android.widget.TextView tvCarPrice,
      android.widget.TextView tvCarSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.roundLayout = roundLayout;
    this.svgaImage = svgaImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.closeBtn = closeBtn;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
    this.tvCarSource = tvCarSource;
  }

  /**
   * Forwards to the four-argument form with the app-wide default binding component.
   */
  @NonNull
  public static MyPageCarDlgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using a null root and attachToRoot false, and the default
   * component.
   */
  @NonNull
  public static MyPageCarDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates the layout and returns the matching
   * binding; with a null root, no parent layout params are applied.
   */
  @Deprecated
  @NonNull
  public static MyPageCarDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPageCarDlgBinding>inflateInternal(inflater, R.layout.my_page_car_dlg, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, fixed to no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static MyPageCarDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyPageCarDlgBinding>inflateInternal(inflater, R.layout.my_page_car_dlg, null, false, component);
  }

  /**
   * Binds an already inflated view by using the default component.
   */
  @NonNull
  public static MyPageCarDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static MyPageCarDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPageCarDlgBinding)ViewDataBinding.bind(component, view, R.layout.my_page_car_dlg);
  }
}
