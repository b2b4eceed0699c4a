/*
 * Data binding for the live-room message list layout: a static table maps seventeen view ids to
 * slots 1 to 17, the public constructor has mapBindings fill an 18-slot array from the view tree,
 * and the private constructor passes the typed views to the base class, with slot 0 as the root
 * RelativeLayout. No observable field is tracked and executeBindings writes nothing to the views,
 * so the dirty flags only record that a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renranex.roar.ui.live.fragment.LiveRoomMsgListViewModel;
import com.renranex.roar.ui.views.MarqueeTextView;
import com.renranex.roar.widget.CompoundImageView;
import com.renranex.roar.widget.MobileHybridView;
import com.renranex.roar.widget.RoundImageView;

public class LiveRoomMsgListBinding extends LiveRoomMsgListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are positions in the bindings array, and the private constructor's casts read
     * the same positions, so moving an id here means moving its cast there too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.msg_refresh_layout, 1);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.msg_list, 2);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.look_new_msg, 3);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.expandBtn1, 4);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.id_hybridActivityView, 5);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.mvp_icon_v, 6);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.avatar_iv, 7);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.rechargeBtn, 8);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.showGameEntryTips, 9);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.gameCenterLayout, 10);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.gamePic, 11);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.gameTitle, 12);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.view_big_horn, 13);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.big_horn_marquee, 14);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.big_horn_marquee_time, 15);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.big_horn_marquee_go, 16);
        sViewsWithIds.put(com.draridex.hwpeiyuyin.R.id.big_horn_img, 17);
    }

    public LiveRoomMsgListBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is one root slot plus the seventeen ids above; sIncludes is null because no included
        // layouts are declared.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that hasPendingBindings and invalidateAll
        // use, so no call sees a half-updated value.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
            // Any non-zero value marks bindings as pending; requestRebind then schedules
            // executeBindings, which clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // variable id 3 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (3 == variableId) {
            setViewModel((LiveRoomMsgListViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Only stores the model; it sets no dirty flag and requests no rebind.
     */
    @Override
    public void setViewModel(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private LiveRoomMsgListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundImageView) bindings[7], (ImageView) bindings[17], (MarqueeTextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15], (Button) bindings[4], (LinearLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (MobileHybridView) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (RelativeLayout) bindings[6], (CompoundImageView) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[13]);
        // Starts with every bit set; the invalidateAll call at the end replaces this with 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the tag on the root view before setRootTag attaches this binding to view.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base class was told of zero local fields, so no field change
        // triggers a rebind.
        return false;
    }
}
