/*
 * Binds a dialog layout that has no variables or expressions. The constructor has mapBindings
 * collect the views into a 13-slot array, hands slots 1 to 12 to the parent's view fields, keeps
 * slot 0 as the root LinearLayout and marks itself for a first rebind. Dirty flags guarded by the
 * object's lock record pending work: invalidateAll sets one flag and requests a rebind, and
 * executeBindings only clears them.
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
 * Binding of layout my_page_car_dlg, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..12; the root is slot 0.
 */
public class MyPageCarDlgBindingImpl extends MyPageCarDlgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot that view takes in the bindings array, and the constructor reads
    // slots by these numbers, so both places must change together.
    sViewsWithIds.put(R.id.closeBtn, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.ivFirst, 3);
    sViewsWithIds.put(R.id.ivSecond, 4);
    sViewsWithIds.put(R.id.roundLayout, 5);
    sViewsWithIds.put(R.id.svgaImage, 6);
    sViewsWithIds.put(R.id.textOne, 7);
    sViewsWithIds.put(R.id.textTwo, 8);
    sViewsWithIds.put(R.id.textThree, 9);
    sViewsWithIds.put(R.id.tvCarName, 10);
    sViewsWithIds.put(R.id.tvCarPrice, 11);
    sViewsWithIds.put(R.id.tvCarSource, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits start set, so a pending binding shows even before invalidateAll narrows the flags to
   * 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MyPageCarDlgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MyPageCarDlgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, so onFieldChange has nothing to report. The parent takes its views in
    // its own parameter order, which is why closeBtn's slot 1 comes after textThree's slot 9.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.renranex.roar.widget.roundview.RoundRelativeLayout) bindings[5]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root view with this binding.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing the flags in one locked step lets an invalidation made during this
      // pass set them again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
