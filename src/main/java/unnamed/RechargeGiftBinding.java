/*
 * Data-binding class for a layout with a LinearLayout root and eighteen views that have IDs: two
 * first-gift groups and three second-gift groups, each of remaining days, picture and name, plus
 * two recharge buttons and a close button. The static table maps each view ID to a slot in the
 * 19-element array that mapBindings fills, with the root at slot 0, and the private constructor
 * passes those slots to the base class in a fixed order. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draridex.hwpeiyuyin.R;

public class RechargeGiftBinding extends RechargeGiftBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor; for example closeBtn is
        // slot 18 and is passed first, as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstGiftRemainDays1, 1);
        sViewsWithIds.put(R.id.firstGiftPic1, 2);
        sViewsWithIds.put(R.id.firstGiftName1, 3);
        sViewsWithIds.put(R.id.firstGiftRemainDays2, 4);
        sViewsWithIds.put(R.id.firstGiftPic2, 5);
        sViewsWithIds.put(R.id.firstGiftName2, 6);
        sViewsWithIds.put(R.id.secondGiftRemainDays1, 7);
        sViewsWithIds.put(R.id.secondGiftPic1, 8);
        sViewsWithIds.put(R.id.secondGiftName1, 9);
        sViewsWithIds.put(R.id.secondGiftRemainDays2, 10);
        sViewsWithIds.put(R.id.secondGiftPic2, 11);
        sViewsWithIds.put(R.id.secondGiftName2, 12);
        sViewsWithIds.put(R.id.secondGiftRemainDays3, 13);
        sViewsWithIds.put(R.id.secondGiftPic3, 14);
        sViewsWithIds.put(R.id.secondGiftName3, 15);
        sViewsWithIds.put(R.id.rechargeOneBtn, 16);
        sViewsWithIds.put(R.id.rechargeMoreBtn, 17);
        sViewsWithIds.put(R.id.closeBtn, 18);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RechargeGiftBinding(@Nullable DataBindingComponent componentt, @Nullable View roott) {
        // 19 slots hold the 18 views with IDs plus the root at slot 0.
        this(componentt, roott, ViewDataBinding.mapBindings(componentt, roott, 19, sIncludes, sViewsWithIds));
    }

    private RechargeGiftBinding(@Nullable DataBindingComponent componentt, @Nullable View roott, @Nullable Object[] bindingss) {
        // Arguments follow the base constructor's parameter order, not slot order. Swapping two
        // entries would put a view in the wrong field, or throw ClassCastException where the view
        // types differ.
        super(componentt, roott, 0
                , (android.widget.TextView) bindingss[18]
                , (android.widget.TextView) bindingss[3]
                , (android.widget.TextView) bindingss[6]
                , (android.widget.ImageView) bindingss[2]
                , (android.widget.ImageView) bindingss[5]
                , (android.widget.TextView) bindingss[1]
                , (android.widget.TextView) bindingss[4]
                , (android.widget.TextView) bindingss[17]
                , (android.widget.TextView) bindingss[16]
                , (android.widget.TextView) bindingss[9]
                , (android.widget.TextView) bindingss[12]
                , (android.widget.TextView) bindingss[15]
                , (android.widget.ImageView) bindingss[8]
                , (android.widget.ImageView) bindingss[11]
                , (android.widget.ImageView) bindingss[14]
                , (android.widget.TextView) bindingss[7]
                , (android.widget.TextView) bindingss[10]
                , (android.widget.TextView) bindingss[13]
        );
        this.rootLayout = (LinearLayout) bindingss[0];
        // setRootTag then tags the root view with this binding, so the view can be mapped back to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(roott);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so an invalidateAll that runs at the
            // same time is not lost. Nothing is bound after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so it never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId, so each variable appears to be accepted although none
        // is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules a pass that calls executeBindings.
        requestRebind();
    }
}
