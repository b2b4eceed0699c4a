/*
 * Shows the intimacy between the current user and another user whose id and nickname arrive as
 * intent extras. initData reads the extras, asks OurIntimacyViewModule for the detail and the task
 * list, and observes both live data values with observer objects that are given this activity.
 * updateIntimacyInfo and updateTaskList take those result types and fill the screen: they build
 * colored spans around numbers and show or hide rows and dividers by which fields are present.
 * Clicks go to listener objects built in initView with this activity. vsUserId, vsNickName and
 * currRoomId are internal, so other code in the module can read them. Between initData and
 * onDestroy the activity is registered with ObserverCenter for CP request notifications.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R
import com.renranex.roar.config.APIConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.growingBena.GrowingIOIntimacy
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.result.FriendnessDetailResult
import com.renranex.roar.result.FriendnessTaskListResult
import com.renranex.roar.ui.adapter.MyIntimacyListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog
import com.renranex.roar.ui.viewmodule.OurIntimacyViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.widget.RoarBlackTextView
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView

import org.json.JSONException

import unnamed.ActivityFlag

/**
 * 我的亲密关系
 */
@ActivityFlag(false)
class MyIntimacyActivity : KotlinBaseViewModelActivity<OurIntimacyViewModule>(), DataObserver{

    companion object {

         @JvmStatic
         val VS_USER_ID = "VS_USER_ID"

         @JvmStatic
         val VS_USER_NAME = "VS_USER_NAME"
    }

    /**
     * Id of the other user, taken from the intent; it stays 0 when the extra is absent, and that 0
     * is still sent to both view-model requests.
     */
    internal var vsUserId:Int = 0

    /**
     * Nickname from the intent; it becomes null when the extra is absent, because getStringExtra
     * returns null in that case.
     */
    internal var vsNickName:String? = ""

    /**
     * Adapter for the privilege grid. A new one is created each time updateIntimacyInfo runs with
     * privilege data, and it stays null otherwise.
     */
    private var adapter :MyIntimacyListAdapter? = null

    /**
     * Room id from the latest task list; it is 0 until updateTaskList has run.
     */
    internal var currRoomId:Int = 0

    override fun getLayoutId(): Int {
        return R.layout.my_intimacy_activity
    }

    override fun initData() {

        initPhotoError()
        // Registered here and removed in onDestroy, so CP request notifications reach
        // onDataChanged only while this screen exists.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

        vsUserId = intent.getIntExtra(VS_USER_ID, 0)
        vsNickName = intent.getStringExtra(VS_USER_NAME)

        // Both requests use the id read just above, so the extras must be read before this point.
        viewModel.getFriendnessDetail(vsUserId)
        viewModel.getFriendnessTaskList(vsUserId)

        // Observers are attached after the requests are issued. LiveData still delivers its latest
        // value once an observer becomes active, so a fast response is not lost. Each observer
        // object is given this activity.
        viewModel.friendnessDetailLiveData.observe(this, IntimacyInfoObserver(this))
        viewModel.friendnessTaskListLiveData.observe(this, FriendnessTaskObserver<Any>(this))
    }

    fun generateViews() {
        layoutInflater.inflate(R.layout.intimacy_layout, null, false)
    }

    /**
     * Sends a tracking event. A null id is sent as an empty string, and a JSONException is only
     * printed, so it does not reach the caller.
     */
    fun growingIOTrack(eventID: String?) {
        try {
            GrowingUtils.track(GrowingIOIntimacy(eventID ?: ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 解决直接暴露文件Uri的问题
     */

    private fun initPhotoError() {
        if (Build.VERSION.SDK_INT >= 9) {
            val builder = StrictMode.VmPolicy.Builder()
            // Installs a VM policy built from a fresh builder, replacing any VM policy set earlier
            // in the process.
            StrictMode.setVmPolicy(builder.build())
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure()
            }
        }
    }

    /**
     * 图片分享
     */

    fun shareImage(context: Context?, path: String?) {
        // Does nothing when the activity is finishing, when the path is null or when context is
        // not an Activity; none of these cases reports an error.
        if (!this.isFinishing){
            path?.let {

                (context as? Activity)?.let { activity ->
                    //图片分享
                    ShareHelper.showDlg(activity,LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, path,"", "")
                }
            }
        }
    }



    /**
     * 修改按钮样式
     */
    private fun updateBtnStyle(bool : Boolean,view : RoundTextView) {
        // true gives the active look: light stroke and text, translucent white on press, and an
        // enabled view so its click listener fires. false dims stroke and text to half-white,
        // makes the press colors transparent and disables the view.
        if (bool){
            view.setStrokeColor(resources.getColor(R.color.color_E7E8E8))//设置边框颜色
            view.setTextColor(resources.getColor(R.color.color_E7E8E8))//设置字体颜色
            view.setBackgroundPressColor(resources.getColor(R.color.color_white_20p))//设置填充色
            view.setStrokePressColor(resources.getColor(R.color.color_white_20p))
            view.setEnabled(true)
        }else{
            view.setStrokeColor(resources.getColor(R.color.color_white_50p))
            view.setTextColor(resources.getColor(R.color.color_white_50p))
            view.setBackgroundPressColor(resources.getColor(R.color.transparent))
            view.setStrokePressColor(resources.getColor(R.color.transparent))
            view.setEnabled(false)
        }
    }

    /**
     * Fills the whole detail section from one result. Most optional rows have an else branch that
     * hides the row and its divider, so a second call with less data hides them again. The
     * relationCreate row, the relationRemove row and the meet-time row are the exceptions: this
     * method only ever makes them visible.
     */
    fun updateIntimacyInfo(info: FriendnessDetailResult) {

        findViewById<TextView>(R.id.intimacyTitle).text = info.title

        findViewById<RoarBlackTextView>(R.id.intimacy).text = info.score.toString()

        if (!TextUtils.isEmpty(info.title_desc)) {
            findViewById<TextView>(R.id.titleDescTv).text = info.title_desc
            findViewById<TextView>(R.id.titleDescTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.titleDescTv).visibility = View.GONE
        }

        ImageRequestUtils.requestImage(findViewById(R.id.userPic1) as RoundImageView, info.user_avatar1, ScreenUtil.dp2px(66), ScreenUtil.dp2px(66), R.drawable.default_user_bg)
        ImageRequestUtils.requestImage(findViewById(R.id.userPic2) as RoundImageView, info.user_avatar2, ScreenUtil.dp2px(66), ScreenUtil.dp2px(66), R.drawable.default_user_bg)

        // Builds 再累计 <next_score>℃ 解锁关系 <next_title> and records where the two values start and
        // end, so that only they are colored. For next_score 12 the float prints as 12.0, giving
        // start1 4 and end1 9 (covering 12.0℃), then start2 15.
        val s12 = StringBuilder()
        s12.append("再累计 ")
        val start1 = s12.length
        s12.append(info.next_score.toFloat())
        s12.append("℃")
        val end1 = s12.length

        s12.append(" 解锁关系 ")
        val start2 = s12.length
        s12.append(info.next_title)
        val end2 = s12.length
        val s = SpannableString(s12)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // When next_title is the literal PLAN, the spannable above is not used: a fixed message
        // shows and the bar is drawn at 100 percent.
        if("PLAN" == info.next_title){
            findViewById<TextView>(R.id.unlockInfo).text = "敬请期待解锁更多称号..."
            updateProgress(100)
            findViewById<View>(R.id.divider1).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.unlockInfo).text = s
            // next_progress is converted with toInt and then used as a percentage of the bar
            // width.
            updateProgress(info.next_progress.toInt())
            findViewById<View>(R.id.divider1).visibility = View.VISIBLE
        }

        // The meet-time row is always shown. The channel is wrapped in 「」 only when it is
        // non-empty, so meet_time T with channel X gives T on the first line and 我们在陪陪语音「X」相遇 on
        // the second.
        val meetTimeSb = StringBuilder()
        meetTimeSb.append("${info.meet_time}")
        meetTimeSb.append("\n我们在陪陪语音")
        if(!TextUtils.isEmpty(info!!.meet_channel)){
            meetTimeSb.append("「")
            meetTimeSb.append("${info!!.meet_channel}")
            meetTimeSb.append("」")
        }
        meetTimeSb.append("相遇")
        findViewById<TextView>(R.id.meetTime).text = meetTimeSb
        findViewById<TextView>(R.id.meetTime).visibility = View.VISIBLE
        findViewById<View>(R.id.divider2).visibility = View.VISIBLE

        // Relation type CP prints as CP, and any other value, including null, prints as 密友. The
        // three lines hold the time, the app name with the room title, and the gift name with the
        // type.
        if (info.relationCreate != null) {

            val relationCreate = info.relationCreate

            val sbm = StringBuilder()

            //密友还是cp
            var loverType = ""
            if ("CP" == relationCreate.relationType) {
                loverType = "CP"
            } else {
                loverType = "密友"
            }

            //绑定时间
            sbm.append(relationCreate.time + "\n")
            sbm.append("在" + getString(R.string.app_name) + "「房间：${relationCreate.roomTitle}」\n")
            sbm.append("一个「${relationCreate.giftName}」，我们结为「$loverType」")

            findViewById<TextView>(R.id.tvRelationCreate)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRelationCreate)?.text = sbm.toString()
            findViewById<View>(R.id.divider8).visibility = View.VISIBLE

        }

        // Uses the same type rule as above and shows the removal time with the relation type that
        // ended.
        if (info.relationRemove != null) {

            val relationRemove = info.relationRemove

            val sbm = StringBuilder()

            //密友还是cp
            var loverType = ""
            if ("CP" == relationRemove.relationType) {
                loverType = "CP"
            } else {
                loverType = "密友"
            }

            //解绑时间
            sbm.append(relationRemove.time + "\n")
            sbm.append("我们解除了「$loverType」")

            findViewById<TextView>(R.id.relationRemove)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.relationRemove)?.text = sbm.toString()
            findViewById<View>(R.id.divider9).visibility = View.VISIBLE

        }

        // Each idx pair holds the start and end offsets of one number in sb. A skipped part leaves
        // its pair at 0, so idx2 > 0 and idx4 > 0 also work as flags that an earlier line was
        // written and the next part needs a leading newline.
        var idx1 = 0
        var idx2 = 0
        var idx3 = 0
        var idx4 = 0
        var idx5 = 0
        var idx6 = 0

        val sb = StringBuilder()
        // With meet_days 30 only, sb is 我们已经相识了 30 天, idx1 is 8 and idx2 is 10. A gift_total_count
        // of 5 would then add a newline followed by 我们彼此互赠礼物 5 次.
        if (!TextUtils.isEmpty(info.meet_days)) {
            sb.append("我们已经相识了 ")
            idx1 = sb.length
            sb.append(info!!.meet_days)
            idx2 = sb.length
            sb.append(" 天")
        }

        if (!TextUtils.isEmpty(info.online_mic_duration)) {
            if (idx2 > 0) {
                sb.append("\n我们一起连麦相处了")
            } else {
                sb.append("我们一起连麦相处了")
            }
            idx3 = sb.length
            sb.append(info!!.online_mic_duration)
            idx4 = sb.length
            sb.append(" 分钟")
        }

        if (!TextUtils.isEmpty(info.gift_total_count)) {
            if (idx2 > 0 || idx4 > 0) {
                sb.append("\n我们彼此互赠礼物 ")
            } else {
                sb.append("我们彼此互赠礼物 ")
            }
            idx5 = sb.length
            sb.append(info!!.gift_total_count)
            idx6 = sb.length
            sb.append(" 次")
        }

        val spalText = SpannableString(sb)
        // The row is hidden first and shown again only if at least one part was written. When all
        // three fields are empty the row stays hidden, but divider3 is left as it was.
        findViewById<TextView>(R.id.meetingDays).visibility = View.GONE
        if (idx2 > 0) {
            findViewById<TextView>(R.id.meetingDays).visibility = View.VISIBLE
            findViewById<View>(R.id.divider3).visibility = View.VISIBLE
            spalText.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx1, idx2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (idx4 > 0) {
            findViewById<TextView>(R.id.meetingDays).visibility = View.VISIBLE
            findViewById<View>(R.id.divider3).visibility = View.VISIBLE
            spalText.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx3, idx4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (idx6 > 0) {
            findViewById<TextView>(R.id.meetingDays).visibility = View.VISIBLE
            findViewById<View>(R.id.divider3).visibility = View.VISIBLE
            spalText.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx5, idx6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        findViewById<TextView>(R.id.meetingDays).text = spalText

        // Only the day count is colored; an empty chat_days hides both the row and divider4.
        if (!TextUtils.isEmpty(info.chat_days)) {
            val sb1 = StringBuilder()
            sb1.append("其中 ")
            val idx11 = sb1.length
            sb1.append(info.chat_days)
            val idx12 = sb1.length
            sb1.append(" 天我们都有互相问候互发私信聊天")
            val spalText1 = SpannableString(sb1)
            spalText1.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx11, idx12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.chatCount).text = spalText1
            findViewById<TextView>(R.id.chatCount).visibility = View.VISIBLE
            findViewById<View>(R.id.divider4).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.chatCount).visibility = View.GONE
            findViewById<View>(R.id.divider4).visibility = View.GONE
        }

        // The text holds the start and end values of chatContinuousDays and its count; only the
        // count is colored.
        if (info.chatContinuousDays != null) {
            val sb2 = StringBuilder()
            sb2.append("${info.chatContinuousDays.start}")
            sb2.append(" 至 ")
            sb2.append("${info.chatContinuousDays.end}")
            sb2.append("\n我们每天都在聊天，连续聊了 ")
            val idx15 = sb2.length
            sb2.append(info.chatContinuousDays.count)
            val idx16 = sb2.length
            sb2.append(" 天")
            val spalText2 = SpannableString(sb2)
            spalText2.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx15, idx16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.continusChatDays).text = spalText2
            findViewById<TextView>(R.id.continusChatDays).visibility = View.VISIBLE
            findViewById<View>(R.id.divider5).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.continusChatDays).visibility = View.GONE
            findViewById<View>(R.id.divider5).visibility = View.GONE
        }

        // Shown only when both the object and its time are non-null; only the count is colored.
        if (info.chatDailyMaxCount != null && info.chatDailyMaxCount.time != null) {
            val cnt = info.chatDailyMaxCount.count
            val sb3 = StringBuilder()
            sb3.append(info.chatDailyMaxCount.time)
            sb3.append("是特别的一天")
            sb3.append("\n我们一天聊了 ")
            val idx17 = sb3.length
            sb3.append(info.chatDailyMaxCount.count)
            val idx18 = sb3.length
            sb3.append(" 次")
            val spalText3 = SpannableString(sb3)
            spalText3.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), idx17, idx18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.specalChatDays).text = spalText3
            findViewById<TextView>(R.id.specalChatDays).visibility = View.VISIBLE
            findViewById<View>(R.id.divider6).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.specalChatDays).visibility = View.GONE
            findViewById<View>(R.id.divider6).visibility = View.GONE
        }

        // latest_company is printed as given above the fixed late-night line, with no coloring.
        if (!TextUtils.isEmpty(info.latest_company)) {
            val sb4 = StringBuilder()
            sb4.append(info.latest_company)
            sb4.append("\n夜深了，我们彼此还在陪伴")
            findViewById<TextView>(R.id.peiban).text = sb4
            findViewById<TextView>(R.id.peiban).visibility = View.VISIBLE
            findViewById<View>(R.id.divider7).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.peiban).visibility = View.GONE
            findViewById<View>(R.id.divider7).visibility = View.GONE
        }

        // A user_sex2 of 1 selects 他; every other value selects 她.
        val sex = if(info.user_sex2 == 1) "他" else "她"

        // Without polishData the tip depends on score; with polishData it depends on whether the
        // relation is already polished.
        if(info.polishData == null){
            if(info.score != null){
                // Below 100 the gap is printed as a float. Score 62.5 gives 再提升 37.5 ℃ ，…, and the
                // span runs from offset 3 (the space after 再提升) to the first full-width comma,
                // which colors the 37.5 ℃ part with its spaces.
                if(info.score!!.toFloat() < 100){
                    var tipText = "再提升 ${100 - info.score!!.toFloat()} ℃ ，可向${sex}赠送戒指/手环发起结为亲密关系申请，对方同意后，你们可结为CP/密友，享受亲密关系特权"
                    val idx = tipText.indexOfFirst { it == '，' }
                    var ssd = SpannableString(tipText)
                    ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), 3, idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    findViewById<TextView>(R.id.tvIntimacyDesc).text = ssd
                }else{
                    // Offset 6 is the space after 亲密度已超过, so the colored part runs through 100 ℃
                    // up to the first full-width comma.
                    var tipText = "亲密度已超过 100 ℃ ，可向${sex}赠送戒指/手环发起结为亲密关系申请，对方同意后，你们可结为CP/密友，享受亲密关系特权"
                    val idx = tipText.indexOfFirst { it == '，' }
                    var ssd = SpannableString(tipText)
                    ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), 6, idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    findViewById<TextView>(R.id.tvIntimacyDesc).text = ssd
                }
            }else{
                // A null score uses a fixed gap of 100 with the same offset 3.
                val tipText = "再提升 100 ℃ ，可向${sex}赠送戒指/手环发起结为亲密关系申请，对方同意后，你们可结为CP/密友，享受亲密关系特权"
                val idx = tipText.indexOfFirst { it == '，' }
                val ssd = SpannableString(tipText)
                ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), 3, idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.tvIntimacyDesc).text = ssd
            }
        }else{
            // Not yet polished. With lately7DayScore 20 and amount 30 the text is 近7天亲密度提升 20 ℃
            // ，再提升 30 ℃ 可擦亮亲密关系. The first span starts at offset 8, right after the 8-character
            // prefix, and ends at the first full-width comma.
            if(!info.polishData!!.polish){
                val midParams1 = " " + info.polishData!!.lately7DayScore + " ℃ "
                val midParams2 = info.polishData!!.amount + " ℃ "
                val tipText = "近7天亲密度提升"+ midParams1 + "，再提升 " + midParams2 + "可擦亮亲密关系"
                val idx = tipText.indexOfFirst { it == '，' }
                val ssd = SpannableString(tipText)
                ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), 8, idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                // The second span starts where amount begins (the length of everything before it)
                // and ends 7 characters from the end, which drops 可擦亮亲密关系, so it colors 30 ℃ and
                // its trailing space.
                val startIdxDo2 = (("近7天亲密度提升"+ midParams1 + "，再提升" + " ").length)
                val endIdxDo2 = tipText.length - 7
                ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), startIdxDo2, endIdxDo2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.tvIntimacyDesc).text = ssd
            }else{
                // Already polished: only the recent score is shown, colored from offset 8 to the
                // end of the text.
                var tipText = "近7天亲密度提升 " + info.polishData!!.lately7DayScore + " ℃"
                var length = tipText.length
                val ssd = SpannableString(tipText)
                ssd.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_EC265F)), 8, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.tvIntimacyDesc).text = ssd
            }
        }

        var unlockInfoHtml = ""

        // With privilege data, the privilege block replaces the plain 查看亲密关系特权 link.
        if (info.privilege != null) {
            findViewById<LinearLayout>(R.id.my_intimacy_privilege_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_privilege_html).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvIntimacyHtml).visibility = View.GONE
            // A privilege.type of MIYOU prints 密友, and any other value prints CP. This default is
            // the opposite of the relation-type checks above, where only CP prints CP.
            val type = if("MIYOU" ==  info.privilege!!.type) "密友" else "CP"
            findViewById<TextView>(R.id.tv_privilege_title).text = "我的${type}特权（Lv.${info.privilege!!.level} ${info.privilege!!.title}）"
            findViewById<TextView>(R.id.tv_privilege_html).text = "${info.privilege!!.unlockPrivilegeCount}  个待解锁特权"

            //准备特权列表
            adapter = MyIntimacyListAdapter()
            adapter?.setNewData(info.privilege!!.privilegeDetail)
            findViewById<RecyclerView>(R.id.my_intimacy_privilege_recycler).adapter = adapter
            // Privileges are laid out in a four-column grid.
            findViewById<RecyclerView>(R.id.my_intimacy_privilege_recycler).layoutManager = GridLayoutManager(this,4)

            // The page URL template is filled with the privilege level and the result of getType.
            unlockInfoHtml = String.format(APIConfig.getPageIntimacyLimitUrl(), info.privilege!!.level,getType(info))
            // The URL reaches the listener for the pending-privileges text wrapped in a
            // Ref.ObjectRef.
            findViewById<TextView>(R.id.tv_privilege_html).setOnClickListener(IntimacyUnlockClickListener(this,Ref.ObjectRef<Any?>().also { it.element = unlockInfoHtml }))

        } else {

            findViewById<TextView>(R.id.tvIntimacyHtml).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvIntimacyHtml).text = Html.fromHtml("<u>查看亲密关系特权</u>")
            findViewById<LinearLayout>(R.id.my_intimacy_privilege_layout).visibility = View.GONE

            // Without privilege data the URL is built with level 1.
            unlockInfoHtml = String.format(APIConfig.getPageIntimacyLimitUrl(), 1,getType(info))
        }

        // This listener is set in both branches, even though tvIntimacyHtml is hidden when
        // privilege data exists. It gets the URL built by whichever branch ran.
        findViewById<TextView>(R.id.tvIntimacyHtml).setOnClickListener(MyIntimacyPrivilegeClickListener(this, Ref.ObjectRef<String>().also { it.element = unlockInfoHtml }))
    }

    /**
     * Reads relationCreate, not privilege: MIYOU maps to friend, and any other value or a missing
     * relationCreate maps to cp.
     */
    fun getType(info: FriendnessDetailResult): String{
        return if("MIYOU" == info.relationCreate?.relationType) "friend" else "cp"
    }

    fun updateTaskList(result: FriendnessTaskListResult) {
        // Stored so other code can read the room id after this call.
        currRoomId = result.curr_room_id

        // Tasks are used by position: 0 drives the mic button, 1 the message button and 2 the gift
        // button. A list shorter than three throws IndexOutOfBoundsException; a null list leaves
        // the rows untouched.
        result.getmTasks()?.let {
            findViewById<TextView>(R.id.name1).text = it[0].name
            findViewById<RoundTextView>(R.id.unit1).text = "+" + it[0].unit + "℃"
            findViewById<TextView>(R.id.dayGain1).text = "今日获得 " + it[0].score + "/" + it[0].max_score + "℃"
            // Status 1 shows 已完成 and disables the button through updateBtnStyle; any other status
            // re-enables it. Only the mic button carries the room id as its tag, and only when
            // that task is not done.
            if (it[0].status == 1) {
                findViewById<RoundTextView>(R.id.goAudioChat).text = "已完成"
                updateBtnStyle(false,findViewById<RoundTextView>(R.id.goAudioChat))
            } else {
                findViewById<RoundTextView>(R.id.goAudioChat).text = "去连麦"
                findViewById<RoundTextView>(R.id.goAudioChat).tag = result.curr_room_id
                updateBtnStyle(true,findViewById<RoundTextView>(R.id.goAudioChat))
            }

            findViewById<TextView>(R.id.name2).text = it[1].name
            findViewById<RoundTextView>(R.id.unit2).text = "+" + it[1].unit + "℃"
            findViewById<TextView>(R.id.dayGain2).text = "今日获得 " + it[1].score + "/" + it[1].max_score + "℃"
            if (it[1].status == 1) {
                findViewById<RoundTextView>(R.id.goChat).text = "已完成"
                updateBtnStyle(false,findViewById<RoundTextView>(R.id.goChat))
            } else {
                findViewById<RoundTextView>(R.id.goChat).text = "发私信"
                updateBtnStyle(true,findViewById<RoundTextView>(R.id.goChat))
            }

            findViewById<TextView>(R.id.name3).text = it[2].name
            findViewById<RoundTextView>(R.id.unit3).text = "+" + it[2].unit + "℃"
            findViewById<TextView>(R.id.dayGain3).text = "今日获得 " + it[2].score + "/" + it[2].max_score + "℃"
            if (it[2].status == 1) {
                findViewById<RoundTextView>(R.id.goSndGift).text = "已完成"
                updateBtnStyle(false,findViewById<RoundTextView>(R.id.goSndGift))
            } else {
                findViewById<RoundTextView>(R.id.goSndGift).text = "去送礼"
                updateBtnStyle(true,findViewById<RoundTextView>(R.id.goSndGift))
            }
        }

    }

    fun updateProgressWithAnim(msg: Message.FriendlinessScoreChange) {
    }

    /**
     * 更新进度
     */
    private fun updateProgress(next_progress_per: Int) {
        // The width is percent / 100 times the pixel size of 250dp. For 40, with dp2px(250)
        // returning 750, the bar is 300 px wide. The params are cast to LinearLayout.LayoutParams,
        // so the bar must sit in a LinearLayout.
        val progressBar = findViewById(R.id.progressBar) as View
        var params = progressBar.layoutParams as LinearLayout.LayoutParams
        var nextLen = ((next_progress_per * 1.0f) / 100) * (ScreenUtil.dp2px(250)).toFloat()

        params.width = nextLen.toInt()
        findViewById<View>(R.id.progressBar).setLayoutParams(params)

    }

    /**
     * Wires each button to a listener object that receives this activity. The screen starts with
     * the info layout hidden and intimacyImg unchecked.
     */
    override fun initView() {

        findViewById<TextView>(R.id.rightActionBtn).visibility = View.GONE
        findViewById<ImageView>(R.id.mBackBtn).setImageResource(R.drawable.icon_white_back)
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(MyIntimacyFinishClickListener(this))
        findViewById<CheckedTextView>(R.id.intimacyImg).setOnClickListener(IntimacyToggleClickListener(this))
        findViewById<ImageView>(R.id.intimacyHelp).setOnClickListener(IntimacyHelpClickListener(this))
        findViewById<RoundTextView>(R.id.goAudioChat).setOnClickListener(IntimacyChatClickListener(this))
        findViewById<RoundTextView>(R.id.goChat).setOnClickListener(GoChatClickListener(this))
        findViewById<RoundTextView>(R.id.goSndGift).setOnClickListener(IntimacyGiftClickListener(this))
        findViewById<CheckedTextView>(R.id.intimacyImg).setChecked(false)
        findViewById<LinearLayout>(R.id.initmacyInfoLayout).visibility = View.GONE
        findViewById<RoundTextView>(R.id.intimacyShareBtn).setOnClickListener(IntimacyQrClickListener(this))

        // Settings are collected on the ImmersionBar instance and applied by the final init call,
        // so init must stay last.
        ImmersionBar.with(this).let {
            it.statusBarColor(R.color.color_0A0A0A)
            it.navigationBarColor(R.color.color_0A0A0A)
            it.statusBarDarkFont(true, 0.2f)
            it.navigationBarDarkIcon(true, 0.2f)
            it.fitsSystemWindows(true)
            it.init()
        }

    }

    /**
     * Handles only CP request notifications and ignores every other key. A value that is not a
     * Message.UserCPRequest is passed on as null by the safe cast.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(value as? Message.UserCPRequest, context = this)
            }
            else -> {}
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Tells the base class which view-model type to create for viewModel.
     */
    override fun providerVMClass(): Class<OurIntimacyViewModule>? {
        return OurIntimacyViewModule::class.java
    }

}
