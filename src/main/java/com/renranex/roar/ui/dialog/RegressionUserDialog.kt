/*
 * Builds and fills a centred dialog that greets a registering or returning user and lists seven
 * daily check-in values and up to six awards. The constructor loads the layout, sets up the window
 * and wires the close button. The caller stores a RegressionUserResult with setResult, and show
 * calls initView after super.show, so the data must be set before show. initView starts a ribbon
 * animation, sets the name and price text by result type, sums the daily values, and hides award
 * rows beyond the list size. Any exception in initView is swallowed, which leaves later views at
 * their layout defaults.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R.id
import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import unnamed.BaseDialog

/**
 * 功能：老用户回归/注册用户弹框
 */
class RegressionUserDialog(private val context: Context) : BaseDialog(context, R.layout.regression_user, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
{
    /**
     * Holds the data that initView shows; while it is null, initView only starts the animation.
     */
    internal var result:RegressionUserResult? = null


    init
    {
        //设置可以取消
        setCanceledOnTouchOutside(true)
        // Runs during construction, so a context that is not an Activity fails the cast inside and
        // the dialog is never built.
        setBottomDialogAttributes(context)
        setOnShowListener(RegressionUserEmptyShowListener)
        setOnDismissListener(RegressionUserEmptyDismissListener)

        // The close icon dismisses the dialog, which also fires the dismiss listener set above.
        findViewById<ImageView>(id.coseBtn)!!.setOnClickListener { dismiss() }
    }

    /**
     * 初始化控件默认值
     */
    private fun initView()
    {
        // Any failure below, such as a bad cast, a non-numeric value or a missing index, silently
        // stops the remaining setup; views already set keep their new text.
        try
        {
            // Decodes the ribbon animation from assets and passes the outcome to VoiceSvgaCallback
            // together with this dialog.
            SvgaParserHolder.getParser().decodeFromAssets("svga/coloured_ribbon.svga", VoiceSvgaCallback(this))


            // Copies the mutable property into a local so the null check smart-casts it.
            val hpResult = result
            if(hpResult != null)
            {
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.avatarIv),hpResult.userInfo.avatar,R.drawable.default_user_bg)

                // Only "REGISTER" and "RECALL" set the greeting and price text; any other type
                // leaves both views at their layout defaults.
                if ("REGISTER" == hpResult.type)
                {

                    findViewById<TextView>(id.nameTv).text = "Hi~ 你的朋友：" + hpResult.userInfo.nickname
                    // fromHtml renders the font tag, so only the total price appears in the
                    // highlight colour.
                    findViewById<TextView>(id.tv_totalPrice).text = Html.fromHtml("送给你 价值 <font color=\"#FC3A60\">" + hpResult.totalPrice + "</font> 元的新朋友尊贵礼包")
                }
                else if ("RECALL" == hpResult.type)
                {
                    findViewById<TextView>(id.nameTv).text = "Hi~ " + hpResult.userInfo.nickname
                    // The br tag puts the welcome line and the gift line on separate lines.
                    findViewById<TextView>(id.tv_totalPrice).text = Html.fromHtml("好久不见，欢迎回来！<br>送给你 价值 <font color=\"#FC3A60\">" + hpResult.totalPrice + "</font> 元的老朋友回归礼包")
                }

                // Expects at least seven String entries, each parsed as an Int and summed; for
                // example, "1" through "7" give 28. Fewer entries, or one that is not numeric,
                // throws and ends setup here.
                val allPrice:Int = (hpResult.dayValues.dayValues[0] as String).toInt() + (hpResult.dayValues.dayValues[1] as String).toInt() + (hpResult.dayValues.dayValues[2] as String).toInt() +
                        (hpResult.dayValues.dayValues[3] as String).toInt() + (hpResult.dayValues.dayValues[4] as String).toInt() + (hpResult.dayValues.dayValues[5] as String).toInt() + (hpResult.dayValues.dayValues[6] as String).toInt()
                findViewById<TextView>(id.awardTips).text = "(连续签到 7 天可获得奖励总价值 ¥" + allPrice + ")"
                // The same seven strings are shown unchanged, one per day, in giftValue1 to
                // giftValue7.
                findViewById<TextView>(id.giftValue1).text = hpResult.dayValues.dayValues[0] as CharSequence
                findViewById<TextView>(id.giftValue2).text = hpResult.dayValues.dayValues[1] as CharSequence
                findViewById<TextView>(id.giftValue3).text = hpResult.dayValues.dayValues[2] as CharSequence
                findViewById<TextView>(id.giftValue4).text = hpResult.dayValues.dayValues[3] as CharSequence
                findViewById<TextView>(id.giftValue5).text = hpResult.dayValues.dayValues[4] as CharSequence
                findViewById<TextView>(id.giftValue6).text = hpResult.dayValues.dayValues[5] as CharSequence
                findViewById<TextView>(id.giftValue7).text = hpResult.dayValues.dayValues[6] as CharSequence

                // Award 1 always fills the first row; an empty awards list throws here, so no
                // award row is filled.
                ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon1),hpResult.awards[0].picUrl,R.drawable.default_gift_icon)
                findViewById<RoundTextView>(id.giftName1).text = hpResult.awards[0].desc

                // For n awards from 1 to 5, rows n+1 to 6 are hidden; with six or more awards
                // nothing is hidden, and awards past the sixth are not shown.
                when(hpResult.awards.size)
                {
                    1 ->
                    {
                        // Each hide is paired with a VdsAgent call so the GrowingIO agent records
                        // the visibility change.
                        val layout2 = findViewById<LinearLayout>(id.regression_child_layout2)
                        layout2.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout2, View.GONE)
                        val layout3 = findViewById<LinearLayout>(id.regression_child_layout3)
                        layout3.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout3, View.GONE)
                        val layout4 = findViewById<LinearLayout>(id.regression_child_layout4)
                        layout4.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout4, View.GONE)
                        val layout5 = findViewById<LinearLayout>(id.regression_child_layout5)
                        layout5.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout5, View.GONE)
                        val layout6 = findViewById<LinearLayout>(id.regression_child_layout6)
                        layout6.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout6, View.GONE)
                    }
                    2 ->
                    {
                        val layout3 = findViewById<LinearLayout>(id.regression_child_layout3)
                        layout3.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout3, View.GONE)
                        val layout4 = findViewById<LinearLayout>(id.regression_child_layout4)
                        layout4.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout4, View.GONE)
                        val layout5 = findViewById<LinearLayout>(id.regression_child_layout5)
                        layout5.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout5, View.GONE)
                        val layout6 = findViewById<LinearLayout>(id.regression_child_layout6)
                        layout6.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout6, View.GONE)
                    }
                    3 ->
                    {
                        val layout4 = findViewById<LinearLayout>(id.regression_child_layout4)
                        layout4.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout4, View.GONE)
                        val layout5 = findViewById<LinearLayout>(id.regression_child_layout5)
                        layout5.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout5, View.GONE)
                        val layout6 = findViewById<LinearLayout>(id.regression_child_layout6)
                        layout6.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout6, View.GONE)
                    }
                    4 ->
                    {
                        val layout5 = findViewById<LinearLayout>(id.regression_child_layout5)
                        layout5.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout5, View.GONE)
                        val layout6 = findViewById<LinearLayout>(id.regression_child_layout6)
                        layout6.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout6, View.GONE)
                    }
                    5 ->
                    {
                        val layout6 = findViewById<LinearLayout>(id.regression_child_layout6)
                        layout6.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(layout6, View.GONE)
                    }
                }

                // Rows 2 to 6 are filled only when their award exists, matching the rows that the
                // when above leaves visible.
                if(hpResult.awards.size >= 2)
                {
                    ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon2),hpResult.awards[1].picUrl,R.drawable.default_gift_icon)
                    findViewById<RoundTextView>(id.giftName2).text = hpResult.awards[1].desc
                }

                if(hpResult.awards.size >= 3)
                {
                    ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon3),hpResult.awards[2].picUrl,R.drawable.default_gift_icon)
                    findViewById<RoundTextView>(id.giftName3).text = hpResult.awards[2].desc
                }

                if(hpResult.awards.size >= 4)
                {
                    ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon4),hpResult.awards[3].picUrl,R.drawable.default_gift_icon)
                    findViewById<RoundTextView>(id.giftName4).text = hpResult.awards[3].desc
                }

                if(hpResult.awards.size >= 5)
                {
                    ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon5),hpResult.awards[4].picUrl,R.drawable.default_gift_icon)
                    findViewById<RoundTextView>(id.giftName5).text = hpResult.awards[4].desc
                }

                if(hpResult.awards.size >= 6)
                {
                    ImageRequestUtils.requestImage(findViewById<ImageView>(id.giftIcon6),hpResult.awards[5].picUrl,R.drawable.default_gift_icon)
                    findViewById<RoundTextView>(id.giftName6).text = hpResult.awards[5].desc
                }
            }
        }
        catch (e : Exception)
        {

        }
    }

    /**
     * 设置属性
     */
    private fun setBottomDialogAttributes(context: Context) {
        val windowManager = (context as Activity).windowManager
        val window = window
        val lp = window.attributes
        windowManager.defaultDisplay
        // Centres the dialog and applies the AnimationDialog style for its window animation.
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        window.setWindowAnimations(R.style.AnimationDialog)
    }

    override fun show() {
        super.show()
        // Fills the views after the dialog is shown, using the current result; each show refills
        // them, so a new setResult takes effect at the next show.
        initView()
    }

    /**
     * Call before show; the value is read only by initView.
     */
    fun setResult(result: RegressionUserResult) {
        this.result = result
    }


}
