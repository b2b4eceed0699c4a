/*
 * Exposes the views with ids in live_room_mic_seat_list_fragment_v2 as typed fields, plus two
 * alias fields for views already held and an untyped slot for the view model. The constructor
 * receives 43 views in a fixed order and stores each one. It then sets rootLayout and
 * seatContainer to the same objects as rootView and micSeatLayout. The static inflate and bind
 * methods produce the binding through the data-binding library, using the default component unless
 * one is given.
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
 * Binding of layout live_room_mic_seat_list_fragment_v2: one field per view with an id.
 */
public abstract class LiveRoomMicSeatListFragmentV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView downTime;

  @NonNull
  public final android.widget.ImageView expandArrowIcon;

  @NonNull
  public final android.widget.CheckBox expandBtn;

  @NonNull
  public final android.widget.ImageView gameStateTag;

  /**
   * GIF image views from the droidsonroids gif library; gifEmoji and gifEmoji1 are two separate
   * views.
   */
  @NonNull
  public final pl.droidsonroids.gif.GifImageView gifEmoji;

  @NonNull
  public final pl.droidsonroids.gif.GifImageView gifEmoji1;

  @NonNull
  public final android.widget.ImageView hatImg;

  @NonNull
  public final android.widget.TextView hosterCoins;

  /**
   * hosterImgMask, hosterSeatImg, seatImg and seatImgMask all share the RoundImageView type, so
   * only the field name tells them apart.
   */
  @NonNull
  public final com.renranex.roar.widget.RoundImageView hosterImgMask;

  @NonNull
  public final android.widget.TextView hosterNickname;

  @NonNull
  public final android.widget.ImageView hosterOwnMute;

  @NonNull
  public final android.widget.ImageView hosterPkHatImg;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView hosterSeatImg;

  @NonNull
  public final com.renranex.roar.widget.roundview.RoundTextView jiaoyouOperBtn;

  @NonNull
  public final android.widget.TextView micIndex;

  /**
   * A LinearLayout, like rootView and spyMicSeatLayout; which view each name holds depends only on
   * constructor order.
   */
  @NonNull
  public final android.widget.LinearLayout micList;

  /**
   * micSeat and micSeatLayout are both RelativeLayouts held in separate fields; only micSeatLayout
   * has an alias.
   */
  @NonNull
  public final android.widget.RelativeLayout micSeat;

  @NonNull
  public final android.widget.TextView micSeatHint;

  /**
   * Also stored as seatContainer.
   */
  @NonNull
  public final android.widget.RelativeLayout micSeatLayout;

  /**
   * AnimView player views; mp4HeadFrame and mp4HosterHeadFrame are separate views.
   */
  @NonNull
  public final com.tencent.qgame.animplayer.AnimView mp4HeadFrame;

  @NonNull
  public final com.tencent.qgame.animplayer.AnimView mp4HosterHeadFrame;

  @NonNull
  public final android.widget.ImageView pkHatImg;

  /**
   * Also stored as rootLayout; both names reach the same LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView seatImg;

  @NonNull
  public final com.renranex.roar.widget.RoundImageView seatImgMask;

  @NonNull
  public final android.widget.TextView seatNickname;

  @NonNull
  public final android.widget.LinearLayout spyMicSeatLayout;

  /**
   * From here to svga_emoji there are twelve SVGAImageView fields in a row; the constructor takes
   * them in the same order, so their order there decides which view each name holds.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaAttackView2;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaEmoji;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaEmoji1;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaHeadFrame;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaHosterHeadFrame;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaHosterSeatImg;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaJoinMic;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaMagic;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaSeatImg;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaTeamFight;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaTream;

  /**
   * A field of its own, apart from svgaEmoji; each gets its own constructor argument, so the two
   * can hold different views.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svga_emoji;

  @NonNull
  public final android.widget.ImageView teamPkMvpImg;

  @NonNull
  public final android.widget.TextView userCoins;

  @NonNull
  public final android.widget.TextView userIDSType;

  @NonNull
  public final android.widget.ImageView userOwnMute;

  /** The same view as {@link #rootView}. */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /** The same view as {@link #micSeatLayout}. */
  @NonNull
  public final android.widget.RelativeLayout seatContainer;

  /**
   * Typed Object; getViewModel reads it back and the implementation of setViewModel writes it.
   */
  @Nullable
  protected Object mViewModel;

  /**
   * 43 view arguments in the order of the field list; runs of the same type, such as the twelve
   * SVGAImageViews, mean a swapped pair compiles and binds the wrong view to a name.
   */
  protected LiveRoomMicSeatListFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView downTime,
      android.widget.ImageView expandArrowIcon,
      android.widget.CheckBox expandBtn,
      android.widget.ImageView gameStateTag,
      pl.droidsonroids.gif.GifImageView gifEmoji,
      pl.droidsonroids.gif.GifImageView gifEmoji1,
      android.widget.ImageView hatImg,
      android.widget.TextView hosterCoins,
      com.renranex.roar.widget.RoundImageView hosterImgMask,
      android.widget.TextView hosterNickname,
      android.widget.ImageView hosterOwnMute,
      android.widget.ImageView hosterPkHatImg,
      com.renranex.roar.widget.RoundImageView hosterSeatImg,
      com.renranex.roar.widget.roundview.RoundTextView jiaoyouOperBtn,
      android.widget.TextView micIndex,
      android.widget.LinearLayout micList,
      android.widget.RelativeLayout micSeat,
      android.widget.TextView micSeatHint,
      android.widget.RelativeLayout micSeatLayout,
      com.tencent.qgame.animplayer.AnimView mp4HeadFrame,
      com.tencent.qgame.animplayer.AnimView mp4HosterHeadFrame,
      android.widget.ImageView pkHatImg,
      android.widget.LinearLayout rootView,
      com.renranex.roar.widget.RoundImageView seatImg,
      com.renranex.roar.widget.RoundImageView seatImgMask,
      android.widget.TextView seatNickname,
      android.widget.LinearLayout spyMicSeatLayout,
      com.opensource.svgaplayer.SVGAImageView svgaAttackView2,
      com.opensource.svgaplayer.SVGAImageView svgaEmoji,
      com.opensource.svgaplayer.SVGAImageView svgaEmoji1,
      com.opensource.svgaplayer.SVGAImageView svgaHeadFrame,
      com.opensource.svgaplayer.SVGAImageView svgaHosterHeadFrame,
      com.opensource.svgaplayer.SVGAImageView svgaHosterSeatImg,
      com.opensource.svgaplayer.SVGAImageView svgaJoinMic,
      com.opensource.svgaplayer.SVGAImageView svgaMagic,
      com.opensource.svgaplayer.SVGAImageView svgaSeatImg,
      com.opensource.svgaplayer.SVGAImageView svgaTeamFight,
      com.opensource.svgaplayer.SVGAImageView svgaTream,
      com.opensource.svgaplayer.SVGAImageView svga_emoji,
      android.widget.ImageView teamPkMvpImg,
      android.widget.TextView userCoins,
      android.widget.TextView userIDSType,
      android.widget.ImageView userOwnMute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downTime = downTime;
    this.expandArrowIcon = expandArrowIcon;
    this.expandBtn = expandBtn;
    this.gameStateTag = gameStateTag;
    this.gifEmoji = gifEmoji;
    this.gifEmoji1 = gifEmoji1;
    this.hatImg = hatImg;
    this.hosterCoins = hosterCoins;
    this.hosterImgMask = hosterImgMask;
    this.hosterNickname = hosterNickname;
    this.hosterOwnMute = hosterOwnMute;
    this.hosterPkHatImg = hosterPkHatImg;
    this.hosterSeatImg = hosterSeatImg;
    this.jiaoyouOperBtn = jiaoyouOperBtn;
    this.micIndex = micIndex;
    this.micList = micList;
    this.micSeat = micSeat;
    this.micSeatHint = micSeatHint;
    this.micSeatLayout = micSeatLayout;
    this.mp4HeadFrame = mp4HeadFrame;
    this.mp4HosterHeadFrame = mp4HosterHeadFrame;
    this.pkHatImg = pkHatImg;
    this.rootView = rootView;
    this.seatImg = seatImg;
    this.seatImgMask = seatImgMask;
    this.seatNickname = seatNickname;
    this.spyMicSeatLayout = spyMicSeatLayout;
    this.svgaAttackView2 = svgaAttackView2;
    this.svgaEmoji = svgaEmoji;
    this.svgaEmoji1 = svgaEmoji1;
    this.svgaHeadFrame = svgaHeadFrame;
    this.svgaHosterHeadFrame = svgaHosterHeadFrame;
    this.svgaHosterSeatImg = svgaHosterSeatImg;
    this.svgaJoinMic = svgaJoinMic;
    this.svgaMagic = svgaMagic;
    this.svgaSeatImg = svgaSeatImg;
    this.svgaTeamFight = svgaTeamFight;
    this.svgaTream = svgaTream;
    this.svga_emoji = svga_emoji;
    this.teamPkMvpImg = teamPkMvpImg;
    this.userCoins = userCoins;
    this.userIDSType = userIDSType;
    this.userOwnMute = userOwnMute;
    // The alias assignments come after the originals are stored and copy the same references; all
    // the fields are final, so none can be pointed elsewhere later.
    this.rootLayout = rootView;
    this.seatContainer = micSeatLayout;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static LiveRoomMicSeatListFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomMicSeatListFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomMicSeatListFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data-binding library; attachToRoot decides whether the new
    // view joins root.
    return ViewDataBinding.<LiveRoomMicSeatListFragmentV2Binding>inflateInternal(inflater, R.layout.live_room_mic_seat_list_fragment_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomMicSeatListFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root view is not attached anywhere.
    return ViewDataBinding.<LiveRoomMicSeatListFragmentV2Binding>inflateInternal(inflater, R.layout.live_room_mic_seat_list_fragment_v2, null, false, component);
  }

  public static LiveRoomMicSeatListFragmentV2Binding bind(@NonNull View view) {
    // Uses the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomMicSeatListFragmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated as this layout and casts the library's result to this type.
    return (LiveRoomMicSeatListFragmentV2Binding) ViewDataBinding.bind(component, view, R.layout.live_room_mic_seat_list_fragment_v2);
  }
}
