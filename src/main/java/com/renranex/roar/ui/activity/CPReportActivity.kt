/*
 * Shows a CP card report: the report for the intent's task_id is loaded through CPReportVM and
 * delivered to CpReportObserver. The fill methods render the card count, CP value and exceed
 * percentage, with only the number coloured orange. Saving first switches the layout to its
 * shareable form with doBeforeSave. It then copies the window's drawing cache to a PNG under
 * external storage and posts CPReportSaveRunnable 100 ms later; if an exception occurs, the layout
 * is switched back with doAfterSave. The shared handler holds that pending runnable and is cleared
 * in onDestroy, along with the ObserverCenter registration made in initData.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R as RoarR
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog
import com.renranex.roar.ui.viewmodule.CPReportVM
import com.renranex.roar.utils.BitmapUtils
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

import java.io.File
import java.util.UUID

/**
 * CP卡报告
 */
class CPReportActivity : KotlinBaseViewModelActivity<CPReportVM>(), DataObserver {
    /**
     * Carries the delayed save runnable; onDestroy removes all of its callbacks so none runs after
     * the activity is destroyed.
     */
    private var handler = Handler()
    /**
     * Starts at 0 and is the value that fillCpValue displays.
     */
    internal var cpValue = 0
    internal val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onDataChanged(key: IssueKey?, issueValue: Any?) {
        if(key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop((issueValue as? Message.UserCPRequest), this)
        }
    }


    /**
     * 设置页面全屏
     */
    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initBeforeSetContent() {
        setFullScreen()
    }

    override fun getLayoutId(): Int = R.layout.cp_report_layout

    override fun initView() {
        // A missing or empty task id leaves the report unrequested and nothing observed; otherwise
        // the observer is attached before the request for that id is made.
        intent.getStringExtra("task_id")?.takeIf {
            !TextUtils.isEmpty(it)
        }?.also {
            viewModel.reportData.observe(this,CpReportObserver(this))
            viewModel.getReport(it)
        }
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        findViewById<ImageView>(RoarR.id.closeIv).setOnClickListener(CPReportFinishListener(this))

        initPhotoError()
    }

    override fun providerVMClass(): Class<CPReportVM> = CPReportVM::class.java

    /**
     * Restores the on-screen form: close icon and save button shown, maIv hidden, second-person
     * hint text; the button's visibility change is also reported to VdsAgent.
     */
    internal fun doAfterSave(cardCount: Int) {
        findViewById<ImageView>(RoarR.id.closeIv)?.visibility = View.VISIBLE
        findViewById<Button>(RoarR.id.saveShardTv)?.let {
            it.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
        findViewById<ImageView>(RoarR.id.maIv)?.visibility = View.GONE

        findViewById<TextView>(RoarR.id.cpHint)?.text = "你遇见了你的CP"

        fillCardCount("你们一起完成了 ", cardCount)

    }

    /**
     * Mirror of doAfterSave for the image being captured: controls hidden, maIv shown and
     * first-person wording used.
     */
    private fun doBeforeSave(cardCount: Int) {
        findViewById<ImageView>(RoarR.id.closeIv)?.visibility = View.GONE
        findViewById<Button>(RoarR.id.saveShardTv)?.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        findViewById<ImageView>(RoarR.id.maIv)?.visibility = View.VISIBLE

        findViewById<TextView>(RoarR.id.cpHint)?.text = "我遇见了我的CP"

        fillCardCount("我们一起完成了 ", cardCount)
    }

    /**
     * 显示已完成xx次打卡
     */
    internal fun fillCardCount(prefix: String, cardCount: Int) {
        // The span covers only the number: for prefix "你们一起完成了 " (8 characters) and cardCount 12
        // it runs from 8 to 10, colouring "12".
        val ss = SpannableStringBuilder("$prefix$cardCount 次打卡")
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff8f46)),
            prefix.length,
            "$prefix$cardCount".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(RoarR.id.cardCountTv)?.text = ss
    }

    /**
     * 显示CP值
     */
    internal fun fillCpValue() {
        // "CP值 " is 4 characters, so the span starts at the first digit; a cpValue of 520 colours
        // indices 4 to 7.
        val ss = SpannableStringBuilder("CP值 $cpValue")
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff8f46)),
            4,
            "CP值 $cpValue".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(RoarR.id.cpValueTv)?.text = ss
    }

    /**
     * 显示超过了xx的CP
     */
    internal fun fillExceed(exceedPercent: Int) {
        val percentStr = "$exceedPercent%"
        // The span includes the percent sign: exceedPercent 35 colours "35%" at indices 4 to 7,
        // leaving " 的CP" plain.
        val ss = SpannableStringBuilder("超过了 $percentStr 的CP")
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff8f46)),
            4,
            "超过了 $percentStr".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(RoarR.id.cpExceedTv)?.text = ss
    }


    internal fun getAndSaveCurrentImage(cardCount: Int) {
        // The catch block below dismisses this dialog when capturing or saving fails.
        ToastUtils.showProgressDialog(this, getString(R.string.waiting))
        doBeforeSave(cardCount)
        //构建Bitmap
        try {
            if (isFinishing) {
                return
            }
            val view = window?.decorView
            // The decor view's drawing cache is the pixel source for the whole window, including
            // the layout that doBeforeSave has just switched.
            view?.isDrawingCacheEnabled = true
            var bitmap: Bitmap? = view?.getDrawingCache()

            // Images go into the laihouPic folder under external storage, which is created when
            // absent, and each save gets a random UUID file name so repeated saves have distinct
            // names.
            val filePath = Environment.getExternalStorageDirectory().toString() + File.separator + "laihouPic" + File.separator
            val file = File(filePath)
            val mImageName = "$filePath/${UUID.randomUUID()}.png"
            val file1 = File(mImageName)
            if (!file.exists()) {
                file.mkdirs()
            }

            // When the cache is null, no file is written, yet the runnable below is still posted
            // with a null bitmap.
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap)
                BitmapUtils.saveBitmap(bitmap, mImageName)
            }

            handler.postDelayed(CPReportSaveRunnable(this, view, filePath, mImageName, cardCount, Ref.ObjectRef<Any?>().also { it.element = bitmap }, file1)
                , 100)


        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.dismissProgressDialog()
            doAfterSave(cardCount)
        }
    }


    /**
     * 重置 StrictMode 的 VmPolicy
     */
    private fun initPhotoError() {
        if (Build.VERSION.SDK_INT >= 9) {
            val builder = StrictMode.VmPolicy.Builder()
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.setVmPolicy(builder.build())
            }
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure()
            }
        }
    }


    /**
     * 存储成功跳转到分享界面
     */
    internal fun shareImage(context: Context,imagePath: String?) {
        // Nothing is shown after the activity starts finishing, for a null path, or when the
        // context is not an Activity; otherwise the share dialog opens in local-image mode with
        // the path.
        if (isFinishing) return
        if (imagePath != null) {
            (context as? Activity)?.let {
                ShareHelper.showDlg(it, LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, imagePath , "", "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        ObserverCenter.getInstance().removeObserver(this)
    }
}
