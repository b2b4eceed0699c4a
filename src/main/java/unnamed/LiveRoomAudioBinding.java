/*
 * Binds the live audio room layout to a LiveRoomAudioViewModel. It resolves 32 view slots from the
 * root, passes them to the LiveAudioRoomBinding base, and routes send-button clicks to the view
 * model's doSndMsg. Pending work is kept in mDirtyFlags: bit 0x1 marks a new view model and bit
 * 0x2 a full invalidation. executeBindings takes and clears those bits under the object lock. Only
 * the click listener depends on them; no view-model field is observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.draridex.hwpeiyuyin.R;

public class LiveRoomAudioBinding extends LiveAudioRoomBinding implements ClickHandler.ClickCallback{

    // Views included in layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot index in the bindings array. Slots 0 and 1 have no entry here
     * and are located through view tags, which is why the constructor clears those two tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.live_room_bg, 3);
        sViewsWithIds.put(R.id.wodiLayout, 4);
        sViewsWithIds.put(R.id.roomPkLayout, 5);
        sViewsWithIds.put(R.id.live_room_layout, 6);
        sViewsWithIds.put(R.id.live_title, 7);
        sViewsWithIds.put(R.id.mic_list_layout, 8);
        sViewsWithIds.put(R.id.message_list_layout, 9);
        sViewsWithIds.put(R.id.message_enter_room_effect, 10);
        sViewsWithIds.put(R.id.bottom_oper_layout, 11);
        sViewsWithIds.put(R.id.gift_layout, 12);
        sViewsWithIds.put(R.id.svga_layout, 13);
        sViewsWithIds.put(R.id.marqueue_layout, 14);
        sViewsWithIds.put(R.id.pk_marqueue_layout, 15);
        sViewsWithIds.put(R.id.jiaoyou_effect_layout, 16);
        sViewsWithIds.put(R.id.hand_success_layout, 17);
        sViewsWithIds.put(R.id.reach_intimacy_layout, 18);
        sViewsWithIds.put(R.id.user_guide_fragment, 19);
        sViewsWithIds.put(R.id.user_unmute_guide_fragment, 20);
        sViewsWithIds.put(R.id.input_layout, 21);
        sViewsWithIds.put(R.id.input_layout_top, 22);
        sViewsWithIds.put(R.id.horn_layout, 23);
        sViewsWithIds.put(R.id.msg_horn_type, 24);
        sViewsWithIds.put(R.id.tv_input_price, 25);
        sViewsWithIds.put(R.id.tv_input_discount_price, 26);
        sViewsWithIds.put(R.id.view_input_space, 27);
        sViewsWithIds.put(R.id.edit, 28);
        sViewsWithIds.put(R.id.tv_horn_index, 29);
        sViewsWithIds.put(R.id.tv_horn_count, 30);
        sViewsWithIds.put(R.id.btnBackLastRoom, 31);
    }
    /**
     * Click listener for the send button. It is created once in the constructor and installed by
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback2;

    public LiveRoomAudioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 is the slot count, one more than the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type the base expects, so a layout change must keep every
     * mapped view's type and slot. The 0 passed first is the number of observed local fields.
     */
    private LiveRoomAudioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[11]
                , (com.renranex.roar.widget.roundview.RoundRelativeLayout) bindings[31]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.EditText) bindings[28]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.RadioGroup) bindings[24]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[5]
                , (com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[20]
                , (android.view.View) bindings[27]
                , (android.widget.FrameLayout) bindings[4]
        );
        // Clears the tags that mapBindings used to find these two views, leaving their tags free
        // for other use.
        this.drawerLayout.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Passes this object and source id 1 to ClickHandler, which becomes the send button's
        // listener.
        mCallback2 = new ClickHandler(this, 1);
        // Marks the bindings dirty so that the first rebind installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is discarded. Bit 0x2 alone
                // already triggers every binding this class performs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including bit 0x1, even though executeBindings
            // takes no action for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the view model. Any other id is left unset and reported as
        // false.
        if (3 == variableId) {
            setViewModel((LiveRoomAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveRoomAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 3 and schedules a rebind. With only bit 0x1 set, that
        // rebind changes no views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomAudioViewModel viewModel = mViewModel;

        // Only a full invalidation (bit 0x2) installs the listener. The listener reads mViewModel
        // at click time, so a new view model needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        LiveRoomAudioViewModel viewModel = mViewModel;

        // A click before setViewModel, or after it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.doSndMsg();
        }
    }

    /**
     * Starts with every bit set. The constructor body then replaces this value with 0x2 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
