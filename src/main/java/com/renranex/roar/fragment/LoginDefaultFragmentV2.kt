/*
 * Drives the phone-number login screen. initView sets up the enter button states and click
 * listener, attaches the number watcher and subscribes to the disagree-agreement key, while
 * initData starts a view model fetch and observes SMS success and stop-animation events. Each
 * resume installs a keyboard layout listener and focuses the number field. Input changes call
 * updateEnterViews, which maps length and pattern checks to the button state, text colour and
 * error tip. goVerifyCodeEnter is the submit path: it rechecks the number and only then runs
 * Geetest verification.
 */
package com.renranex.roar.fragment

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RegisterViewModule
import com.renranex.roar.utils.ClickUtils
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ShakeAnimUtils
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.RoarButtonView
import com.renranex.roar.widget.RoarNextStepView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.fragment_login_default_v2.*

class LoginDefaultFragmentV2 : BaseViewModelFragment<RegisterViewModule>(), DataObserver {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_default_v2
    }

    // savedPhone is what updateNextBtnWhileAgreeChanged validates; phoneNum is filled by
    // goVerifyCodeEnter with spaces removed.
    var savedPhone: String? = null
    var phoneNum: String? = null
    private val mode = 1
    // The exact length required by isPhoneNumValid and updateEnterViews, also passed to
    // StringUtils2.isPhoneNumValid.
    private var phoneLength = 11
    internal var unusedCount = 0
    // Kept so addLayoutListener can detach the previous listener before installing a new one.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val editNumberListener by lazy {
        DismissableDialog()
    }

    override fun providerVMClass(): Class<RegisterViewModule> = RegisterViewModule::class.java


    override fun initData() {
        viewModel.getMobileRexFromFlint()
        viewModel.sendSmsSuccess.observe(
            this,
            LoginVerifyCodeObserver(this)
        )
        viewModel.stopAnimFlag.observe(this, LoginEnterObserver(this))
    }


    override fun initView() {
        mEnterBtn?.setMarginRightWidth(ScreenUtil.dp2px(30), ScreenUtil.dp2px(65))
        mEnterBtn?.setBtnText(getString(R.string.start_laihou))
        mEnterBtn?.setStateView(
            RoarButtonView.ENABLE_STATE,
            R.drawable.selector_btn_red_v1,
            R.color.color_btn_white
        )
        mEnterBtn?.setStateViewNew(RoarButtonView.DISABLE_STATE)
        mEnterBtn?.setRoarClickListener(LoginEnterClickListener(this))

        clearTextBtn.setOnClickListener(LoginClearInputClickListener(this))
        initEdit()
        // Paired with removeObserver in onDestroy.
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_KEY_DISAGREE_AGREEMENT, this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_DISAGREE_AGREEMENT) {
            // When the agreement is declined, the button's loading animation is stopped so the
            // user can try again.
            mEnterBtn.closeLoaddingSvga()
        }
    }

    private fun initEdit() {
        mEditNumber?.addTextChangedListener(LoginInputWatcher(this,mEditNumber))
    }

    fun isPhoneNumValid(phone: String?): Boolean {
        // All three checks must pass: non-empty, exactly phoneLength characters and the pattern
        // check; null fails at the first.
        return !TextUtils.isEmpty(phone) && phone?.length == phoneLength && StringUtils2.isPhoneNumValid2(phone)
    }

    private fun showInputTips(text: EditText) {
        //请求获取焦点
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        //调用系统输入法
        val inputManager = text.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 延迟200ms显示键盘
        Handler().postDelayed(ShowSoftInputTask(inputManager, text), 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; addLayoutListener removes the earlier listener, so listeners do
        // not pile up.
        addLayoutListener(rootV, mEnterBtn)
        showInputTips(mEditNumber)
    }

    fun updateNextBtnWhileAgreeChanged(isAgree: Boolean) {
        // The result depends only on whether savedPhone passes isPhoneNumValid.
        updateNextBtn(isPhoneNumValid(savedPhone))
    }

    /**
     * 更新输入成功后的界面的显示
     */
    fun updateEnterViews(phone: String?) {
        // With phoneLength 11, an 11-character number passing the pattern enables the button; 11
        // characters failing it set INVALID and shake the field; any other length or null disables
        // the button.
        if (phone != null && phone?.length == phoneLength) {
            mEditNumber?.setTextColor(resources.getColor(R.color.white))
            if (StringUtils2.isPhoneNumValid2(phone)) {
                mEnterBtn?.setStateViewNew(RoarNextStepView.ENABLE_STATE)
                mEditNumber?.setTextColor(resources.getColor(R.color.white))
            } else { //通知输入错误的提示
                mEditNumber?.setTextColor(resources.getColor(R.color.white))
                mEnterBtn?.setStateViewNew(RoarNextStepView.INVALID_STATE)
                if (phone.length == phoneLength) {
                    playErrorAnim()
                }
            }
        } else {
            mEnterBtn?.setStateViewNew(RoarNextStepView.DISABLE_STATE)
            mEditNumber?.setTextColor(resources.getColor(R.color.white))
            // The tip is hidden, but its text is reset so the next playErrorAnim shows the right
            // message.
            errTips?.visibility = View.INVISIBLE
            errTips?.text = resources.getString(R.string.enter_correct_phone_tips)
        }
    }

    /**
     * 更新下一步按钮状态和输入框文字颜色
     */
    private fun updateNextBtn(isSelected: Boolean) {
        // true gives ENABLE with the highlight colour; false gives DISABLE with the grey colour.
        if (isSelected) {
            mEnterBtn?.setStateViewNew(RoarButtonView.ENABLE_STATE)
            mEditNumber?.setTextColor(resources.getColor(R.color.color_EC265F))
        } else {
            mEnterBtn?.setStateViewNew(RoarButtonView.DISABLE_STATE)
            mEditNumber?.setTextColor(resources.getColor(R.color.color_a8a8a8))
        }
    }

    fun playErrorAnim() {
        errTips?.visibility = View.VISIBLE
        errTips?.text = resources.getString(R.string.enter_correct_phone_tips)
        playAnim(mEditNumber)
    }

    fun playAnim(view: View) {
        ShakeAnimUtils.playAnim(view)
    }

    fun goVerifyCodeEnter() {
        // Rejected clicks (as judged by ClickUtils) leave phoneNum untouched.
        if (!ClickUtils.isValidClick()) {
            return
        }
        // Spaces are stripped before validation, for example "123 4567 8901" becomes
        // "12345678901".
        phoneNum = mEditNumber?.text.toString().replace(" ", "")
        if (StringUtils2.isPhoneNumValid(phoneNum, phoneLength)) {
            // The SMS flow continues in LoginSmsCallback, which receives this fragment.
            GeetestVerifier.customVerity(LoginSmsCallback(this))
        } else {
            ToastUtils.showToast("请输入正确的手机号码")
        }

    }

    fun getEditNumView(): View? {
        return null
    }

    fun addLayoutListener(main: View, scroll: View) {
        // Detaching from the same main view matters; a listener left on the tree would keep
        // reacting to layout passes.
        layoutListener?.let { main.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = KeyboardScrollListener(
            this,
            main,
            scroll
        )
        layoutListener = listener
        // The new listener gets the fragment, the root view and the button it scrolls.
        main.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

}
