/*
 * Collects a real name and an ID number for identity verification, either typed in or prefilled
 * from intent extras, and drives a certification flow through VerifyIdVM whose results come back
 * through three LiveData observers. The hasName and hasNo flags are shared with the watchers and
 * listeners, and updateNextBtn uses them to decide whether the submit button is enabled. When both
 * name and ID arrive as extras, the fields are locked and submission starts without user input. An
 * incoming intent whose URI matches the callback scheme triggers the final doCertify call with the
 * certify id stored in the view model.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ToastUtils
import unnamed.ActivityFlag

@ActivityFlag(false)
class VerifyIDWithNoActivity : KotlinBaseViewModelActivity<VerifyIdVM>(), DataObserver {

    /**
     * Extra keys read in initData; callers must put their values under exactly these names.
     */
    companion object {
        val INTENT_FROM_MAIN = "INTENT_FROM_MAIN"
        val INTENT_NAME_FOR_WEB = "INTENT_NAME_FOR_WEB"
        val INTENT_IDCARD_FOR_WEB = "INTENT_IDCARD_FOR_WEB"
        val INTENT_FAMILY_ID_FOR_WEB = "INTENT_FAMILY_ID_FOR_WEB"
        val INTENT_IS_AD = "INTENT_IS_AD"
    }

    /**
     * Both flags must be true for updateNextBtn to enable the submit button; paddingIDView sets
     * both at once.
     */
    internal var hasNo = false
    internal var hasName = false
    internal var fromMain = false
    internal var adUser = false
    /**
     * Set only when both the name and the ID number came in as extras.
     */
    internal var fromWebPage = false // 来自网签页面

    /**
     * Compared as an exact string against the data URI of an incoming intent in onNewIntent.
     */
    internal val callbackScheme = "scheme://my/verify"
    private var name = ""
    private var idNo = ""
    private var familyId = ""
    internal val ageLimit = 18
    internal val sampleIdNo = "Xx1234567890"

    /**
     * Opens BannerActivity on the family apply page for familyId and finishes this screen;
     * familyId stays empty when its extra was absent, which leaves the query parameter blank.
     */
    fun goWebPage() {
        val intent = Intent(this@VerifyIDWithNoActivity, BannerActivity::class.java)
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_family_apply?familyId=" + familyId)
        intent.putExtra("title", "签约详情")
        startActivity(intent)
        finish()
    }

    fun hasApplication(): Boolean {
        val packageManager = packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("alipays://")
        val list = packageManager.queryIntentActivities(intent, PackageManager.GET_SIGNATURES)
        return !(list == null || list.size <= 0)
    }

    /**
     * Fills both fields and makes them non-editable, hides the submit button, sets both flags,
     * then clicks the hidden button so submission proceeds without user input.
     */
    private fun paddingIDView() {
        findViewById<EditText>(R.id.nameEd).setText(name)
        findViewById<EditText>(R.id.noEd).setText(idNo)
        findViewById<EditText>(R.id.nameEd).isFocusable = false
        findViewById<EditText>(R.id.nameEd).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.noEd).isFocusable = false
        findViewById<EditText>(R.id.noEd).isFocusableInTouchMode = false
        findViewById<TextView>(R.id.mEnterBtn).visibility = View.GONE
        // Reports the visibility change to the analytics agent as well.
        VdsAgent.onSetViewVisibility(findViewById<TextView>(R.id.mEnterBtn), View.GONE)
        hasName = true
        hasNo = true
        findViewById<TextView>(R.id.mEnterBtn).performClick()
    }

    /**
     * Offers to install Alipay; the positive button goes through OpenAlipayClickListener, and the
     * negative one uses the shared InstallCancelListener instance.
     */
    fun showInstallTipDlg() {
        AlertDialog.Builder(this)
                .setMessage("是否下载并安装支付宝完成认证?")
                .setPositiveButton("好的", OpenAlipayClickListener(this))
                .setNegativeButton("算了", InstallCancelListener.instance)
                .show()
    }

    /**
     * The button is enabled with white text only when both flags are true; otherwise it is
     * disabled and shown in grey (#BFC3CA).
     */
    fun updateNextBtn() {
        if (hasName && hasNo) {
            findViewById<TextView>(R.id.mEnterBtn).isEnabled = true
            findViewById<TextView>(R.id.mEnterBtn).setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            findViewById<TextView>(R.id.mEnterBtn).isEnabled = false
            findViewById<TextView>(R.id.mEnterBtn).setTextColor(Color.parseColor("#BFC3CA"))
        }
    }

    override fun providerVMClass() = VerifyIdVM::class.java
    override fun getLayoutId() = com.draridex.hwpeiyuyin.R.layout.verify_id_with_no_layout

    override fun initData() {
        // A missing extra leaves fromMain true and adUser false.
        fromMain = intent.getBooleanExtra(INTENT_FROM_MAIN, true)
        adUser = intent.getBooleanExtra(INTENT_IS_AD, false)
        intent.getStringExtra(INTENT_NAME_FOR_WEB)?.let { name = it }
        intent.getStringExtra(INTENT_IDCARD_FOR_WEB)?.let { idNo = it }
        intent.getStringExtra(INTENT_FAMILY_ID_FOR_WEB)?.let { familyId = it }
        // Both values must be non-empty. For example, a name with an empty ID number leaves the
        // form editable and fromWebPage false.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNo)) {
            fromWebPage = true
            paddingIDView()
        }
        // These observers are attached after paddingIDView may already have submitted, but
        // LiveData hands the latest value to an observer once it becomes active.
        viewModel.applyCertifySuccess.observe(this, AliCertifyObserver(this))
        viewModel.createRoomSuccess.observe(this, FollowRoomCreatedObserver(this))
        viewModel.doCertifySuccess.observe(this, VerifyIdResultObserver<Boolean>(this))
    }

    override fun initView() {
        // This registration is undone in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        findViewById<ImageView>(R.id.mBackBtn)?.setOnClickListener(VerifyIdCancelClickListener(this))
        findViewById<EditText>(R.id.noEd).run {
            keyListener = VerifyIdKeyListener(this@VerifyIDWithNoActivity)
        }
        findViewById<TextView>(R.id.mEnterBtn)?.setOnClickListener(VerifyIDWithNoSubmitClickListener(this))
        findViewById<EditText>(R.id.nameEd).addTextChangedListener(NameTextWatcher(this))
        findViewById<EditText>(R.id.noEd).addTextChangedListener(VerifyIdTextWatcher(this))
    }

    override fun onDataChanged(key: IssueKey, data: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this)
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Only an intent whose data URI equals callbackScheme exactly moves the flow forward; any
        // other intent is ignored.
        if (intent?.data?.toString() == callbackScheme) {
            // doCertify runs only when an earlier step has stored a non-empty certify_id in the
            // view model.
            if (!viewModel.certifyResult?.certify_id.isNullOrEmpty()) {
                viewModel.doCertify(viewModel.certifyResult?.certify_id!!)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Any open progress dialog is closed whenever the screen stops, so it does not outlive the
        // visible screen.
        ToastUtils.dismissProgressDialog()
    }
}
