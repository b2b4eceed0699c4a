/*
 * Holds the views of the live_room_title_fragment layout and the view model bound to it, and
 * offers static ways to inflate that layout or bind an already inflated view. Every inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.live_room_title_fragment and casts
 * the result to this abstract type, so the object returned is whatever concrete binding the data
 * binding library creates for that layout. The constructor only stores the views handed to it.
 * setViewModel is left to a subclass, and getViewModel returns a protected field that only a
 * subclass can fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renranex.roar.ui.live.fragment.LiveRoomTitleViewModel;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

public abstract class LiveRoomTitleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView firstImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RoundImageView secondImage;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final RoundImageView thirdImage;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final RoundImageView fourthImage;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final RoundTextView firstTextButton;

  @NonNull
  public final RoundTextView secondTextButton;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final TextView fourthTitle;

  @NonNull

  public final View divider;

  @NonNull
  public final android.widget.LinearLayout roomInfoLayout;

  @NonNull
  public final android.widget.TextView roomNameText;

  @NonNull
  public final android.widget.LinearLayout subLayout;

  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.FrameLayout fireNoticeContainer;

  @NonNull
  public final com.renranex.roar.widget.roundview.RoundTextView followBtn;

  @NonNull
  public final android.widget.LinearLayout rankLayout;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView rankAvatar1;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView rankAvatar2;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView rankAvatar3;

  @NonNull
  public final android.widget.LinearLayout playMethodLayout;

  @NonNull
  public final android.widget.FrameLayout vipCardView;

  @NonNull
  public final android.widget.TextView vipCount;

  @NonNull
  public final android.widget.ImageView shareView;

  @NonNull
  public final android.widget.ImageView moreBtn;

  @NonNull
  public final android.widget.ImageView closeBtn;

  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null unless a subclass
   * sets it, typically from setViewModel.
   */
  protected LiveRoomTitleViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * parameters arrive in an order different from the field declarations, so a caller must pass
   * views by parameter position, not field order. Each view is stored in the field of the same
   * name, except frameLayout.
   */
  protected LiveRoomTitleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView firstImage, RoundImageView secondImage, RoundImageView thirdImage,
      RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RoundTextView firstTextButton,
       FrameLayout frameLayout, RoundImageView fourthImage, ImageView firstIcon,
       LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, ImageView secondIcon, LinearLayout thirdLinearLayout,
      RoundTextView secondTextButton, LinearLayout fourthLinearLayout, RelativeLayout fourthLayout, TextView firstTitle,
      RelativeLayout fifthLayout, RelativeLayout sixthLayout, TextView secondTitle, TextView thirdTitle,
       LinearLayout fifthLinearLayout, RelativeLayout seventhLayout, TextView fourthTitle, View divider,
      android.widget.LinearLayout roomInfoLayout,
      android.widget.TextView roomNameText,
      android.widget.LinearLayout subLayout,
      android.widget.LinearLayout noticeLayout,
      android.widget.FrameLayout fireNoticeContainer,
      com.renranex.roar.widget.roundview.RoundTextView followBtn,
      android.widget.LinearLayout rankLayout,
      com.renranex.roar.widget.RoundImageView rankAvatar1,
      com.renranex.roar.widget.RoundImageView rankAvatar2,
      com.renranex.roar.widget.RoundImageView rankAvatar3,
      android.widget.LinearLayout playMethodLayout,
      android.widget.FrameLayout vipCardView,
      android.widget.TextView vipCount,
      android.widget.ImageView shareView,
      android.widget.ImageView moreBtn,
      android.widget.ImageView closeBtn

      ) {
    // Must come first in the constructor; ViewDataBinding keeps the root view and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage= secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout=firstLayout;
    this.secondLayout=secondLayout;
    this.thirdLayout=thirdLayout;
    this.firstTextButton=firstTextButton;
    // The only parameter whose field name differs: the frameLayout argument becomes
    // frameContainer.
    this.frameContainer=frameLayout;
    this.fourthImage=fourthImage;

    this.firstIcon=firstIcon;
    this.firstLinearLayout=firstLinearLayout;
    this.secondLinearLayout=secondLinearLayout;
    this.secondIcon=secondIcon;
    this.thirdLinearLayout=thirdLinearLayout;
    this.secondTextButton=secondTextButton;
    this.fourthLinearLayout=fourthLinearLayout;
    this.fourthLayout=fourthLayout;
    this.firstTitle=firstTitle;
    this.fifthLayout=fifthLayout;
    this.sixthLayout=sixthLayout;
    this.secondTitle=secondTitle;
    this.thirdTitle=thirdTitle;
    this.fifthLinearLayout=fifthLinearLayout;
    this.seventhLayout=seventhLayout;
    this.fourthTitle=fourthTitle;
    this.divider=divider;
    this.roomInfoLayout = roomInfoLayout;
    this.roomNameText = roomNameText;
    this.subLayout = subLayout;
    this.noticeLayout = noticeLayout;
    this.fireNoticeContainer = fireNoticeContainer;
    this.followBtn = followBtn;
    this.rankLayout = rankLayout;
    this.rankAvatar1 = rankAvatar1;
    this.rankAvatar2 = rankAvatar2;
    this.rankAvatar3 = rankAvatar3;
    this.playMethodLayout = playMethodLayout;
    this.vipCardView = vipCardView;
    this.vipCount = vipCount;
    this.shareView = shareView;
    this.moreBtn = moreBtn;
    this.closeBtn = closeBtn;
  }

  /**
   * Abstract, so storing the model and any rebinding it triggers are decided by the concrete
   * binding.
   */
  public abstract void setViewModel(
      @Nullable LiveRoomTitleViewModel viewModel);

  /**
   * Returns null until a subclass has written viewModel.
   */
  @Nullable
  public LiveRoomTitleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument overload. When
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static LiveRoomTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the two-argument overload, which inflates with a null root and attachToRoot false.
   * The returned view therefore has no parent and no parent layout parameters.
   */
  @NonNull
  public static LiveRoomTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default one; the layout is still inflated
   * detached.
   */
  @NonNull
  @Deprecated
  public static LiveRoomTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding created for this layout id is a LiveRoomTitleFragmentBinding;
    // any other type would raise ClassCastException here.
    return (LiveRoomTitleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_room_title_fragment, null, false, bindingComponent);
  }

  /**
   * Full form that every other inflate overload reaches. Root and attachToRoot are passed to the
   * inflater as given.
   */
  @NonNull
  @Deprecated
  public static LiveRoomTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LiveRoomTitleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_room_title_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the given component. The static bind
   * call is ViewDataBinding's, chosen by its argument order.
   */
  @Deprecated
  public static LiveRoomTitleFragmentBinding bind(@NonNull View view, Object bindingComponent) {
    return (LiveRoomTitleFragmentBinding)bind(bindingComponent, view, R.layout.live_room_title_fragment);
  }

  /**
   * Same as the two-argument bind, with DataBindingUtil's default component.
   */
  public static LiveRoomTitleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
