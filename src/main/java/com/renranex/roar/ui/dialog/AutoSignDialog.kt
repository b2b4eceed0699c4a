/*
 * Shows a sign-in reward dialog from a SignInfoResultV2. The constructor looks up fixed view
 * slots: seven for daily amounts and three for award packages. setResult stores the data, and
 * show() fills the views once the window is visible. The filling happens in initView, which wires
 * a three-column room grid adapter and then calls updateGiftViews to write award icons, per-day
 * amounts, claimed markers and a title chosen by the sign-in type. The stored result is shared
 * state, so setResult must run before show, and each show builds a new room adapter from it.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.ui.adapter.AutoSignRoomListAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R as AppR

import unnamed.BaseDialog

class AutoSignDialog(private val context: Context) : BaseDialog(context, AppR.layout.auto_sign_dlg, -1, -2, 17) {

    /**
     * Seven day slots, where index 0 is day 1; updateGiftViews indexes this list directly, so it
     * never writes past index 6.
     */
    private var dayViews: MutableList<DayGiftView>
    internal var `signInfo`:SignInfoResultV2?=null
    private var roomListAdapter:AutoSignRoomListAdapter?=null
    /**
     * Three award slots, matching the cap of three awards applied in updateGiftViews.
     */
    private var giftViews:MutableList<GiftView>

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(AutoSignEmptyShowListener)
        setOnDismissListener(AutoSignNoOpDismissListener.instance)
        // The close button hands this dialog to SignInCloseListener.
        findViewById<ImageView>(R.id.coseBtn).setOnClickListener(SignInCloseListener(this))
        dayViews = mutableListOf<DayGiftView>(
            DayGiftView(findViewById<TextView>(R.id.giftValue1),findViewById<TextView>(R.id.giftDay1),findViewById<ImageView>(R.id.gotGiftTag1),findViewById<RelativeLayout>(R.id.giftLayout1)),
            DayGiftView(findViewById<TextView>(R.id.giftValue2),findViewById<TextView>(R.id.giftDay2),findViewById<ImageView>(R.id.gotGiftTag2),findViewById<RelativeLayout>(R.id.giftLayout2)),
            DayGiftView(findViewById<TextView>(R.id.giftValue3),findViewById<TextView>(R.id.giftDay3),findViewById<ImageView>(R.id.gotGiftTag3),findViewById<RelativeLayout>(R.id.giftLayout3)),
            DayGiftView(findViewById<TextView>(R.id.giftValue4),findViewById<TextView>(R.id.giftDay4),findViewById<ImageView>(R.id.gotGiftTag4),findViewById<RelativeLayout>(R.id.giftLayout4)),
            DayGiftView(findViewById<TextView>(R.id.giftValue5),findViewById<TextView>(R.id.giftDay5),findViewById<ImageView>(R.id.gotGiftTag5),findViewById<RelativeLayout>(R.id.giftLayout5)),
            DayGiftView(findViewById<TextView>(R.id.giftValue6),findViewById<TextView>(R.id.giftDay6),findViewById<ImageView>(R.id.gotGiftTag6),findViewById<RelativeLayout>(R.id.giftLayout6)),
            DayGiftView(findViewById<TextView>(R.id.giftValue7),findViewById<TextView>(R.id.giftDay7),findViewById<ImageView>(R.id.gotGiftTag7),findViewById<RelativeLayout>(R.id.giftLayout7))
        )
        giftViews = mutableListOf<GiftView>(
            GiftView(findViewById<ImageView>(R.id.giftIcon1),findViewById<RoundTextView>(R.id.giftName1),findViewById<DinNumTextView>(R.id.giftCount1)),
            GiftView(findViewById<ImageView>(R.id.giftIcon2),findViewById<RoundTextView>(R.id.giftName2),findViewById<DinNumTextView>(R.id.giftCount2)),
            GiftView(findViewById<ImageView>(R.id.giftIcon3),findViewById<RoundTextView>(R.id.giftName3),findViewById<DinNumTextView>(R.id.giftCount3))
        )
    }

    private fun initView() {

        // Rooms are laid out in a grid of three columns.
        val layoutManager = GridLayoutManager(context, 3)
        val roomListView = findViewById<RecyclerView>(R.id.roomListView)
        roomListView.layoutManager = layoutManager

        roomListAdapter = AutoSignRoomListAdapter(AppR.layout.auto_sign_room_item ,"")
        roomListAdapter?.setOnClickRoomItem(AutoSignItemClickListener(this))
        // The adapter gets the whole result as well as the room list, so item views can read
        // sign-in data.
        roomListAdapter?.signResult = signInfo

        findViewById<RecyclerView>(R.id.roomListView).adapter = roomListAdapter

        val dataSize = signInfo?.room_infos?.size ?: 0

        // The first three rooms are handed to the adapter only when at least three are present;
        // with five rooms, entries 0 to 2 are shown.
        if(dataSize >= 3){
            roomListAdapter?.setNewData(signInfo?.room_infos?.subList(0,3))
        }


        updateGiftViews()

    }

    private fun setBottomDialogAttributes(context: Context?) {
        // Requires an Activity context; any other Context fails this cast with a
        // ClassCastException.
        val manager = (context as Activity).getWindowManager()
        val dialogWindow = getWindow()
        val attributes = dialogWindow.getAttributes()
        val defaultDisplay = manager.defaultDisplay
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setAttributes(attributes)
        dialogWindow.setWindowAnimations(AppR.style.AnimationDialog)
    }




    public fun setResult(result:SignInfoResultV2)
    {
        signInfo = result
    }

    data class GiftView(
        var giftIconView:ImageView? = null,
        var giftName:TextView? = null,
        var giftCount:TextView? = null
    ){

    }

    data class DayGiftView(
        var giftValue:TextView? = null,
        var giftDay:TextView? = null,
        var gotGiftTag:ImageView? = null,
        var giftLayout:RelativeLayout? = null
    )

    private fun updateGiftViews() {
        //设置奖励包
        signInfo?.qiandaoPackage?.let {
            it.awards?.forEachIndexed { index, awardsBean ->
                if(index > 2){ // only three gift slots
                    // Returning from the lambda skips only this award and the loop goes on, so
                    // every award from the fourth onward is ignored.
                    return@forEachIndexed
                }
                giftViews[index].giftCount?.text = awardsBean.rewardStr

                val picUrl = awardsBean.giftPic

                ImageRequestUtils.requestImage(giftViews[index].giftIconView, picUrl, ScreenUtil.dp2px(37), ScreenUtil.dp2px(37), AppR.drawable.default_gift_icon)

                giftViews[index].giftName?.text = awardsBean.giftName
            }
        }


        /**
         * A missing day count counts as zero, which leaves every day unclaimed.
         */
        val qiandao_days = signInfo?.qiandao_days ?: 0

        signInfo?.daily_values?.forEachIndexed { index, value ->
            if(index > 6){ //最多七天
                return@forEachIndexed
            }

            dayViews[index].giftValue?.text="¥"+value

            // Days before the claimed count get the claimed background and tag. With qiandao_days
            // = 3, indices 0 to 2 are marked and indices 3 to 6 get the plain background with the
            // tag hidden.
            if(index< qiandao_days){
                dayViews[index].giftLayout?.setBackgroundResource(AppR.drawable.auto_sign_gift_icon_1)
                dayViews[index].gotGiftTag?.visibility = View.VISIBLE
            } else {
                dayViews[index].gotGiftTag?.visibility = View.GONE
                dayViews[index].giftLayout?.setBackgroundResource(AppR.drawable.auto_sign_gift_icon)
            }

            // Only the last claimed day is labelled as today; with qiandao_days = 3 that is index
            // 2, and with 0 no day gets the label.
            if(index==qiandao_days - 1){
                dayViews[index].giftDay?.text = "今日"
            }

        }

        /**
         * Each known type sets its own title and tip text and sends its own GrowingIO event; any
         * other value, or null, leaves the layout's title untouched and tracks nothing.
         */
        when(signInfo?.qiandao_type)
        {
            "DAY" -> {
                findViewById<TextView>(R.id.title).text = "恭喜获得今日签到奖励"
                findViewById<TextView>(R.id.awardTips).text = "(连续签到 7 天可获得奖励总价值 ¥${signInfo?.total_value})"
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_DailySigninPop)
            }

            "NEWUSER" -> {
                findViewById<TextView>(R.id.title).text = "恭喜获得新人见面礼"
                findViewById<TextView>(R.id.awardTips).text = "(明天再来可获得更多奖励)"
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_NewSigninPop)
            }
        }
    }

    override fun show() {
        super.show()
        // Views are filled only after super.show(), from whatever result was stored by then; if no
        // result was set, the room list and slots stay empty.
        initView()
    }
}
