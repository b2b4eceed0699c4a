/*
 * Runs the first profile-completion screen, where the user enters a nickname. initView passes this
 * activity to small helper objects that handle the next button, back, clear and text-change
 * events, and sets up the step indicator. initData subscribes to three ObserverCenter keys and to
 * the view model's finishSuccess and errMsg LiveData, and onDestroy drops the ObserverCenter
 * subscription. The keyboard is kept hidden when the window opens. Each onResume posts
 * NickNameInputTipsRunnable 500 ms later on the nickname field. goNextStep opens
 * CompleteSexActivity without finishing this screen, which closes only when
 * ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS arrives.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.NetworkChangeManager
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoarNextStepView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.layout_complete_nickname.*

import unnamed.ActivityFlag

/**
 * 完善信息一
 */
@ActivityFlag(false)
class CompleteNickNameActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver {

    //是否在编辑输入昵称
    var isInEdit: Boolean = false

    /**
     * Starts false; like isInEdit and shouldShowTips it is public and mutable so the helper
     * objects holding this activity can use it, since no method of this class reads or writes any
     * of the three.
     */
    var hasFocusedInput: Boolean = false

    /**
     * Starts true, the only one of the three flags that does.
     */
    var shouldShowTips: Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_complete_nickname

    override fun initBeforeSetContent() {
        super.initBeforeSetContent()
        // Hiding the soft input at the window level keeps the keyboard down when the screen first
        // appears, so it only rises through an explicit showSoftInput call such as the one in
        // showInputTips.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun initView() {
        // The next button starts in INVALID_STATE, and each handler below gets this activity as
        // its only argument.
        nextStep?.setStateView(RoarNextStepView.INVALID_STATE)
        nextStep?.setOnNextStepListener(CompleteNickNameListener(this))
        mBackBtn?.setOnClickListener(CompleteNickNameFinishClickListener(this))
        clearTextBtn?.setOnClickListener(ClearNickNameClickListener(this))
        rightActionBtn?.visibility = View.GONE
        initEdit()
        initStepLLayout()
    }

    private fun initEdit() {
        // Every change to the nickname text is delivered to NickNameTextWatcher, which holds this
        // activity.
        mEditNickName.addTextChangedListener(NickNameTextWatcher(this))
    }

    private fun initStepLLayout() {
        // Marks step 1 as done by swapping its number for the check icon, and marks step 2 as
        // current with its number shown on a color_363636 fill and stroke with color_F7F7F7 text;
        // line1, the link between them, gets the same dark color.
        completeStep?.visibility = View.VISIBLE
        ivCheckedStep1.visibility = View.VISIBLE
        tvStep1?.visibility = View.GONE
        ivCheckedStep2.visibility = View.GONE
        tvStep2?.visibility = View.VISIBLE
        tvStep2?.setStrokeColor(ContextCompat.getColor(this, R.color.color_363636))
        tvStep2?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_363636))
        tvStep2?.setTextColor(ContextCompat.getColor(this, R.color.color_F7F7F7))
        line1?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_363636))
    }

    private fun listenKeyboardVisible() {
        val decorView = window.decorView
        if (decorView != null) {
            decorView.viewTreeObserver.addOnGlobalLayoutListener(CompleteNickNameKeyboardLayoutListener(this, decorView))
        }
    }

    /**
     * 显示输入焦点，准备唤起软键盘
     */
    fun showInputTips(editText: EditText) {
        // Both focus flags are set first because requestFocus returns false on a view that cannot
        // take focus, and the keyboard would then have no target.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // The manager is taken from the field's own context; flag 0 asks for the keyboard with
        // neither SHOW_IMPLICIT nor SHOW_FORCED.
        val inputMethodManager: InputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }

    private fun updateLayout(showKeyboard: Boolean) {
        if (showKeyboard) {
            adapterSpaceLayout.visibility = View.GONE
            adapterSpaceLayout2.visibility = View.GONE
        } else {
            adapterSpaceLayout.visibility = View.VISIBLE
            adapterSpaceLayout2.visibility = View.VISIBLE
        }
    }

    private fun updateNextLayout(keybordHeight: Int) {
        var keyboardHeigth = keybordHeight
        if (keyboardHeigth == 835) {
            keyboardHeigth = 1171
        }
        val nextParams = nextStepLayout.layoutParams as LinearLayout.LayoutParams
        val surHeight = ScreenUtil.getScreenRealHeight()
        val angleVisibleHeight = nextStepLayout.bottom
        //没有这么高
        if (keyboardHeigth > ScreenUtil.getScreenRealHeight() - nextStepLayout.bottom) {
            LogUtils.i("scrollLogin", "没有这么高   keybordHeigth = $keyboardHeigth, nextStepLayout.space=${ScreenUtil.getScreenRealHeight() - nextStepLayout.bottom}")
            nextParams.topMargin = 0
            nextParams.bottomMargin = keyboardHeigth + ScreenUtil.dp2px(20)
            nextStepLayout.layoutParams = nextParams
        }
        else {
            LogUtils.i("scrollLogin", "有这么高  keybordHeigth = $keyboardHeigth, nextStepLayout.space=${ScreenUtil.getScreenRealHeight() - nextStepLayout.bottom}")
            nextParams.topMargin = ScreenUtil.dp2px(127)
            nextParams.bottomMargin = 0
            nextStepLayout.layoutParams = nextParams
        }
    }


    override fun initImmersionBar() {
        // Below API 17 the method returns at once and the system bars keep their default look.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return
        }
        val immersionBar = ImmersionBar.with(this)
        // Status and navigation bars share one color with dark icons. fitsSystemWindows keeps
        // content out from under the bars. keyboardEnable lets ImmersionBar adjust the layout for
        // the soft keyboard, and keyboard show and hide events go to KeyboardVisibilityListener.
        immersionBar.statusBarColor(R.color.immersionBarColorPrimary)
                .navigationBarColor(R.color.immersionBarColorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true , 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)//输入软件盘模式
                .setOnKeyboardListener(KeyboardVisibilityListener(this))
                .init()
    }

    override fun initData() {
        // These three subscriptions are removed together by removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
        // Both LiveData observers are bound to this activity's lifecycle, so they detach on
        // destroy without an explicit removal.
        viewModel.finishSuccess.observe(this, NickNameStepObserver<Any>(this))
        viewModel.errMsg.observe(this, NickNameErrorObserver(this))
    }

    fun goNextStep() {
        // Loading stops before the launch, so the button is no longer spinning if the user comes
        // back to this screen.
        nextStep?.stopLoading()
        startActivity(Intent(this@CompleteNickNameActivity, CompleteSexActivity::class.java))
    }

    override fun providerVMClass(): Class<FinishUserInfoViewModule>? = FinishUserInfoViewModule::class.java

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            LogUtils.d("scrollLogin", "down...")
            var v = currentFocus

            LogUtils.d("scrollLogin", "not input zone...")
            if (v != null) {
                LogUtils.d("scrollLogin", "hide keyboard...")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun updateStepLayout() {

    }

    fun showErrTips(needShow: Boolean, tipsWords: String) {
        // Showing an error also stops loading and puts the next button in DISABLE_STATE. Hiding
        // uses INVISIBLE, so the space is kept and the layout does not jump, and it leaves the
        // button state as it is.
        if (needShow) {
            errTips?.visibility = View.VISIBLE
            errTips?.text = tipsWords
            nextStep?.stopLoading()
            nextStep?.setStateView(RoarNextStepView.DISABLE_STATE)
        } else {
            errTips?.visibility = View.INVISIBLE
            errTips?.text = ""
        }
    }

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        // A CP request payload that is not a Message.UserCPRequest reaches showCPRequestTop as
        // null through the safe cast.
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(obj as? Message.UserCPRequest, this)
        } else if (key == IssueKey.ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS) {

            finish()
        } else if (key == IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY) {
            // The payload is cast without a check, so a null or non-Boolean value throws here; a
            // dialog appears only when the value is false.
            if (!(obj as Boolean)) {
                NetworkChangeManager.NetworkChangeDialogHelper.showNetworkChangeDlg(this)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    companion object {
        private var keyboardRate: Float = 0.4f

        @JvmStatic
        fun getKEYBOARD_RATE(): Float {
            return keyboardRate
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the sex screen, so both the delayed
        // task and the page-view event repeat each time.
        mEditNickName?.postDelayed(NickNameInputTipsRunnable(this), 500)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupNicknamePage)
    }
}
