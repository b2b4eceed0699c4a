/*
 * Data binding for a layout with a LinearLayout root, a ViewPager and a TabLayout, which feeds a
 * ViewPagerViewModel and a ViewPagerBindingAdapter into the pager. Setters and changes to the
 * model's observable items list set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then resets the pager's adapter from the model's
 * item binding, items and title provider, and attaches the page-change command. Bit 1 marks an
 * items change, 2 the adapter, 4 the view model and 8 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renranex.roar.ui.viewpager.vm.ItemViewModel;
import com.renranex.roar.ui.viewpager.vm.ViewPagerViewModel;
import com.draridex.hwpeiyuyin.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPagerBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    
    public ViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        // Collects three views into an array: slot 0 is the root, 1 the ViewPager and 2 the
        // TabLayout, which is mapped by id in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }
    
    private boolean onChangeViewModelItems(ObservableList<ItemViewModel> list, int fieldId) {
        // Only fieldId 0 counts as a change; it marks bit 1 dirty and reports true so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            
            return true;
        }
        
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list that executeBindings registers with
        // updateRegistration(0, items).
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelItems(((ObservableList<ItemViewModel>) object),
                        fieldId);
            }
        }
        
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long mDirtyFlags;
        ScrollCommand scrollCommand = null;
        ItemBinding itemBinding = null;
        ObservableList<ItemViewModel> items = null;
        BindingViewPagerAdapter.PageTitles factory = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        ViewPagerBindingAdapter adapter = this.mAdapter;
        ViewPagerViewModel viewModel = this.mViewModel;
        // Mask 15 covers all four bits, so any dirt re-reads the model. Mask 12 covers only the
        // view-model and full-invalidate bits, which are the only ones that reload
        // pageChangeCommand.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) == 0) {
                // The local mDirtyFlags shadows the field and equals dirtyFlags on every branch.
                mDirtyFlags = dirtyFlags;
            } else if (viewModel != null) {
                mDirtyFlags = dirtyFlags;
                scrollCommand = viewModel.pageChangeCommand;
            } else {
                mDirtyFlags = dirtyFlags;
            }
            
            if (viewModel != null) {
                itemBinding = viewModel.itemBinding;
                factory = viewModel.titleProvider;
                items = viewModel.items;
            } else {
                itemBinding = null;
                factory = null;
            }
            // Re-registering moves the observer to the current items list; with no view model,
            // items is null and any earlier list stops being observed.
            this.updateRegistration(0, items);
        } else {
            mDirtyFlags = dirtyFlags;
        }
        
        // Example: setAdapter alone leaves 2. Because 2 & 15 is nonzero, the adapter is reset, but
        // 2 & 12 is 0, so the scroll command is not rebound.
        if ((mDirtyFlags & 15) != 0) {
            BindingCollectionAdapters.setAdapter(this.viewPager, itemBinding, items, adapter, factory);
        }
        
        if ((mDirtyFlags & 12) != 0) {
            ViewBindingAdapters.onScrollChangeCommand(this.viewPager, null, scrollCommand, null);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces pending bits; 8 passes both the 15 and 12 checks, so every
            // binding runs.
            this.mDirtyFlags = 8;
        }
        
        this.requestRebind();
    }
    
    @Override
    public void setAdapter(ViewPagerBindingAdapter pagerAdapter) {
        this.mAdapter = pagerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        
        // Property id 2 matches the adapter id that setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object object) {
        // Variable id 2 is the adapter and 3 the view model; any other id is rejected with false.
        if (2 == variableId) {
            this.setAdapter(((ViewPagerBindingAdapter) object));
            return true;
        }
        
        if (3 == variableId) {
            this.setViewModel(((ViewPagerViewModel) object));
            return true;
        }
        
        return false;
    }
    
    @Override
    public void setViewModel(ViewPagerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tabs view is located by id, into binding slot 2.
        sViewsWithIds.put(R.id.tabs, 2);
    }
    
    private ViewPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single items list.
        super(component, view, 1, (TabLayout) bindings[2], (ViewPager) bindings[1]);
        // All bits are set so pending bindings report true at once; invalidateAll then sets 8.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared after mapBindings has used them to find these views.
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
