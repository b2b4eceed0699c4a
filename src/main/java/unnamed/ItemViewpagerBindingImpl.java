/*
 * Binds one pager item's view model to its title text view. Setting the model sets a dirty bit and
 * asks for a rebind, and executeBindings later copies the title and attaches a click listener. The
 * dirty bits are read and cleared under the object's lock, so each pass works from one consistent
 * snapshot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renranex.roar.ui.viewpager.vm.ItemViewModel;

/**
 * Binding of layout item_viewpager, one page of the view-pager screen: the text view tagged
 * "binding_1" shows the page's title, and a click on it runs the page's click command.
 */
public class ItemViewpagerBindingImpl extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /** Null when the layout has no view tagged "binding_1". */
  @Nullable
  private final TextView mboundView1;
  @Nullable
  private ItemViewModel mViewModel;
  /**
   * Bit 0x1 means the view model changed and bit 0x2 means rebind everything; the constructor's
   * call to invalidateAll replaces this start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root and slot 1 the tagged text view; with no id table, the text
    // view can only be found by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    if (this.mboundView1 != null) {
      this.mboundView1.setTag(null);
    }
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
    // Variable id 3 is the view model; any other id returns false, so the caller knows the value
    // was not applied.
    if (3 == variableId) {
      setViewModel((ItemViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields (its field count is 0), so a field change never
    // needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemViewModel viewModel = mViewModel;
    // Either bit rebinds: after setViewModel, 0x1 & 0x3 is 1, and after invalidateAll, 0x2 & 0x3
    // is 2.
    if ((dirtyFlags & 0x3L) != 0 && mboundView1 != null) {
      mboundView1.setText(viewModel != null ? viewModel.title : null);
      // A null model clears both the title and the click listener; otherwise a new listener wraps
      // the model that is current at bind time.
      mboundView1.setOnClickListener(viewModel != null ? new ItemClick(viewModel) : null);
    }
  }

  static final class ItemClick implements View.OnClickListener {
    private final ItemViewModel viewModel;

    ItemClick(ItemViewModel viewModel) {
      this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
      // If the model has no click command, a tap does nothing.
      if (viewModel.clickCommand != null) {
        viewModel.clickCommand.execute();
      }
    }
  }
}
