package com.renranex.roar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.RechargeGiftBinding;
import unnamed.FragmentBasePagerBindingImpl;
import unnamed.FragmentDetailBindingImpl;
import unnamed.FragmentFormBindingImpl;
import unnamed.FragmentMultiRvBindingImpl;
import unnamed.FragmentTabBar1BindingImpl;
import unnamed.FragmentTabBar2BindingImpl;
import unnamed.FragmentTabBar3BindingImpl;
import unnamed.FragmentTabBar4BindingImpl;
import unnamed.ViewPagerBinding;
import unnamed.ItemViewpagerBindingImpl;
import unnamed.LayoutToolbarBindingImpl;
import unnamed.LiveRoomAudioBinding;
import unnamed.LiveRoomBottomOperFragmentBindingImpl;
import unnamed.LiveRoomMicSeatBinding;
import unnamed.ActivityModifyRoomRankBindingImpl;
import unnamed.LiveRoomMicSeatListFragmentV2BindingImpl;
import unnamed.ActivityMyQzoneAboutBindingImpl;
import unnamed.LiveRoomMsgListBinding;
import unnamed.MyQzoneFragmentBinding;
import unnamed.LiveRoomTitleFragmentBindingImpl;
import unnamed.PublishDynamicBindingImpl;
import unnamed.MyPageCarDlgBindingImpl;
import unnamed.ActivitySettingRoomAdminBindingImpl;
import unnamed.RoomLockDlgBindingImpl;
import unnamed.ActivityTabBarBindingImpl;
import unnamed.RoomRankFragmentBindingImpl;
import unnamed.AppUpdateDlgBindingImpl;
import unnamed.RoomUserOnlineFragmentBindingImpl;
import unnamed.DialogShareDlgBindingImpl;
import unnamed.SignInCommDlgBindingImpl;
import unnamed.DrawLotteryResultDlgBindingImpl;
import unnamed.SignInDlgBindingImpl;
import unnamed.EnterRoomEffectFragmentBindingImpl;
import unnamed.SignInRetDlgBindingImpl;
import unnamed.FirstRechargeAwardBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. layoutIds, the switch below and
 * LayoutIdMapper must list the same 36 layouts. A layout added to one but not the others either
 * returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout ids to local case numbers 1 to 36. Zero is never used, because
   * SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(36);

  static {
    layoutIds.put(R.layout.activity_modify_room_rank, 1);
    layoutIds.put(R.layout.activity_my_qzone, 2);
    layoutIds.put(R.layout.activity_my_qzone_about, 3);
    layoutIds.put(R.layout.activity_publish_dynamic, 4);
    layoutIds.put(R.layout.activity_setting_room_admin, 5);
    layoutIds.put(R.layout.activity_tab_bar, 6);
    layoutIds.put(R.layout.app_update_dlg, 7);
    layoutIds.put(R.layout.dialog_share_dlg, 8);
    layoutIds.put(R.layout.draw_lottery_result_dlg, 9);
    layoutIds.put(R.layout.enter_room_effect_fragment, 10);
    layoutIds.put(R.layout.first_recharge_award, 11);
    layoutIds.put(R.layout.first_recharge_dlg, 12);
    layoutIds.put(R.layout.fragment_base_pager, 13);
    layoutIds.put(R.layout.fragment_detail, 14);
    layoutIds.put(R.layout.fragment_form, 15);
    layoutIds.put(R.layout.fragment_multi_rv, 16);
    layoutIds.put(R.layout.fragment_tab_bar_1, 17);
    layoutIds.put(R.layout.fragment_tab_bar_2, 18);
    layoutIds.put(R.layout.fragment_tab_bar_3, 19);
    layoutIds.put(R.layout.fragment_tab_bar_4, 20);
    layoutIds.put(R.layout.fragment_viewpager, 21);
    layoutIds.put(R.layout.item_viewpager, 22);
    layoutIds.put(R.layout.layout_toolbar, 23);
    layoutIds.put(R.layout.live_audio_room, 24);
    layoutIds.put(R.layout.live_room_bottom_oper_fragment, 25);
    layoutIds.put(R.layout.live_room_mic_seat_list_fragment, 26);
    layoutIds.put(R.layout.live_room_mic_seat_list_fragment_v2, 27);
    layoutIds.put(R.layout.live_room_msg_list_fragment, 28);
    layoutIds.put(R.layout.live_room_title_fragment, 29);
    layoutIds.put(R.layout.my_page_car_dlg, 30);
    layoutIds.put(R.layout.room_lock_dlg, 31);
    layoutIds.put(R.layout.room_rank_fragment, 32);
    layoutIds.put(R.layout.room_user_online_fragment, 33);
    layoutIds.put(R.layout.sign_in_comm_dlg, 34);
    layoutIds.put(R.layout.sign_in_dlg, 35);
    layoutIds.put(R.layout.sign_in_ret_dlg, 36);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renranex.roar.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in BrIdMapper, for example 4 or any negative id.
    return BrIdMapper.idToBrName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.sign_in_dlg gives 35, which selects the case that expects the tag
    // "layout/sign_in_dlg_0". A layout id not listed here gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not in the table fall through to return null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view was inflated from the expected layout. A view
      // without one is rejected before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string and builds one binding class. Any other tag
        // throws with the received value, so a view from a different layout is never bound with
        // the wrong class.
        case 1: {
          if ("layout/activity_modify_room_rank_0".equals(tag)) {
            return new ActivityModifyRoomRankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_room_rank is invalid. Received: " + tag);
        }
        // The binding class names here do not always follow the layout name, so the class is fixed
        // only by this switch.
        case 2: {
          if ("layout/activity_my_qzone_0".equals(tag)) {
            return new MyQzoneFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qzone is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_my_qzone_about_0".equals(tag)) {
            return new ActivityMyQzoneAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qzone_about is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_publish_dynamic_0".equals(tag)) {
            return new PublishDynamicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_setting_room_admin_0".equals(tag)) {
            return new ActivitySettingRoomAdminBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_room_admin is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_tab_bar_0".equals(tag)) {
            return new ActivityTabBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/app_update_dlg_0".equals(tag)) {
            return new AppUpdateDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_update_dlg is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/dialog_share_dlg_0".equals(tag)) {
            return new DialogShareDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_dlg is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/draw_lottery_result_dlg_0".equals(tag)) {
            return new DrawLotteryResultDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for draw_lottery_result_dlg is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/enter_room_effect_fragment_0".equals(tag)) {
            return new EnterRoomEffectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for enter_room_effect_fragment is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/first_recharge_award_0".equals(tag)) {
            return new FirstRechargeAwardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_recharge_award is invalid. Received: " + tag);
        }
        // first_recharge_dlg builds RechargeGiftBinding, while first_recharge_award in case 11
        // builds a different class. The two must not be swapped.
        case 12: {
          if ("layout/first_recharge_dlg_0".equals(tag)) {
            return new RechargeGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_recharge_dlg is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new FragmentFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/fragment_multi_rv_0".equals(tag)) {
            return new FragmentMultiRvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/fragment_tab_bar_1_0".equals(tag)) {
            return new FragmentTabBar1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_1 is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/fragment_tab_bar_2_0".equals(tag)) {
            return new FragmentTabBar2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_2 is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/fragment_tab_bar_3_0".equals(tag)) {
            return new FragmentTabBar3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_3 is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/fragment_tab_bar_4_0".equals(tag)) {
            return new FragmentTabBar4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_4 is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/fragment_viewpager_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/live_audio_room_0".equals(tag)) {
            return new LiveRoomAudioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_audio_room is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/live_room_bottom_oper_fragment_0".equals(tag)) {
            return new LiveRoomBottomOperFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_room_bottom_oper_fragment is invalid. Received: " + tag);
        }
        // Cases 26 and 27 are separate layouts with distinct tags and distinct binding classes.
        case 26: {
          if ("layout/live_room_mic_seat_list_fragment_0".equals(tag)) {
            return new LiveRoomMicSeatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_room_mic_seat_list_fragment is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/live_room_mic_seat_list_fragment_v2_0".equals(tag)) {
            return new LiveRoomMicSeatListFragmentV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_room_mic_seat_list_fragment_v2 is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/live_room_msg_list_fragment_0".equals(tag)) {
            return new LiveRoomMsgListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_room_msg_list_fragment is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/live_room_title_fragment_0".equals(tag)) {
            return new LiveRoomTitleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_room_title_fragment is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/my_page_car_dlg_0".equals(tag)) {
            return new MyPageCarDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_page_car_dlg is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/room_lock_dlg_0".equals(tag)) {
            return new RoomLockDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_lock_dlg is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/room_rank_fragment_0".equals(tag)) {
            return new RoomRankFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_rank_fragment is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/room_user_online_fragment_0".equals(tag)) {
            return new RoomUserOnlineFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_user_online_fragment is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/sign_in_comm_dlg_0".equals(tag)) {
            return new SignInCommDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_comm_dlg is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/sign_in_dlg_0".equals(tag)) {
            return new SignInDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_dlg is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/sign_in_ret_dlg_0".equals(tag)) {
            return new SignInRetDlgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_ret_dlg is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, because every listed case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same value layoutIds uses for "not ours".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMapper.tagToLayoutId.get(tag);
    // Unboxing is guarded because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws.
      // Every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdMapper {
    /**
     * Reverse of layoutIds keyed by tag string. Its 36 keys must match the tags tested in
     * getDataBinder exactly, or getLayoutId returns 0 for a layout the switch would accept.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(36);
    static {
      tagToLayoutId.put("layout/activity_modify_room_rank_0", R.layout.activity_modify_room_rank);
      tagToLayoutId.put("layout/activity_my_qzone_0", R.layout.activity_my_qzone);
      tagToLayoutId.put("layout/activity_my_qzone_about_0", R.layout.activity_my_qzone_about);
      tagToLayoutId.put("layout/activity_publish_dynamic_0", R.layout.activity_publish_dynamic);
      tagToLayoutId.put("layout/activity_setting_room_admin_0", R.layout.activity_setting_room_admin);
      tagToLayoutId.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      tagToLayoutId.put("layout/app_update_dlg_0", R.layout.app_update_dlg);
      tagToLayoutId.put("layout/dialog_share_dlg_0", R.layout.dialog_share_dlg);
      tagToLayoutId.put("layout/draw_lottery_result_dlg_0", R.layout.draw_lottery_result_dlg);
      tagToLayoutId.put("layout/enter_room_effect_fragment_0", R.layout.enter_room_effect_fragment);
      tagToLayoutId.put("layout/first_recharge_award_0", R.layout.first_recharge_award);
      tagToLayoutId.put("layout/first_recharge_dlg_0", R.layout.first_recharge_dlg);
      tagToLayoutId.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
      tagToLayoutId.put("layout/fragment_detail_0", R.layout.fragment_detail);
      tagToLayoutId.put("layout/fragment_form_0", R.layout.fragment_form);
      tagToLayoutId.put("layout/fragment_multi_rv_0", R.layout.fragment_multi_rv);
      tagToLayoutId.put("layout/fragment_tab_bar_1_0", R.layout.fragment_tab_bar_1);
      tagToLayoutId.put("layout/fragment_tab_bar_2_0", R.layout.fragment_tab_bar_2);
      tagToLayoutId.put("layout/fragment_tab_bar_3_0", R.layout.fragment_tab_bar_3);
      tagToLayoutId.put("layout/fragment_tab_bar_4_0", R.layout.fragment_tab_bar_4);
      tagToLayoutId.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      tagToLayoutId.put("layout/item_viewpager_0", R.layout.item_viewpager);
      tagToLayoutId.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      tagToLayoutId.put("layout/live_audio_room_0", R.layout.live_audio_room);
      tagToLayoutId.put("layout/live_room_bottom_oper_fragment_0", R.layout.live_room_bottom_oper_fragment);
      tagToLayoutId.put("layout/live_room_mic_seat_list_fragment_0", R.layout.live_room_mic_seat_list_fragment);
      tagToLayoutId.put("layout/live_room_mic_seat_list_fragment_v2_0", R.layout.live_room_mic_seat_list_fragment_v2);
      tagToLayoutId.put("layout/live_room_msg_list_fragment_0", R.layout.live_room_msg_list_fragment);
      tagToLayoutId.put("layout/live_room_title_fragment_0", R.layout.live_room_title_fragment);
      tagToLayoutId.put("layout/my_page_car_dlg_0", R.layout.my_page_car_dlg);
      tagToLayoutId.put("layout/room_lock_dlg_0", R.layout.room_lock_dlg);
      tagToLayoutId.put("layout/room_rank_fragment_0", R.layout.room_rank_fragment);
      tagToLayoutId.put("layout/room_user_online_fragment_0", R.layout.room_user_online_fragment);
      tagToLayoutId.put("layout/sign_in_comm_dlg_0", R.layout.sign_in_comm_dlg);
      tagToLayoutId.put("layout/sign_in_dlg_0", R.layout.sign_in_dlg);
      tagToLayoutId.put("layout/sign_in_ret_dlg_0", R.layout.sign_in_ret_dlg);
    }
  }

  private static class BrIdMapper {
    /**
     * Four ids, 0 to 3, are registered. Lookups outside that range give null.
     */
    static final SparseArray<String> idToBrName = new SparseArray<String>(5);
    static {
      // Id 0 is registered under the name "_all".
      idToBrName.put(0, "_all");
      idToBrName.put(1, "toolbarViewModel");
      idToBrName.put(2, "adapter");
      idToBrName.put(3, "viewModel");
    }
  }
}
