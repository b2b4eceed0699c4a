/*
 * Abstract data-binding class for the publish-dynamic screen. It holds a final reference to each
 * view found in layout activity_publish_dynamic and the current view-model. Its static inflate and
 * bind methods create or attach the binding for that layout and return it as this type. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, and those do the inflating or binding.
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
 * Binding of layout activity_publish_dynamic: one field per view with an id.
 */
public abstract class PublishDynamicBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the view the implementation found, and is
   * final afterwards.
   */
  @NonNull
  public final android.widget.RelativeLayout auioPlayViewLayout;

  @NonNull
  public final android.widget.TextView durations;

  @NonNull
  public final android.widget.ImageView ivAudioStop;

  @NonNull
  public final android.widget.RelativeLayout ivPublishClose;

  @NonNull
  public final android.widget.ProgressBar ivPublishMicLoad;

  @NonNull
  public final android.widget.LinearLayout layoutDefault;

  @NonNull
  public final android.widget.RelativeLayout layoutMic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView layoutPhotos;

  @NonNull
  public final android.widget.ImageView mBackBtn;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView playAudioAnim;

  @NonNull
  public final android.widget.RelativeLayout titleLayout;

  @NonNull
  public final android.widget.TextView tvAddMic;

  @NonNull
  public final android.widget.TextView tvAddPhoto;

  @NonNull
  public final android.widget.TextView tvMicError;

  @NonNull
  public final android.widget.TextView tvPublish;

  @NonNull
  public final android.widget.EditText tvPublishContent;

  @NonNull
  public final android.widget.TextView tvPublishCount;

  /**
   * The view-model given to the binding. It is protected so the implementation can store and read
   * it, and here only the abstract setViewModel is declared for setting it.
   */
  @Nullable
  protected com.renranex.roar.ui.viewmodule.PublishDynamicViewModule viewModule;

  public abstract void setViewModel(@Nullable com.renranex.roar.ui.viewmodule.PublishDynamicViewModule viewModel);

  /**
   * _localFieldCount is the number of observable fields the implementation watches, passed
   * straight on to ViewDataBinding. The views arrive in this parameter order, which the
   * implementation's casts must follow.
   */
  protected PublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout auioPlayViewLayout,
      android.widget.TextView durations,
      android.widget.ImageView ivAudioStop,
      android.widget.RelativeLayout ivPublishClose,
      android.widget.ProgressBar ivPublishMicLoad,
      android.widget.LinearLayout layoutDefault,
      android.widget.RelativeLayout layoutMic,
      androidx.recyclerview.widget.RecyclerView layoutPhotos,
      android.widget.ImageView mBackBtn,
      com.opensource.svgaplayer.SVGAImageView playAudioAnim,
      android.widget.RelativeLayout titleLayout,
      android.widget.TextView tvAddMic,
      android.widget.TextView tvAddPhoto,
      android.widget.TextView tvMicError,
      android.widget.TextView tvPublish,
      android.widget.EditText tvPublishContent,
      android.widget.TextView tvPublishCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auioPlayViewLayout = auioPlayViewLayout;
    this.durations = durations;
    this.ivAudioStop = ivAudioStop;
    this.ivPublishClose = ivPublishClose;
    this.ivPublishMicLoad = ivPublishMicLoad;
    this.layoutDefault = layoutDefault;
    this.layoutMic = layoutMic;
    this.layoutPhotos = layoutPhotos;
    this.mBackBtn = mBackBtn;
    this.playAudioAnim = playAudioAnim;
    this.titleLayout = titleLayout;
    this.tvAddMic = tvAddMic;
    this.tvAddPhoto = tvAddPhoto;
    this.tvMicError = tvMicError;
    this.tvPublish = tvPublish;
    this.tvPublishContent = tvPublishContent;
    this.tvPublishCount = tvPublishCount;
  }

  @NonNull
  public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout root is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_publish_dynamic and returns the binding made for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<PublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PublishDynamicBinding>inflateInternal(inflater, R.layout.activity_publish_dynamic, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_publish_dynamic layout.
   */
  public static PublishDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (PublishDynamicBinding) ViewDataBinding.bind(component, view, R.layout.activity_publish_dynamic);
  }
}
