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

/**
 * Binding for the activity_my_qzone layout. Every view field is final and set once in the
 * constructor. Subclasses must implement setViewModel, since this class only stores and returns
 * viewModel.
 */
public abstract class ActivityMyQzoneBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel assigns it. getViewModel returns whatever was
     * last stored here, including null.
     */
    protected MyQzoneViewModel viewModel;
    public final RoundRelativeLayout roundRelativeLayout1;
    public final RoundRelativeLayout roundRelativeLayout2;
    public final TextView textView1;
    public final TextView textView2;
    public final RoundRelativeLayout roundRelativeLayout3;
    public final LinearLayout linearLayout1;
    public final TextView textView3;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final Banner banner;
    public final RoundRelativeLayout roundRelativeLayout4;
    public final RoundRelativeLayout roundRelativeLayout5;
    public final LinearLayout linearLayout2;
    public final TextView textView4;
    public final EditText editText;
    public final RoundRelativeLayout roundRelativeLayout6;
    public final RoundRelativeLayout roundRelativeLayout7;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final TextView textView5;
    public final TextView textView6;
    public final LinearLayout linearLayout5;
    public final SVGAImageView svgaImageView1;
    public final TextView textView7;
    public final LinearLayout linearLayout6;
    public final RelativeLayout relativeLayout3;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final View view1;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final SVGAImageView svgaImageView2;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final RelativeLayout relativeLayout4;
    public final LinearLayout linearLayout9;
    public final MsgLinearLayout msgLinearLayout;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final RoundTextView roundTextView1;
    public final SlidingTabLayout slidingTabLayout1;
    public final SlidingTabLayout slidingTabLayout2;
    public final QZoneViewPager viewPager;
    public final RelativeLayout relativeLayout5;
    public final ImageView imageView17;
    public final ImageView imageView18;
    public final ImageView imageView19;
    public final TextView textView8;
    public final LinearLayout linearLayout13;
    public final TextView textView9;
    public final SVGAImageView svgaImageView3;
    public final RelativeLayout relativeLayout6;
    public final RoundRelativeLayout roundRelativeLayout8;
    public final LinearLayout linearLayout14;
    public final ImageView imageView20;
    public final ImageView imageView21;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout15;
    public final JudgeNestedScrollView nestedScrollView;
    public final RelativeLayout relativeLayout7;
    public final TextView textView10;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View view2;
    public final LinearLayout linearLayout16;
    public final View view3;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final View view4;
    public final ImageView imageView22;
    public final RoundTextView roundTextView2;

    /**
     * Views arrive in a fixed order, and callers must pass arguments in exactly this sequence.
     * Several neighbours share a type, such as the long runs of ImageView and TextView, so a
     * shifted argument still compiles but binds the wrong view to a field.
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
        // Java requires the base constructor to run before any field is assigned. localFieldCount
        // is passed through to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.roundRelativeLayout1 = roundRelativeLayout1;
        this.roundRelativeLayout2 = roundRelativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.roundRelativeLayout3 = roundRelativeLayout3;
        this.linearLayout1 = linearLayout1;
        this.textView3 = textView3;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.banner = banner;
        this.roundRelativeLayout4 = roundRelativeLayout4;
        this.roundRelativeLayout5 = roundRelativeLayout5;
        this.linearLayout2 = linearLayout2;
        this.textView4 = textView4;
        this.editText = editText;
        this.roundRelativeLayout6 = roundRelativeLayout6;
        this.roundRelativeLayout7 = roundRelativeLayout7;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.linearLayout5 = linearLayout5;
        this.svgaImageView1 = svgaImageView1;
        this.textView7 = textView7;
        this.linearLayout6 = linearLayout6;
        this.relativeLayout3 = relativeLayout3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.view1 = view1;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.svgaImageView2 = svgaImageView2;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout9 = linearLayout9;
        this.msgLinearLayout = msgLinearLayout;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.roundTextView1 = roundTextView1;
        this.slidingTabLayout1 = slidingTabLayout1;
        this.slidingTabLayout2 = slidingTabLayout2;
        this.viewPager = viewPager;
        this.relativeLayout5 = relativeLayout5;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.textView8 = textView8;
        this.linearLayout13 = linearLayout13;
        this.textView9 = textView9;
        this.svgaImageView3 = svgaImageView3;
        this.relativeLayout6 = relativeLayout6;
        this.roundRelativeLayout8 = roundRelativeLayout8;
        this.linearLayout14 = linearLayout14;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.recyclerView = recyclerView;
        this.linearLayout15 = linearLayout15;
        this.nestedScrollView = nestedScrollView;
        this.relativeLayout7 = relativeLayout7;
        this.textView10 = textView10;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.view2 = view2;
        this.linearLayout16 = linearLayout16;
        this.view3 = view3;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.view4 = view4;
        this.imageView22 = imageView22;
        this.roundTextView2 = roundTextView2;
    }

    /**
     * Shorthand that binds with the default component from DataBindingUtil.getDefaultComponent.
     */
    public static ActivityMyQzoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is the attach-to-parent flag passed to the inflater along with viewGroup. The default
     * component is supplied on the caller's behalf.
     */
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored view model, or null if none has been set yet.
     */
    public MyQzoneViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The result is cast to this type. If the binding produced for the view is of another class,
     * the cast throws ClassCastException.
     */
    @Deprecated
    public static ActivityMyQzoneBinding bind(View view, Object obj) {
        return (ActivityMyQzoneBinding) ViewDataBinding.bind(obj, view, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone);
    }

    @Deprecated
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // viewGroup is the parent used for the root's layout params. z decides whether the
        // inflated root is added to it.
        return (ActivityMyQzoneBinding) ViewDataBinding.inflate(layoutInflater, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent. The caller must add the returned root to a view hierarchy.
     */
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyQzoneBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach set to false, the root's layout params are not resolved
        // against any container. The result stays detached until the caller adds it.
        return (ActivityMyQzoneBinding) ViewDataBinding.inflate(layoutInflater, com.draridex.hwpeiyuyin.R.layout.activity_my_qzone, null, false, obj);
    }

    /**
     * Implementations decide what assigning the model triggers. This class itself only reads the
     * field back.
     */
    public abstract void setViewModel(MyQzoneViewModel myQzoneViewModel);
}
