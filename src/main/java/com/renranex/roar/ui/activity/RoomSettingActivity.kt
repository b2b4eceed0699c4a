/*
 * Shows a room's settings and lets the user change its cover. initData registers RoomInfoObserver
 * on the view model's roomInfo, shows the loading view and then calls loadRoomInfo. refreshUi
 * fills the text rows from a LiveRoomInfoResult and shows or hides rows by room_type and by
 * RoomStateHolder's room type and admin flag. For the cover, onPermissionsReady opens
 * PhotoSelector with request code 17 once both listed permissions are granted. onActivityResult
 * passes the first selected path and size to requestUploadFile, and calls loadRoomInfo again when
 * request 0 returns result code 100.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_room_setting.*
import pub.devrel.easypermissions.EasyPermissions
import unnamed.PhotoSelector

class RoomSettingActivity : KotlinBaseViewModelActivity<RoomSettingViewModel>(), DataObserver {

  /**
   * A null result leaves every view as it was.
   */
  fun refreshUi(result: LiveRoomInfoResult?) {//刷新UI
    result?.let {
      //房间封面
      ImageLoadHelper.imageUrlImageViewV1(it.cover, ivAvatar, R.drawable.default_room_cover, ScreenUtil.dp2px(90), ScreenUtil.dp2px(90))
      //房间标题
      tvTitle?.apply {
        // An empty title shows the "设置" placeholder; a null title makes `it?.length == 0` false,
        // so null is set as the text and the row is blank.
        text = it.title.let {
          if (it?.length == 0) "设置"
          else it
        }
      }
      //欢迎语
      tvWelcomeTitle?.apply {
        // The welcome message follows the same rule as the title.
        text = it.welcome_msg.let {
          if (it?.length == 0) "设置"
          else it
        }
      }
      //公告
      tvNotice?.apply {
        // The notice follows the same rule as the title.
        text = it.notice.let {
          if (it?.length == 0) "设置"
          else it
        }
      }
      //标签
      tvMark?.apply { text = it.tag }
      //话题
      tvTopic?.apply { text = it.topicData?.topic ?: "" }
      //模式
      tvPattern?.apply { text = if (it.modeData.mode == "DIAN_TAI") "电台" else "默认" }

      // For room_type 0 only the topic row shows; for any other type the mark row shows instead,
      // and the interaction row depends on the check below.
      if (it.room_type == 0) {
        // Each visibility change is followed by VdsAgent.onSetViewVisibility with the same value,
        // so the GrowingIO SDK sees the new state.
        llTopic?.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }
        llInteraction?.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
        llMark?.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
      } else {
        llTopic?.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
        llMark?.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }
        // The interaction row needs room type 1 or 2 in RoomStateHolder and roomAdminType 1; for
        // example, type 1 with roomAdminType 2 hides it.
        if (((RoomStateHolder.checkRoomType(1) || RoomStateHolder.checkRoomType(2)) && RoomStateHolder.roomAdminType == 1)) {
          llInteraction?.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }
        } else {
          llInteraction?.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
        }
      }

      // This check is separate from the one above, so a room_type 2 room shows both the mark row
      // and the pattern row.
      if (it.room_type == 2) {
        llPattern?.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }
      } else {
        llPattern?.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
      }
    }
  }


  /**
   * onPermissionsReady checks these with EasyPermissions before the selector opens.
   */
  internal val permissions = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE
  )

  override fun onDataChanged(
    key: IssueKey?,
    `object`: Any?
  ) {

  }

  override fun providerVMClass(): Class<RoomSettingViewModel>? = RoomSettingViewModel::class.java


  override fun getLayoutId(): Int = R.layout.activity_room_setting

  override fun initData() {
    viewModel.run {
      //房间数据
      roomInfo.observe(this@RoomSettingActivity, RoomInfoObserver(this@RoomSettingActivity))

      // The loading view is made visible before loadRoomInfo starts the request.
      loadingView?.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }

      loadRoomInfo()
    }
  }

  override fun initImmersionBar() {
    super.initImmersionBar()
    // The status bar and navigation bar share one color, with light icons.
    ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(io.rong.imkit.R.color.color_161723)
      .navigationBarColor(io.rong.imkit.R.color.color_161723)
      .statusBarDarkFont(false, 0.2f).navigationBarDarkIcon(false, 0.2f).keyboardEnable(true)
      .fitsSystemWindows(true)
      .init()
  }

  override fun initView() {
    mBackBtn?.setOnClickListener(RoomSettingFinishClickListener(this))
    activityTitle?.text = "房间设置"
    llInteraction?.setOnClickListener(HdSettingOpenListener(this))
    llMemberTitle?.setOnClickListener(RoomRankClickListener(this))
    ivAvatar?.setOnClickListener(RoomSettingClickListener(this))
    llLayoutTitle?.setOnClickListener(RoomSettingTitleClickListener(this))
    llWelcomeTitle?.setOnClickListener(RoomSettingWelcomeClickListener(this))
    llNotice?.setOnClickListener(RoomNoticeClickListener(this))
    llMark?.setOnClickListener(RoomSettingMarkClickListener(this))
    llTopic?.setOnClickListener(RoomTopicClickListener(this))
    llPattern?.setOnClickListener(RoomSettingModeClickListener(this))
  }


  /**
   * Multi-select mode is on, but the count is capped at 1; onActivityResult matches request code
   * 17.
   */
  private fun showImageSelector() {
    PhotoSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(1).canPreview(false)
      .setAllPhoto(true).setDialogStyle(true).showGif(false)
      .setDialogNavigationBarHeight(ScreenUtil.getNavigationBarHeight2(this)).start(this, 17)
  }

  /**
   * If either permission is missing, nothing opens.
   */
  override fun onPermissionsReady() {
    if (EasyPermissions.hasPermissions(this, *permissions)) {
      showImageSelector()
    }
  }


  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    when {
      resultCode == RESULT_OK -> {
        when {
          // Both result lists must be present and non-empty; only the first entry of each is
          // passed on.
          17 == requestCode && data != null -> {
            val mSelectedPhoto = data.getStringArrayListExtra("select_result")
            val mSelectedWidth =
              data.getIntegerArrayListExtra("select_result_size")
            mSelectedPhoto?.let {
              if (it.isNotEmpty()) {
                mSelectedWidth?.let {
                  if (it.isNotEmpty()) {
                    viewModel.requestUploadFile(mSelectedPhoto.get(0), mSelectedWidth.get(0), this)
                  }
                }
              }
            }
          }
        }
      }
      // This branch runs only when resultCode is not RESULT_OK, because the `when` takes the first
      // branch that matches.
      requestCode == 0 && resultCode == 100 -> {
        //房间数据重新请求
        viewModel.loadRoomInfo()
      }
    }
  }
}
