/*
 * Declares typed handles for the views of the message-list layout and the entry points that
 * produce a binding for it. Each inflate overload ends in inflateInternal with the same layout
 * resource, and bind wraps a view that was already inflated. Both return an instance of a concrete
 * subclass, whose constructor supplies every view stored here. Four alias fields receive the same
 * parameters as four others, so either name reaches one view object. The view model is written
 * only through the subclass's setViewModel.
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
 * Binding of layout live_room_msg_list_fragment: one field per view with an id.
 */
public abstract class LiveRoomMsgListBindingBase extends ViewDataBinding {
  @NonNull
  public final com.renranex.roar.widget.RoundImageView mvpAvatar;

  @NonNull
  public final android.widget.ImageView hornIcon;

  @NonNull
  public final com.renranex.roar.ui.views.MarqueeTextView hornContent;

  @NonNull
  public final android.widget.TextView hornGoButton;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.Button expandSeatButton;

  @NonNull
  public final android.widget.LinearLayout gameCenterLayout;

  @NonNull
  public final android.widget.ImageView gameCenterIcon;

  @NonNull
  public final android.widget.TextView gameCenterTitle;

  @NonNull
  public final com.renranex.roar.widget.MobileHybridView activityLayout;

  @NonNull
  public final android.widget.TextView newMsgTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView msgRecyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout mvpLayout;

  @NonNull
  public final com.renranex.roar.widget.CompoundImageView rechargeView;

  @NonNull
  public final android.widget.TextView gameEntryTips;

  @NonNull
  public final android.widget.RelativeLayout hornLayout;

  /** The same view as {@link #newMsgTip}. */
  @NonNull
  public final android.widget.TextView tvNewMsgTip;

  /** The same view as {@link #msgRecyclerView}. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMsgList;

  /** The same view as {@link #rechargeView}. */
  @NonNull
  public final com.renranex.roar.widget.CompoundImageView rechargeLayout;

  /** The same view as {@link #hornLayout}. */
  @NonNull
  public final android.widget.RelativeLayout countdownLayout;

  /**
   * This stays null until setViewModel runs, so readers must allow for null.
   */
  @Nullable
  protected com.renranex.roar.ui.live.fragment.LiveRoomMsgListViewModel viewModel;

  public abstract void setViewModel(@Nullable com.renranex.roar.ui.live.fragment.LiveRoomMsgListViewModel viewModel);

  /**
   * The views arrive already cast. _localFieldCount tells the base class how many observable
   * fields it must track for change callbacks.
   */
  protected LiveRoomMsgListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.renranex.roar.widget.RoundImageView mvpAvatar,
      android.widget.ImageView hornIcon,
      com.renranex.roar.ui.views.MarqueeTextView hornContent,
      android.widget.TextView hornGoButton,
      android.widget.TextView tvCountDown,
      android.widget.Button expandSeatButton,
      android.widget.LinearLayout gameCenterLayout,
      android.widget.ImageView gameCenterIcon,
      android.widget.TextView gameCenterTitle,
      com.renranex.roar.widget.MobileHybridView activityLayout,
      android.widget.TextView newMsgTip,
      androidx.recyclerview.widget.RecyclerView msgRecyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.widget.RelativeLayout mvpLayout,
      com.renranex.roar.widget.CompoundImageView rechargeView,
      android.widget.TextView gameEntryTips,
      android.widget.RelativeLayout hornLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mvpAvatar = mvpAvatar;
    this.hornIcon = hornIcon;
    this.hornContent = hornContent;
    this.hornGoButton = hornGoButton;
    this.tvCountDown = tvCountDown;
    this.expandSeatButton = expandSeatButton;
    this.gameCenterLayout = gameCenterLayout;
    this.gameCenterIcon = gameCenterIcon;
    this.gameCenterTitle = gameCenterTitle;
    this.activityLayout = activityLayout;
    this.newMsgTip = newMsgTip;
    this.msgRecyclerView = msgRecyclerView;
    this.refreshLayout = refreshLayout;
    this.mvpLayout = mvpLayout;
    this.rechargeView = rechargeView;
    this.gameEntryTips = gameEntryTips;
    this.hornLayout = hornLayout;
    // The aliases are assigned from the same parameters rather than looked up again, so
    // tvNewMsgTip == newMsgTip holds by reference.
    this.tvNewMsgTip = newMsgTip;
    this.rvMsgList = msgRecyclerView;
    this.rechargeLayout = rechargeView;
    this.countdownLayout = hornLayout;
  }

  @NonNull
  public static LiveRoomMsgListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomMsgListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomMsgListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view. With true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<LiveRoomMsgListBindingBase>inflateInternal(inflater, R.layout.live_room_msg_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomMsgListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LiveRoomMsgListBindingBase>inflateInternal(inflater, R.layout.live_room_msg_list_fragment, null, false, component);
  }

  public static LiveRoomMsgListBindingBase bind(@NonNull View view) {
    // The view must be the root of a live_room_msg_list_fragment layout inflated for data binding.
    // The component defaults as it does in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomMsgListBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which concrete binding class to build, and the result is
    // cast to this type.
    return (LiveRoomMsgListBindingBase) ViewDataBinding.bind(component, view, R.layout.live_room_msg_list_fragment);
  }
}
