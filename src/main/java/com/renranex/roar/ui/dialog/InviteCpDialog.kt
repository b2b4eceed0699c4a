/*
 * Shows a centered dialog for a CP request from another user, with nickname, gender icon,
 * constellation, age, location, avatar and an optional voice clip. setUserData must be called
 * before show(), because show() runs initView, which reads data. Dismissing releases the shared
 * VoicePlayerManager that initView uses for the clip.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.BaseDialog

/**
 * 邀请CP对话框
 */
class InviteCpDialog(private val context1: Context) : BaseDialog(context1, AppR.layout.invite_cp_dialog) {

    /**
     * If this or its user is null, the layout stays unfilled and the buttons get no listeners.
     */
    internal var data: Message.UserCPRequest.Data? = null
    init {

        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context1)
    }

    /**
     * 设置底部Dialog属性
     */
    private fun setBottomDialogAttributes(context: Context?) {
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        val windowM = (context as Activity).windowManager
        val params = window?.attributes
        val display = windowM.defaultDisplay
        // The window spans the full display width and is centered both vertically and
        // horizontally.
        params?.width = display.width
        window?.setGravity(Gravity.CENTER)
        // window is forced non-null here, so this line throws if the dialog has no window.
        window!!.attributes = params
        window?.setWindowAnimations(AppR.style.AnimationDialog) // 添加动画
    }


    public override fun dismiss() {
        super.dismiss()
        //关闭播放音乐
        VoicePlayerManager.getInstance().release()
    }

    /**
     * 初始化基础视图
     */
    fun initView() {

        // AudioPlayCallback is attached to the shared player on each show, before playAudio is
        // called below.
        VoicePlayerManager.getInstance().setOnPlayerListener(AudioPlayCallback(this))
        data?.user?.apply {
            findViewById<TextView>(R.id.nick_name).text = nickname
            // Only sex 1 picks the male icon; every other value, including 0, shows the female
            // one.
            if (sex == 1) {
                findViewById<ImageView>(R.id.sexIcon).setBackgroundResource(AppR.drawable.gender_male_selected)
            } else {
                findViewById<ImageView>(R.id.sexIcon).setBackgroundResource(AppR.drawable.gender_female_selected)
            }
            findViewById<RoundTextView>(R.id.constellatory).text = constellation
            // For age 23 this shows 23岁.
            findViewById<RoundTextView>(R.id.year).text = age.toString() + "岁"   // 年龄
            // A null province or city becomes empty text, so province 广东 with no city shows 广东-.
            findViewById<RoundTextView>(R.id.location).text = address.province.orEmpty() + "-" + address.city.orEmpty()  // 位置
            ImageRequestUtils.requestImage(findViewById<RoundImageView>(R.id.headPic),avatar,ScreenUtil.dp2px(319),ScreenUtil.dp2px(238),AppR.drawable.default_user_bg)

            //录音播放器
                if (!TextUtils.isEmpty(this.voice_url)) {
                    VoicePlayerManager.getInstance().playAudio(this.voice_url,true)
                    findViewById<RelativeLayout>(R.id.auioPlayViewLayout).visibility = View.VISIBLE
                }else{
                    findViewById<RelativeLayout>(R.id.auioPlayViewLayout).visibility = View.GONE
                }

            //忽略
            findViewById<TextView>(R.id.ignore).setOnClickListener(CpIgnoreClickListener(this@InviteCpDialog))
            //答应
            findViewById<TextView>(R.id.acceptCpRequest).setOnClickListener(CpAgreeClickListener(this@InviteCpDialog))
            //音频播放控件
            findViewById<RelativeLayout>(R.id.auioPlayViewLayout).setOnClickListener(AudioPlayClickListener(this@InviteCpDialog))



        }

    }

    public override fun show() {
        super.show()
        initView()
        LogUtils.i("alexdoe", "InviteCpDialog.show()")
    }

    fun setUserData(data: Message.UserCPRequest.Data?) {
        this.data = data
    }

}
