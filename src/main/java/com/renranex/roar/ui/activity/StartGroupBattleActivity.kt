/*
 * Lets the user set up and start a group battle. initData attaches observers for the battle info
 * and the start result, then fetches the info. initView builds a four-column seat grid, the time
 * and side radio groups, and a start button that begins disabled. setTimeView rebuilds the time
 * choices from a list of minute values, and setStartBtn enables or dims the start button as the
 * seat selection changes through the listeners.
 */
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
        /**
         * Carries no extras; the page loads everything itself in initData.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, StartGroupBattleActivity::class.java)
        }
    }

    override fun providerVMClass(): Class<StartGroupBattleViewModule> = StartGroupBattleViewModule::class.java

    override fun getLayoutId(): Int = R.layout.activity_start_group_battle_layout

    /**
     * Null until initView creates it; the listeners and observers reach it through this internal
     * field.
     */
    internal var peopleAdapter: SelectGroupBattlePeopleAdapter ?= null

    override fun initData() {
        // Seats, the remaining count and the time choices come from the group battle info.
        viewModel.groupBattleInfo.observe(this, GroupInfoObserver<Any>(this))
        // A started battle closes the page; a failed start fetches the info again.
        viewModel.startSuccess.observe(this, GroupBattleStateObserver(this))

        // Runs after both observers are attached, so the fetched info and any later start result
        // reach them.
        viewModel.fetchGroupBattleInfo()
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
        mBackBtn?.setOnClickListener(StartGroupBattleCloseClickListener(this))
        setStartBtn(false)
        activityTitle?.text = getString(R.string.start_group_battle_title)
        rvGroupPeopleList?.layoutManager = GridLayoutManager(this, 4)
        rvGroupPeopleList?.overScrollMode = View.OVER_SCROLL_NEVER
        peopleAdapter = SelectGroupBattlePeopleAdapter()
        rvGroupPeopleList?.adapter = peopleAdapter
        // A tapped seat joins the selected side, or leaves it when already there. Start is enabled
        // once every occupied seat is picked.
        peopleAdapter?.onItemClickListener = GroupBattlePeopleClickListener(this)
        battleTimeRadioGroup?.setOnCheckedChangeListener(GroupBattleCheckedListener(this))
        battlePeopleRadioGroup?.setOnCheckedChangeListener(GroupBattleSideListener(this))
        starGroupBattle?.setOnClickListener(StartGroupBattleClickListener(this))
    }


    /**
     * Defaults to enabling. Disabling also switches the button background and both texts to their
     * 40% colour resources, and enabling restores the full colours.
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
     * Clears the group and adds one button per value, labelled in minutes. Each button's id is its
     * list index, and the first is checked with viewModel.checkTime set to 0, so checkTime holds a
     * position, not minutes. Any exception is printed and keeps the buttons built so far.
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
                // Four buttons share a row. Indexes 0, 4, 8 and so on start a new row with a 10dp
                // top margin and reset count. The others take a negative top margin equal to the
                // 30dp button height to sit on that row, pushed right by count quarters of the
                // width minus 32dp. With widthPixels 1080 and 16dp at 48px, a quarter is
                // (1080-96)/4 = 246, so indexes 1, 2 and 3 get left margins 246, 492 and 738.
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
