/*
 * Shows a centered, full-width dialog telling the user an account already exists, and reports
 * their choice through the accountExiste LiveData. Callers set the mode, nickname and avatar with
 * initData before show, because the button and hint texts and the show-time analytics event all
 * depend on dlgType. The exist-account button emits 1 in mobile mode or 2 in third-login mode, the
 * other-account button emits 0, and the close icon emits nothing.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.RoundImageView
import unnamed.BaseDialog

class AccountExistedDialog (private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.account_existed_dialog) {
    /**
     * Selects between the two companion constants; any other string keeps the layout's texts, and
     * the exist-account button then emits nothing.
     */
    internal var dlgType = MOBILE_EXIST_DLG_TYPE
    private var thirdLoginType = "QQ"
    /**
     * Observers get 0 for another account and 1 or 2 for the existing account, depending on
     * dlgType; closing posts no value.
     */
    var accountExiste = MutableLiveData<Int>()

    init {
        setCanceledOnTouchOutside(false)
        setBottomDialogAttributes(context)
        findViewById<ImageView>(R.id.mClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.bindExistAccount).setOnClickListener {
            dismiss()
            when(dlgType){
                MOBILE_EXIST_DLG_TYPE ->{
                    accountExiste.value = 1
                }
                THIRD_LOGIN_EXIST_DLG_TYPE ->{
                    accountExiste.value = 2
                }
            }
        }
        findViewById<TextView>(R.id.bindOtherAccount).setOnClickListener {
            accountExiste.value = 0
            dismiss()
        }
    }

    private fun setBottomDialogAttributes(context: Context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        val display = (context as Activity).windowManager
        val window = window
        val attributes = window.attributes
        // The dialog is as wide as the display in pixels, so with center gravity it spans the
        // screen horizontally.
        attributes.width = display.defaultDisplay.width
        window.setGravity(Gravity.CENTER)
        window.attributes = attributes
        window.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
    }

    fun initData(nick:String, avatar:String, dlg:String){
        dlgType = dlg
        findViewById<TextView>(R.id.userNickName).text = nick
        ImageRequestUtils.requestImage(findViewById<RoundImageView>(R.id.userIcon),avatar, com.draridex.hwpeiyuyin.R.drawable.default_user_bg)

        when(dlgType){
            MOBILE_EXIST_DLG_TYPE ->{
                findViewById<TextView>(R.id.bindExistAccount).text = "自动关联老账号"
                findViewById<TextView>(R.id.hint1).text = "这个手机号已经绑定到您的老账号"

                findViewById<RoundImageView>(R.id.userIcon).visibility= View.VISIBLE
                findViewById<TextView>(R.id.userNickName).visibility=View.VISIBLE
            }
            THIRD_LOGIN_EXIST_DLG_TYPE ->{
                findViewById<TextView>(R.id.bindExistAccount).text = "用其他方式登录"
                findViewById<TextView>(R.id.hint1).text = "这个手机号已经绑定到您的老账号"

                findViewById<RoundImageView>(R.id.userIcon).visibility= View.VISIBLE
                findViewById<TextView>(R.id.userNickName).visibility=View.VISIBLE
            }
        }
    }

    fun setThirdLoginType(type: String) {
        thirdLoginType = type
    }

    override fun show(){
        super.show()
        // Only the mobile mode is tracked, so initData must run before show for the event to match
        // the mode.
        when(dlgType){
            MOBILE_EXIST_DLG_TYPE ->{
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_ExistsPop)
            }
        }
    }

    companion object {
        @JvmStatic
        val MOBILE_EXIST_DLG_TYPE = "MOBILE_REGISTER_EXIST_DLG_TYPE"
        val THIRD_LOGIN_EXIST_DLG_TYPE = "THIRD_LOGIN_EXIST_DLG_TYPE"
    }


}
