/*
 * Withdrawal form that enables its submit button only when the three flags hasCountNum, hasName
 * and hasAmount are all true. updateNextBtn recomputes the button from those flags. The amount,
 * name and account text watchers are each given this activity. Finance data and the withdrawal
 * result come back through LiveData observers on the view model, and the CP request listener is
 * added in initData and removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.WithdrawTypeDialog
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.withdraw_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class WithDrawLoveActivity:KotlinBaseViewModelActivity<MyWalletViewModule>(),DataObserver{

    /**
     * All three flags start false, so updateNextBtn keeps the button disabled until every one has
     * been set true.
     */
    internal var hasCountNum = false
    internal var hasName = false
    internal var hasAmount = false

    internal val minAmount = 1000
    internal val maxAmount = 50000


    override fun getLayoutId() :Int{

        return R.layout.withdraw_layout
    }

    override fun providerVMClass(): Class<MyWalletViewModule>? {
        return MyWalletViewModule::class.java
    }

    /**
     * This holds the letters A to Z in both cases, the digits, and the characters '@' and '.'.
     */
    var regular = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@."
    /**
     * The dialog is built only on first access. Inside apply, this is the dialog, so the dismiss
     * listener receives both the dialog and the activity.
     */
    private val mWithDrawTypeDlg: WithdrawTypeDialog by lazy {
        WithdrawTypeDialog(this).apply {
            setOnDismissListener(WithDrawTypeDismissListener(this,this@WithDrawLoveActivity))
        }
    }
    override fun initView() {

    }

    internal fun updateNextBtn() {
        if (hasCountNum && hasName && hasAmount) {
            mEnterBtn.isEnabled = true
            mEnterBtn.setTextColor(Color.parseColor("#403C11"))
        } else {
            mEnterBtn.isEnabled = false
            // This disabled color has an alpha byte of 0x4d, so it is drawn translucent, unlike
            // the opaque enabled color.
            mEnterBtn.setTextColor(Color.parseColor("#4d151922"))
        }
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

        mBackBtn.setOnClickListener(WithDrawLoveCloseListener(this))
        protocalV.setOnClickListener(MonkeyBannerClickListener(this))
        mEnterBtn.setOnClickListener(WithDrawLoveSubmitClickListener(this))
        typeV.setOnClickListener(WithDrawTypeNoOpClickListener)

        numEd.addTextChangedListener(AmountTextWatcher(this))

        nameEd.addTextChangedListener(NameInputWatcher(this))

        accountEd.addTextChangedListener(AccountInputWatcher(this))

        // Setting keyListener replaces the field's default key handling with
        // RegularDigitsKeyListener.
        accountEd.keyListener = RegularDigitsKeyListener(this)
        // The observers are attached before getFinance is called; its result arrives through
        // LoveRemainObserver.
        viewModel.getFinance.observe(this, LoveRemainObserver<Any>(this))
        viewModel.withdrawSuccess.observe(this, WithdrawSuccessObserver<Any>(this))
        viewModel.getFinance()
    }

    override fun initImmersionBar() {

        // Unlike WebViewActivity, this padding is applied through titleBar on the toolbar rather
        // than fitsSystemWindows. keyboardEnable lets the layout adjust when the soft keyboard
        // opens.
        with(ImmersionBar.with(this)){
            titleBar(mToolbar)
            navigationBarColor(R.color.immersionBarColorPrimary)
            statusBarDarkFont(true,0.2f)
            navigationBarDarkIcon(true,0.2f)
            keyboardEnable(true)
            init()
        }
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(o as? Message.UserCPRequest,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the addObserver call in initData, so the activity stops receiving CP
        // request notices after it is destroyed.
        ObserverCenter.getInstance().removeObserver(this)
    }

}
