/*
 * Activity that hosts one global dialog, chosen by the runtime type of the "data" entry in the
 * "dlgData" bundle extra. Each branch builds the matching dialog and passes it the message. A null
 * or unknown payload finishes the activity at once. Tapping the background layout also closes it.
 * finish and back both play the push-left transition, so every exit path animates the same way.
 */
package com.renranex.roar.ui.activity

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R.id
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.IntimacyUpdateDialog
import com.renranex.roar.ui.dialog.InviteCpDialog
import com.renranex.roar.ui.dialog.LevelUpdateDialog
import com.renranex.roar.ui.dialog.NewUserGraduateDialog
import com.renranex.roar.ui.dialog.NewUserRedPackageDialog
import com.renranex.roar.ui.viewmodule.MyViewModule
import com.draridex.hwpeiyuyin.R

class GlobalDlg : KotlinBaseViewModelActivity<MyViewModule>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_global_dlg
    }

    override fun providerVMClass(): Class<MyViewModule>? {
        return MyViewModule::class.java
    }

    override fun initData() {
    }

    override fun initView() {
        // Null when the extra or its "data" entry is absent, which falls through to the final else
        // branch.
        val dlgData = intent.getBundleExtra("dlgData")?.get("data")
        if(dlgData is Message.NewUserGraduateMsg){
            // A finished new-user task set shows the graduate dialog; otherwise the red-package
            // dialog is shown.
            if(dlgData.mData.isTask_all_finish){
                val dg:NewUserGraduateDialog = NewUserGraduateDialog(this)
                dg.setResult(dlgData)
                // Dismissing either dialog ends this activity as well, so no empty screen is left
                // behind.
                dg.setOnDismissListener { finish() }
                dg.show()

            } else {
                val dg:NewUserRedPackageDialog = NewUserRedPackageDialog(this)
                dg.setResult(dlgData)
                dg.setOnDismissListener { finish() }
                dg.show()
            }

        } else if(dlgData is Message.UserCPRequest.Data){
            findViewById<LinearLayout>(id.globalLayout).setOnClickListener { finish() }
            val rd = InviteCpDialog(this)
            rd.setUserData(dlgData)
            rd.show()
            rd.setOnDismissListener { finish() }
        } else if(dlgData is Message.LevelUpdateNotify){
            val dlg = LevelUpdateDialog(this)
            dlg.setResult(dlgData)
            dlg.show()
        } else if(dlgData is Message.FriendnessTitleUpGrate){
            val dlg = IntimacyUpdateDialog(this)
            dlg.setResult(dlgData)
            dlg.show()
        } else {
            finish()
        }
        // This runs on every branch and replaces the listener set in the invite branch with the
        // same finish action.
        findViewById<LinearLayout>(id.globalLayout).setOnClickListener { finish() }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar( findViewById<Toolbar>(id.mToolbar))
            .navigationBarColor(R.color.immersionBarColorPrimary)
            .statusBarDarkFont(true,0.2f)
            .navigationBarDarkIcon(true,0.2f)
            .fitsSystemWindows(true)
            .init()


    }


    /**
     * Empty because this screen needs no runtime permissions.
     */
    override fun onPermissionsReady() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun onResume() {
        super.onResume()
    }

}
