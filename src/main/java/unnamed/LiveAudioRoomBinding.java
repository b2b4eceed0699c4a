/*
 * Exposes the views of the live_audio_room layout as typed fields, several of them under more than
 * one name. Callers of the constructor pass 32 views in a fixed order, and the constructor stores
 * each one. It then copies some into alias fields that point at the same objects, and looks up one
 * more view, slideLayout, by resource name at run time. The static inflate and bind methods return
 * the binding through the data-binding library, using the default component unless one is given.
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
 * Binding of layout live_audio_room: one field per view with an id.
 */
public abstract class LiveAudioRoomBinding extends ViewDataBinding {
  /**
   * Also stored as roomContentFrame, so both names reach this one view.
   */
  @NonNull
  public final android.widget.FrameLayout bottomLayout;

  @NonNull
  public final com.renranex.roar.widget.roundview.RoundRelativeLayout backLastRoomLayout;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * Also stored as inputEdit and speakInput; text set through any of the three names lands in this
   * one EditText.
   */
  @NonNull
  public final android.widget.EditText msgEdit;

  @NonNull
  public final android.widget.FrameLayout giftLayout;

  @NonNull
  public final android.widget.FrameLayout handSuccessLayout;

  /**
   * Also stored as hornTypeLayout.
   */
  @NonNull
  public final android.widget.RelativeLayout hornLayout;

  /**
   * Also stored as loadingLayout; hiding it under either name hides the same view.
   */
  @NonNull
  public final android.widget.LinearLayout inputLayout;

  @NonNull
  public final android.view.View inputLayoutTop;

  @NonNull
  public final android.widget.FrameLayout jiaoyouEffectLayout;

  @NonNull
  public final android.widget.ImageView roomBgIv;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout titleLayout;

  @NonNull
  public final android.widget.FrameLayout marqueueLayout;

  @NonNull
  public final android.widget.FrameLayout enterRoomEffectLayout;

  @NonNull
  public final android.widget.FrameLayout msgListLayout;

  @NonNull
  public final android.widget.FrameLayout micListLayout;

  @NonNull
  public final android.widget.RadioGroup hornTypeGroup;

  @NonNull
  public final android.widget.FrameLayout pkMarqueueLayout;

  @NonNull
  public final android.widget.FrameLayout reachIntimacyLayout;

  @NonNull
  public final android.widget.FrameLayout roomPkLayout;

  /**
   * Also stored as scrollableRoomGroup and roomScrollGroup.
   */
  @NonNull
  public final com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup roomSwitchLayout;

  @NonNull
  public final android.widget.TextView sendButton;

  @NonNull
  public final android.widget.FrameLayout svgaLayout;

  @NonNull
  public final android.widget.TextView inputMaxCountTv;

  /**
   * Also stored as inputCountText.
   */
  @NonNull
  public final android.widget.TextView inputCountTv;

  /**
   * Also stored as hornInfoText.
   */
  @NonNull
  public final android.widget.TextView hornPriceTv;

  @NonNull
  public final android.widget.TextView hornOriginalPriceTv;

  @NonNull
  public final android.widget.FrameLayout userGuideLayout;

  @NonNull
  public final android.widget.FrameLayout userUnmuteGuideLayout;

  @NonNull
  public final android.view.View hornDivider;

  @NonNull
  public final android.widget.FrameLayout wodiLayout;

  /** The same view as {@link #roomSwitchLayout}. */
  @NonNull
  public final com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup scrollableRoomGroup;

  /** The same view as {@link #roomSwitchLayout}. */
  @NonNull
  public final com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup roomScrollGroup;

  /** The same view as {@link #msgEdit}. */
  @NonNull
  public final android.widget.EditText inputEdit;

  /** The same view as {@link #msgEdit}. */
  @NonNull
  public final android.widget.EditText speakInput;

  /** The same view as {@link #inputCountTv}. */
  @NonNull
  public final android.widget.TextView inputCountText;

  /** The same view as {@link #hornLayout}. */
  @NonNull
  public final android.widget.RelativeLayout hornTypeLayout;

  /** The same view as {@link #hornPriceTv}. */
  @NonNull
  public final android.widget.TextView hornInfoText;

  /** The same view as {@link #inputLayout}: the delayed close of the input hides it under this name. */
  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  /** The same view as {@link #bottomLayout}: the delayed close of the input shows it again under this name. */
  @NonNull
  public final android.widget.FrameLayout roomContentFrame;

  /**
   * Found by name when the binding is built, not passed in like the others. It is null when the
   * app has no id named slideLayout or no such view sits under the root. It carries no nullness
   * annotation, so callers must check it.
   */
  public final android.widget.RelativeLayout slideLayout;

  /**
   * Written by the implementation of setViewModel; null until that runs.
   */
  @Nullable
  protected com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel viewModel);

  /**
   * Resolves the id from the name through Resources.getIdentifier in the app's own package; an id
   * of 0 means the name is unknown, and then findViewById is skipped and null is returned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T findByName(View root, String idName) {
    int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    // The cast is unchecked here; a found view of another type fails with ClassCastException at
    // the caller's assignment, such as the RelativeLayout field it fills.
    return id == 0 ? null : (T) root.findViewById(id);
  }

  /**
   * The parameters arrive in a fixed order, and many share a type; for example, sixteen are
   * FrameLayouts. A swapped pair would compile and bind the wrong view to a name.
   */
  protected LiveAudioRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomLayout,
      com.renranex.roar.widget.roundview.RoundRelativeLayout backLastRoomLayout,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      android.widget.EditText msgEdit,
      android.widget.FrameLayout giftLayout,
      android.widget.FrameLayout handSuccessLayout,
      android.widget.RelativeLayout hornLayout,
      android.widget.LinearLayout inputLayout,
      android.view.View inputLayoutTop,
      android.widget.FrameLayout jiaoyouEffectLayout,
      android.widget.ImageView roomBgIv,
      android.widget.LinearLayout contentLayout,
      android.widget.FrameLayout titleLayout,
      android.widget.FrameLayout marqueueLayout,
      android.widget.FrameLayout enterRoomEffectLayout,
      android.widget.FrameLayout msgListLayout,
      android.widget.FrameLayout micListLayout,
      android.widget.RadioGroup hornTypeGroup,
      android.widget.FrameLayout pkMarqueueLayout,
      android.widget.FrameLayout reachIntimacyLayout,
      android.widget.FrameLayout roomPkLayout,
      com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup roomSwitchLayout,
      android.widget.TextView sendButton,
      android.widget.FrameLayout svgaLayout,
      android.widget.TextView inputMaxCountTv,
      android.widget.TextView inputCountTv,
      android.widget.TextView hornPriceTv,
      android.widget.TextView hornOriginalPriceTv,
      android.widget.FrameLayout userGuideLayout,
      android.widget.FrameLayout userUnmuteGuideLayout,
      android.view.View hornDivider,
      android.widget.FrameLayout wodiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.backLastRoomLayout = backLastRoomLayout;
    this.drawerLayout = drawerLayout;
    this.msgEdit = msgEdit;
    this.giftLayout = giftLayout;
    this.handSuccessLayout = handSuccessLayout;
    this.hornLayout = hornLayout;
    this.inputLayout = inputLayout;
    this.inputLayoutTop = inputLayoutTop;
    this.jiaoyouEffectLayout = jiaoyouEffectLayout;
    this.roomBgIv = roomBgIv;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.marqueueLayout = marqueueLayout;
    this.enterRoomEffectLayout = enterRoomEffectLayout;
    this.msgListLayout = msgListLayout;
    this.micListLayout = micListLayout;
    this.hornTypeGroup = hornTypeGroup;
    this.pkMarqueueLayout = pkMarqueueLayout;
    this.reachIntimacyLayout = reachIntimacyLayout;
    this.roomPkLayout = roomPkLayout;
    this.roomSwitchLayout = roomSwitchLayout;
    this.sendButton = sendButton;
    this.svgaLayout = svgaLayout;
    this.inputMaxCountTv = inputMaxCountTv;
    this.inputCountTv = inputCountTv;
    this.hornPriceTv = hornPriceTv;
    this.hornOriginalPriceTv = hornOriginalPriceTv;
    this.userGuideLayout = userGuideLayout;
    this.userUnmuteGuideLayout = userUnmuteGuideLayout;
    this.hornDivider = hornDivider;
    this.wodiLayout = wodiLayout;
    // The alias fields copy references, not views: each names the same object as the parameter it
    // is set from.
    this.scrollableRoomGroup = roomSwitchLayout;
    this.roomScrollGroup = roomSwitchLayout;
    this.inputEdit = msgEdit;
    this.speakInput = msgEdit;
    this.inputCountText = inputCountTv;
    this.hornTypeLayout = hornLayout;
    this.hornInfoText = hornPriceTv;
    this.loadingLayout = inputLayout;
    this.roomContentFrame = bottomLayout;
    // Needs the root's resources and context, so the lookup runs once per binding, after
    // everything passed in has been stored.
    this.slideLayout = findByName(_root, "slideLayout");
  }

  @NonNull
  public static LiveAudioRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads pass the library's default component to the deprecated ones, which do
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveAudioRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveAudioRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_audio_room through the data-binding library and returns its binding;
    // attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<LiveAudioRoomBinding>inflateInternal(inflater, R.layout.live_audio_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveAudioRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveAudioRoomBinding>inflateInternal(inflater, R.layout.live_audio_room, null, false, component);
  }

  public static LiveAudioRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveAudioRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the library's result to this type.
    return (LiveAudioRoomBinding) ViewDataBinding.bind(component, view, R.layout.live_audio_room);
  }
}
