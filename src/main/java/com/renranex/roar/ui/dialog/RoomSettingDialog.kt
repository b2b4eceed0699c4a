/*
 * Lets the user edit one room text (the title, welcome message or notice) and sends it to the
 * room-modify endpoint. showDialog stores the type and callback, then initView sets the heading,
 * hint, field height, length cap and prefilled text from RoomStateHolder.mResult. addText,
 * documented as the confirm handler, maps mSign to the matching RoomInfoBean field and enqueues
 * the request with a ModifyCallback that holds this dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.renranex.roar.R
import com.renranex.roar.entity.RoomInfoBean
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel
import com.renranex.roar.utils.InputMethodUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.BaseDialog
import unnamed.ResultSupplier

class RoomSettingDialog(private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.room_title_dialog) {
    private var settingType = RoomSettingViewModel.RoomSettingType.TITLE
    internal var mSign = ""
    /**
     * This is the length cap for the field and the counter label. initView sets it to 15 for
     * titles and to 300 for welcome messages and notices, so 40 remains only for other types.
     */
    internal var MAX_COUNT = 40
    /**
     * Assigned by showDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var onAddSuccess: ResultSupplier<Unit>

    init {
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.okBtn).setOnClickListener(SignTextClickListener(this))
    }

    /**
     * 点击确认按钮
     */
    fun addText(){
        // An empty mSign never reaches the network; the user only sees a toast.
        if(mSign.isEmpty()) {
            ToastUtils.showToast("内容不能为空")
            return
        }

        // Each type fills one named argument: TITLE goes to s1 (title), WELCOME_MESSAGE to s4
        // (welcome_msg) and NOTICE to s2 (notice), while any other type sends nothing.
        when(settingType){
            RoomSettingViewModel.RoomSettingType.TITLE -> {
                modifyRoomInfo(s1 = mSign, type = settingType)
            }
            RoomSettingViewModel.RoomSettingType.WELCOME_MESSAGE -> {
                modifyRoomInfo(s4 = mSign, type = settingType)
            }
            RoomSettingViewModel.RoomSettingType.NOTICE -> {
                modifyRoomInfo(s2 = mSign, type = settingType)
            }else -> {}
        }
    }

    /**
     * 请求接口
     */
    private fun modifyRoomInfo(s1: String? = null, s2 : String? = null, s3: String? = null, s4: String? = null, s5: String? = null, s6: String? = null, data: LiveRoomInfoResult.ModeData? = null,
                               type: RoomSettingViewModel.RoomSettingType){
        // Arguments that are not passed stay null, and Gson's default settings leave null fields
        // out of the JSON, so a title edit writes only title among these fields.
        val roomInfoBean = RoomInfoBean()
        roomInfoBean.title = s1
        roomInfoBean.notice = s2
        roomInfoBean.cover = s3
        roomInfoBean.welcome_msg = s4
        roomInfoBean.tag = s5
        roomInfoBean.mode_data = data

        // s6 is passed as a separate argument, not in the JSON body. The call is enqueued
        // asynchronously and its result goes to ModifyCallback.
        RoomRepository.modifyRoomInfo(
            RoomStateHolder.currRoomID,
            UserHelper.getAccessToken(),
            s6,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(roomInfoBean))
        ).enqueue(ModifyCallback(this))
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the root view is still attached.
        findViewById<LinearLayout>(R.id.rootView)?.let { InputMethodUtils.hideKeyboard(it) }
        super.dismiss()
    }

    /**
     * 初始化
     */
    fun initView(){
        var lp = findViewById<EditText>(R.id.mEditSignTv)?.layoutParams
        // Example: TITLE gives a 63dp field, a cap of 15 and a counter of 5 for a stored
        // five-character title; the other two types use 147dp and a cap of 300.
        when(settingType){
            RoomSettingViewModel.RoomSettingType.TITLE -> {
                MAX_COUNT = 15
                findViewById<TextView>(R.id.titleTv)?.text = "房间标题"
                lp?.height = ScreenUtil.dp2px(63)
                findViewById<EditText>(R.id.mEditSignTv)?.setText(RoomStateHolder.mResult?.title)
                findViewById<EditText>(R.id.mEditSignTv)?.hint = "请输入房间标题"
                // The counter is written only when stored text exists, so with no stored title it
                // keeps what the layout shows.
                RoomStateHolder.mResult?.title?.takeIf { it.isNotEmpty() }?.let {
                    findViewById<TextView>(R.id.countTv)?.text = RoomStateHolder.mResult?.title?.length.toString()
                }
            }
            RoomSettingViewModel.RoomSettingType.WELCOME_MESSAGE -> {
                MAX_COUNT = 300
                findViewById<TextView>(R.id.titleTv)?.text = "房间欢迎语"
                lp?.height = ScreenUtil.dp2px(147)
                findViewById<EditText>(R.id.mEditSignTv)?.setText(RoomStateHolder.mResult?.welcome_msg)
                RoomStateHolder.mResult?.welcome_msg?.takeIf { it.isNotEmpty() }?.let {
                    findViewById<TextView>(R.id.countTv)?.text = RoomStateHolder.mResult?.welcome_msg?.length.toString()
                }
                findViewById<EditText>(R.id.mEditSignTv)?.hint = "请输入房间欢迎语"
            }
            RoomSettingViewModel.RoomSettingType.NOTICE -> {
                MAX_COUNT = 300
                lp?.height = ScreenUtil.dp2px(147)
                findViewById<TextView>(R.id.titleTv)?.text = "房间公告"
                findViewById<EditText>(R.id.mEditSignTv)?.setText(RoomStateHolder.mResult?.notice)
                RoomStateHolder.mResult?.notice?.takeIf { it.isNotEmpty() }?.let {
                    findViewById<TextView>(R.id.countTv)?.text = RoomStateHolder.mResult?.notice?.length.toString()
                }
                findViewById<EditText>(R.id.mEditSignTv)?.hint = "请输入房间公告"
            }else -> {}
        }

        // Reassigning layoutParams is what applies the changed height.
        lp?.let { findViewById<EditText>(R.id.mEditSignTv)?.layoutParams = it }

        findViewById<EditText>(R.id.mEditSignTv)?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_COUNT))
        findViewById<TextView>(R.id.countMaxTv)?.text = "/$MAX_COUNT"

        findViewById<EditText>(R.id.mEditSignTv).addTextChangedListener(SignTextWatcher(this))
    }

    /**
     * 上层调用该方法弹出dialog
     * @param type 设置类型(房间标题/欢迎语/公告)
     * @param onAddSuccess 添加成功后的回调
     * @return 当前dialog
     */
    fun showDialog(type: RoomSettingViewModel.RoomSettingType, onAddSuccess: ResultSupplier<Unit>): RoomSettingDialog {
        // The type must be set before initView, because initView branches on it.
        this.settingType = type
        this.onAddSuccess = onAddSuccess
        this.initView()
        this.show()
        return this
    }
}
