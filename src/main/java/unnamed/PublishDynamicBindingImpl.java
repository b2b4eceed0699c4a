/*
 * Binding for the publish-dynamic layout. mapBindings fills an 18-slot array of views, and the
 * constructor hands those views to PublishDynamicBinding. mDirtyFlags, guarded by this, tracks
 * pending work: it starts with every bit set, invalidateAll narrows it to 0x2 and requests a
 * rebind, and executeBindings reads and clears it without writing to any view. The view model is
 * only stored; setting it changes no flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renranex.roar.ui.viewmodule.PublishDynamicViewModule;

public class PublishDynamicBindingImpl extends PublishDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.titleLayout, 1);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.mBackBtn, 2);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_publish, 3);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_publish_content, 4);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_publish_count, 5);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.layout_default, 6);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_add_photo, 7);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_add_mic, 8);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.layout_photos, 9);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.layout_mic, 10);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.auioPlayViewLayout, 11);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.iv_publish_mic_load, 12);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.ivAudioStop, 13);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.playAudioAnim, 14);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.durations, 15);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.iv_publish_close, 16);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.tv_mic_error, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: one root slot plus the 17 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass parameter order, not by number; for example bindings[11],
     * the auioPlayViewLayout view, is the first view argument.
     */
    private PublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x2, so
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, as the view model; any other id returns false and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((PublishDynamicViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without touching mDirtyFlags or requesting a rebind.
     */
    @Override
    public void setViewModel(@Nullable PublishDynamicViewModule ViewModel) {
        this.viewModule = ViewModel;
    }

    /**
     * No observable fields are registered, since localFieldCount is 0, so changes are never
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so an invalidation made meanwhile is either
        // seen here or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
