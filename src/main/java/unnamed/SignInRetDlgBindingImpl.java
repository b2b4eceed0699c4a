/*
 * Concrete binding for sign_in_ret_dlg. The static map puts the close button in slot 1, the gift
 * rows in slots 2 to 10 as icon, name and count for rows one to three, and the target view in slot
 * 11. The constructor reorders those slots into the parent's parameter order and keeps the root
 * LinearLayout from slot 0. The layout has no variables, so a rebind only clears the dirty flags.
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
 * Binding of layout sign_in_ret_dlg, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..11; the root is slot 0.
 */
public class SignInRetDlgBindingImpl extends SignInRetDlgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeBtn, 1);
    // Row n uses slots 3n-1, 3n and 3n+1 for its icon, name and count. For row 2 that gives slots
    // 5, 6 and 7, which the constructor passes as giftIcon2, giftName2 and giftCount2.
    sViewsWithIds.put(R.id.giftIcon1, 2);
    sViewsWithIds.put(R.id.giftName1, 3);
    sViewsWithIds.put(R.id.giftCount1, 4);
    sViewsWithIds.put(R.id.giftIcon2, 5);
    sViewsWithIds.put(R.id.giftName2, 6);
    sViewsWithIds.put(R.id.giftCount2, 7);
    sViewsWithIds.put(R.id.giftIcon3, 8);
    sViewsWithIds.put(R.id.giftName3, 9);
    sViewsWithIds.put(R.id.giftCount3, 10);
    sViewsWithIds.put(R.id.giftTargetView, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignInRetDlgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 is the root plus eleven views with ids. It must be higher than 11, the highest
    // slot in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SignInRetDlgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not slot order. For example, giftCount1
    // comes from slot 4 and is passed second, right after closeBtn from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[11]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is set and schedules the first rebind.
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
      dirtyFlags = mDirtyFlags;
      // Only the flags are cleared; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
