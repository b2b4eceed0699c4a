/*
 * Fills the nine views with ids from an id table and keeps the root plus one extra text view. On
 * each rebind, that text view gets a click listener that calls sndMsgClick on the view model.
 * Setting the model sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings reads and
 * clears both bits under the lock.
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
 * Binding of layout live_room_bottom_oper_fragment, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..9; the root is slot 0; slot 10, the speak button, calls the view model's sndMsgClick.
 */
public class LiveRoomBottomOperFragmentBindingImpl extends LiveRoomBottomOperBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the cast order in the constructor, from drawerBtn in slot 1
    // through ownMuteBtn in slot 9.
    sViewsWithIds.put(R.id.drawerBtn, 1);
    sViewsWithIds.put(R.id.faceBtn, 2);
    sViewsWithIds.put(R.id.giftBtn, 3);
    sViewsWithIds.put(R.id.hudongIcon, 4);
    sViewsWithIds.put(R.id.hudongSvga, 5);
    sViewsWithIds.put(R.id.micButton, 6);
    sViewsWithIds.put(R.id.msgBtn, 7);
    sViewsWithIds.put(R.id.muteAllToggle, 8);
    sViewsWithIds.put(R.id.ownMuteBtn, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 10 has no entry in the id table, so it is found by its binding tag; it is used without a
   * null check, so the layout must contain it.
   */
  @NonNull
  private final android.widget.TextView mboundView10;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveRoomBottomOperFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root in 0, the views with ids in 1 to 9, and the tagged text view in 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LiveRoomBottomOperFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (View) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.ImageView) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 3 is the view model; the value is stored as a plain Object.
    if (3 == variableId) {
      setViewModel((Object) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      Object viewModel = mViewModel;
      // The lambda captures the model seen at bind time and casts it only on click. A model of
      // another type is accepted by the setter but throws ClassCastException when the view is
      // tapped. A null model removes the listener.
      this.mboundView10.setOnClickListener(viewModel == null ? null
          : v -> ((com.renranex.roar.ui.live.fragment.LiveRoomBottomOperViewModel) viewModel).sndMsgClick());
    }
  }
}
