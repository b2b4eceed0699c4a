/*
 * Runs a screen where the user picks or types a topic, sees the price and starts a summon.
 * initView takes a UserCallInfoBean from the launching intent, as newIntent puts it there; if
 * there is none, it asks the view model to fetch one and observes the result. updateView then
 * fills in the price labels. initData observes the view model's topic list and start-failure data,
 * and fills the three topic chips from one of two string arrays. Click listeners, a text watcher
 * and a global layout listener are helper objects handed this activity, and its internal fields
 * and methods are shared with them. The layout listener is added to the decor view in initView and
 * removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R.id
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.SummonEditViewModel
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import io.rong.imkit.R

class SummonEditActivity : KotlinBaseViewModelActivity<SummonEditViewModel>() {
    /**
     * Kept so onDestroy can remove the same instance that initView registered.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the three topic chips in order, so list index i matches the index that refreshUi
     * highlights.
     */
    private val mTopicViews = mutableListOf<RoundTextView>()
    internal var isManualInput = false
    /**
     * Set in initView when the intent extra holds a UserCallInfoBean.
     */
    internal var mUserCallInfo: UserCallInfoBean? = null
    internal var mStartEnabled = true
    internal var mPendingIndex = 0
    /**
     * The window decor view, captured in initView and used again in onDestroy to remove the layout
     * listener.
     */
    internal var rootView: View? = null


    override fun initData() {
        viewModel.contentList.observe(this, SummonTopicObserver(this))
        viewModel.startSummonFail.observe(this,SummonWaitingObserver(this))
        //随机选择一组话题
        val index = (0..1).random()
        val stringArray = if (index == 0) {
            resources.getStringArray(com.draridex.hwpeiyuyin.R.array.summon_topic_1)
        } else {
            resources.getStringArray(com.draridex.hwpeiyuyin.R.array.summon_topic_2)
        }
        // The chip texts are only replaced when the array has exactly three entries; any other
        // size keeps the layout's own text.
        if (stringArray.isNotEmpty() && stringArray.size==3){
            findViewById<RoundTextView>(id.tvTopic1).text = stringArray[0]
            findViewById<RoundTextView>(id.tvTopic2).text = stringArray[1]
            findViewById<RoundTextView>(id.tvTopic3).text = stringArray[2]
        }

    }

    override fun initImmersionBar() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(com.draridex.hwpeiyuyin.R.id.titleBar)
                .statusBarColor(com.draridex.hwpeiyuyin.R.color.color_FF151515)
                .navigationBarColor(com.draridex.hwpeiyuyin.R.color.color_FF151515)
                .statusBarDarkFont(false, 0.20f)
                .navigationBarDarkIcon(true, 0.20f)
                .keyboardEnable(true)
                .init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The key must match the one newIntent uses. A missing extra, or one of another type,
        // takes the fetch path instead.
        val data = intent?.getSerializableExtra("user_call_info")
        if (data is UserCallInfoBean) {
            mUserCallInfo = data
            updateView(data)
        } else {
            // The fetch is requested before observing, which still works because LiveData hands
            // its latest value to an observer when it is added.
            viewModel.getUserCallInfo()
            viewModel.userInfo.observe(this, SummonEditUserObserver(this))
        }
        //组件初始化语句
        findViewById<ImageView>(id.btnBack)?.setOnClickListener(SummonEditCloseClickListener(this))
        findViewById<RelativeLayout>(id.btnStartSummon)?.setOnClickListener(SummonClickListener(this))
        findViewById<io.rong.imkit.widget.RoundTextView>(id.btnChange)?.setOnClickListener(SummonContentClickListener(this))
        // The start button begins disabled, and the updateStartBtn call after it applies the
        // dimmed colours for that state.
        findViewById<RelativeLayout>(id.btnStartSummon)?.isEnabled = false
        updateStartBtn()
        // Assigning flags replaces every other paint flag on this view and leaves only
        // strike-through.
        findViewById<TextView>(id.tvOriginPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mTopicViews.add(findViewById(id.tvTopic1))
        mTopicViews.add(findViewById(id.tvTopic2))
        mTopicViews.add(findViewById(com.renranex.roar.R.id.tvTopic3))
        findViewById<View>(id.tvTopic1)?.setOnClickListener(SummonTopic1ClickListener(this))
        findViewById<View>(id.tvTopic2)?.setOnClickListener(SummonTopic2ClickListener(this))
        // Unlike the first two chips, the third chip gets a different listener class.
        findViewById<View>(id.tvTopic3)?.setOnClickListener(SummonShortcutClickListener(this))
        findViewById<EditText>(id.etTopic).addTextChangedListener(TopicTextWatcher(this))
        findViewById<View>(id.btnRule)?.setOnClickListener(RuleClickListener(this))
        rootView = window.decorView
        mOnGlobalLayoutListener = SummonEditLayoutListener(this)
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mOnGlobalLayoutListener != null) {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
    }

    internal fun updateStartBtn() {
        // Chooses between two colour sets based on the button's enabled state. When disabled, the
        // background uses color_EC265F_20p and all three texts use color_white_20p.
        if (findViewById<RoundRelativeLayout>(id.btnStartSummon)?.isEnabled == true) {
            findViewById<RoundRelativeLayout>(id.btnStartSummon)?.delegate?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EC265F))
            findViewById<TextView>(id.tvTitle)?.setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(id.tvOriginPrice)?.setTextColor(ContextCompat.getColor(this, com.draridex.hwpeiyuyin.R.color.selector_summon_start_free))
            findViewById<TextView>(id.tvRealPrice)?.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            findViewById<RoundRelativeLayout>(id.btnStartSummon)?.delegate?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EC265F_20p))
            findViewById<TextView>(id.tvTitle)?.setTextColor(ContextCompat.getColor(this, com.draridex.hwpeiyuyin.R.color.color_white_20p))
            findViewById<TextView>(id.tvOriginPrice)?.setTextColor(ContextCompat.getColor(this, com.draridex.hwpeiyuyin.R.color.color_white_20p))
            findViewById<TextView>(id.tvRealPrice)?.setTextColor(ContextCompat.getColor(this, com.draridex.hwpeiyuyin.R.color.color_white_20p))
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun updateView(data: UserCallInfoBean) {
        // The branches are checked in order: free, then a discount that differs from the price,
        // then the plain price. For example, price 100 with discount_price 80 shows "100" plus the
        // decibel string in the original-price view and "80" plus the decibel string in the
        // real-price view. A null or equal discount clears the original-price view and shows the
        // price, or 0 when the price is null.
        if (data.this_time_free) {
            findViewById<TextView>(id.tvOriginPrice)?.text = "${data.price}${getString(com.draridex.hwpeiyuyin.R.string.decibel)}"
            findViewById<TextView>(id.tvRealPrice)?.text = getString(com.draridex.hwpeiyuyin.R.string.this_time_free)
        } else if (data.discount_price != null && data.discount_price != data.price) {
            findViewById<TextView>(id.tvOriginPrice)?.text = "${data.price}${getString(com.draridex.hwpeiyuyin.R.string.decibel)}"
            findViewById<TextView>(id.tvRealPrice)?.text = "${data.discount_price}${getString(com.draridex.hwpeiyuyin.R.string.decibel)}"
        } else {
            findViewById<TextView>(id.tvOriginPrice)?.text = ""
            findViewById<TextView>(id.tvRealPrice)?.text = "${data.price ?: 0}${getString(com.draridex.hwpeiyuyin.R.string.decibel)}"
        }
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.activity_summon_edit
    }

    override fun providerVMClass(): Class<SummonEditViewModel>? {
        return SummonEditViewModel::class.java
    }

    /**
     * Gives the chip at index the accent text and stroke colour and resets the others. An index
     * outside 0..2 leaves every chip unhighlighted. Calling setText also fires the
     * TopicTextWatcher that initView attached.
     */
    internal fun refreshUi(topic: String, index: Int) {
        if (mTopicViews.isNotEmpty()) {
            mTopicViews.forEachIndexed { viewId, view ->
                if (viewId == index) {
                    view.setTextColor(ContextCompat.getColor(this@SummonEditActivity, R.color.color_EC265F))
                    view.setStrokeColor(ContextCompat.getColor(this@SummonEditActivity, R.color.color_EC265F))
                } else {
                    view.setTextColor(ContextCompat.getColor(this@SummonEditActivity, R.color.white))
                    view.setStrokeColor(ContextCompat.getColor(this@SummonEditActivity, com.draridex.hwpeiyuyin.R.color.color_FF505050))
                }
            }
            findViewById<EditText>(id.etTopic)?.setText(topic)
            // Puts the cursor after the last character of the new topic.
            findViewById<EditText>(id.etTopic)?.setSelection(topic.length)
        }

    }

    companion object {

        /**
         * The extra is only added when info is not null; without it, initView falls back to
         * viewModel.getUserCallInfo().
         */
        fun newIntent(context: Context, info: UserCallInfoBean? = null): Intent {
            return Intent(context, SummonEditActivity::class.java).apply {
                if (null != info) {
                    putExtra("user_call_info", info)
                }
            }
        }

    }
}
