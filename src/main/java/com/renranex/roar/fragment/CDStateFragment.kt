/*
 * Shows a cooldown screen: a status line with an optional mm:ss countdown, up to three recently
 * met users, and up to three recommended hot rooms with tag and rocket badges. A caller passes a
 * CDDataResult to updateViews, which fills the status and user slots and then asks the view model
 * for the hot room list. Room data reaches the screen through hotChatRoomDatasLiveData, which
 * startObserve watches. Rocket and red-packet events from ObserverCenter patch rooms already in
 * that LiveData and redraw them. Each view list holds three slots that updateMyLikePerson and
 * updateChatRoomViews address by index.
 */
package com.renranex.roar.fragment

import com.renranex.roar.entity.RoomData
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RocketInfo
import com.renranex.roar.result.CDDataResult
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.CDStateModule
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class CDStateFragment : BaseViewModelFragment<CDStateModule>(), ParentVisibleListener, DataObserver {
    /**
     * Each of these lists holds the three slots for one kind of view, in slot order 1 to 3, so the
     * same index across lists means the same person or room. They stay null until initView runs,
     * and every use goes through ?. or a null check.
     */
    private var likePersonPics: List<ImageView>? = null
    private var likePersonNicks: List<TextView>? = null
    private var likePersonLayouts: List<LinearLayout>? = null
    private var goFindPersonButtons: List<RoundTextView>? = null
    private var hotRoomNames: List<TextView>? = null
    private var hotRoomCovers: List<ImageView>? = null
    private var hotRoomLayouts: List<LinearLayout>? = null
    private var rocketIcons: List<ImageView>? = null
    private var tagImages: List<ImageView>? = null
    private var tagTexts: List<RoundTextView>? = null
    /**
     * Only one countdown is kept; startTimer cancels the previous one before replacing it, and
     * stopTimer cancels it without clearing the field.
     */
    private var downTimer: CountDownTimer? = null

    /**
     * Called from the timer's onFinish when set; a null listener means the countdown ends
     * silently.
     */
    internal var timerFinishListener: OnTimerFinishListener? = null

    interface OnTimerFinishListener {
        fun finish()
    }
    fun setOnTimerFinishListener(l: OnTimerFinishListener): Unit {
        this.timerFinishListener = l
    }

    override fun getLayoutId(): Int {
        return R.layout.cdstate_fragment
    }

    /**
     * requireView() throws unless the fragment's view already exists, so this must run after the
     * layout is inflated; the lists are built before any update method indexes into them.
     */
    override fun initView() {
        likePersonPics = listOf<ImageView>(requireView().findViewById(R.id.likePersonPic1), requireView().findViewById(R.id.likePersonPic2), requireView().findViewById(R.id.likePersonPic3))
        likePersonNicks = listOf<TextView>(requireView().findViewById(R.id.likePersonNick1), requireView().findViewById(R.id.likePersonNick2), requireView().findViewById(R.id.likePersonNick3))
        likePersonLayouts = listOf<LinearLayout>(requireView().findViewById(R.id.likePersonLayout1), requireView().findViewById(R.id.likePersonLayout2), requireView().findViewById(R.id.likePersonLayout3))
        goFindPersonButtons = listOf<RoundTextView>(requireView().findViewById(R.id.goFindPerson1), requireView().findViewById(R.id.goFindPerson2), requireView().findViewById(R.id.goFindPerson3))
        hotRoomNames = listOf<TextView>(requireView().findViewById(R.id.hotRoomRoomName1), requireView().findViewById(R.id.hotRoomRoomName2), requireView().findViewById(R.id.hotRoomRoomName3))
        hotRoomCovers = listOf<ImageView>(requireView().findViewById(R.id.hotRoomCover1), requireView().findViewById(R.id.hotRoomCover2), requireView().findViewById(R.id.hotRoomCover3))
        tagImages = listOf<ImageView>(requireView().findViewById(R.id.mTagImg), requireView().findViewById(R.id.mTagImg2), requireView().findViewById(R.id.mTagImg3))
        rocketIcons = listOf<ImageView>(requireView().findViewById(R.id.rocketLayout1), requireView().findViewById(R.id.rocketLayout2), requireView().findViewById(R.id.rocketLayout3))
        tagTexts = listOf<RoundTextView>(requireView().findViewById(R.id.mTagTv), requireView().findViewById(R.id.mTagTv2), requireView().findViewById(R.id.mTagTv3))
        hotRoomLayouts = listOf<LinearLayout>(requireView().findViewById(R.id.hotRoom1), requireView().findViewById(R.id.hotRoom2), requireView().findViewById(R.id.hotRoom3))
    }

    /**
     * Registers for two event keys handled in onDataChanged; both onDestroyView and onDestroy
     * unregister this fragment.
     */
    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this)
    }

    override fun loadNetData() {
    }

    /**
     * Forwards the parent's visibility to setUserVisibleHint, whose override reloads only when
     * visible and the activity exists.
     */
    override fun onParentVisible(isVisible: Boolean) {
        setUserVisibleHint(isVisible)
    }


    /**
     * The branches are checked in order, so the daily limit wins even when cd is zero or negative.
     * When cd is 0, or negative with no last users, no branch runs: the status, timer and user
     * slots keep their previous contents, and only the hot room request is made.
     */
    fun updateViews(data: CDDataResult) {
        if (data.isDaily_limit) {
            requireView().findViewById<TextView>(R.id.state).text = "今天邂逅已达上限，请明天再来"
            requireView().findViewById<TextView>(R.id.state).setTextColor(resources.getColor(R.color.color_898C90))
            requireView().findViewById<DinNumTextView>(R.id.downTimer).visibility = View.VISIBLE
            startTimer(data.cd.toLong(), requireView().findViewById<DinNumTextView>(R.id.downTimer))
            updateMyLikePerson(data.last_users)
        } else if (data.cd > 0) {
            requireView().findViewById<TextView>(R.id.state).text = "正在为你准备下一波邂逅"
            requireView().findViewById<TextView>(R.id.state).setTextColor(resources.getColor(R.color.color_898C90))
            requireView().findViewById<DinNumTextView>(R.id.downTimer).visibility = View.VISIBLE
            startTimer(data.cd.toLong(), requireView().findViewById<DinNumTextView>(R.id.downTimer))
            updateMyLikePerson(data.last_users)
        } else if (data.cd < 0 && data.last_users != null && data.last_users.size > 0) {
            requireView().findViewById<TextView>(R.id.state).text = "系统正在为你寻找更多邂逅对象… \n请稍后再来"
            requireView().findViewById<TextView>(R.id.state).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<DinNumTextView>(R.id.downTimer).visibility = View.GONE
            stopTimer()
            updateMyLikePerson(data.last_users)
        }
        // The hot room list is requested after every update, whichever branch ran.
        viewModel?.getHotChatRoomList()
    }


    /**
     * seconds is the remaining cooldown; each call restarts from scratch because any existing
     * timer is cancelled first.
     */
    fun startTimer(seconds: Long, timerView: TextView) {
        if (downTimer != null) {
            downTimer!!.cancel()
        }
        // The extra 500 ms keeps integer division from showing one second too few. For seconds =
        // 90, the first tick arrives near 90500 ms, giving 90 seconds and "01:30", and one second
        // later 89500 ms gives "01:29".
        downTimer = object : CountDownTimer(seconds * 1000 + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are not capped at 59: 3700 seconds yields mins = 61 and secs = 40, shown
                // as "61:40". Values under 10 are zero-padded to two digits.
                val mins = millisUntilFinished / 1000 / 60
                val secs = millisUntilFinished / 1000 % 60
                val minsStr: String = if (mins < 10) "0$mins" else mins.toString() + ""
                val secsStr: String = if (secs < 10) "0$secs" else secs.toString() + ""
                val timerStr: String = StringBuilder().append(minsStr).append(":").append(secsStr).toString()
                if (timerView != null)
                {
                    timerView!!.text = timerStr
                }
            }

            // The timer itself is not cleared on finish, so a later stopTimer still calls cancel
            // on the finished instance.
            override fun onFinish() {
                if(timerFinishListener!=null)
                {
                    timerFinishListener!!.finish();
                }
            }
        }
        downTimer!!.start()
    }

    fun stopTimer() {
        if (downTimer != null) {
            downTimer!!.cancel()
        }
    }


    /**
     * Fills slots in list order and stops after three users, so index stays within the
     * three-element view lists. Slots beyond the list size are not cleared and keep whatever an
     * earlier call put there.
     */
    fun updateMyLikePerson(userList: List<UserInfoResult>) {


        var findCount = 0
        for (userInfoResult in userList) {
            likePersonPics?.let { ImageRequestUtils.requestImage(it[findCount], userInfoResult.avatar, ScreenUtil.dp2px(84), ScreenUtil.dp2px(84), R.drawable.default_user_bg) }
            likePersonNicks?.let { it[findCount].text = userInfoResult.nickname }

            goFindPersonButtons?.let {
                // sex == 1 selects the masculine button text; every other value, including unknown
                // ones, selects the feminine one.
                if (userInfoResult.sex == 1) {
                    it[findCount].text = "去找他"
                } else {
                    it[findCount].text = "去找她"
                }
            }

            // The slot index is wrapped in an IntRef so the listener gets this user's position;
            // each listener gets its own IntRef, so later increments of findCount do not change
            // it.
            likePersonLayouts?.get(findCount)?.setOnClickListener(UserInfoClickListener(userInfoResult, this, Ref.IntRef().apply { element = findCount }))

            findCount++
            // At most three people are shown
            if (findCount >= 3) {
                break
            }
        }

        // The title is shown once at least one user is placed; an empty list leaves its visibility
        // unchanged.
        if (findCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.title1).visibility = View.VISIBLE
        }
    }


    /**
     * Draws up to three rooms into the slot lists by index. The section title follows whether the
     * list has items, but unused slots are not hidden or reset.
     */
    fun updateChatRoomViews(recommRoom: RecommRoomForYouListResult) {
        if (recommRoom.items.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.title2).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.title2).visibility = View.GONE
        }
        var index:Int = 0
        for (item  in recommRoom.items) {
            hotRoomCovers?.let { ImageRequestUtils.requestImage(it[index], item.cover, ScreenUtil.dp2px(84), ScreenUtil.dp2px(84), R.drawable.default_user_bg) }
            hotRoomNames?.let { it[index].text = item.title }
            hotRoomLayouts?.get(index)?.setOnClickListener(RecommRoomClickListener(Ref.ObjectRef<RoomData>().apply { element = item }, this, recommRoom, Ref.IntRef().apply { element = index }))
            if (tagImages != null) {
            val tagImg: ImageView? = tagImages?.get(index)
            val  tagTv:RoundTextView? =tagTexts?.get(index)
           // Badge precedence: game data first, then an ongoing PK, then corner data, then topic
           // data, then the plain tag. Only the first match changes the badge views.
           if (item?.gameData!=null) {
               val params: ViewGroup.LayoutParams? = tagImg?.layoutParams
               tagTv?.visibility = View.GONE
               // A missing type becomes an empty string. Types other than DATING or SPY hide the
               // text badge but leave the image badge as it was.
               val type:String = item?.gameData?.type?: ""
               if ("DATING" == type) {
                   tagImg?.setImageResource(R.drawable.xianqin_tag_icon)
                   tagImg?.visibility = View.VISIBLE
                   params?.width = ScreenUtil.dp2px(40)
               } else if ("SPY" == type) {
                   tagImg?.setImageResource(R.drawable.icon_undercover_mark)
                   tagImg?.visibility = View.VISIBLE
                   params?.width = ScreenUtil.dp2px(50)
               }
               tagImg?.layoutParams = params
           }else {
               // For PK rooms the image badge is shown at 40 dp, and the text badge's visibility
               // is not touched here.
               if (item.isPking) {
                   val params: ViewGroup.LayoutParams? = tagImg?.layoutParams
                   tagImg?.setImageResource(R.drawable.pk_tag_icon)
                   tagImg?.visibility = View.VISIBLE
                   params?.width = ScreenUtil.dp2px(40)
                   tagImg?.layoutParams = params
               }else if (item?.corner_data!=null) {
                   tagImg?.visibility = View.GONE
                   tagTv?.text = item?.corner_data?.name
                   tagTv?.visibility = View.VISIBLE
               }else if (item?.topicData!=null) {
                   tagImg?.visibility = View.GONE
                   tagTv?.text = item?.topicData?.type
                   // Topic badges use white text and a white stroke, set every time this branch
                   // runs.
                   tagTv?.setTextColor(Color.parseColor("#FFFFFF"))
                   tagTv?.setStrokeColor(Color.parseColor("#FFFFFF"))
                   tagTv?.visibility = View.VISIBLE
               }else {
                   tagImg?.visibility = View.GONE
                   if (item?.tag != null) {
                       tagTv?.text = item?.tag
                       tagTv?.visibility = View.VISIBLE
                   }
               }
           }
            }
            val rockImage = rocketIcons?.get(index)
            val rocketInfo = item?.rocketInfo
            if (rocketInfo==null){
                rockImage?.visibility = View.GONE
            }else{
                // The rocket icon shows only when the rocket is ready to detonate or in its reward
                // period; otherwise it is hidden.
                if (rocketInfo?.isReadyDetonate==true||rocketInfo?.isRewarderiod==true){
                    rockImage?.visibility = View.VISIBLE
                    // The reward-period level takes priority over the normal level when both flags
                    // are set. !! throws if the chosen level is null.
                    val level: Int =  if (rocketInfo?.isRewarderiod==true) rocketInfo?.rewardPeriodLevel!! else rocketInfo?.level!!
                    if (level == 0) {
                        rockImage?.setImageResource(R.drawable.icon_room_rocket_style1_level_1)
                    } else if (level == 1) {
                        rockImage?.setImageResource(R.drawable.icon_room_rocket_style1_level_2)
                    } else if (level == 2) {
                        rockImage?.setImageResource(R.drawable.icon_room_rocket_style1_level_3)
                    } else if (level == 3) {
                        rockImage?.setImageResource(R.drawable.icon_room_rocket_style1_level_4)
                    } else {
                        // Levels 0 to 3 map to the first four images; any other value, including 4
                        // and above or a negative level, uses the fifth.
                        rockImage?.setImageResource(R.drawable.icon_room_rocket_style1_level_5)
                    }
                    val rlParams = rockImage?.layoutParams as? RelativeLayout.LayoutParams
                    if (rlParams!=null) {
                        // The size is always taken from the first hot room's width, so all three
                        // icons become the same square. If hotRoom1 is 300 px wide, each icon
                        // becomes 90 × 90 px; before layout the width is 0, so the icon gets size
                        // 0.
                        val layout = requireView().findViewById<LinearLayout>(R.id.hotRoom1)
                        rlParams?.width =(layout.width * 0.3).toInt()
                        rlParams?.height = rlParams?.width!!
                        rockImage?.layoutParams =rlParams
                    }
                }else{
                    rockImage?.visibility = View.GONE
                }
            }

            index++
            if (index >= 3) {
                break
            }
        }
    }

    /**
     * Matches the event's roomId against rooms in the current LiveData value and sets their
     * red-packet flag from isDisplay. Any exception, such as a null data field, is printed and
     * swallowed, so a bad event never reaches the caller.
     */
    private fun checkoutRedPacket(obj: Any?) {
        try {
            val redPacketBean = obj as? Message.RedPacketDisplayMsg
            if (redPacketBean != null && viewModel.hotChatRoomDatasLiveData.value != null) {
                val recommMatchTab: RecommRoomForYouListResult? = viewModel.hotChatRoomDatasLiveData.value
                if (recommMatchTab != null) {
                    for (recommRoomForYouResult in recommMatchTab?.items?: emptyList()) {
                        if (recommRoomForYouResult != null && recommRoomForYouResult.id == redPacketBean.data.roomId) {
                            recommRoomForYouResult.setRedPacket(redPacketBean.data.isDisplay)
                            // The whole list is redrawn once for each matching room, not once per
                            // event.
                            updateChatRoomViews(viewModel.hotChatRoomDatasLiveData.value!!)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both branches change room objects inside the LiveData value in place and redraw directly,
     * without posting a new value.
     */
    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        if (key != null && key == IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE) {
            val rocketInfo = obj as? RocketInfo
            if (rocketInfo!=null) {
                if (viewModel.hotChatRoomDatasLiveData.value != null) {
                    val recommMatchTab: RecommRoomForYouListResult? = viewModel.hotChatRoomDatasLiveData.value
                    if (recommMatchTab != null) {
                        for (recommRoomForYouResult in recommMatchTab?.items?: emptyList()) {
                            if (recommRoomForYouResult != null && recommRoomForYouResult.id == rocketInfo.roomId) {
                                // 火箭信息变更
                                if (recommRoomForYouResult.rocketInfo != null) {
                                    // Only rooms that already have rocket info take the new info;
                                    // an update for a room with null rocketInfo is ignored.
                                    recommRoomForYouResult.rocketInfo =  rocketInfo
                                    updateChatRoomViews(viewModel.hotChatRoomDatasLiveData.value!!)
                                }
                            }
                        }
                    }
                }
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY == key) {
            checkoutRedPacket(obj)
        }
    }

    override fun startObserve() {
        super.startObserve()
        // The observer gets this fragment and is bound to the fragment's own lifecycle, not to its
        // view's.
        viewModel.hotChatRoomDatasLiveData.observe(this, CDStateChatRoomObserver(this))
    }

    override fun providerVMClass(): Class<CDStateModule> {
        return CDStateModule::class.java
    }

    override fun onDestroy() {
        // Removing again here covers the case where onDestroy runs without an earlier
        // onDestroyView unregister.
        ObserverCenter.getInstance().removeObserver( this)
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped with the view because its ticks write into a view from that layout.
        stopTimer()
        ObserverCenter.getInstance().removeObserver( this)
    }

   /**
    * Reloads only when the fragment becomes visible and the activity is created; loadNetData is
    * empty here, so this call currently has no effect.
    */
   override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isActivityCreated) {
                loadNetData()
            }
        }
    }
}
