/*
 * Decides what happens before launch. In test mode it shows a dialog that cannot be cancelled, for
 * choosing a server. Otherwise it makes sure server type 1 is the stored one, then sets
 * isSelectedMode to true. Moving to type 1 from a different stored type wipes the cache and
 * SpHelper storage, rewrites the key and logs the user out. dismissDialog can keep a dialog open
 * by reflection, and selectShow reports on the dialog that showSelectModeDialog created.
 */
package com.renranex.roar.ui.viewmodule

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.SpHelper

class EntryViewModule : KotlinBaseViewModel() {
    /**
     * Assigned only in showSelectModeDialog. Calling selectShow before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog

    var isSelectedMode = MutableLiveData<Boolean>()

    fun clearCache() {
        CacheManager.clear()
        SpHelper.edit().clear().apply()
    }

    /**
     * Dialog 直接 dismiss 的时候是移除的，用这种方法可以避免移除
     * @param dialog
     * @param show
     */
    fun dismissDialog(dialog:DialogInterface, show:Boolean){
        try {
            // Writes mShowing on the dialog's direct superclass. Any reflection failure is only
            // printed, and the method goes on.
            val field = dialog.javaClass.superclass!!.getDeclaredField("mShowing")
            field.isAccessible = true
            field.set(dialog, show)
        } catch (e:Exception){
            e.printStackTrace()
        }
        // 允许dialog消失
        if(show){
            dialog.dismiss()
        }
    }

    private fun showSelectModeDialog(context: Context) {
        try {
            // Any exception while building or showing the dialog is swallowed, so dialog may
            // remain unassigned.
            val builder = AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.select_mode))
                    .setItems(arrayOf(context.resources.getString(R.string.test_server_ws),
                            context.resources.getString(R.string.formal_server_ws),
                            context.resources.getString(R.string.grey_server_ws),
                            context.resources.getString(R.string.develop_server_ws),
                            context.resources.getString(R.string.mock_server_ws)),
                            EntryServerTypeDialogListener(this)
                    ).setCancelable(false)
            dialog = builder.show()
            VdsAgent.showAlertDialogBuilder(builder, dialog)
        } catch (e:Exception){

        }
    }

    fun prepareLaunch(context: Context) {
        if (AppEnvironmentUtils.instance.isTestMode()) {
            showSelectModeDialog(context)
        } else {
            // The default of 1 treats a missing key as already being on type 1, so nothing is
            // cleared. For example, a stored 3 leads to the wipe, the key rewrite and the logout.
            if (SpHelper.getInt("last_connect_server_type_key", 1) != 1) {
                clearCache()
                SpHelper.edit().putInt("last_connect_server_type_key", 1).commit()
                UserHelper.logout(true)
            }
            isSelectedMode.value = true
        }
    }

    fun selectShow():Boolean{
        return dialog.isShowing
    }

}
