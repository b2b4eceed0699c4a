/*
 * Lets the user pick a room topic: first a type, then a topic of that type. initData observes
 * roomTopResult and changeTopicSuccess on RoomSettingViewModel, then calls loadConfig. map holds
 * the topics for each type, and dispTopicWithType shows at most pageSize of them in topicList,
 * keeping the full list in moreTopics for the changeTopic button. Both fill methods rebuild a
 * FlowLayout of CheckedTextView chips and check the one that matches lastRoomTopic. When a topic
 * list has no match, the first topic becomes the selection.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.result.RoomTopicsResult.TopicData
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.FlowLayout
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_room_topic.*

import kotlin.jvm.internal.Ref

class RoomTopicActivity : KotlinBaseViewModelActivity<RoomSettingViewModel>() {

  /**
   * Null whenever the current type fits on one page.
   */
  var moreTopics: List<TopicData>? = null //超过每页数量时 当前类型下的 全部话题
  var map = mutableMapOf<String, List<TopicData>>() //返回所有 类型 下 对应的 话题

  /**
   * Changed in place, field by field, rather than replaced, so every holder of this object sees
   * the new selection.
   */
  internal var lastRoomTopic: TopicData =
    TopicData() //当前 选中的 房间话题


  /**
   * For example, 10 topics in a type show 6 at first.
   */
  var pageSize = 6 //每页 显示的 数量
  var pageIndex = 1 //默认 显示话题页数


  /**
   * Resets paging before each call; a type missing from map leaves topicList unchanged and
   * changeTopic hidden.
   */
  fun dispTopicWithType(type: String) {
    moreTopics = null
    changeTopic.apply { visibility = View.GONE; VdsAgent.onSetViewVisibility(this, View.GONE) }
    pageIndex = 1
    map[type]?.let {
      // Four topics are all shown with no button; exactly 6 still take the paging branch, so the
      // button appears and moreTopics is set.
      if (it.size < pageSize) {
        fillTopicsContent(topicList, it)
        pageIndex = 1
      } else {
        changeTopic.apply { visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(this, View.VISIBLE) }
        fillTopicsContent(topicList, it.subList(0, pageSize))

        moreTopics = it
        pageIndex = 1
      }
    }
  }


  /**
   * 填充 话题列表
   */
  fun fillTopicsContent(flowLayout: FlowLayout?, list: List<TopicData>) {
    flowLayout?.run {
      removeAllViews()
      // One BooleanRef is shared by every chip listener made in this call, so the value each
      // listener reads is the final one after the loop.
      val hasSameId = Ref.BooleanRef()
      hasSameId.element = false
      for (bean in list) {
        val checkedTextView = CheckedTextView(this@RoomTopicActivity)
        checkedTextView.text = bean.topic
        checkedTextView.tag = bean
        checkedTextView.setTextSize(13f)
        checkedTextView.setChecked(false)
        checkedTextView.setTextColor(this@RoomTopicActivity.resources.getColorStateList(R.color.room_topic_selector_color))
        checkedTextView.setBackgroundResource(R.drawable.room_topic_bg)
        // A topic chip matches on id.
        if (lastRoomTopic.id == bean.id) {
          checkedTextView.setChecked(true)
          hasSameId.element = true
        }
        val params = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each chip gets 10dp of space above it and 8dp to its right.
        params.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(8), 0)

        checkedTextView.setPadding(
          ScreenUtil.dp2px(16),
          ScreenUtil.dp2px(8),
          ScreenUtil.dp2px(16),
          ScreenUtil.dp2px(8)
        )
        checkedTextView.setOnClickListener(RoomTopicIdClickListener(this@RoomTopicActivity, hasSameId, flowLayout))
        addView(checkedTextView, params)
      }
      // If no chip matched, the first chip is checked and its id, topic and type are copied into
      // lastRoomTopic.
      if (!hasSameId.element && childCount > 0) {
        val view = getChildAt(0) as? CheckedTextView
        view?.setChecked(true)
        val tp = view?.tag as? TopicData
        tp?.let {
          lastRoomTopic.id = it.id
          lastRoomTopic.topic = it.topic
          lastRoomTopic.type = it.type
        }

      }
    }

  }

  /**
   * 填充 话题分类
   */
  fun fillTypeContent(flowLayout: FlowLayout?, list: List<String>) {
    flowLayout?.run {
      removeAllViews()
      val hasSameId = Ref.BooleanRef()
      hasSameId.element = false
      for (bean in list) {
        val checkedTextView = CheckedTextView(this@RoomTopicActivity)
        checkedTextView.text = bean
        checkedTextView.tag = bean
        checkedTextView.setTextSize(13f)
        checkedTextView.setChecked(false)
        checkedTextView.setTextColor(this@RoomTopicActivity.resources.getColorStateList(R.color.room_topic_selector_color))
        checkedTextView.setBackgroundResource(R.drawable.room_topic_bg)
        // A type chip matches on lastRoomTopic.type rather than on id.
        if (lastRoomTopic.type == bean) {
          checkedTextView.setChecked(true)
          hasSameId.element = true
        }
        val params = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(8), 0)

        checkedTextView.setPadding(
          ScreenUtil.dp2px(16),
          ScreenUtil.dp2px(8),
          ScreenUtil.dp2px(16),
          ScreenUtil.dp2px(8)
        )
        checkedTextView.setOnClickListener(RoomTopicTagClickListener(this@RoomTopicActivity, hasSameId, flowLayout))
        addView(checkedTextView, params)
      }
      if (!hasSameId.element && childCount > 0) {
        val view = getChildAt(0) as? CheckedTextView
        view?.setChecked(true)
        // The tag here is the String type name, so the cast gives null and only the check mark is
        // set; lastRoomTopic keeps its values.
        val tp = view?.tag as? TopicData
        tp?.let {
          lastRoomTopic.id = it.id
          lastRoomTopic.topic = it.topic
          lastRoomTopic.type = it.type
        }

      }
    }
  }

  override fun providerVMClass(): Class<RoomSettingViewModel>? = RoomSettingViewModel::class.java

  override fun getLayoutId(): Int = R.layout.activity_room_topic

  override fun initData() {
    viewModel.run {
      // Both observers are registered before loadConfig starts the request.
      roomTopResult.observe(this@RoomTopicActivity, RoomTopicsObserver<Any>(this@RoomTopicActivity))
      changeTopicSuccess.observe(this@RoomTopicActivity, RoomTopicResultObserver(this@RoomTopicActivity))
      loadConfig()
    }
  }

  override fun initImmersionBar() {
    super.initImmersionBar()
    ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(io.rong.imkit.R.color.color_161723)
      .navigationBarColor(io.rong.imkit.R.color.color_161723)
      .statusBarDarkFont(false, 0.2f).navigationBarDarkIcon(false, 0.2f).keyboardEnable(true)
      .fitsSystemWindows(true)
      .init()
  }

  override fun initView() {
    mBackBtn?.setOnClickListener(RoomTopicCloseClickListener(this))
    activityTitle?.text = "话题"
    changeTopic.setOnClickListener(RoomTopicPageClickListener(this))
    okBtn?.setOnClickListener(RoomTopicConfirmClickListener(this))
    cancelBtn?.setOnClickListener(RoomTopicCloseListener(this))
  }
}
