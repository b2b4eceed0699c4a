/*
 * Binds layout fragment_form. Slot 1 holds the root of the included toolbar, which bindIncluded
 * wraps in a LayoutToolbarBinding that becomes a contained child of this binding. Each of
 * invalidateAll, hasPendingBindings and executeBindings also forwards to the child, so the toolbar
 * is marked, checked and rebound together with this binding. Variable id 3 goes to setViewModel,
 * which sets dirty bit 0x1, notifies listeners and requests a rebind.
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
 * Binding of layout fragment_form, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..1; the root is slot 0.
 */
public class FragmentFormBindingImpl extends FragmentFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // toolbarLayout is the id of the include, so slot 1 receives the included layout's root view.
    sViewsWithIds.put(R.id.toolbarLayout, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 2 holds the root and the included toolbar's root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar binding must exist before the superclass constructor runs, because the final
    // field is set there.
    super(bindingComponent, root, 0
        , bindIncluded(bindingComponent, (View) bindings[1]));
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar binding as contained in this one, so that the two are rebound
    // together.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  /** The included toolbar gets its own binding, made from its root view. */
  private static LayoutToolbarBinding bindIncluded(DataBindingComponent bindingComponent, View view) {
    // A missing include root gives a null toolbar binding, which the later null checks handle.
    return view == null ? null : LayoutToolbarBinding.bind(view, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // A full rebind here also marks every binding in the toolbar as dirty.
    if (toolbarLayout != null) {
      toolbarLayout.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending for this binding, even when this binding's own
    // flags are 0.
    return toolbarLayout != null && toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 3 is taken; any other id returns false.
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
      // The OR keeps a pending bit 0x2, which would leave the flags at 0x3.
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
      // The flags are cleared before the child rebinds, so a change made meanwhile stays pending.
      mDirtyFlags = 0;
    }
    if (toolbarLayout != null) {
      // Runs the toolbar's pending bindings right away, as part of this rebind.
      toolbarLayout.executePendingBindings();
    }
  }
}
