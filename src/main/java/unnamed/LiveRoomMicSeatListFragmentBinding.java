/*
 * Holds typed references to the views of the live_room_mic_seat_list_fragment layout, plus a slot
 * for its view model. The static inflate and bind methods pass that layout id to ViewDataBinding,
 * which builds or wraps the view tree and returns an object cast to this abstract type. That
 * object's constructor call stores each view argument in one public final field, so the fields
 * stay fixed for the binding's lifetime. The view model field starts null. setViewModel is
 * abstract, and getViewModel returns whatever the field holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel;
import com.renranex.roar.widget.DinNumTextView;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.renranex.roar.widget.waterwave.WaveView;

import pl.droidsonroids.gif.GifImageView;

public abstract class LiveRoomMicSeatListFragmentBinding extends ViewDataBinding {
  /**
   * The first RoundTextView field carries no number; roundTextView2 to roundTextView9 come later,
   * giving nine RoundTextView fields in all.
   */
  public final RoundTextView roundTextView;

  /**
   * This is the first of nine GifImageView fields, numbered 1 to 9 and filled from the constructor
   * arguments of the same names.
   */
  public final GifImageView gifImageView1;

  public final GifImageView gifImageView2;

  public final GifImageView gifImageView3;

  public final GifImageView gifImageView4;

  public final GifImageView gifImageView5;

  public final GifImageView gifImageView6;

  public final GifImageView gifImageView7;

  public final GifImageView gifImageView8;

  public final GifImageView gifImageView9;

  /**
   * ImageView fields are numbered 1 to 28 but spread through the class in blocks (1-8, 9-10,
   * 11-12, 13-20, 21-28). Their order follows the constructor's argument order, not their type.
   */
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  /**
   * dinNumTextView1 stands alone here; dinNumTextView2 to 9 sit near the end of the field list.
   */
  public final DinNumTextView dinNumTextView1;

  public final RoundImageView roundImageView1;

  public final RelativeLayout relativeLayout1;

  public final TextView textView1;

  public final ImageView imageView9;

  public final ImageView imageView10;

  /**
   * This field is filled from the constructor argument roundImageView2, so its name differs from
   * the argument's.
   */
  public final RoundImageView hosterSeatImg;

  public final RelativeLayout relativeLayout2;

  public final ImageView imageView11;

  public final ImageView imageView12;

  public final RoundTextView roundTextView2;

  public final RoundTextView roundTextView3;

  public final RoundTextView roundTextView4;

  public final RoundTextView roundTextView5;

  public final RoundTextView roundTextView6;

  public final RoundTextView roundTextView7;

  public final RoundTextView roundTextView8;

  public final RoundTextView roundTextView9;

  /**
   * linearLayout1 stands alone here; linearLayout2 and 3 follow textView9.
   */
  public final LinearLayout linearLayout1;

  /**
   * relativeLayout3 to 10 keep the same numbers as their constructor arguments.
   */
  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  public final RelativeLayout relativeLayout6;

  public final RelativeLayout relativeLayout7;

  public final RelativeLayout relativeLayout8;

  public final RelativeLayout relativeLayout9;

  public final RelativeLayout relativeLayout10;

  public final ImageView imageView13;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final ImageView imageView16;

  public final ImageView imageView17;

  public final ImageView imageView18;

  public final ImageView imageView19;

  public final ImageView imageView20;

  /**
   * This field is filled from the constructor argument relativeLayout11; every other
   * RelativeLayout field keeps its argument's number.
   */
  public final RelativeLayout rocketLayout;

  /**
   * svgaImageView1 is split from svgaImageView2 to 29, which come after the second and third
   * linear layouts.
   */
  public final SVGAImageView svgaImageView1;

  /**
   * seatImg1 to seatImg8 are filled from constructor arguments roundImageView3 to
   * roundImageView10, an offset of two.
   */
  public final RoundImageView seatImg1;

  public final RoundImageView seatImg2;

  public final RoundImageView seatImg3;

  public final RoundImageView seatImg4;

  public final RoundImageView seatImg5;

  public final RoundImageView seatImg6;

  public final RoundImageView seatImg7;

  public final RoundImageView seatImg8;

  /**
   * From roundImageView11 on, field and argument numbers match again, because arguments 3 to 10
   * went to the seat fields.
   */
  public final RoundImageView roundImageView11;

  public final RoundImageView roundImageView12;

  public final RoundImageView roundImageView13;

  public final RoundImageView roundImageView14;

  public final RoundImageView roundImageView15;

  public final RoundImageView roundImageView16;

  public final RoundImageView roundImageView17;

  public final RoundImageView roundImageView18;

  /**
   * textView2 to textView9 form one block; textView1 and textView10 are declared elsewhere.
   */
  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final SVGAImageView svgaImageView2;

  public final SVGAImageView svgaImageView3;

  public final SVGAImageView svgaImageView4;

  public final SVGAImageView svgaImageView5;

  public final SVGAImageView svgaImageView6;

  public final SVGAImageView svgaImageView7;

  public final SVGAImageView svgaImageView8;

  public final SVGAImageView svgaImageView9;

  public final SVGAImageView svgaImageView10;

  public final SVGAImageView svgaImageView11;

  public final SVGAImageView svgaImageView12;

  public final SVGAImageView svgaImageView13;

  public final SVGAImageView svgaImageView14;

  public final SVGAImageView svgaImageView15;

  public final SVGAImageView svgaImageView16;

  public final SVGAImageView svgaImageView17;

  public final SVGAImageView svgaImageView18;

  public final SVGAImageView svgaImageView19;

  public final SVGAImageView svgaImageView20;

  public final SVGAImageView svgaImageView21;

  public final SVGAImageView svgaImageView22;

  public final SVGAImageView svgaImageView23;

  public final SVGAImageView svgaImageView24;

  public final SVGAImageView svgaImageView25;

  public final SVGAImageView svgaImageView26;

  public final SVGAImageView svgaImageView27;

  public final SVGAImageView svgaImageView28;

  public final SVGAImageView svgaImageView29;

  /**
   * textView10 sits between the SVGA views and the remaining DinNumTextView fields.
   */
  public final TextView textView10;

  public final DinNumTextView dinNumTextView2;

  public final DinNumTextView dinNumTextView3;

  public final DinNumTextView dinNumTextView4;

  public final DinNumTextView dinNumTextView5;

  public final DinNumTextView dinNumTextView6;

  public final DinNumTextView dinNumTextView7;

  public final DinNumTextView dinNumTextView8;

  public final DinNumTextView dinNumTextView9;

  /**
   * imageView21 to imageView28 form the last ImageView block.
   */
  public final ImageView imageView21;

  public final ImageView imageView22;

  public final ImageView imageView23;

  public final ImageView imageView24;

  public final ImageView imageView25;

  public final ImageView imageView26;

  public final ImageView imageView27;

  public final ImageView imageView28;

  /**
   * This is the last view field and matches the last constructor argument.
   */
  public final WaveView waveView1;

  /**
   * Nothing in this class assigns this field, so it stays null until something stores a model in
   * it.
   */
  protected LiveRoomMicSeatListViewModel viewModel;

  /**
   * Arguments are matched by position, not by name. A caller must pass views in exactly this
   * order, because swapping two of the same type still compiles but wires the wrong view.
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected LiveRoomMicSeatListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView roundTextView, GifImageView gifImageView1,
      GifImageView gifImageView2, GifImageView gifImageView3, GifImageView gifImageView4,
      GifImageView gifImageView5, GifImageView gifImageView6, GifImageView gifImageView7,
      GifImageView gifImageView8, GifImageView gifImageView9, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8,
      DinNumTextView dinNumTextView1, RoundImageView roundImageView1, RelativeLayout relativeLayout1,
      TextView textView1, ImageView imageView9, ImageView imageView10,
      RoundImageView roundImageView2, RelativeLayout relativeLayout2, ImageView imageView11,
      ImageView imageView12, RoundTextView roundTextView2, RoundTextView roundTextView3,
      RoundTextView roundTextView4, RoundTextView roundTextView5, RoundTextView roundTextView6,
      RoundTextView roundTextView7, RoundTextView roundTextView8, RoundTextView roundTextView9,
      LinearLayout linearLayout1, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, ImageView imageView20,
      RelativeLayout relativeLayout11, SVGAImageView svgaImageView1, RoundImageView roundImageView3,
      RoundImageView roundImageView4, RoundImageView roundImageView5, RoundImageView roundImageView6,
      RoundImageView roundImageView7, RoundImageView roundImageView8, RoundImageView roundImageView9,
      RoundImageView roundImageView10, RoundImageView roundImageView11,
      RoundImageView roundImageView12, RoundImageView roundImageView13,
      RoundImageView roundImageView14, RoundImageView roundImageView15,
      RoundImageView roundImageView16, RoundImageView roundImageView17,
      RoundImageView roundImageView18, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, LinearLayout linearLayout2, LinearLayout linearLayout3,
      SVGAImageView svgaImageView2, SVGAImageView svgaImageView3, SVGAImageView svgaImageView4,
      SVGAImageView svgaImageView5, SVGAImageView svgaImageView6, SVGAImageView svgaImageView7,
      SVGAImageView svgaImageView8, SVGAImageView svgaImageView9, SVGAImageView svgaImageView10,
      SVGAImageView svgaImageView11, SVGAImageView svgaImageView12, SVGAImageView svgaImageView13,
      SVGAImageView svgaImageView14, SVGAImageView svgaImageView15, SVGAImageView svgaImageView16,
      SVGAImageView svgaImageView17, SVGAImageView svgaImageView18, SVGAImageView svgaImageView19,
      SVGAImageView svgaImageView20, SVGAImageView svgaImageView21, SVGAImageView svgaImageView22,
      SVGAImageView svgaImageView23, SVGAImageView svgaImageView24, SVGAImageView svgaImageView25,
      SVGAImageView svgaImageView26, SVGAImageView svgaImageView27, SVGAImageView svgaImageView28,
      SVGAImageView svgaImageView29, TextView textView10, DinNumTextView dinNumTextView2,
      DinNumTextView dinNumTextView3, DinNumTextView dinNumTextView4,
      DinNumTextView dinNumTextView5, DinNumTextView dinNumTextView6,
      DinNumTextView dinNumTextView7, DinNumTextView dinNumTextView8,
      DinNumTextView dinNumTextView9, ImageView imageView21, ImageView imageView22,
      ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26,
      ImageView imageView27, ImageView imageView28, WaveView waveView1) {
    // This hands the binding component, root view and local field count to ViewDataBinding before
    // any field is set. The remaining lines only copy arguments into fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.roundTextView = roundTextView;
    this.gifImageView1 = gifImageView1;
    this.gifImageView2 = gifImageView2;
    this.gifImageView3 = gifImageView3;
    this.gifImageView4 = gifImageView4;
    this.gifImageView5 = gifImageView5;
    this.gifImageView6 = gifImageView6;
    this.gifImageView7 = gifImageView7;
    this.gifImageView8 = gifImageView8;
    this.gifImageView9 = gifImageView9;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.dinNumTextView1 = dinNumTextView1;
    this.roundImageView1 = roundImageView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView1 = textView1;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    // Worked mapping: argument roundImageView2 becomes hosterSeatImg, while roundImageView1 above
    // keeps its own name.
    this.hosterSeatImg = roundImageView2;
    this.relativeLayout2 = relativeLayout2;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.roundTextView2 = roundTextView2;
    this.roundTextView3 = roundTextView3;
    this.roundTextView4 = roundTextView4;
    this.roundTextView5 = roundTextView5;
    this.roundTextView6 = roundTextView6;
    this.roundTextView7 = roundTextView7;
    this.roundTextView8 = roundTextView8;
    this.roundTextView9 = roundTextView9;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    // relativeLayout11 is stored under rocketLayout, not under a numbered field.
    this.rocketLayout = relativeLayout11;
    this.svgaImageView1 = svgaImageView1;
    // Seat n takes argument roundImageView(n+2), so seatImg1 gets roundImageView3 and seatImg8
    // gets roundImageView10.
    this.seatImg1 = roundImageView3;
    this.seatImg2 = roundImageView4;
    this.seatImg3 = roundImageView5;
    this.seatImg4 = roundImageView6;
    this.seatImg5 = roundImageView7;
    this.seatImg6 = roundImageView8;
    this.seatImg7 = roundImageView9;
    this.seatImg8 = roundImageView10;
    // Names line up again here: argument roundImageView11 goes to field roundImageView11.
    this.roundImageView11 = roundImageView11;
    this.roundImageView12 = roundImageView12;
    this.roundImageView13 = roundImageView13;
    this.roundImageView14 = roundImageView14;
    this.roundImageView15 = roundImageView15;
    this.roundImageView16 = roundImageView16;
    this.roundImageView17 = roundImageView17;
    this.roundImageView18 = roundImageView18;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.svgaImageView2 = svgaImageView2;
    this.svgaImageView3 = svgaImageView3;
    this.svgaImageView4 = svgaImageView4;
    this.svgaImageView5 = svgaImageView5;
    this.svgaImageView6 = svgaImageView6;
    this.svgaImageView7 = svgaImageView7;
    this.svgaImageView8 = svgaImageView8;
    this.svgaImageView9 = svgaImageView9;
    this.svgaImageView10 = svgaImageView10;
    this.svgaImageView11 = svgaImageView11;
    this.svgaImageView12 = svgaImageView12;
    this.svgaImageView13 = svgaImageView13;
    this.svgaImageView14 = svgaImageView14;
    this.svgaImageView15 = svgaImageView15;
    this.svgaImageView16 = svgaImageView16;
    this.svgaImageView17 = svgaImageView17;
    this.svgaImageView18 = svgaImageView18;
    this.svgaImageView19 = svgaImageView19;
    this.svgaImageView20 = svgaImageView20;
    this.svgaImageView21 = svgaImageView21;
    this.svgaImageView22 = svgaImageView22;
    this.svgaImageView23 = svgaImageView23;
    this.svgaImageView24 = svgaImageView24;
    this.svgaImageView25 = svgaImageView25;
    this.svgaImageView26 = svgaImageView26;
    this.svgaImageView27 = svgaImageView27;
    this.svgaImageView28 = svgaImageView28;
    this.svgaImageView29 = svgaImageView29;
    this.textView10 = textView10;
    this.dinNumTextView2 = dinNumTextView2;
    this.dinNumTextView3 = dinNumTextView3;
    this.dinNumTextView4 = dinNumTextView4;
    this.dinNumTextView5 = dinNumTextView5;
    this.dinNumTextView6 = dinNumTextView6;
    this.dinNumTextView7 = dinNumTextView7;
    this.dinNumTextView8 = dinNumTextView8;
    this.dinNumTextView9 = dinNumTextView9;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.waveView1 = waveView1;
  }

  /**
   * This is left to a concrete subclass; this class holds no code that writes viewModel.
   */
  public abstract void setViewModel(LiveRoomMicSeatListViewModel viewModel);

  /**
   * This returns the field as is, so it can be null if no model has been stored.
   */
  public LiveRoomMicSeatListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * This delegates to the four-argument overload with the default binding component. With
   * attachToRoot true, the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static LiveRoomMicSeatListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This delegates with the default component and no parent, so the layout is inflated detached
   * and gets no parent layout parameters.
   */
  public static LiveRoomMicSeatListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates with a null root and attachToRoot false. component supplies the binding
   * adapters, and the cast assumes the layout yields this binding type.
   */
  @Deprecated
  public static LiveRoomMicSeatListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LiveRoomMicSeatListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_room_mic_seat_list_fragment, null, false, component);
  }

  /**
   * This is the path the three-argument overload reaches. It passes the layout id so
   * ViewDataBinding builds the tree and its binding together.
   */
  @Deprecated
  public static LiveRoomMicSeatListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LiveRoomMicSeatListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_room_mic_seat_list_fragment, root, attachToRoot, component);
  }

  /**
   * This wraps an already inflated view using the default component; the view should be the root
   * of this same layout.
   */
  public static LiveRoomMicSeatListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This passes the layout id so ViewDataBinding can produce the binding for view, and the cast
   * assumes the result is this type.
   */
  @Deprecated
  public static LiveRoomMicSeatListFragmentBinding bind(View view, Object component) {
    return (LiveRoomMicSeatListFragmentBinding) ViewDataBinding.bind(component, view, R.layout.live_room_mic_seat_list_fragment);
  }
}
