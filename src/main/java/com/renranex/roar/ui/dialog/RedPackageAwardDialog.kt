/*
 * Centered, full-width dialog for a gem red-package award notice. It uses the package name as its
 * title and plays the red_pack SVGA animation when the open button is pressed, with
 * GemAwardSvgaCallback receiving the decoded result. The title is refreshed on setResult and again
 * on every show(), so the result can be set before or after showing.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.accost_red_package_award.*

import unnamed.BaseDialog

class RedPackageAwardDialog(private val context: Context) : BaseDialog(context, R.layout.accost_red_package_award, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) {

    internal var result: Message.AwardGemPackageNotice? = null

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener {
        }
        setOnDismissListener {
        }

        closeBtn.setOnClickListener{
            dismiss()
        }

        openRedPackage.setOnClickListener {
            showAnim()
        }
    }


    private fun initView(){
        // A null result or null data sets a null title instead of throwing.
        redTitle.text = result?.getmData()?.package_name
    }

    private fun setBottomDialogAttributes(context: Context) {
        // The cast throws ClassCastException unless the context is an Activity.
        val windowManager = (context as Activity).windowManager
        val dialogWindow = this.window
        val lp = dialogWindow.attributes
        val d = windowManager.defaultDisplay
        lp.width = d.width
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.AnimationDialog)
    }

    fun setResult(result: Message.AwardGemPackageNotice?){
        this.result = result
        initView()
    }

    override fun show() {
        super.show()
        initView()
        // Tracking errors are swallowed, so an analytics failure cannot stop the dialog from
        // showing.
        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getI_TaskRedpacketsPop())
        } catch (e: Exception) {}
    }

    fun showAnim(){
        // Each tap starts a new decode of the asset.
        SvgaParserHolder.getParser().decodeFromAssets("svga/red_pack.svga", GemAwardSvgaCallback(this))
    }

}
