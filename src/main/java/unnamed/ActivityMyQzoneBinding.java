/*
 * Binds the activity_my_qzone layout: each of its views is exposed as a public final field, set
 * once in the constructor, next to the view model the binding holds. Callers get an instance
 * through the static bind or inflate methods, which pass the layout id to ViewDataBinding and cast
 * what comes back. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that take one. Five views can be reached under two field
 * names each, because the constructor stores the same parameter twice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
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
import com.youth.banner.Banner;

public abstract class ActivityMyQzoneBinding extends ViewDataBinding {
    /**
     * Backing field for getViewModel; nothing in this class assigns it, so it reads null until an
     * implementation of setViewModel stores a value.
     */
    protected MyQzoneViewModel viewModel;
    /**
     * Each view field from here to userInfoText is assigned from the constructor parameter in the
     * same position, so its type matches that parameter, though the names often differ (countText
     * comes from textView3, addressText from roundTextView1).
     */
    public final RoundRelativeLayout roundLayoutTop;
    public final RoundRelativeLayout roundLayoutCover;
    public final TextView textView1;
    public final TextView textView2;
    public final RoundRelativeLayout roundLayoutGift;
    public final LinearLayout linearLayout1;
    public final TextView countText;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayoutLeft;
    public final Banner bannerView;
    public final RoundRelativeLayout roundLayoutVisitor;
    public final RoundRelativeLayout roundLayoutLike;
    public final LinearLayout contentLayout;
    public final TextView visitorText;
    public final EditText inputEdit;
    public final RoundRelativeLayout ownerMoreLayout;
    public final RoundRelativeLayout roundLayoutMood;
    public final LinearLayout likeLayout;
    public final LinearLayout familyLayout;
    public final TextView textView5;
    public final TextView fansCountText;
    public final LinearLayout emptyLayout;
    public final SVGAImageView svgaEffect;
    public final TextView tipText;
    public final LinearLayout linearLayout6;
    public final RelativeLayout idLayout;
    public final ImageView avatarImage;
    public final ImageView followIcon;
    public final ImageView imageView3;
    public final View dividerView;
    /**
     * The dark back, more and share icons come from imageView4 to imageView6, and the light ones
     * further down from imageView14 to imageView16, so they are six separate views and changing
     * one variant leaves the other untouched.
     */
    public final ImageView backIconDark;
    public final ImageView moreIconDark;
    public final ImageView shareIconDark;
    public final ImageView actionIcon;
    public final SVGAImageView svgaBadge;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView iconMa;
    public final ImageView imageView13;
    public final ImageView backIconLight;
    public final ImageView moreIconLight;
    public final ImageView shareIconLight;
    public final LinearLayout linearLayoutNa;
    public final LinearLayout bottomActionLayout;
    public final RelativeLayout bottomBarLayout;
    public final LinearLayout linearLayoutUa;
    public final MsgLinearLayout msgLayout;
    public final LinearLayout linearLayoutWa;
    public final LinearLayout linearLayoutXa;
    public final LinearLayout topInfoLayout;
    public final RoundTextView addressText;
    /**
     * suspensionTabLayout and tabLayout are two distinct SlidingTabLayout views;
     * suspensionTabLayout is exposed a second time as tabLayoutB.
     */
    public final SlidingTabLayout suspensionTabLayout;
    public final SlidingTabLayout tabLayout;
    public final QZoneViewPager viewPager;
    public final RelativeLayout relativeLayoutRight;
    public final ImageView iconEaView;
    public final ImageView iconFaView;
    public final ImageView imageView19;
    public final TextView roomStatusText;
    public final LinearLayout guestButtonsLayout;
    public final TextView linkText;
    public final SVGAImageView svgaBanner;
    public final RelativeLayout idIcon;
    public final RoundRelativeLayout roundLayoutComment;
    public final LinearLayout albumLayout;
    public final ImageView iconOaView;
    public final ImageView imageView21;
    public final RecyclerView recyclerView;
    public final LinearLayout accostLayout;
    public final JudgeNestedScrollView scrollView;
    public final RelativeLayout relativeLayoutTa;
    public final TextView sendButton;
    public final SwipeRefreshLayout refreshLayout;
    public final View statusBarView;
    public final LinearLayout titleBarLayout;
    public final View titleBarBackground;
    public final TextView acceptApprenticeText;
    public final TextView followText;
    public final TextView goFindText;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView labelIb;
    public final TextView titleNameText;
    public final TextView nickNameText;
    public final TextView levelView;
    public final View view4;
    public final ImageView weekCardIcon;
    public final RoundTextView userInfoText;

    /** The same views as above. */
    public final SlidingTabLayout tabLayoutB;
    /**
     * guestLayout is the same object as bottomBarLayout (both from relativeLayout4), so a change
     * made through either name affects one view.
     */
    public final RelativeLayout guestLayout;
    /**
     * chatUpLayout holds the same LinearLayout as accostLayout (linearLayout15).
     */
    public final LinearLayout chatUpLayout;
    /**
     * apprenticeText and labelA hold the same TextViews as acceptApprenticeText and followText
     * (textView11 and textView12).
     */
    public final TextView apprenticeText;
    public final TextView labelA;

    /**
     * Receives every view already found by the data-binding runtime, in positional order, and
     * copies each into its field; localFieldCount tells the base class how many observable fields
     * the binding tracks. Because the parameters are positional, adding, removing or reordering a
     * view means changing this signature, the assignments and the caller's argument list together,
     * otherwise a view lands in the wrong field.
     */
    protected ActivityMyQzoneBinding(Object bindingComponent, View root, int localFieldCount,
            RoundRelativeLayout roundRelativeLayout1, RoundRelativeLayout roundRelativeLayout2, TextView textView1,
            TextView textView2, RoundRelativeLayout roundRelativeLayout3, LinearLayout linearLayout1,
            TextView textView3, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, Banner banner,
            RoundRelativeLayout roundRelativeLayout4, RoundRelativeLayout roundRelativeLayout5,
            LinearLayout linearLayout2, TextView textView4, EditText editText,
            RoundRelativeLayout roundRelativeLayout6, RoundRelativeLayout roundRelativeLayout7,
            LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView5, TextView textView6,
            LinearLayout linearLayout5, SVGAImageView svgaImageView1, TextView textView7, LinearLayout linearLayout6,
            RelativeLayout relativeLayout3, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            View view1, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            SVGAImageView svgaImageView2, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
            ImageView imageView15, ImageView imageView16, LinearLayout linearLayout7, LinearLayout linearLayout8,
            RelativeLayout relativeLayout4, LinearLayout linearLayout9, MsgLinearLayout msgLinearLayout,
            LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
            RoundTextView roundTextView1, SlidingTabLayout slidingTabLayout1, SlidingTabLayout slidingTabLayout2,
            QZoneViewPager viewPager, RelativeLayout relativeLayout5, ImageView imageView17, ImageView imageView18,
            ImageView imageView19, TextView textView8, LinearLayout linearLayout13, TextView textView9,
            SVGAImageView svgaImageView3, RelativeLayout relativeLayout6, RoundRelativeLayout roundRelativeLayout8,
            LinearLayout linearLayout14, ImageView imageView20, ImageView imageView21, RecyclerView recyclerView,
            LinearLayout linearLayout15, JudgeNestedScrollView nestedScrollView, RelativeLayout relativeLayout7,
            TextView textView10, SwipeRefreshLayout swipeRefreshLayout, View view2, LinearLayout linearLayout16,
            View view3, TextView textView11, TextView textView12, TextView textView13, TextView textView14,
            TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19,
            TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24,
            View view4, ImageView imageView22, RoundTextView roundTextView2) {
        // Java requires the base constructor to run before any field is assigned; it stores the
        // component and root view in ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.roundLayoutTop = roundRelativeLayout1;
        this.roundLayoutCover = roundRelativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.roundLayoutGift = roundRelativeLayout3;
        this.linearLayout1 = linearLayout1;
        this.countText = textView3;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayoutLeft = relativeLayout2;
        this.bannerView = banner;
        this.roundLayoutVisitor = roundRelativeLayout4;
        this.roundLayoutLike = roundRelativeLayout5;
        this.contentLayout = linearLayout2;
        this.visitorText = textView4;
        this.inputEdit = editText;
        this.ownerMoreLayout = roundRelativeLayout6;
        this.roundLayoutMood = roundRelativeLayout7;
        this.likeLayout = linearLayout3;
        this.familyLayout = linearLayout4;
        this.textView5 = textView5;
        this.fansCountText = textView6;
        this.emptyLayout = linearLayout5;
        this.svgaEffect = svgaImageView1;
        this.tipText = textView7;
        this.linearLayout6 = linearLayout6;
        this.idLayout = relativeLayout3;
        this.avatarImage = imageView1;
        this.followIcon = imageView2;
        this.imageView3 = imageView3;
        this.dividerView = view1;
        this.backIconDark = imageView4;
        this.moreIconDark = imageView5;
        this.shareIconDark = imageView6;
        this.actionIcon = imageView7;
        this.svgaBadge = svgaImageView2;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.iconMa = imageView12;
        this.imageView13 = imageView13;
        this.backIconLight = imageView14;
        this.moreIconLight = imageView15;
        this.shareIconLight = imageView16;
        this.linearLayoutNa = linearLayout7;
        this.bottomActionLayout = linearLayout8;
        this.bottomBarLayout = relativeLayout4;
        this.linearLayoutUa = linearLayout9;
        this.msgLayout = msgLinearLayout;
        this.linearLayoutWa = linearLayout10;
        this.linearLayoutXa = linearLayout11;
        this.topInfoLayout = linearLayout12;
        this.addressText = roundTextView1;
        this.suspensionTabLayout = slidingTabLayout1;
        this.tabLayout = slidingTabLayout2;
        this.viewPager = viewPager;
        this.relativeLayoutRight = relativeLayout5;
        this.iconEaView = imageView17;
        this.iconFaView = imageView18;
        this.imageView19 = imageView19;
        this.roomStatusText = textView8;
        this.guestButtonsLayout = linearLayout13;
        this.linkText = textView9;
        this.svgaBanner = svgaImageView3;
        this.idIcon = relativeLayout6;
        this.roundLayoutComment = roundRelativeLayout8;
        this.albumLayout = linearLayout14;
        this.iconOaView = imageView20;
        this.imageView21 = imageView21;
        this.recyclerView = recyclerView;
        this.accostLayout = linearLayout15;
        this.scrollView = nestedScrollView;
        this.relativeLayoutTa = relativeLayout7;
        this.sendButton = textView10;
        this.refreshLayout = swipeRefreshLayout;
        this.statusBarView = view2;
        this.titleBarLayout = linearLayout16;
        this.titleBarBackground = view3;
        this.acceptApprenticeText = textView11;
        this.followText = textView12;
        this.goFindText = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.labelIb = textView21;
        this.titleNameText = textView22;
        this.nickNameText = textView23;
        this.levelView = textView24;
        this.view4 = view4;
        this.weekCardIcon = imageView22;
        this.userInfoText = roundTextView2;
        // These five assignments reuse parameters already stored above (slidingTabLayout1,
        // relativeLayout4, linearLayout15, textView11, textView12), so each alias and its original
        // field refer to one view object.
        this.tabLayoutB = slidingTabLayout1;
        this.guestLayout = relativeLayout4;
        this.chatUpLayout = linearLayout15;
        this.apprenticeText = textView11;
        this.labelA = textView12;
    }

    /**
     * Binds a view that was already inflated from activity_my_qzone, using the default component
     * held by DataBindingUtil; the view should be that layout's root.
     */
    public static ActivityMyQzoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_my_qzone with viewGroup as the parent; z is the attach-to-parent flag, so
     * true adds the root to viewGroup at once and false only uses viewGroup to build the root's
     * layout parameters.
     */
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last stored view model, or null if none has been set.
     */
    public MyQzoneViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Same as bind(View) but takes the binding component explicitly instead of the default one.
     */
    @Deprecated
    public static ActivityMyQzoneBinding bind(View view, Object obj) {
        return (ActivityMyQzoneBinding) ViewDataBinding.bind(obj, view, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone);
    }

    /**
     * Same as the three-argument inflate but with an explicit component; the three-argument form
     * only adds the default component and calls this.
     */
    @Deprecated
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityMyQzoneBinding) ViewDataBinding.inflate(layoutInflater, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent; see the two-argument overload below for what that means for the
     * root view.
     */
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attaching, so the root view comes back detached, and
     * layout parameters it declares are not applied from a parent.
     */
    @Deprecated
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityMyQzoneBinding) ViewDataBinding.inflate(layoutInflater, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone, null, false, obj);
    }

    /**
     * Subclasses implement this; getViewModel only returns what they store in viewModel.
     */
    public abstract void setViewModel(MyQzoneViewModel myQzoneViewModel);
}
