/*
 * Gives the mic-seat list layout's views to a binding object and tracks which bound data has
 * changed. The public constructor maps the inflated view tree into an array once. The private
 * constructor hands each slot to the base class, tags the root and marks everything dirty, which
 * schedules the first rebind. Setters raise dirty bits under the object's lock, and
 * executeBindings takes and clears those bits in one step.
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
 * Binding of layout live_room_mic_seat_list_fragment_v2, as the data-binding compiler makes it: views with ids are
 * found once, in slots 1..42; the root is slot 0.
 */
public class LiveRoomMicSeatListFragmentV2BindingImpl extends LiveRoomMicSeatListFragmentV2Binding {
  /**
   * There are no included sub-layouts, so mapBindings finds views only through the id table below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each put links a view id to the array slot that mapBindings fills with that view. The slot
    // numbers, not the order of these lines, decide positions: for example, micList lands in slot
    // 40 and is read back below as bindings[40].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.downTime, 1);
    sViewsWithIds.put(R.id.expandBtn, 2);
    sViewsWithIds.put(R.id.gameStateTag, 3);
    sViewsWithIds.put(R.id.gifEmoji, 4);
    sViewsWithIds.put(R.id.gifEmoji1, 5);
    sViewsWithIds.put(R.id.hat_img, 6);
    sViewsWithIds.put(R.id.hoster_coins, 7);
    sViewsWithIds.put(R.id.hoster_img_mask, 8);
    sViewsWithIds.put(R.id.hoster_nickname, 9);
    sViewsWithIds.put(R.id.hoster_own_mute, 10);
    sViewsWithIds.put(R.id.hoster_pk_hat_img, 11);
    sViewsWithIds.put(R.id.hoster_seat_img, 12);
    sViewsWithIds.put(R.id.jiaoyou_oper_btn, 13);
    sViewsWithIds.put(R.id.mic_seat, 14);
    sViewsWithIds.put(R.id.micIndex, 15);
    sViewsWithIds.put(R.id.mp4_head_frame, 16);
    sViewsWithIds.put(R.id.mp4_hoster_head_frame, 17);
    sViewsWithIds.put(R.id.pk_hat_img, 18);
    sViewsWithIds.put(R.id.seat_img, 19);
    sViewsWithIds.put(R.id.seat_img_mask, 20);
    sViewsWithIds.put(R.id.seat_nickname, 21);
    sViewsWithIds.put(R.id.svga_emoji, 22);
    sViewsWithIds.put(R.id.svga_head_frame, 23);
    sViewsWithIds.put(R.id.svga_hoster_head_frame, 24);
    sViewsWithIds.put(R.id.svga_hoster_seat_img, 25);
    sViewsWithIds.put(R.id.svga_join_mic, 26);
    sViewsWithIds.put(R.id.svga_magic, 27);
    sViewsWithIds.put(R.id.svga_seat_img, 28);
    sViewsWithIds.put(R.id.svgaAttackView2, 29);
    sViewsWithIds.put(R.id.svgaEmoji, 30);
    sViewsWithIds.put(R.id.svgaEmoji1, 31);
    sViewsWithIds.put(R.id.svgaTeamFight, 32);
    sViewsWithIds.put(R.id.svgaTream, 33);
    sViewsWithIds.put(R.id.team_pk_mvp_img, 34);
    sViewsWithIds.put(R.id.user_coins, 35);
    sViewsWithIds.put(R.id.user_own_mute, 36);
    sViewsWithIds.put(R.id.userIDSType, 37);
    sViewsWithIds.put(R.id.spyMicSeatLayout, 38);
    sViewsWithIds.put(R.id.expandArrowIcon, 39);
    sViewsWithIds.put(R.id.micList, 40);
    sViewsWithIds.put(R.id.micSeatLayout, 41);
    sViewsWithIds.put(R.id.micSeatHint, 42);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The all-ones start value is
   * overwritten by invalidateAll before the constructor returns.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LiveRoomMicSeatListFragmentV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 is the array size: slot 0 for the root plus the 42 slots of the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private LiveRoomMicSeatListFragmentV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class of that view in the layout, or construction throws
    // ClassCastException. The 0 means no observable fields are watched, which is why onFieldChange
    // never reports a change.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (pl.droidsonroids.gif.GifImageView) bindings[4]
        , (pl.droidsonroids.gif.GifImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.renranex.roar.widget.RoundImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.renranex.roar.widget.RoundImageView) bindings[12]
        , (com.renranex.roar.widget.roundview.RoundTextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[42]
        , (android.widget.RelativeLayout) bindings[41]
        , (com.tencent.qgame.animplayer.AnimView) bindings[16]
        , (com.tencent.qgame.animplayer.AnimView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[0]
        , (com.renranex.roar.widget.RoundImageView) bindings[19]
        , (com.renranex.roar.widget.RoundImageView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[38]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[29]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[30]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[31]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[23]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[25]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[26]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[32]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[33]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[22]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[37]
        , (android.widget.ImageView) bindings[36]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later lookup from the root view returns it instead of
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR, so a pending 0x1 bit is dropped and only 0x2 stays.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This returns true from construction until the next executeBindings, because invalidateAll
      // always leaves 0x2 set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 3 is accepted. Any other id returns false, telling the caller this binding
    // has no such variable.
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
      // The OR keeps bits already pending: after invalidateAll (0x2), this makes 0x3.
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
    // The flags are read and cleared under one lock, so a bit set by a setter on another thread
    // lands either in this snapshot or stays for the next pass. Afterwards hasPendingBindings
    // returns false until a setter or invalidateAll runs again, and no view property is written
    // here.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
