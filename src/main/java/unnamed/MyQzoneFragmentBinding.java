/*
 * Concrete binding for the my-qzone layout, built on ActivityMyQzoneBinding. A static table maps
 * 95 view ids to slots 1 to 95. The public constructor asks ViewDataBinding.mapBindings to fill a
 * 96-slot array from the root view, then casts each slot and passes it to the superclass in that
 * class's parameter order. Slot 0 is kept here as the root LinearLayout. State is a single
 * dirtyFlags word guarded by synchronized(this): invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No view is updated from the model in that pass, so a rebind only
 * resets the pending state. setVariable accepts one variable id and routes it to setViewModel,
 * which stores the model and nothing more.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.ui.views.JudgeNestedScrollView;
import com.renranex.roar.ui.views.MsgLinearLayout;
import com.renranex.roar.widget.QZoneViewPager;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;
import com.youth.banner.Banner;

public class MyQzoneFragmentBinding extends ActivityMyQzoneBinding {
   /**
    * No included layouts, so mapBindings gets null for them.
    */
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps a view id to its slot index in the bindings array that mapBindings returns.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Root of the layout, taken from slot 0, which the id table never lists.
    */
   @NonNull
   private final LinearLayout rootLayout2;
   /**
    * Bit set of pending bindings. It is read and written only under synchronized(this), because
    * executeBindings can run apart from the thread that invalidates.
    */
   private long dirtyFlags;

   static {
      // Each id gets a distinct slot from 1 to 95. The highest index, 95, must stay below the
      // array size passed to mapBindings in the constructor.
      viewsWithIds.put(R.id.srfRefresh, 1);
      // This one id comes from the io.rong.imkit R class rather than the app's own R, so the
      // layout's scroll view has to carry that id for slot 2 to be filled.
      viewsWithIds.put(io.rong.imkit.R.id.scrollView, 2);
      viewsWithIds.put(R.id.llTopLayout, 3);
      viewsWithIds.put(R.id.banner, 4);
      viewsWithIds.put(R.id.ll_qinmidu, 5);
      viewsWithIds.put(R.id.tv_qinmidu, 6);
      viewsWithIds.put(R.id.rvPicList, 7);
      viewsWithIds.put(R.id.findHerBtn, 8);
      viewsWithIds.put(R.id.tvFindHer, 9);
      viewsWithIds.put(R.id.tvFindHerRight, 10);
      viewsWithIds.put(R.id.nobilityIcon, 11);
      viewsWithIds.put(R.id.officialIcon, 12);
      viewsWithIds.put(R.id.tvTitle2, 13);
      viewsWithIds.put(R.id.realPersonIcon, 14);
      viewsWithIds.put(R.id.llOnlineStatus, 15);
      viewsWithIds.put(R.id.onlineIcon, 16);
      viewsWithIds.put(R.id.onlineStatus, 17);
      viewsWithIds.put(R.id.arrow, 18);
      viewsWithIds.put(R.id.contentLayout, 19);
      viewsWithIds.put(R.id.idLayout, 20);
      viewsWithIds.put(R.id.tvIdL, 21);
      viewsWithIds.put(R.id.tvId, 22);
      viewsWithIds.put(R.id.prettyLayout, 23);
      viewsWithIds.put(R.id.tvPrettyNumL, 24);
      viewsWithIds.put(R.id.tvPrettyNum, 25);
      viewsWithIds.put(R.id.year, 26);
      viewsWithIds.put(R.id.location, 27);
      viewsWithIds.put(R.id.userLevel, 28);
      viewsWithIds.put(R.id.weekCard, 29);
      viewsWithIds.put(R.id.faimlyLayout, 30);
      viewsWithIds.put(R.id.familyName, 31);
      viewsWithIds.put(R.id.ivLevel, 32);
      viewsWithIds.put(R.id.adminTagIcon, 33);
      viewsWithIds.put(R.id.rightArrow, 34);
      viewsWithIds.put(R.id.audioLayout, 35);
      viewsWithIds.put(R.id.auioPlayViewLayout, 36);
      viewsWithIds.put(R.id.ivOper, 37);
      viewsWithIds.put(R.id.ivAudioStop, 38);
      viewsWithIds.put(R.id.playAudioAnim, 39);
      viewsWithIds.put(R.id.durations, 40);
      viewsWithIds.put(R.id.audioTitle, 41);
      viewsWithIds.put(R.id.personIntroduce, 42);
      viewsWithIds.put(R.id.followsLayout, 43);
      viewsWithIds.put(R.id.follows, 44);
      viewsWithIds.put(R.id.fansCount, 45);
      viewsWithIds.put(R.id.qrcodeLayout, 46);
      viewsWithIds.put(R.id.llFragmentLayout, 47);
      viewsWithIds.put(R.id.mTabLayout, 48);
      viewsWithIds.put(R.id.mViewPager, 49);
      viewsWithIds.put(R.id.toolbarView, 50);
      viewsWithIds.put(R.id.toolbar, 51);
      viewsWithIds.put(R.id.statusBarView, 52);
      viewsWithIds.put(R.id.backLayout, 53);
      viewsWithIds.put(R.id.ivBlackBack, 54);
      viewsWithIds.put(R.id.ivWhiteBack, 55);
      viewsWithIds.put(R.id.tvTitle, 56);
      viewsWithIds.put(R.id.moreLayout, 57);
      viewsWithIds.put(R.id.ivWhiteMore, 58);
      viewsWithIds.put(R.id.ivBlackMore, 59);
      viewsWithIds.put(R.id.shareLayout, 60);
      viewsWithIds.put(R.id.ivWhiteShare, 61);
      viewsWithIds.put(R.id.ivBlackShare, 62);
      viewsWithIds.put(R.id.ivMore, 63);
      viewsWithIds.put(R.id.floatingSvga, 64);
      viewsWithIds.put(R.id.llInput, 65);
      viewsWithIds.put(R.id.view_input_space, 66);
      viewsWithIds.put(R.id.edit, 67);
      viewsWithIds.put(R.id.tv_horn_index, 68);
      viewsWithIds.put(R.id.tv_horn_count, 69);
      viewsWithIds.put(R.id.snd_msg, 70);
      viewsWithIds.put(R.id.llBottomLayout, 71);
      viewsWithIds.put(R.id.llBottom, 72);
      viewsWithIds.put(R.id.layoutOtherOper, 73);
      viewsWithIds.put(R.id.otherOperLayout, 74);
      viewsWithIds.put(R.id.sayHiLayout, 75);
      viewsWithIds.put(R.id.escortBtn, 76);
      viewsWithIds.put(R.id.ivEscort, 77);
      viewsWithIds.put(R.id.chatBtn, 78);
      viewsWithIds.put(R.id.ivMessage, 79);
      viewsWithIds.put(R.id.chatBtnBig, 80);
      viewsWithIds.put(R.id.ivMsg, 81);
      viewsWithIds.put(R.id.audioCommunication, 82);
      viewsWithIds.put(R.id.ivAudioCommunication, 83);
      viewsWithIds.put(R.id.addFollow, 84);
      viewsWithIds.put(R.id.ivAddFollow, 85);
      viewsWithIds.put(R.id.tvAddFollow, 86);
      viewsWithIds.put(R.id.acceptApprentices, 87);
      viewsWithIds.put(R.id.ivAcceptApprentices, 88);
      viewsWithIds.put(R.id.tvAcceptApprentices, 89);
      viewsWithIds.put(R.id.editData, 90);
      viewsWithIds.put(R.id.ivEdit, 91);
      viewsWithIds.put(R.id.publicData, 92);
      viewsWithIds.put(R.id.ivPublicEdit, 93);
      viewsWithIds.put(R.id.escortTips, 94);
      viewsWithIds.put(R.id.mSuspensionTabLayout, 95);
   }

   /**
    * 96 slots: slot 0 for the root plus the 95 mapped ids. Adding a view means adding a table
    * entry and raising this count past the new highest index.
    */
   public MyQzoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 96, includes, viewsWithIds));
   }

   /**
    * Casts slots in the order the superclass constructor declares its parameters, not in index
    * order. For example, the first view argument is slot 87 and the next is slot 84. Local field
    * count 0 means no observable fields are tracked, which matches onFieldChange returning false.
    */
   private MyQzoneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RoundRelativeLayout)bindings[87], (RoundRelativeLayout)bindings[84], (TextView)bindings[33], (TextView)bindings[18], (RoundRelativeLayout)bindings[82], (LinearLayout)bindings[35], (TextView)bindings[41], (RelativeLayout)bindings[36], (RelativeLayout)bindings[53], (Banner)bindings[4], (RoundRelativeLayout)bindings[78], (RoundRelativeLayout)bindings[80], (LinearLayout)bindings[19], (TextView)bindings[40], (EditText)bindings[67], (RoundRelativeLayout)bindings[90], (RoundRelativeLayout)bindings[76], (LinearLayout)bindings[94], (LinearLayout)bindings[30], (TextView)bindings[31], (TextView)bindings[45], (LinearLayout)bindings[8], (SVGAImageView)bindings[64], (TextView)bindings[44], (LinearLayout)bindings[43], (RelativeLayout)bindings[20], (ImageView)bindings[88], (ImageView)bindings[85], (ImageView)bindings[83], (View)bindings[38], (ImageView)bindings[54], (ImageView)bindings[59], (ImageView)bindings[62], (ImageView)bindings[91], (SVGAImageView)bindings[77], (ImageView)bindings[32], (ImageView)bindings[79], (ImageView)bindings[63], (ImageView)bindings[81], (ImageView)bindings[37], (ImageView)bindings[93], (ImageView)bindings[55], (ImageView)bindings[58], (ImageView)bindings[61], (LinearLayout)bindings[73], (LinearLayout)bindings[72], (RelativeLayout)bindings[71], (LinearLayout)bindings[47], (MsgLinearLayout)bindings[65], (LinearLayout)bindings[15], (LinearLayout)bindings[5], (LinearLayout)bindings[3], (RoundTextView)bindings[27], (SlidingTabLayout)bindings[95], (SlidingTabLayout)bindings[48], (QZoneViewPager)bindings[49], (RelativeLayout)bindings[57], (ImageView)bindings[11], (ImageView)bindings[12], (ImageView)bindings[16], (TextView)bindings[17], (LinearLayout)bindings[74], (TextView)bindings[42], (SVGAImageView)bindings[39], (RelativeLayout)bindings[23], (RoundRelativeLayout)bindings[92], (LinearLayout)bindings[46], (ImageView)bindings[14], (ImageView)bindings[34], (RecyclerView)bindings[7], (LinearLayout)bindings[75], (JudgeNestedScrollView)bindings[2], (RelativeLayout)bindings[60], (TextView)bindings[70], (SwipeRefreshLayout)bindings[1], (View)bindings[52], (LinearLayout)bindings[51], (View)bindings[50], (TextView)bindings[89], (TextView)bindings[86], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[69], (TextView)bindings[68], (TextView)bindings[22], (TextView)bindings[21], (TextView)bindings[25], (TextView)bindings[24], (TextView)bindings[6], (TextView)bindings[56], (TextView)bindings[13], (TextView)bindings[28], (View)bindings[66], (ImageView)bindings[29], (RoundTextView)bindings[26]);
      // Starts with every bit set; invalidateAll below narrows this to the single bit 2.
      this.dirtyFlags = -1L;
      this.rootLayout2 = (LinearLayout)bindings[0];
      this.rootLayout2.setTag((Object)null);
      // setRootTag records this binding on the root view, so a later bind lookup on that view
      // finds it.
      this.setRootTag(root);
      // Marks the binding dirty and requests the first rebind as soon as construction ends.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 2L is the only flag bit this binding uses. Overwriting rather than OR-ing is enough,
         // since no other bit exists.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is set, that is, from construction or invalidateAll until the next
         // executeBindings.
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long flags;
      // Swaps the flags out and clears them under the lock, so an invalidation arriving mid-pass
      // sets a fresh bit instead of being lost. The copied flags are not used for any view update
      // here.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is registered (field count 0), so no change ever marks the binding dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 3 is the only variable id accepted. Any other id returns false, so a caller can tell the
      // value was ignored.
      if(3 == variableId) {
         // A non-null value that is not a MyQzoneViewModel makes this cast throw
         // ClassCastException.
         this.setViewModel((MyQzoneViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(MyQzoneViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
