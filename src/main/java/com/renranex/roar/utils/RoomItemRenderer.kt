/*
 * Binds RoomData records onto several room-card layouts. Each binder finds child views by id,
 * fills text and images, switches visibility and attaches a click listener that carries the room.
 * The single-room binders and the grouped binders (three exclusive-recommend rooms, two new-user
 * rooms) share a set of helpers. setTagView picks the corner badge, setAudinceCountViewRoom
 * formats heat or visitor count through convertRoomHotScore, setRedPacket toggles the red packet
 * icon, and setRocketInfo sizes and picks the rocket image from a card width derived from the
 * screen width. The only field is cachedSvga, which onDestroy clears.
 */
package com.renranex.roar.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.RoomData
import com.renranex.roar.fragment.MyFocusOnRoomListFragment
import com.renranex.roar.fragment.MyVipOnRoomListFragment
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.adapter.ChatContentLoopAdapter
import com.renranex.roar.ui.adapter.FragmentTitlePagerAdapter
import com.renranex.roar.ui.adapter.MyViewPager
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.marqueue.AutoPollRecyclerViewOld
import com.renranex.roar.widget.marqueue.ScrollSpeedLinearLayoutManger
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

object RoomItemRenderer {

  @JvmStatic
  fun fillRoomDataStyle1(view: View, itemData: RoomData, element: String?, isTabs: Boolean = false) {
    // A local copy of the parameter, because Kotlin parameters cannot be reassigned and the label
    // is rewritten in several branches below.
    var element = element
    val mRoomName: TextView? = view.findViewById<View>(R.id.mRoomName) as TextView
    val mVisitorTv: TextView? = view.findViewById<View>(R.id.mVisitorTv) as TextView
    val mTagImg: android.widget.ImageView = view.findViewById<View>(R.id.mTagImg) as ImageView
    val mTagTv: RoundTextView = view.findViewById<View>(R.id.mTagTv) as RoundTextView
    val mRoomCoverIv: ImageView = view.findViewById<View>(R.id.mRoomCoverIv) as ImageView
    val rootView: View? = view.findViewById<View>(R.id.aspectLayout) as View
    // These lookups have no cast, so a layout without a head tag, red frame or rocket view yields
    // null and the safe calls below skip it.
    val headtag: TextView? = view.findViewById(R.id.headTag)
    val headTitleRedFrame: ImageView? = view.findViewById(R.id.headTitleRedFrame)
    val layout = view.findViewById<RelativeLayout>(R.id.rootView)
    val rocketInfo: ImageView? = view.findViewById(R.id.rocketLayout)
    // The cover is requested at a 180dp square, with default_room_cover as the placeholder.
    ImageLoadHelper.imageUrlImageView(itemData.cover, mRoomCoverIv, R.drawable.default_room_cover, ScreenUtil.dp2px(180), ScreenUtil.dp2px(180))
    val redPacketLayout = view.findViewById<ImageView>(R.id.redPacketLayout)
    if (mRoomName != null) {
      mRoomName.setText(itemData.title)
    }
    // Both badge views are hidden first because the card may be recycled from another room;
    // setTagView then turns on at most one of them.
    mTagImg.setVisibility(View.GONE)
    mTagTv.setVisibility(View.GONE)
    if (headTitleRedFrame != null) {
      headTitleRedFrame.visibility = View.GONE
    }
    // sortIndex 0 is the inserted head card. For example, element "首页-全部" splits into exactly two
    // parts and becomes "首页_热门房间". A label with three dash-separated parts is left as it was.
    if (itemData.sortIndex == 0) {
      //插入
      if (element != null && element.contains("全部")) {
        val split = element.split("-")
        if (split.size == 2) {
          element = split[0] + "_热门房间"
        }
      }
      if (headtag != null) {
        headtag.visibility = View.VISIBLE
      }
      // Category 0 shows the party headline tag and replaces element outright. Categories 1 and 2
      // show the same hot tag, and any other category hides the tag.
      when (itemData.category) {
        0 -> {
          //派对
          headtag?.text = "头条派对"
          headtag?.setBackgroundResource(R.drawable.icon_firstline_bg)
          element = "推荐_派对热门"
        }
        1 -> {
          headtag?.text = "热门"
          headtag?.setBackgroundResource(R.drawable.icon_hot_bg)
        }
        2 -> {
          headtag?.text = "热门"
          headtag?.setBackgroundResource(R.drawable.icon_hot_bg)
        }
        else -> {
          headtag?.visibility = View.GONE
        }
      }
    } else if (itemData.sortIndex == 1 || itemData.sortIndex == 2) {
      // This branch handles sortIndex 1 or 2. A null element also takes the else branch; split
      // then yields null and element stays null.
      if (element != null && !element.contains("全部")) {
        headtag?.visibility = View.GONE
      } else {
        headtag?.visibility = View.VISIBLE
        val split = element?.split("-")
        if (split != null && split.size == 2) {
          element = split[0] + "_热门房间"
        }
      }
      //正常
      //部分房间不展示源标签
      headtag?.visibility = View.VISIBLE
      // Category 0 keeps the tag hidden but still relabels the click source. Categories 1 and 2
      // show the hot tag, and anything else hides it.
      when (itemData.category) {
        0 -> {
          //派对
          element = "推荐_派对热门"
          headtag?.visibility = View.GONE
        }
        1 -> {
          headtag?.text = "热门"
          headtag?.setBackgroundResource(R.drawable.icon_hot_bg)
        }
        2 -> {
          headtag?.text = "热门"
          headtag?.setBackgroundResource(R.drawable.icon_hot_bg)
        }
        else -> {
          headtag?.visibility = View.GONE
        }
      }
    } else if (itemData.sortIndex == 3) {
      // For sortIndex 3, only category 0 shows a tag; it uses the headline background and the
      // solo-stream source label.
      headtag?.visibility = View.VISIBLE
      headtag?.visibility = View.VISIBLE
      when (itemData.category) {
        0 -> {
          headtag?.text = "头条好声音"
          headtag?.setBackgroundResource(R.drawable.icon_firstline_bg)
          element = "推荐_个播热门"
        }
        else ->
          headtag?.visibility = View.GONE
      }
    } else if (itemData.sortIndex == 4 || itemData.sortIndex == 5) {
      // For sortIndex 4 or 5 the tag always ends up hidden; category 0 only changes element.
      headtag?.visibility = View.VISIBLE
      when (itemData.category) {
        0 -> {
          element = "推荐_个播热门"
          headtag?.visibility = View.GONE
        }
        else ->
          headtag?.visibility = View.GONE
      }
    } else {
      // Any other sortIndex hides the tag and leaves element exactly as the caller passed it.
      headtag?.visibility = View.GONE
    }
    setTagView(itemData, mTagImg, mTagTv)
    // The three-argument overload appends "万" for large scores and leaves any compound drawable on
    // the view unchanged.
    setAudinceCountViewRoom(mVisitorTv, itemData.score, itemData.visiter_count)
    // The label is copied into a val so the listener receives the settled value.
    val finalElement = element
    // The listener goes on aspectLayout rather than on the root view, and it also receives the
    // whole item view.
    rootView?.setOnClickListener(RoomEnterClickListener(finalElement, itemData, view))

    // Example: on a 1080 px wide screen where dp2px(10) is 30, tabs give 540 - 30 = 510 px and the
    // default gives 360 - 30 = 330 px.
    var roomWidth: Int
    if (isTabs) {
      roomWidth = ScreenUtil.getWidthPixels() / 2 - ScreenUtil.dp2px(10)
    } else {
      roomWidth = ScreenUtil.getWidthPixels() / 3 - ScreenUtil.dp2px(10)

    }
    // Only RelativeLayout params are resized. With roomWidth 330 the red packet becomes (330 *
    // 0.18).toInt() = 59 wide and (59 * 1.4).toInt() = 82 tall. Any exception here, such as when
    // no redPacketLayout exists, is swallowed so the rest of the binding still runs.
    try {
      val rootViewLayoutParams = redPacketLayout.layoutParams
      if (rootViewLayoutParams is RelativeLayout.LayoutParams) {
        rootViewLayoutParams.width = (roomWidth * 0.18).toInt()
        rootViewLayoutParams.height = (rootViewLayoutParams.width * 1.4).toInt()
        redPacketLayout.layoutParams = rootViewLayoutParams
      }
    } catch (e: Exception) {
    }

    if (itemData.isRedPacket) {
      redPacketLayout?.visibility = View.VISIBLE
    } else {
      redPacketLayout?.visibility = View.GONE
    }

    // The rocket uses the same roomWidth as the red packet, so both scale with the card.
    setRocketInfo(rocketInfo, itemData, layout, roomWidth)
  }


  @JvmStatic
  @SuppressLint("SetTextI18n")
  public fun fillRoomDataStyle2(view: View, itemData: RoomData, element: String?) {

    val mRoomName: TextView? = view.findViewById<View>(R.id.mRoomName) as TextView
    val mVisitorTv: TextView? = view.findViewById<View>(R.id.mVisitorTv) as TextView
    val mTagImg: android.widget.ImageView = view.findViewById<View>(R.id.mTagImg) as ImageView
    val mTagTv: RoundTextView = view.findViewById<View>(R.id.mTagTv) as RoundTextView
    val mRoomCoverIv: ImageView = view.findViewById<View>(R.id.mRoomCoverIv) as ImageView
    val rootView: View = view.findViewById<View>(R.id.aspectLayout) as View
    val mHeadTag: ImageView? = view.findViewById(R.id.headTag)
    val mMicUserInfo = view.findViewById<TextView>(R.id.micUserInfo)
    val mOnePic = view.findViewById<ImageView>(R.id.onePic)
    val mTwoPic = view.findViewById<ImageView>(R.id.twoPic)
    val mThreePic = view.findViewById<ImageView>(R.id.threePic)
    val mHeadLayout = view.findViewById<RelativeLayout>(R.id.headLayout)
    val mRocketViewS2 = view.findViewById<ImageView>(R.id.rocketLayout)
    val redPacketLayout: ImageView? = view.findViewById(R.id.redPacketLayout)
    // The three avatar slots and the head strip are hidden first, so a recycled row never shows
    // avatars left over from another room.
    mOnePic.visibility = View.GONE
    mTwoPic.visibility = View.GONE
    mThreePic.visibility = View.GONE
    mHeadLayout.visibility = View.GONE
    // The cover is requested at an 82dp square, with default_room_cover as the placeholder.
    ImageLoadHelper.imageUrlImageView(itemData.cover, mRoomCoverIv, R.drawable.default_room_cover, ScreenUtil.dp2px(82), ScreenUtil.dp2px(82))
    // The head tag is hidden here and shown again below only when sortIndex is 0.
    if (mHeadTag != null) {
      //插入标题
      mHeadTag.visibility = View.GONE
    }
    mTagImg.setVisibility(View.GONE)
    mTagTv.setVisibility(View.GONE)

    if (itemData.isRedPacket) {
      redPacketLayout?.visibility = View.VISIBLE
    } else {
      redPacketLayout?.visibility = View.GONE
    }

    if (itemData.sortIndex == 0) {
      //插入
      mHeadTag?.visibility = View.VISIBLE
    }
    if (mRoomName != null) {
      mRoomName.text = itemData.title.toString()
    }
    setTagView(itemData, mTagImg, mTagTv)
    // With a non-empty list the caption reads "等 N 人连麦中", or "<nickname> 正在连麦" for exactly one
    // user. A null or empty list falls back to current_user's avatar and nickname.
    if (itemData.mMicSeatUsers != null) {
      val userData = itemData.mMicSeatUsers
      if (userData!!.isNotEmpty()) {
        //有连麦，取连麦用户信息
        mHeadLayout.visibility = View.VISIBLE
        // Example: five mic users give the caption "等 5 人连麦中", while only the first three avatars
        // are loaded below.
        mMicUserInfo.text = "等 " + userData.size + " 人连麦中"
        if (userData.size == 1) {
          mMicUserInfo.text = userData[0].nickname + " 正在连麦"
        }
        val picList = listOf(mOnePic, mTwoPic, mThreePic)
        val subData: List<UserInfoResult>
        var iconIndex = 0
        // Capping the sublist at three keeps iconIndex within the three entries of picList.
        // subList returns a view of userData rather than a copy.
        subData = if (userData.size <= 3) {
          userData.subList(0, userData.size)
        } else {
          userData.subList(0, 3)
        }
        for (info in subData) {
          ImageLoadHelper.imageUrlImageViewUserProfile(info.avatar, picList[iconIndex])
          picList[iconIndex].visibility = View.VISIBLE
          iconIndex++
        }
      } else {
        //没有连麦，取房主信息
        mHeadLayout.visibility = View.VISIBLE
        mOnePic.visibility = View.VISIBLE
        // current_user may be null. The safe call then passes a null avatar to the loader, which
        // is given default_user_bg, and sets a null nickname.
        ImageLoadHelper.imageUrlImageView(itemData.current_user?.avatar, mOnePic, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        mMicUserInfo.text = itemData.current_user?.nickname
      }
    } else {
      //没有连麦，取房主信息
      mHeadLayout.visibility = View.VISIBLE
      mOnePic.visibility = View.VISIBLE
      ImageLoadHelper.imageUrlImageView(itemData.current_user?.avatar, mOnePic, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
      mMicUserInfo.text = itemData.current_user?.nickname
    }
    // The four-argument overload puts hot_score_icon_2 on the left and uses the "w" tail.
    setAudinceCountViewRoom(mVisitorTv, itemData.score, itemData.visiter_count, R.drawable.hot_score_icon_2)
    // This listener differs from style 1: it is set on a non-null rootView, and element is passed
    // through unchanged.
    rootView.setOnClickListener(RoomItemStyle2EnterClickListener(element, itemData, view))
    //设置rocket
    if (itemData.rocketInfo != null && (itemData.rocketInfo!!.isReadyDetonate || itemData.rocketInfo!!.isRewarderiod)) {
      mRocketViewS2.visibility = View.VISIBLE
      val rocketLevel = if (itemData.rocketInfo!!.isRewarderiod) itemData.rocketInfo!!.rewardPeriodLevel else itemData.rocketInfo!!.level

      var rocketLevelImg = R.drawable.icon_room_rocket_style1_level_1
      // Levels 0 to 3 map to images level_1 to level_4, and any other value, negative ones
      // included, maps to level_5. For example, level 2 selects level_3.
      when (rocketLevel) {
        0 -> {
          rocketLevelImg = R.drawable.icon_room_rocket_style1_level_1
        }
        1 -> {
          rocketLevelImg = R.drawable.icon_room_rocket_style1_level_2
        }
        2 -> {
          rocketLevelImg = R.drawable.icon_room_rocket_style1_level_3
        }
        3 -> {
          rocketLevelImg = R.drawable.icon_room_rocket_style1_level_4
        }
        else -> {
          rocketLevelImg = R.drawable.icon_room_rocket_style1_level_5
        }
      }
      mRocketViewS2.setImageResource(rocketLevelImg)
    } else {
      mRocketViewS2.visibility = View.GONE
    }
  }

  //按字符串长度返回对应数量的制表符
  private fun cacSpaceLength(s: String): String = when {
    // Example: "abc" has length 3, fails the first test and returns six tabs; any string longer
    // than 4 gets eight.
    s.length <= 2 -> "\t\t\t\t\t"
    s.length <= 3 -> "\t\t\t\t\t\t"
    s.length <= 4 -> "\t\t\t\t\t\t\t"
    else -> "\t\t\t\t\t\t\t\t"
  }


  @JvmStatic
  fun convertRoomHotScore(score: Int, tail: String): String {
    if (score < 100000) {
      return StringUtils.formatString2(score.toLong())
    } else {
      return StringUtils.formatCustomNumber(score.toLong(), 10000L) + tail
    }
  }


  @JvmStatic
  fun setAudinceCountViewRoom(view: TextView?, score: Int, visitorCount: Int) {
    if (view != null) {
      if (score >= 0) {
        view.text = convertRoomHotScore(score, "万")
      } else {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.text = visitorCount.toString()
      }
    }
  }

  @JvmStatic
  fun setAudinceCountViewRoom2(view: TextView?, score: Int, visitorCount: Int) {
    if (view != null) {
      try {
        if (score >= 0) {
          view.text = convertRoomHotScore(score, "万热度")
        } else {
          view.text = visitorCount.toString()
        }
      } catch (e: Exception) {
      }
    }
  }

  @JvmStatic
  public fun setRedPacket(redPacketLayout: ImageView?, isRedPacket: Boolean) {
    if (redPacketLayout != null) {
      if (isRedPacket) {
        redPacketLayout.visibility = View.VISIBLE
      } else {
        redPacketLayout.visibility = View.GONE
      }
    }

  }

  /**
   * 为房间火箭设置标签
   *
   */
  private fun setRocketInfo(rocketView: ImageView?, itemData: RoomData, rootLayout: ViewGroup, roomWidth: Int) {
    // Width is a quarter of roomWidth: 330 gives 82 px, and the shown rocket is square. rootLayout
    // is not read. Any exception is swallowed so card binding is not interrupted.
    try {
      if (rocketView != null && itemData.rocketInfo != null && (itemData.rocketInfo!!.isReadyDetonate || itemData.rocketInfo!!.isRewarderiod)) {
        val rocketLevel = if (itemData.rocketInfo!!.isRewarderiod) itemData.rocketInfo!!.rewardPeriodLevel else itemData.rocketInfo!!.level
        var rocketLevelImg = R.drawable.icon_room_rocket_style1_level_1
        when (rocketLevel) {
          0 -> {
            rocketLevelImg = R.drawable.icon_room_rocket_style1_level_1
          }
          1 -> {
            rocketLevelImg = R.drawable.icon_room_rocket_style1_level_2
          }
          2 -> {
            rocketLevelImg = R.drawable.icon_room_rocket_style1_level_3
          }
          3 -> {
            rocketLevelImg = R.drawable.icon_room_rocket_style1_level_4
          }
          else -> {
            rocketLevelImg = R.drawable.icon_room_rocket_style1_level_5
          }
        }
        rocketView.setImageResource(rocketLevelImg)
        val layoutParams = rocketView.layoutParams
        // layoutParams can be null for a view that has none yet; then only the image and
        // visibility change.
        if (layoutParams != null) {
          layoutParams.width = (roomWidth * 0.25).toInt()
          layoutParams.height = layoutParams.width
          rocketView.layoutParams = layoutParams
        }
        rocketView.visibility = View.VISIBLE
      } else {
        //不能移除rocketView，复用时还需要它
        rocketView?.visibility = View.INVISIBLE
        val layoutParams = rocketView?.layoutParams

        if (layoutParams != null) {
          layoutParams.width = (roomWidth * 0.25).toInt()
          // The hidden rocket keeps its width but is one pixel tall, so the INVISIBLE view takes
          // up almost no height while it stays in the hierarchy.
          layoutParams.height = 1
          rocketView?.layoutParams = layoutParams
        }
      }
    } catch (e: Exception) {
    }
  }

  /**
   * 更新标签样式。
   */
  @JvmStatic
  public fun setTagStyle(view: TextView) {
    // The view must be a RoundTextView, otherwise this cast throws ClassCastException. After the
    // cast Kotlin smart-casts view for the rest of the method.
    view as RoundTextView
    // The match compares the displayed text with each literal. Text outside the four groups gets
    // the same color resource as the first group.
    when (view.text) {
      "男神", "开黑" -> {
        (view as RoundTextView).setStrokeColor(view.context.resources.getColor(R.color.color_85A5FF));
        (view as RoundTextView).setTextColor(view.context.resources.getColor(R.color.color_85A5FF));
      }
      "交友", "情感", "女神", "才艺" -> {
        (view as RoundTextView).setStrokeColor(view.context.resources.getColor(R.color.color_FE749B));
        (view as RoundTextView).setTextColor(view.context.resources.getColor(R.color.color_FE749B));
      }
      "电台", "喊麦", "脱口秀", "说唱" -> {
        (view as RoundTextView).setStrokeColor(view.context.resources.getColor(R.color.color_B37FEB));
        (view as RoundTextView).setTextColor(view.context.resources.getColor(R.color.color_B37FEB));
      }
      "唱歌", "聊天", "pia戏" -> {
        (view as RoundTextView).setStrokeColor(view.context.resources.getColor(R.color.color_FEB45C));
        (view as RoundTextView).setTextColor(view.context.resources.getColor(R.color.color_FEB45C));
      }
      else -> {
        (view as RoundTextView).setStrokeColor(view.context.resources.getColor(R.color.color_85A5FF));
        (view as RoundTextView).setTextColor(view.context.resources.getColor(R.color.color_85A5FF));
      }
    }
  }


  /**
   * Badge priority is gameData, then isPking, then corner_data, then topicData, then tag. Only the
   * first present source is used. For example, a PKing room that also has corner_data shows the PK
   * image and hides the text badge.
   */
  private fun setTagView(itemData: RoomData, mTagImg: ImageView, mTagTv: RoundTextView) {
    if (itemData.gameData != null) {
      // The params are read before the switch and assigned back after it, because assigning
      // layoutParams is what makes the new width and height take effect. A gameData type outside
      // the four listed leaves the image as the caller set it but still hides the text badge.
      val layoutParams = mTagImg!!.layoutParams
      when (itemData.gameData.type) {
        "SPY" -> {
          mTagImg.setImageResource(R.drawable.icon_undercover_mark)
          mTagImg.setVisibility(View.VISIBLE)
          // Each game image shares a 14dp height, with a width for its artwork: 45dp SPY, 51dp PK
          // and TEAM_FIGHT, 38dp DATING.
          layoutParams.width = ScreenUtil.dp2px(45)
          layoutParams.height = ScreenUtil.dp2px(14)
        }
        "PK" -> {
          mTagImg.setImageResource(R.drawable.pk_tag_icon)
          mTagImg.visibility = View.VISIBLE
          layoutParams.width = ScreenUtil.dp2px(51)
          layoutParams.height = ScreenUtil.dp2px(14)
        }
        "DATING" -> {
          mTagImg.setImageResource(R.drawable.xianqin_tag_icon)
          mTagImg.setVisibility(View.VISIBLE)
          layoutParams.width = ScreenUtil.dp2px(38)
          layoutParams.height = ScreenUtil.dp2px(14)
        }
        "TEAM_FIGHT" -> {
          mTagImg.setImageResource(R.drawable.team_fight_tag_icon)
          mTagImg.visibility = View.VISIBLE
          layoutParams.width = ScreenUtil.dp2px(51)
          layoutParams.height = ScreenUtil.dp2px(14)
        }
      }
      mTagTv.visibility = View.GONE
      mTagImg.layoutParams = layoutParams
    } else if (itemData.isPking) {
      val layoutParams = mTagImg!!.layoutParams
      mTagImg.setImageResource(R.drawable.pk_tag_icon)
      mTagImg.visibility = View.VISIBLE
      mTagTv.visibility = View.GONE
      layoutParams.width = ScreenUtil.dp2px(51)
      layoutParams.height = ScreenUtil.dp2px(14)
      mTagImg.layoutParams = layoutParams
    } else if (itemData.corner_data != null) {
      mTagImg.setVisibility(View.GONE)
      val cr = itemData.corner_data
      // corner_data is read through a local with !!, because the property may not smart-cast as
      // non-null after the null check.
      mTagTv.text = cr!!.name
      mTagTv.visibility = View.VISIBLE
    } else {
      if (itemData.topicData != null) {
        mTagImg.setVisibility(View.GONE)
        val topicData = itemData.topicData
        mTagTv.text = topicData!!.type
        mTagTv.visibility = View.VISIBLE
      } else {
        mTagImg.setVisibility(View.GONE)
        // With no tag the text badge keeps whatever visibility the caller left, which is hidden in
        // both single-room binders.
        if (itemData.tag != null) {
          mTagTv.text = itemData.tag
          mTagTv.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * A sex of 1 gets one border color, and every other value, including unknown ones, gets the
   * second color.
   */
  fun setSex(userIcon: RoundImageView, sex: Int) {
    if (sex == 1) {
      //男
      userIcon.setBorderColor(ColorStateList.valueOf(Color.parseColor("#EC265F")));
    } else {
      //女
      userIcon.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FF6699")));
    }
  }

  @JvmStatic
  public fun setAudinceCountViewRoom(view: TextView?, score: Int, visitorCount: Int, hotIconId: Int) {

    if (view != null) {
      if (score >= 0) {
        val image = ContextCompat.getDrawable(view.context, hotIconId)
        view.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null)
        view.text = convertRoomHotScore(score, "w")
      } else {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.text = visitorCount.toString()
      }
    }
  }

  /**
   * Within this object, only onDestroy touches this field, setting it to null.
   */
  private var cachedSvga: com.opensource.svgaplayer.SVGAVideoEntity? = null

  /**
   * Binds a compact row with a 60dp cover. A live room shows heat with the hot icon. An offline
   * room shows "未开启" with no icon. Both states use the same gray text. The click listener covers
   * the whole item view.
   */
  fun fillRoomDataStyle3(view: View, itemData: RoomData) {
    val title: TextView? = view.findViewById<View>(R.id.roomName) as TextView
    val coverIv: ImageView? = view.findViewById<View>(R.id.coverIv) as ImageView

    val desView: TextView? = view.findViewById<View>(R.id.descTv) as TextView

    title?.text = itemData.title
    ImageLoadHelper.imageUrlImageView(itemData.cover, coverIv, R.drawable.default_room_cover, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60))
    if (itemData.live) {
      setAudinceCountViewRoom(desView, itemData.score, itemData.visiter_count, R.drawable.hot_score_icon_2)
      desView?.setTextColor(Color.parseColor("#A8A8A8"))
    } else {
      desView?.text = "未开启"
      desView?.setTextColor(Color.parseColor("#A8A8A8"))
      desView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    view.setOnClickListener(OpenRoomClickListener(itemData, view))


  }

  /**
   * 清除缓存的svga对象
   */
  public fun onDestroy() {
    cachedSvga = null
  }


  @JvmStatic
  @SuppressLint("SetTextI18n")
  fun fillRoomDataStyle4(view: View, itemData: RoomData, element: String?) {
    val rootLayout: LinearLayout? = view.findViewById(R.id.rootLayout)
    val tvTopic = view.findViewById<TextView>(R.id.tvTopic)
    val tvRoomName = view.findViewById<TextView>(R.id.tvRoomName)
    val ivUser1 = view.findViewById<RoundImageView>(R.id.ivUser1)
    val ivUser2 = view.findViewById<RoundImageView>(R.id.ivUser2)
    val ivUser3 = view.findViewById<RoundImageView>(R.id.ivUser3)
    val tvOnlineCount = view.findViewById<TextView>(R.id.tvOnlineCount)
    val tvUser1NickName = view.findViewById<TextView>(R.id.tvUser1NickName)
    val ivUndercover: ImageView? = view.findViewById(R.id.ivUndercover)
    val redPacketLayout: ImageView? = view.findViewById(R.id.redPacketLayout)
    val marqueueRecycler = view.findViewById<AutoPollRecyclerViewOld>(R.id.marqueueRecycler)
    //房间名
    tvRoomName.text = itemData.title
    //话题
    val topicData = itemData.topicData
    // When the topic type is "聊一聊" the line reads "聊一聊：<topic>"; any other type shows only the
    // topic. With no topicData, tvTopic keeps its previous text.
    if (itemData.topicData != null) {
      if (!TextUtils.isEmpty(itemData.topicData.type) && "聊一聊" == itemData.topicData.type) {
        tvTopic.text = itemData.topicData.type + "：" + itemData.topicData.topic
      } else {
        tvTopic.text = itemData.topicData.topic
      }
    }
    //是否有红包
    LogUtils.e("isRedPacket", itemData.title + " : " + itemData.isRedPacket)
    if (itemData.isRedPacket) {
      redPacketLayout?.visibility = View.VISIBLE
    } else {
      redPacketLayout?.visibility = View.GONE
    }
    //是否谁是卧底
    if (itemData.gameData != null && itemData.gameData.type == "SPY") {
      ivUndercover?.visibility = View.VISIBLE
    } else ivUndercover?.visibility = View.GONE
    //用户头像
    val mics = itemData.mMicSeatUsers
    // With a null list none of the avatar views are touched. Otherwise there are four layouts: no
    // users shows the owner, one user shows that user's avatar and nickname, two or three users
    // show only avatars, and more than three show three avatars plus a count.
    if (mics != null) {
      //用户头像
      if (mics.size <= 0) {
        //没有连麦用户
        tvUser1NickName.text = itemData.owner.nickname
        tvUser1NickName.visibility = View.VISIBLE
        ImageLoadHelper.imageUrlImageView(itemData.owner.avatar, ivUser1, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        ivUser1.visibility = View.VISIBLE
        ivUser2.visibility = View.GONE
        ivUser3.visibility = View.GONE
        tvOnlineCount.visibility = View.GONE
        setSex(ivUser1, itemData.owner.sex)
      } else if (mics.size == 1){
        val user = mics[0]
        ImageLoadHelper.imageUrlImageView(user.avatar, ivUser1, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        // In the one-user case the avatar is the mic user's, but the border color comes from the
        // owner's sex.
        setSex(ivUser1, itemData.owner.sex)
        tvUser1NickName.text = user.nickname
        tvUser1NickName.visibility = View.VISIBLE
        ivUser1.visibility = View.VISIBLE
        ivUser2.visibility = View.GONE
        ivUser3.visibility = View.GONE
        tvOnlineCount.visibility = View.GONE
      } else if (mics.size > 3) {
        tvUser1NickName.visibility = View.GONE
        tvOnlineCount.visibility = View.VISIBLE
        ivUser1.visibility = View.VISIBLE
        ivUser2.visibility = View.VISIBLE
        ivUser3.visibility = View.VISIBLE

        val userFirst = mics[0]
        val userSecond = mics[1]
        val userThird = mics[2]
        setSex(ivUser1, userFirst.sex)
        setSex(ivUser2, userSecond.sex)
        setSex(ivUser3, userThird.sex)
        // The count is the full list size, so six users show "6" next to the first three avatars.
        tvOnlineCount.text = "${mics.size}"
        ImageLoadHelper.imageUrlImageView(userFirst.avatar, ivUser1, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        ImageLoadHelper.imageUrlImageView(userSecond.avatar, ivUser2, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        ImageLoadHelper.imageUrlImageView(userThird.avatar, ivUser3, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
      } else {
        //有2个或3个用户
        val userFirst = mics[0]
        ImageLoadHelper.imageUrlImageView(userFirst.avatar, ivUser1, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        tvUser1NickName.visibility = View.GONE
        tvOnlineCount.visibility = View.GONE
        // Here the list holds two or three users. Two hides the third avatar, and three fills all
        // slots with borders from each user's own sex.
        if (mics.size == 2) {
          ivUser1.visibility = View.VISIBLE
          ivUser2.visibility = View.VISIBLE
          ivUser3.visibility = View.GONE
          val userSecond = mics[1]
          setSex(ivUser1, userFirst.sex)
          setSex(ivUser2, userSecond.sex)
          ImageLoadHelper.imageUrlImageView(userSecond.avatar, ivUser2, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        } else {
          ivUser1.visibility = View.VISIBLE
          ivUser2.visibility = View.VISIBLE
          ivUser3.visibility = View.VISIBLE
          val userSecond = mics[1]
          val userThird = mics[2]
          setSex(ivUser1, userFirst.sex)
          setSex(ivUser2, userSecond.sex)
          setSex(ivUser3, userThird.sex)
          ImageLoadHelper.imageUrlImageView(userSecond.avatar, ivUser2, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
          ImageLoadHelper.imageUrlImageView(userThird.avatar, ivUser3, R.drawable.default_user_bg, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32))
        }
      }
    }
    rootLayout?.setOnClickListener(RoomItemStyle4EnterClickListener(element, itemData, view))
    //最新聊天消息跑马灯
    val latestChatContent = itemData.latestChatContent
    // A new layout manager and adapter are built on every bind. The marquee is stopped first so a
    // recycled view does not keep scrolling old content while it is reconfigured. The adapter gets
    // a reversed view of latestChatContent, the scroll position is reset to 0, and a 140dp top
    // fade is applied before restarting.
    if (latestChatContent != null && latestChatContent.isNotEmpty()) {
      marqueueRecycler?.visibility = View.VISIBLE
      val context = view.context
      val linearLayoutManager = ScrollSpeedLinearLayoutManger(context)
      marqueueRecycler.stop()
      linearLayoutManager.isSmoothScrollbarEnabled = true
      linearLayoutManager.isAutoMeasureEnabled = true
      marqueueRecycler.layoutManager = linearLayoutManager
      marqueueRecycler.setHasFixedSize(true)
      marqueueRecycler.adapter = ChatContentLoopAdapter(view.context, itemData.latestChatContent.asReversed())
      marqueueRecycler.scrollPosition = 0
      marqueueRecycler.doTopGradualEffect(ScreenUtil.dp2px(140))
      marqueueRecycler.start()
    } else {
      // An empty or null chat list stops the marquee before hiding it, so a recycled row does not
      // keep scrolling.
      marqueueRecycler.stop()
      marqueueRecycler.visibility = View.GONE
    }
  }

  /**
   * A single shared listener. When page 1 is selected it sends the c_MyVIPRoom analytics event.
   * Because the object is shared, callers remove it before adding it, so rebinding never registers
   * it twice.
   */
  object VipRoomPageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
      if (position == 1) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.c_MyVIPRoom)
      }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
  }

  /**
   * Builds tabs from the two flags. Both flags give the followed-rooms tab at index 0 and the VIP
   * tab at index 1, which lines up with the page-1 analytics event. Only one flag gives a single
   * tab. Neither flag sets nothing, leaving the pager with whatever adapter it had.
   */
  fun fillRoomDataStyle4(view: View, itemData: RoomData, fragmetnmanager: FragmentManager) {
    val faclassList = mutableListOf<Fragment>()
    val tabs: Array<String>?
    val mTabLayout = view.findViewById<View>(R.id.mTabLayout) as SlidingTabLayout
    val mViewPager = view.findViewById<View>(R.id.mViewPager) as MyViewPager
    //存在收藏室和vip房间时显示两个fragment
    if (itemData.isHasFavRooms && itemData.isHasVipRooms) {
      tabs = arrayOf("我关注的房间", "我的贵宾房间")
      faclassList.add(MyFocusOnRoomListFragment.getInstance(mViewPager))
      faclassList.add(MyVipOnRoomListFragment.getInstance(mViewPager))
    } else if (itemData.isHasFavRooms) {
      tabs = arrayOf("我关注的房间")
      faclassList.add(MyFocusOnRoomListFragment.getInstance(mViewPager))
    } else if (itemData.isHasVipRooms) {
      tabs = arrayOf("我的贵宾房间")
      faclassList.add(MyVipOnRoomListFragment.getInstance(mViewPager))
    } else {
      tabs = null
    }

    //设置
    if (tabs != null) {
      // A fresh adapter and fragment list are created on each bind. The tab layout is then
      // re-linked, reset to the first tab and refreshed.
      mViewPager.adapter = FragmentTitlePagerAdapter(fragmetnmanager, faclassList, tabs)
      mTabLayout.setViewPager(mViewPager)
      mTabLayout.currentTab = 0
      mTabLayout.notifyDataSetChanged()
      // Removing before adding keeps exactly one registration of the shared listener, however many
      // times this card is rebound.
      mViewPager.removeOnPageChangeListener(VipRoomPageListener)
      mViewPager.addOnPageChangeListener(VipRoomPageListener)

    }
  }


  /**
   * 填充优质推荐房间数据
   */
  fun fillRoomDataExclusiveRecommend(itemView: View, roomData: RoomData) {
    // Binds three recommended rooms into the left, middle and right slots in list order. Any list
    // size other than exactly three binds nothing, and the views keep their previous content.
    val recommendList = roomData.exclusiveRecommendData
    //如果有数据就显示
    if (recommendList != null && recommendList.size == 3) {
      val title: TextView = itemView.findViewById(R.id.tvTitle)
      title.text = roomData.cateName
      val recommendRoom1 = recommendList[0]
      val recommendRoom2 = recommendList[1]
      val recommendRoom3 = recommendList[2]
      //设置room1基本信息
      val ivAvatarLeft = itemView.findViewById<ImageView>(R.id.ivAvatarLeft)
      // Covers are requested at a 102dp square. Room 1 fills the left slot, room 3 the right and
      // room 2 the middle.
      ImageLoadHelper.imageUrlImageView(recommendRoom1.cover, ivAvatarLeft, R.drawable.default_room_cover, ScreenUtil.dp2px(102), ScreenUtil.dp2px(102))
      //右侧头像
      val ivAvatarRight = itemView.findViewById<ImageView>(R.id.ivAvatarRight)
      ImageLoadHelper.imageUrlImageView(recommendRoom3.cover, ivAvatarRight, R.drawable.default_room_cover, ScreenUtil.dp2px(102), ScreenUtil.dp2px(102))
      //中间头像
      val ivAvatarMiddle = itemView.findViewById<ImageView>(R.id.ivAvatarMiddle)
      ImageLoadHelper.imageUrlImageView(recommendRoom2.cover, ivAvatarMiddle, R.drawable.default_room_cover, ScreenUtil.dp2px(102), ScreenUtil.dp2px(102))

      val tvRoomNameLeft = itemView.findViewById<TextView>(R.id.tvRoomNameLeft)
      tvRoomNameLeft.text = recommendRoom1.title

      val tvRoomNameMiddle = itemView.findViewById<TextView>(R.id.tvRoomNameMiddle)
      tvRoomNameMiddle.text = recommendRoom2.title

      val tvRoomNameRight = itemView.findViewById<TextView>(R.id.tvRoomNameRight)
      tvRoomNameRight.text = recommendRoom3.title

      //设置tag
      val jiaobiaoImg = itemView.findViewById<ImageView>(R.id.jiaobiaoImg)
      val jiaobiaoTv = itemView.findViewById<RoundTextView>(R.id.jiaobiaoTv)
      // Each slot has its own image and text badge pair. These are not hidden first, so
      // setTagView's fallthrough cases keep their previous state.
      setTagView(recommendRoom1, jiaobiaoImg, jiaobiaoTv)

      val jiaobiaoImgMiddle = itemView.findViewById<ImageView>(R.id.jiaobiaoImgMiddle)
      val jiaobiaoTvMiddle = itemView.findViewById<RoundTextView>(R.id.jiaobiaoTvMiddle)
      setTagView(recommendRoom2, jiaobiaoImgMiddle, jiaobiaoTvMiddle)

      val jiaobiaoImgRight = itemView.findViewById<ImageView>(R.id.jiaobiaoImgRight)
      val jiaobiaoTvRight = itemView.findViewById<RoundTextView>(R.id.jiaobiaoTvRight)
      setTagView(recommendRoom3, jiaobiaoImgRight, jiaobiaoTvRight)

      //设置热度
      val hotLeftView = itemView.findViewById<TextView>(R.id.mVisitorTv)
      // The three-argument overload is used, so large scores end in "万" and no icon is added.
      setAudinceCountViewRoom(hotLeftView, recommendRoom1.score, recommendRoom1.visiter_count)
      val hotMiddleView = itemView.findViewById<TextView>(R.id.mVisitorTvMiddle)
      setAudinceCountViewRoom(hotMiddleView, recommendRoom2.score, recommendRoom2.visiter_count)
      val hotRightView = itemView.findViewById<TextView>(R.id.mVisitorTvRight)
      setAudinceCountViewRoom(hotRightView, recommendRoom3.score, recommendRoom3.visiter_count)

      //红包
      setRedPacket(itemView.findViewById<ImageView>(R.id.redPacketLayout1), recommendRoom1.isRedPacket)
      setRedPacket(itemView.findViewById<ImageView>(R.id.redPacketLayout2), recommendRoom2.isRedPacket)
      setRedPacket(itemView.findViewById<ImageView>(R.id.redPacketLayout3), recommendRoom3.isRedPacket)

      //房间Item点击
      val leftLayout = itemView.findViewById<View>(R.id.llLeftLayout)
      leftLayout.setOnClickListener(RecommendRoomClickListener(recommendRoom1))

      val middleLayout = itemView.findViewById<View>(R.id.llMiddleLayout)
      middleLayout.setOnClickListener(MiddleRoomClickListener(recommendRoom2))

      val rightLayout = itemView.findViewById<View>(R.id.llRightLayout)
      rightLayout.setOnClickListener(RightRoomClickListener(recommendRoom3))

      // The same third-of-screen width as the non-tab style-1 card, so the rockets here match
      // those cards. With 1080 px and dp2px(10) = 30 this is 330 px, and each rocket is 82 px.
      val roomWidth: Int = ScreenUtil.getWidthPixels() / 3 - ScreenUtil.dp2px(10)

      //设置rocketLeft
      val rocketViewLeft: ImageView? = itemView.findViewById(R.id.rocketLayoutLeft)
      val rlLeft: ViewGroup = itemView.findViewById(R.id.rlLeft)
      setRocketInfo(rocketViewLeft, recommendRoom1, rlLeft, roomWidth)
      //设置rocketMiddle
      val rocketViewMiddle: ImageView? = itemView.findViewById(R.id.rocketLayoutMiddle)
      val rlMiddle: ViewGroup = itemView.findViewById(R.id.rlMiddle)
      setRocketInfo(rocketViewMiddle, recommendRoom2, rlMiddle, roomWidth)
      //设置rocketRight
      val rocketViewRight: ImageView? = itemView.findViewById(R.id.rocketLayoutRight)
      val rlRight: ViewGroup = itemView.findViewById(R.id.rlRight)
      setRocketInfo(rocketViewRight, recommendRoom3, rlRight, roomWidth)
    }
  }

  /**
   * 填充新人看这里 房间数据
   */
  fun fillRoomDataNewUserTop(itemView: View, roomData: RoomData) {
    // Binds two rooms into the left and right slots. Any list size other than exactly two binds
    // nothing.
    val recommendList = roomData.newUserTopData
    //如果有数据就显示
    if (recommendList != null && recommendList.size == 2) {
      val title: TextView = itemView.findViewById(R.id.tvTitle)
      title.text = roomData.cateName

      val recommendRoom1 = recommendList[0]
      val recommendRoom2 = recommendList[1]
      //设置room1基本信息
      val ivAvatarLeft = itemView.findViewById<ImageView>(R.id.ivAvatarLeft)
      // These covers are larger, at a 154dp square, to suit the two-column layout.
      ImageLoadHelper.imageUrlImageView(recommendRoom1.cover, ivAvatarLeft, R.drawable.default_room_cover, ScreenUtil.dp2px(154), ScreenUtil.dp2px(154))
      //右侧头像
      val ivAvatarRight = itemView.findViewById<ImageView>(R.id.ivAvatarRight)
      ImageLoadHelper.imageUrlImageView(recommendRoom2.cover, ivAvatarRight, R.drawable.default_room_cover, ScreenUtil.dp2px(154), ScreenUtil.dp2px(154))

      //房间名称
      val tvRoomNameLeft = itemView.findViewById<TextView>(R.id.tvRoomNameLeft)
      tvRoomNameLeft.text = recommendRoom1.title

      val tvRoomNameRight = itemView.findViewById<TextView>(R.id.tvRoomNameRight)
      tvRoomNameRight.text = recommendRoom2.title

      //设置tag
      val jiaobiaoImg = itemView.findViewById<ImageView>(R.id.jiaobiaoImg)
      val jiaobiaoTv = itemView.findViewById<RoundTextView>(R.id.jiaobiaoTv)
      setTagView(recommendRoom1, jiaobiaoImg, jiaobiaoTv)

      val jiaobiaoImgRight = itemView.findViewById<ImageView>(R.id.jiaobiaoImgRight)
      val jiaobiaoTvRight = itemView.findViewById<RoundTextView>(R.id.jiaobiaoTvRight)
      setTagView(recommendRoom2, jiaobiaoImgRight, jiaobiaoTvRight)

      //设置热度
      val hotLeftView = itemView.findViewById<TextView>(R.id.mVisitorTv)
      setAudinceCountViewRoom(hotLeftView, recommendRoom1.score, recommendRoom1.visiter_count)
      val hotRightView = itemView.findViewById<TextView>(R.id.mVisitorTvRight)
      setAudinceCountViewRoom(hotRightView, recommendRoom2.score, recommendRoom2.visiter_count)

      //红包
      setRedPacket(itemView.findViewById<ImageView>(R.id.redPacketLayout1), recommendRoom1.isRedPacket)
      setRedPacket(itemView.findViewById<ImageView>(R.id.redPacketLayout2), recommendRoom2.isRedPacket)

      //房间Item点击
      val leftLayout = itemView.findViewById<View>(R.id.llLeftLayout)
      // The left slot uses LeftRoomClickListener and the right slot uses EnterRoomClickListener,
      // each with its own room.
      leftLayout.setOnClickListener(LeftRoomClickListener(recommendRoom1))

      val rightLayout = itemView.findViewById<View>(R.id.llRightLayout)
      rightLayout.setOnClickListener(EnterRoomClickListener(recommendRoom2))
      // Half the screen width minus 10dp, matching the tab case of fillRoomDataStyle1. With 1080
      // px and dp2px(10) = 30 this is 510 px, so each rocket is (510 * 0.25).toInt() = 127 px.
      val roomWidth: Int = ScreenUtil.getWidthPixels() / 2 - ScreenUtil.dp2px(10)

      //设置rocketLeft
      val rocketViewLeft: ImageView? = itemView.findViewById(R.id.rocketLayoutLeft)
      val rlLeft: ViewGroup = itemView.findViewById(R.id.rlLeftViewGroup)
      setRocketInfo(rocketViewLeft, recommendRoom1, rlLeft, roomWidth)

      //设置rocketRight
      val rocketViewRight: ImageView? = itemView.findViewById(R.id.rocketLayoutRight)
      val rlRight: ViewGroup = itemView.findViewById(R.id.rlRightViewGroup)
      setRocketInfo(rocketViewRight, recommendRoom2, rlRight, roomWidth)
    }
  }
}
