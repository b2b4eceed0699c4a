/*
 * Shows whether the account may be cancelled and lets the user go on to cancel it. initData asks
 * CancelAccountViewModel to run the check and observes checkCancelAccountResult. Each result goes
 * through CancelAccountObserver to refreshUi, which marks the balance, income and extract
 * conditions as passed or failed. refreshUi puts btnAgree in ENABLE_STATE only when all three
 * pass, and tapping btnAgree starts CancelAccountActivity.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.entity.CheckCancelAccountResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.CancelAccountViewModel
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_cancel_account_check.*

class CancelAccountCheckActivity : KotlinBaseViewModelActivity<CancelAccountViewModel>() {

    companion object {
        fun newIntent(context: Context) = Intent(context, CancelAccountCheckActivity::class.java)
    }

    override fun providerVMClass(): Class<CancelAccountViewModel> = CancelAccountViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_cancel_account_check

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2F)
                .navigationBarDarkIcon(true, 0.2F)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The back button closes the screen without looking at the check result.
        btnBack?.setOnClickListener { finish() }

        btnAgree?.setBtnText(getString(R.string.string_cancel_account_agree))

        //确定注销
        btnAgree?.setRoarClickListener {
            startActivity(CancelAccountActivity.newIntent(this))
        }

    }

    fun refreshUi(result: CheckCancelAccountResult) {

        setCheckItem(result.balance, ivNotice1, tvNotice1)
        setCheckItem(result.income, ivNotice2, tvNotice2)
        setCheckItem(result.extract, ivNotice3, tvNotice3)

        // All three flags must be true: balance true, income true and extract false gives
        // INVALID_STATE with the btn_enable drawable.
        if (result.balance && result.extract && result.income) {
            btnAgree?.setStateView(RoarButtonView.ENABLE_STATE)
        } else {
            btnAgree?.setStateView(RoarButtonView.INVALID_STATE, R.drawable.btn_enable)
        }
    }

    // True shows the pass icon with green text and false the unpass icon with red text; a null
    // view is skipped by the safe calls.
    private fun setCheckItem(check: Boolean, ivIcon: ImageView?, tvMsg: TextView?) {
        if (check) {
            ivIcon?.setImageResource(R.drawable.icon_pass)
            tvMsg?.setTextColor(ContextCompat.getColor(this@CancelAccountCheckActivity, R.color.color_00C323))
        } else {
            ivIcon?.setImageResource(R.drawable.icon_unpass)
            tvMsg?.setTextColor(ContextCompat.getColor(this@CancelAccountCheckActivity, R.color.color_FF5555))
        }
    }

    override fun initData() {
        // The check is requested before the observer is attached; LiveData still delivers the
        // latest value once the activity is started.
        viewModel.checkCancelAccount()
        viewModel.checkCancelAccountResult.observe(this, CancelAccountObserver(this))
    }

    class CancelAccountObserver(private val activity: CancelAccountCheckActivity) : Observer<CheckCancelAccountResult> {
        override fun onChanged(t: CheckCancelAccountResult?) {
            // The result must not be null, since a null value throws here.
            activity.refreshUi(t!!)
        }

    }
}
