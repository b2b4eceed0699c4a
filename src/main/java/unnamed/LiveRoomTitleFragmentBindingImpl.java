/*
 * Gives the title-bar layout's views to a binding object and tracks which bound data has changed.
 * The public constructor maps the inflated tree into a 43-slot array once. The private constructor
 * passes the slots to the base class, keeps the root in its own field, tags the root and marks all
 * bindings dirty. setViewModel accepts only the title view-model type, and executeBindings takes
 * and clears the dirty bits under the object's lock without writing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draridex.hwpeiyuyin.R;

/**
 * Binding of layout live_room_title_fragment, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..42; the root is slot 0.
 */
public class LiveRoomTitleFragmentBindingImpl extends LiveRoomTitleFragmentBinding {
  /**
   * There are no included sub-layouts, so views are found only through the id table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers decide array positions: for example, followBtn goes to slot 6 and is read below
    // as bindings[6].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roomInfoLayout, 1);
    sViewsWithIds.put(R.id.roomNameText, 2);
    sViewsWithIds.put(R.id.subLayout, 3);
    sViewsWithIds.put(R.id.noticeLayout, 4);
    sViewsWithIds.put(R.id.fireNoticeContainer, 5);
    sViewsWithIds.put(R.id.followBtn, 6);
    sViewsWithIds.put(R.id.firstTextButton, 7);
    sViewsWithIds.put(R.id.secondTextButton, 8);
    sViewsWithIds.put(R.id.rankLayout, 9);
    sViewsWithIds.put(R.id.rankAvatar1, 10);
    sViewsWithIds.put(R.id.rankAvatar2, 11);
    sViewsWithIds.put(R.id.rankAvatar3, 12);
    sViewsWithIds.put(R.id.playMethodLayout, 13);
    sViewsWithIds.put(R.id.vipCardView, 14);
    sViewsWithIds.put(R.id.vipCount, 15);
    sViewsWithIds.put(R.id.shareView, 16);
    sViewsWithIds.put(R.id.moreBtn, 17);
    sViewsWithIds.put(R.id.closeBtn, 18);
    sViewsWithIds.put(R.id.firstLayout, 19);
    sViewsWithIds.put(R.id.firstImage, 20);
    sViewsWithIds.put(R.id.firstIcon, 21);
    sViewsWithIds.put(R.id.firstTitle, 22);
    sViewsWithIds.put(R.id.firstLinearLayout, 23);
    sViewsWithIds.put(R.id.secondLayout, 24);
    sViewsWithIds.put(R.id.secondImage, 25);
    sViewsWithIds.put(R.id.secondIcon, 26);
    sViewsWithIds.put(R.id.secondTitle, 27);
    sViewsWithIds.put(R.id.secondLinearLayout, 28);
    sViewsWithIds.put(R.id.thirdLayout, 29);
    sViewsWithIds.put(R.id.thirdImage, 30);
    sViewsWithIds.put(R.id.thirdTitle, 31);
    sViewsWithIds.put(R.id.thirdLinearLayout, 32);
    sViewsWithIds.put(R.id.fourthLayout, 33);
    sViewsWithIds.put(R.id.fourthImage, 34);
    sViewsWithIds.put(R.id.fourthTitle, 35);
    sViewsWithIds.put(R.id.fourthLinearLayout, 36);
    sViewsWithIds.put(R.id.fifthLayout, 37);
    sViewsWithIds.put(R.id.fifthLinearLayout, 38);
    sViewsWithIds.put(R.id.sixthLayout, 39);
    sViewsWithIds.put(R.id.seventhLayout, 40);
    sViewsWithIds.put(R.id.frameContainer, 41);
    sViewsWithIds.put(R.id.divider, 42);
  }

  /**
   * This holds the root view. Slot 0 is not passed to the base class, so this is the only
   * reference this class keeps to it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The all-ones start value is
   * overwritten by invalidateAll during construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveRoomTitleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  // firstTextButton is the follow button (followBtn), secondIcon the more button (moreBtn) and fourthLinearLayout the
  // notice (noticeLayout): the code sets and reads each under both names.
  private LiveRoomTitleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 6 and 17 each go to two parameters, so two base fields hold one view object. Slots
    // 0, 7, 26 and 36 are mapped but not passed here.
    super(bindingComponent, root, 0
        , (com.renranex.roar.widget.RoundImageView) bindings[20]
        , (com.renranex.roar.widget.RoundImageView) bindings[25]
        , (com.renranex.roar.widget.RoundImageView) bindings[30]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[29]
        , (com.renranex.roar.widget.roundview.RoundTextView) bindings[6]
        , (android.widget.FrameLayout) bindings[41]
        , (com.renranex.roar.widget.RoundImageView) bindings[34]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[32]
        , (com.renranex.roar.widget.roundview.RoundTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.TextView) bindings[22]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[31]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.widget.TextView) bindings[35]
        , (android.view.View) bindings[42]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (com.renranex.roar.widget.roundview.RoundTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (com.renranex.roar.widget.RoundImageView) bindings[10]
        , (com.renranex.roar.widget.RoundImageView) bindings[11]
        , (com.renranex.roar.widget.RoundImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout put on the root for mapping, now that mapping is done.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so later lookups from the root return this object.
    setRootTag(root);
    // This must come last: it sets the dirty bits and schedules the first rebind only after every
    // field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces rather than ORs, so a pending 0x1 is dropped and only 0x2 is left.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is nonzero from construction until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (3 == variableId) {
      // A variable of another type makes this cast throw ClassCastException, while null passes
      // through and clears the model.
      setViewModel((com.renranex.roar.ui.live.fragment.LiveRoomTitleViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.renranex.roar.ui.live.fragment.LiveRoomTitleViewModel viewModel) {
    // The model is stored before the dirty bit is raised, so the rebind that requestRebind
    // schedules sees the new value.
    this.viewModel = viewModel;
    synchronized (this) {
      // The OR keeps pending bits: 0x2 from invalidateAll becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners of property id 3 are told of the change before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and reset under one lock, so a bit raised concurrently is either in this
    // snapshot or stays set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
