/*
 * Binds a toolbar view model to the toolbar. The setter stores the model, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later copies the title and installs a listener on the back
 * button. The id table puts the toolbar in slot 1, so the superclass receives it already found.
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
 * Binding of layout layout_toolbar, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..1; the root is slot 0.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot array of two: slot 0 is the LinearLayout root and slot 1 is the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]);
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
    // In this binding, the toolbar view model is variable id 1.
    if (1 == variableId) {
      setToolbarViewModel((com.renranex.roar.ui.base.viewmodel.ToolbarViewModel) variable);
      return true;
    }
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
      mDirtyFlags = 0;
    }
    com.renranex.roar.ui.base.viewmodel.ToolbarViewModel viewModel = mToolbarViewModel;
    // With a null model nothing is touched, so the toolbar keeps the title and listener from the
    // last bind. Either dirty bit is enough to reach this branch: 0x1 from the setter or 0x2 from
    // invalidateAll.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // A null title value becomes an empty title instead of leaving the old one in place.
      String title = viewModel.titleText.getValue();
      this.toolbar.setTitle(title == null ? "" : title);
      // Each bind makes a new listener that holds the model seen at that time.
      this.toolbar.setNavigationOnClickListener(new ToolbarBackClick(viewModel));
    }
  }

  public void setToolbarViewModel(@Nullable com.renranex.roar.ui.base.viewmodel.ToolbarViewModel toolbarViewModel) {
    this.mToolbarViewModel = toolbarViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /** The navigation (back) button runs the view model's back action. */
  static final class ToolbarBackClick implements View.OnClickListener {
    private final com.renranex.roar.ui.base.viewmodel.ToolbarViewModel viewModel;

    ToolbarBackClick(com.renranex.roar.ui.base.viewmodel.ToolbarViewModel viewModel) {
      this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
      // Each tap of the navigation button fires the model's back action once.
      viewModel.backOnClick.call();
    }
  }
}
