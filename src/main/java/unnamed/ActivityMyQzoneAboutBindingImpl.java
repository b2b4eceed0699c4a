/*
 * Binds the activity_my_qzone_about layout, whose root LinearLayout holds twenty-one views with
 * ids, grouped by the name prefixes apprenticeship, car, intimacy, gift and vipCard, plus a scroll
 * view. The class extends ViewDataBinding directly, so the view fields and the view-model field
 * are declared here rather than in a base binding. The constructor fills every field from one
 * mapBindings pass. setViewModel and invalidateAll set dirty bits and request a rebind, and
 * executeBindings takes and clears those bits without touching any view.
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
 * Binding of layout activity_my_qzone_about, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..21; the root is slot 0.
 */
public class ActivityMyQzoneAboutBindingImpl extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is the view's index in the bindings array, and the constructor reads the same
    // indices. Adding a view therefore needs a new entry here, a larger slot count in the public
    // constructor and a matching cast.
    sViewsWithIds.put(R.id.apprenticeshipDetail, 1);
    sViewsWithIds.put(R.id.apprenticeshipLayout, 2);
    sViewsWithIds.put(R.id.apprenticeshipList, 3);
    sViewsWithIds.put(R.id.apprenticeshipMore, 4);
    sViewsWithIds.put(R.id.btnNeedLight, 5);
    sViewsWithIds.put(R.id.carLayout, 6);
    sViewsWithIds.put(R.id.carList, 7);
    sViewsWithIds.put(R.id.intimacyDetail, 8);
    sViewsWithIds.put(R.id.intimacyLayout, 9);
    sViewsWithIds.put(R.id.intimacyList, 10);
    sViewsWithIds.put(R.id.LLGiftList, 11);
    sViewsWithIds.put(R.id.my_qzone_scroll, 12);
    sViewsWithIds.put(R.id.recvGiftList, 13);
    sViewsWithIds.put(R.id.tvApprenticeshipCount, 14);
    sViewsWithIds.put(R.id.tvCarCount, 15);
    sViewsWithIds.put(R.id.tvGiftCount, 16);
    sViewsWithIds.put(R.id.tvIntimacyCount, 17);
    sViewsWithIds.put(R.id.tvVipCardCount, 18);
    sViewsWithIds.put(R.id.vipCardDetail, 19);
    sViewsWithIds.put(R.id.vipCardLayout, 20);
    sViewsWithIds.put(R.id.vipCardList, 21);
  }

  @NonNull
  public final android.widget.ImageView apprenticeshipDetail;
  @NonNull
  public final android.widget.LinearLayout apprenticeshipLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView apprenticeshipList;
  @NonNull
  public final android.widget.TextView apprenticeshipMore;
  @NonNull
  public final android.widget.TextView btnNeedLight;
  @NonNull
  public final android.widget.LinearLayout carLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carList;
  @NonNull
  public final android.widget.ImageView intimacyDetail;
  @NonNull
  public final android.widget.LinearLayout intimacyLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView intimacyList;
  @NonNull
  public final android.widget.LinearLayout LLGiftList;
  @NonNull
  public final com.renranex.roar.utils.UserScollView myQzoneScroll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recvGiftList;
  @NonNull
  public final android.widget.TextView tvApprenticeshipCount;
  @NonNull
  public final android.widget.TextView tvCarCount;
  @NonNull
  public final android.widget.TextView tvGiftCount;
  @NonNull
  public final android.widget.TextView tvIntimacyCount;
  @NonNull
  public final android.widget.TextView tvVipCardCount;
  @NonNull
  public final android.widget.ImageView vipCardDetail;
  @NonNull
  public final android.widget.LinearLayout vipCardLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vipCardList;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Holds the last object given to setViewModel, or to setVariable with id 3; executeBindings does
   * not read it.
   */
  @Nullable
  private Object mViewModel;

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x2; setViewModel adds
   * 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyQzoneAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots means the root in slot 0 plus the twenty-one ids at 1 to 21; the count must be one
    // more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityMyQzoneAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields nothing observable is tracked, which is why onFieldChange can return
    // false for every call.
    super(bindingComponent, root, 0);
    this.apprenticeshipDetail = (android.widget.ImageView) bindings[1];
    this.apprenticeshipLayout = (android.widget.LinearLayout) bindings[2];
    this.apprenticeshipList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.apprenticeshipMore = (android.widget.TextView) bindings[4];
    this.btnNeedLight = (android.widget.TextView) bindings[5];
    this.carLayout = (android.widget.LinearLayout) bindings[6];
    this.carList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
    this.intimacyDetail = (android.widget.ImageView) bindings[8];
    this.intimacyLayout = (android.widget.LinearLayout) bindings[9];
    this.intimacyList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.LLGiftList = (android.widget.LinearLayout) bindings[11];
    this.myQzoneScroll = (com.renranex.roar.utils.UserScollView) bindings[12];
    this.recvGiftList = (androidx.recyclerview.widget.RecyclerView) bindings[13];
    this.tvApprenticeshipCount = (android.widget.TextView) bindings[14];
    this.tvCarCount = (android.widget.TextView) bindings[15];
    this.tvGiftCount = (android.widget.TextView) bindings[16];
    this.tvIntimacyCount = (android.widget.TextView) bindings[17];
    this.tvVipCardCount = (android.widget.TextView) bindings[18];
    this.vipCardDetail = (android.widget.ImageView) bindings[19];
    this.vipCardLayout = (android.widget.LinearLayout) bindings[20];
    this.vipCardList = (androidx.recyclerview.widget.RecyclerView) bindings[21];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then stores this binding on
    // the root view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than ORing into them, so a pending 0x1 is dropped and the
      // state is 0x2 whatever came before.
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
    // Only id 3 is accepted. Any other id returns false, which tells the caller that the variable
    // does not belong to this layout.
    if (3 == variableId) {
      setViewModel((Object) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change through property id 3 before the rebind is
    // requested.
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
      // The flags are copied and cleared under the lock. A setViewModel on another thread
      // therefore either lands before the copy or sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
