package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.adapter.SelectGroupBattlePeopleAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.StartGroupBattleViewModule
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.result.LiveRoomInfoResult
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_start_group_battle_layout.*
import org.jetbrains.anko.toast

class StartGroupBattleActivity : KotlinBaseViewModelActivity<StartGroupBattleViewModule>() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, StartGroupBattleActivity::class.java)
        }
    }

    override fun providerVMClass(): Class<StartGroupBattleViewModule> = StartGroupBattleViewModule::class.java

    override fun getLayoutId(): Int = R.layout.activity_start_group_battle_layout

    internal var peopleAdapter: SelectGroupBattlePeopleAdapter ?= null

    override fun initData() {

        // A null or empty list disables Start. A non-empty list does not enable it; only a seat
        // tap does that.
        viewModel.groupBattleInfo.observe(this, Observer {
            peopleAdapter?.setNewData(it)
            if (it.isNullOrEmpty())
                setStartBtn(false)
        })

        // In auto mode the post-decrement closes the page only while the count was still above
        // zero. Not first run: with autoCount 3 the count is reset to 3, checked, left at 2, and
        // the page finishes.
        viewModel.startSuccess.observe(this, Observer {
            if (viewModel.isAuto) {
                setResult(1842)
                if(viewModel.autoIsFirst){
                    if(viewModel.autoBeginCount-- > 0){
                        //未到达次数
                        toast("ROAR温馨提示：已自动重复上一次的PK设置，请耐心等待好友加入，如需停止请点击关闭")
                        finish()
                    }
                }else{
                    viewModel.autoBeginCount = viewModel.autoCount
                    if(viewModel.autoBeginCount-- > 0){
                        //未到达次数
                        toast("ROAR温馨提示：已自动重复上一次的PK设置，请耐心等待好友加入，如需停止请点击关闭")
                        finish()
                    }
                }
                // A nonzero pkType2 always closes the page. On a first run it adds back the unit
                // the decrement above took.
                if (viewModel.pkType2 > 0) {
                    //TODO 连胜非0代表自动开始重复直接退出
                    setResult(1842)
                    if(viewModel.autoIsFirst){
                        viewModel.autoBeginCount ++
                    }
                    finish()
                }
            }else{
                // A manual start returns 142 instead of the auto result 1842.
                setResult(142)
                finish()
            }
        })

        viewModel.getGroupBattleInfo_2()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(barLayout)
            navigationBarColor(R.color.immersionBarColorPrimary)
            statusBarDarkFont(false, 0.2f)
            statusBarColor(R.color.color_161723)
            navigationBarDarkIcon(true, 0.2f)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }

    override fun initView() {
        mBackBtn?.setOnClickListener {
            finish()
            if (viewModel.isAuto) {
                TiaoLianUtil.getInstance().clearAll(108, Message.UserActivityNotify::class.java)
                // After backing out of auto mode, the count is one more than autoCount.
                viewModel.autoBeginCount = viewModel.autoCount + 1
            }
        }
        setStartBtn(false)
        activityTitle?.text = getString(R.string.start_group_battle_title)
        rvGroupPeopleList?.layoutManager = GridLayoutManager(this, 4)
        rvGroupPeopleList?.overScrollMode = View.OVER_SCROLL_NEVER
        peopleAdapter = SelectGroupBattlePeopleAdapter()
        rvGroupPeopleList?.adapter = peopleAdapter
        // At most 4 seats can be picked. A selected seat always toggles off, and an unselected one
        // turns on only while fewer than 4 are picked. setStartBtn() with its default then enables
        // Start after any tap.
        peopleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var tempCount = 0
            for (value in adapter.data) {
                if ((value as LiveRoomInfoResult.AdditionalProp).isSelect) {
                    tempCount ++
                }
            }
            if (peopleAdapter?.data?.get(position)?.isSelect == true) {
                peopleAdapter?.data?.get(position)?.isSelect = false
            }else if(tempCount < 4){
                peopleAdapter?.data?.get(position)?.isSelect = true
            }
            peopleAdapter?.notifyDataSetChanged()
            setStartBtn()
        }
        battleTimeRadioGroup?.setOnCheckedChangeListener { radioGroup, i ->
            viewModel.checkTime = when (i) {
                0 -> {
                    0
                }
                1 -> {
                    1
                }
                2 -> {
                    2
                }
                3 -> {
                    3
                }
                4 -> {
                    4
                }
                5 -> {
                    5
                }
                6 -> {
                    6
                }
                7 -> {
                    7
                }
                8 -> {
                    8
                }
                9 -> {
                    9
                }
                10 -> {
                    10
                }
                11 -> {
                    11
                }
                else -> {
                    0
                }
            }
        }

        battlePeopleRadioGroup?.setOnCheckedChangeListener { radioGroup, i ->
            viewModel.checkNum = i + 2
        }
        starGroupBattle?.setOnClickListener {
            // Needs a star level above 5. The `!!` throws if user or star info is missing. While
            // autoBeginCount is above zero, a tap only decrements it and returns.
            if(5 < CacheManager.userInfoResult?.starInfo?.level!!){
                if(viewModel.autoBeginCount-- > 0){
                    //未到达次数
                    return@setOnClickListener
                }
                viewModel.autoIsFirst = true
                viewModel.startBattle()
            }else{
                toast("小喇叭等级需要5-1级解锁")
            }
        }
    }


    /**
     * Disabled uses the 40% colour variants and enabled the full ones. Calling without an argument
     * enables.
     */
    internal fun setStartBtn(isCanStart: Boolean = true) {
        starGroupBattle?.isEnabled = isCanStart
        if (!isCanStart) {
            starGroupBattle?.delegate?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EC265F_40p))
            tvStart?.setTextColor(ContextCompat.getColor(this, R.color.color_white_40p))
            tvRemainCount?.setTextColor(ContextCompat.getColor(this, R.color.color_white_40p))
        }else{
            starGroupBattle?.delegate?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EC265F))
            tvStart?.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvRemainCount?.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Rebuilds the duration buttons. The first is checked and each id is its index. Buttons form
     * rows of 4, and indexes 0, 4 and 8 start a row with a 10dp top gap. Each later button sits
     * one column right and is pulled up by its own 30dp height. At 3x density on a 1080px screen,
     * a column is (1080−96)/4 = 246px, so columns sit at 246 and 492px.
     */
    internal fun setTimeView(それいがい: List<Int>) {
        try {
            battleTimeRadioGroup?.removeAllViews()
            val dp2px = ScreenUtil.dp2px(30)
            var count = 1
            それいがい.forEachIndexed { index, item ->
                val radioButton = RadioButton(this@StartGroupBattleActivity)
                if (index == 0) {
                    radioButton.isChecked = true
                    viewModel.checkTime = 0
                }
                radioButton.buttonDrawable = ColorDrawable(0)
                radioButton.background = ContextCompat.getDrawable(this, R.drawable.select_pk_time)
                radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.select_pk_time_text))
                radioButton.text = "${item}分钟"
                radioButton.gravity = Gravity.CENTER
                radioButton.id = index

                val layoutParams = RadioGroup.LayoutParams(ScreenUtil.dp2px(70),ScreenUtil.dp2px(30))
                if (index > 0 && index.rem(4) != 0) {
                    layoutParams.setMargins((ScreenUtil.widthPixels-ScreenUtil.dp2px(16)*2) / 4 * count, -dp2px, 0, 0)
                    count ++
                } else {
                    layoutParams.setMargins(0, ScreenUtil.dp2px(10), 0, 0)
                    count = 1
                }
                battleTimeRadioGroup?.addView(radioButton, layoutParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
