/*
 * Implements the activity_setting_room_admin binding. One mapBindings pass finds the root
 * LinearLayout and four views with ids, and the constructor hands those views to the base class in
 * its parameter order. A model set through setViewModel, or setVariable with id 3, is stored in
 * the base field and marks dirty bit 0x1; invalidateAll sets 0x2 instead. executeBindings clears
 * the bits without writing to any view.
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
 * Binding of layout activity_setting_room_admin, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..3; the root is slot 0.
 */
public class ActivitySettingRoomAdminBindingImpl extends ActivitySettingRoomAdminBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backView, 1);
    sViewsWithIds.put(R.id.addAdminButton, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    // Four ids take slots 1 to 4, so the public constructor asks for five slots, with the root in
    // slot 0.
    sViewsWithIds.put(R.id.adminCountText, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingRoomAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySettingRoomAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is addAdminButton, adminCountText, backView, recyclerView, so slots 2, 4, 1
    // and 3 are passed in that order. Swapping the two TextView casts would still compile but
    // would bind the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Property id 3, the same id that setVariable accepts, is announced before the rebind is
    // requested.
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
  }
}
