/*
 * Finds the twelve views of layout first_recharge_award in one pass, using a fixed map from view
 * id to array slot. It then hands them to FirstRechargeAwardBinding and keeps the root
 * LinearLayout. The layout has no variables, so setVariable turns down every id. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flags that say a
 * rebind is pending.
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
 * Binding of layout first_recharge_award, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..12; the root is slot 0.
 */
public class FirstRechargeAwardBindingImpl extends FirstRechargeAwardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here decide the indexes read in the private constructor, so the two must
    // change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 1);
    sViewsWithIds.put(R.id.twoGiftsView, 2);
    sViewsWithIds.put(R.id.middleGiftLayout, 3);
    sViewsWithIds.put(R.id.firstGiftImage, 4);
    sViewsWithIds.put(R.id.firstGiftName, 5);
    sViewsWithIds.put(R.id.firstGiftCount, 6);
    sViewsWithIds.put(R.id.middleGiftImage, 7);
    sViewsWithIds.put(R.id.middleGiftName, 8);
    sViewsWithIds.put(R.id.middleGiftCount, 9);
    sViewsWithIds.put(R.id.lastGiftImage, 10);
    sViewsWithIds.put(R.id.lastGiftName, 11);
    sViewsWithIds.put(R.id.lastGiftCount, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FirstRechargeAwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one slot for the root plus the twelve slots mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FirstRechargeAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, which is alphabetical by field name, so
    // slot indexes jump about. For example, firstGiftCount is the second parameter but slot 6, and
    // twoGiftsView is last but slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]);
    // Slot 0 is always the root, which here is a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind, and requestRebind schedules executeBindings to clear it.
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
    // No variables are declared, so every id returns false.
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
