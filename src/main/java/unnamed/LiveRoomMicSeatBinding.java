/*
 * Binds a 128-slot view tree for a room of microphone seats. The inflated root is walked once by
 * mapBindings, the views it finds are handed to the base binding's constructor, and ten click
 * listeners are created that all call back into this object. Clicks on the host seat image, the
 * eight seat images and the rocket layout arrive in _internalCallbackOnClick with a source id,
 * which becomes a call on whatever view model viewModel holds at that moment. Dirty flags guarded
 * by this object's monitor decide the work: invalidateAll marks the listener pass, setViewModel
 * marks the model bit, and executeBindings takes and clears both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draridex.hwpeiyuyin.R;

/**
 * Implements ClickCallback so this one object is the target of every ClickHandler it creates. The
 * seat, rocket and label views it touches are fields inherited from
 * LiveRoomMicSeatListFragmentBinding and are filled through its constructor.
 */
public class LiveRoomMicSeatBinding extends LiveRoomMicSeatListFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array for slots 11 to 127. Slots 0 to 10
     * (root, host seat image, eight seat images, rocket layout) are absent here because
     * mapBindings finds them by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are array indices, not view ids. The constructor casts each slot to a widget
        // type, so changing a number here means changing the matching bindings[...] cast as well.
        sViewsWithIds.put(R.id.close_room_layout, 11);
        sViewsWithIds.put(R.id.live_room_layout, 12);
        sViewsWithIds.put(R.id.hosterLayout, 13);
        sViewsWithIds.put(R.id.hoster_seat_layout, 14);
        sViewsWithIds.put(R.id.svga_hoster_seat_img, 15);
        sViewsWithIds.put(R.id.svga_hoster_head_frame, 16);
        sViewsWithIds.put(R.id.hoster_img_mask, 17);
        sViewsWithIds.put(R.id.hoster_pk_hat_img, 18);
        sViewsWithIds.put(R.id.gifEmoji1, 19);
        sViewsWithIds.put(R.id.svgaEmoji1, 20);
        sViewsWithIds.put(R.id.hoster_coins, 21);
        sViewsWithIds.put(R.id.hoster_own_mute, 22);
        sViewsWithIds.put(R.id.hoster_nickname, 23);
        sViewsWithIds.put(R.id.seatRow2, 24);
        sViewsWithIds.put(R.id.mic_seat_1, 25);
        sViewsWithIds.put(R.id.svga_seat_img_1, 26);
        sViewsWithIds.put(R.id.svga_head_frame_1, 27);
        sViewsWithIds.put(R.id.hat_img_1, 28);
        sViewsWithIds.put(R.id.pk_hat_img_1, 29);
        sViewsWithIds.put(R.id.gifEmoji3, 30);
        sViewsWithIds.put(R.id.svgaEmoji3, 31);
        sViewsWithIds.put(R.id.seat_img_mask_1, 32);
        sViewsWithIds.put(R.id.user_coins_1, 33);
        sViewsWithIds.put(R.id.user_own_mute_1, 34);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn1, 35);
        sViewsWithIds.put(R.id.seat_nickname_1, 36);
        sViewsWithIds.put(R.id.mic_seat_2, 37);
        sViewsWithIds.put(R.id.svga_seat_img_2, 38);
        sViewsWithIds.put(R.id.svga_head_frame_2, 39);
        sViewsWithIds.put(R.id.hat_img_2, 40);
        sViewsWithIds.put(R.id.pk_hat_img_2, 41);
        sViewsWithIds.put(R.id.seat_img_mask_2, 42);
        sViewsWithIds.put(R.id.gifEmoji4, 43);
        sViewsWithIds.put(R.id.svgaEmoji4, 44);
        sViewsWithIds.put(R.id.user_coins_2, 45);
        sViewsWithIds.put(R.id.user_own_mute_2, 46);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn2, 47);
        sViewsWithIds.put(R.id.seat_nickname_2, 48);
        sViewsWithIds.put(R.id.mic_seat_3, 49);
        sViewsWithIds.put(R.id.svga_seat_img_3, 50);
        sViewsWithIds.put(R.id.svga_head_frame_3, 51);
        sViewsWithIds.put(R.id.hat_img_3, 52);
        sViewsWithIds.put(R.id.pk_hat_img_3, 53);
        sViewsWithIds.put(R.id.seat_img_mask_3, 54);
        sViewsWithIds.put(R.id.gifEmoji5, 55);
        sViewsWithIds.put(R.id.svgaEmoji5, 56);
        sViewsWithIds.put(R.id.user_coins_3, 57);
        sViewsWithIds.put(R.id.user_own_mute_3, 58);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn3, 59);
        sViewsWithIds.put(R.id.seat_nickname_3, 60);
        sViewsWithIds.put(R.id.mic_seat_4, 61);
        sViewsWithIds.put(R.id.svga_seat_img_4, 62);
        sViewsWithIds.put(R.id.svga_head_frame_4, 63);
        sViewsWithIds.put(R.id.hat_img_4, 64);
        sViewsWithIds.put(R.id.pk_hat_img_4, 65);
        sViewsWithIds.put(R.id.seat_img_mask_4, 66);
        sViewsWithIds.put(R.id.gifEmoji6, 67);
        sViewsWithIds.put(R.id.svgaEmoji6, 68);
        sViewsWithIds.put(R.id.user_coins_4, 69);
        sViewsWithIds.put(R.id.user_own_mute_4, 70);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn4, 71);
        sViewsWithIds.put(R.id.seat_nickname_4, 72);
        sViewsWithIds.put(R.id.seatRow3, 73);
        sViewsWithIds.put(R.id.mic_seat_5, 74);
        sViewsWithIds.put(R.id.svga_seat_img_5, 75);
        sViewsWithIds.put(R.id.svga_head_frame_5, 76);
        sViewsWithIds.put(R.id.hat_img_5, 77);
        sViewsWithIds.put(R.id.pk_hat_img_5, 78);
        sViewsWithIds.put(R.id.seat_img_mask_5, 79);
        sViewsWithIds.put(R.id.gifEmoji7, 80);
        sViewsWithIds.put(R.id.svgaEmoji7, 81);
        sViewsWithIds.put(R.id.user_coins_5, 82);
        sViewsWithIds.put(R.id.user_own_mute_5, 83);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn5, 84);
        sViewsWithIds.put(R.id.seat_nickname_5, 85);
        sViewsWithIds.put(R.id.mic_seat_6, 86);
        sViewsWithIds.put(R.id.svga_seat_img_6, 87);
        sViewsWithIds.put(R.id.svga_head_frame_6, 88);
        sViewsWithIds.put(R.id.hat_img_6, 89);
        sViewsWithIds.put(R.id.pk_hat_img_6, 90);
        sViewsWithIds.put(R.id.seat_img_mask_6, 91);
        sViewsWithIds.put(R.id.gifEmoji8, 92);
        sViewsWithIds.put(R.id.svgaEmoji8, 93);
        sViewsWithIds.put(R.id.user_coins_6, 94);
        sViewsWithIds.put(R.id.user_own_mute_6, 95);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn6, 96);
        sViewsWithIds.put(R.id.seat_nickname_6, 97);
        sViewsWithIds.put(R.id.mic_seat_7, 98);
        sViewsWithIds.put(R.id.svga_seat_img_7, 99);
        sViewsWithIds.put(R.id.svga_head_frame_7, 100);
        sViewsWithIds.put(R.id.hat_img_7, 101);
        sViewsWithIds.put(R.id.pk_hat_img_7, 102);
        sViewsWithIds.put(R.id.seat_img_mask_7, 103);
        sViewsWithIds.put(R.id.gifEmoji9, 104);
        sViewsWithIds.put(R.id.svgaEmoji9, 105);
        sViewsWithIds.put(R.id.user_coins_7, 106);
        sViewsWithIds.put(R.id.user_own_mute_7, 107);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn7, 108);
        sViewsWithIds.put(R.id.seat_nickname_7, 109);
        sViewsWithIds.put(R.id.mic_seat_8, 110);
        sViewsWithIds.put(R.id.svga_seat_img_8, 111);
        sViewsWithIds.put(R.id.svga_head_frame_8, 112);
        sViewsWithIds.put(R.id.hat_img_8, 113);
        sViewsWithIds.put(R.id.pk_hat_img_8, 114);
        sViewsWithIds.put(R.id.seat_img_mask_8, 115);
        sViewsWithIds.put(R.id.gifEmoji10, 116);
        sViewsWithIds.put(R.id.svgaEmoji10, 117);
        sViewsWithIds.put(R.id.user_coins_8, 118);
        sViewsWithIds.put(R.id.user_own_mute_8, 119);
        sViewsWithIds.put(R.id.jiaoyou_oper_btn8, 120);
        sViewsWithIds.put(R.id.seat_nickname_8, 121);
        // Slots 122 to 127 hold the wave view and the rocket views. 127 is the highest slot, which
        // is why mapBindings is asked for 128 entries.
        sViewsWithIds.put(R.id.waveView, 122);
        sViewsWithIds.put(R.id.rocketSvga, 123);
        sViewsWithIds.put(R.id.svgaTail, 124);
        sViewsWithIds.put(R.id.ivRocket, 125);
        sViewsWithIds.put(R.id.ivRocketAnimate, 126);
        sViewsWithIds.put(R.id.tvRocketTime, 127);
    }
    /**
     * Slot 0, the outermost view of the inflated tree.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created with source id 9 and attached to seatImg8. A click on it ends in click(10) on the
     * view model.
     */
    @Nullable
    private final View.OnClickListener micSeat10ClickListener;
    /**
     * Source id 10, attached to rocketLayout and dispatched to rocketClick.
     */
    @Nullable
    private final View.OnClickListener rocketClickListener;
    /**
     * Source id 3, attached to seatImg2, leads to click(4). For seatImg1 to seatImg8 the seat
     * number passed to click is the image number plus two.
     */
    @Nullable
    private final View.OnClickListener micSeat3ClickListener;
    @Nullable
    private final View.OnClickListener micSeat7ClickListener;
    @Nullable
    private final View.OnClickListener micSeat2ClickListener;
    @Nullable
    private final View.OnClickListener micSeat8ClickListener;
    /**
     * Source id 1, attached to hosterSeatImg. It is the only path that calls click(1).
     */
    @Nullable
    private final View.OnClickListener micSeat1ClickListener;
    @Nullable
    private final View.OnClickListener micSeat5ClickListener;
    @Nullable
    private final View.OnClickListener micSeat6ClickListener;
    @Nullable
    private final View.OnClickListener micSeat4ClickListener;

    /**
     * mapBindings walks root once and returns 128 slots. Plain ids are placed through
     * sViewsWithIds and the tagged views fill slots 0 to 10. A slot whose view is not found stays
     * null, and the cast passes that null on.
     */
    public LiveRoomMicSeatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 128, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observable fields, which is why onFieldChange never has anything to
     * handle. Every argument is a bare array slot, so the cast order must match the base
     * constructor's parameter order exactly.
     */
    private LiveRoomMicSeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[11]
            , (pl.droidsonroids.gif.GifImageView) bindings[19]
            , (pl.droidsonroids.gif.GifImageView) bindings[116]
            , (pl.droidsonroids.gif.GifImageView) bindings[30]
            , (pl.droidsonroids.gif.GifImageView) bindings[43]
            , (pl.droidsonroids.gif.GifImageView) bindings[55]
            , (pl.droidsonroids.gif.GifImageView) bindings[67]
            , (pl.droidsonroids.gif.GifImageView) bindings[80]
            , (pl.droidsonroids.gif.GifImageView) bindings[92]
            , (pl.droidsonroids.gif.GifImageView) bindings[104]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[113]
            , (com.renranex.roar.widget.DinNumTextView) bindings[21]
            , (com.renranex.roar.widget.RoundImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (com.renranex.roar.widget.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[126]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[35]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[47]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[59]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[71]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[84]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[96]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[108]
            , (com.renranex.roar.widget.roundview.RoundTextView) bindings[120]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[123]
            , (com.renranex.roar.widget.RoundImageView) bindings[2]
            , (com.renranex.roar.widget.RoundImageView) bindings[3]
            , (com.renranex.roar.widget.RoundImageView) bindings[4]
            , (com.renranex.roar.widget.RoundImageView) bindings[5]
            , (com.renranex.roar.widget.RoundImageView) bindings[6]
            , (com.renranex.roar.widget.RoundImageView) bindings[7]
            , (com.renranex.roar.widget.RoundImageView) bindings[8]
            , (com.renranex.roar.widget.RoundImageView) bindings[9]
            , (com.renranex.roar.widget.RoundImageView) bindings[32]
            , (com.renranex.roar.widget.RoundImageView) bindings[42]
            , (com.renranex.roar.widget.RoundImageView) bindings[54]
            , (com.renranex.roar.widget.RoundImageView) bindings[66]
            , (com.renranex.roar.widget.RoundImageView) bindings[79]
            , (com.renranex.roar.widget.RoundImageView) bindings[91]
            , (com.renranex.roar.widget.RoundImageView) bindings[103]
            , (com.renranex.roar.widget.RoundImageView) bindings[115]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[121]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[73]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[117]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[31]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[44]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[56]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[68]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[81]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[93]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[105]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[39]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[51]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[63]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[76]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[88]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[100]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[112]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[26]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[38]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[50]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[62]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[75]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[87]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[99]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[111]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[124]
            , (android.widget.TextView) bindings[127]
            , (com.renranex.roar.widget.DinNumTextView) bindings[33]
            , (com.renranex.roar.widget.DinNumTextView) bindings[45]
            , (com.renranex.roar.widget.DinNumTextView) bindings[57]
            , (com.renranex.roar.widget.DinNumTextView) bindings[69]
            , (com.renranex.roar.widget.DinNumTextView) bindings[82]
            , (com.renranex.roar.widget.DinNumTextView) bindings[94]
            , (com.renranex.roar.widget.DinNumTextView) bindings[106]
            , (com.renranex.roar.widget.DinNumTextView) bindings[118]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[119]
            , (com.renranex.roar.widget.waterwave.WaveView) bindings[122]
            );
        // Clears the binding tags that mapBindings used to locate the root and slots 1 to 10, so
        // those views no longer carry the marker.
        this.hosterSeatImg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rocketLayout.setTag(null);
        this.seatImg1.setTag(null);
        this.seatImg2.setTag(null);
        this.seatImg3.setTag(null);
        this.seatImg4.setTag(null);
        this.seatImg5.setTag(null);
        this.seatImg6.setTag(null);
        this.seatImg7.setTag(null);
        this.seatImg8.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // The listeners are built before invalidateAll so the first executeBindings finds them
        // non-null. The second argument is the source id matched by the cases in
        // _internalCallbackOnClick.
        micSeat10ClickListener = new ClickHandler(this, 9);
        rocketClickListener = new ClickHandler(this, 10);
        micSeat3ClickListener = new ClickHandler(this, 3);
        micSeat7ClickListener = new ClickHandler(this,7);
        micSeat2ClickListener = new ClickHandler(this, 2);
        micSeat8ClickListener = new ClickHandler(this,8);
        micSeat1ClickListener = new ClickHandler(this, 1);
        micSeat5ClickListener = new ClickHandler(this, 5);
        micSeat6ClickListener = new ClickHandler(this,6);
        micSeat4ClickListener = new ClickHandler(this, 4);
        // Replaces the all-ones initial flags with 0x2 and requests a rebind, so the first pass
        // attaches all ten listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. Nothing is lost,
     * because executeBindings only acts on 0x2.
     */
    @Override
    public void invalidateAll() {
        // Bit 0x2 means the listeners need wiring and 0x1 that viewModel changed. Every read and
        // write of mDirtyFlags happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x1, which executeBindings clears without changing
     * a view.
     */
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
     * Only id 3 is accepted; any other id returns false and leaves viewModel untouched. A variable
     * of another class throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view is filled from the model. Clicks read viewModel when they happen, so a new model
     * takes effect on the next click even before a rebind runs.
     */
    @Override
    public void setViewModel(@Nullable com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable accepts, so observers of this binding see the model
        // change.
        notifyPropertyChanged(3);
        // Schedules executeBindings. With only 0x1 set, that pass clears the flag and leaves every
        // view as it was.
        super.requestRebind();
    }

    /**
     * No observable fields are registered with the base, so there is never a field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. A flag raised while the pass is running
     * therefore stays set for the rebind that raised it, instead of being wiped at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel viewModel = this.viewModel;
        // Runs only when 0x2 is set, i.e. after invalidateAll. It wires ten views: hosterSeatImg
        // leads to click(1), seatImg1 to seatImg8 lead to click(3) to click(10), and rocketLayout
        // to rocketClick. No view here leads to click(2).
        if ((dirtyFlags & 0x2L) != 0) {
            this.hosterSeatImg.setOnClickListener(this.micSeat1ClickListener);
            this.rocketLayout.setOnClickListener(this.rocketClickListener);
            // Example: seatImg1 gets micSeat2ClickListener, source id 2, and case 2 calls
            // click(3).
            this.seatImg1.setOnClickListener(this.micSeat2ClickListener);
            this.seatImg2.setOnClickListener(this.micSeat3ClickListener);
            this.seatImg3.setOnClickListener(this.micSeat4ClickListener);
            this.seatImg4.setOnClickListener(this.micSeat5ClickListener);
            this.seatImg5.setOnClickListener(this.micSeat6ClickListener);
            this.seatImg6.setOnClickListener(this.micSeat7ClickListener);
            this.seatImg7.setOnClickListener(this.micSeat8ClickListener);
            // seatImg8 takes micSeat10ClickListener, whose source id is 9 and whose case calls
            // click(10).
            this.seatImg8.setOnClickListener(this.micSeat10ClickListener);
        }
    }

    /**
     * The sourceId values 1 to 10 match the ids given to the ClickHandler constructors. The model
     * is read fresh on each click, so a click before setViewModel, or after it is set to null,
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel viewModel1 = null;

        // Ids 2 to 9 map to click(id + 1), id 1 to click(1) and id 10 to rocketClick. For example,
        // id 5 gives click(6). Any other id matches no case and nothing happens.
        switch(sourceId) {
            // Comes from rocketLayout and is the only case that does not call click.
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.rocketClick();
                }
                break;
            }
            // Comes from seatImg8 and passes 10, the highest seat number sent to click.
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(10);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(9);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(8);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(7);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(6);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(5);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(4);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(3);
                }
                break;
            }
            // Comes from the host seat and passes its id through unchanged, unlike ids 2 to 9.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1 = viewModel;
                    viewModel1.click(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
