/*
 * Adds a chat-extension plugin entry that opens a picker for up to nine images, from the gallery
 * or the camera, once storage and camera permissions are granted. A click checks the permissions;
 * if any is missing, it asks for them through the extension with this object as the callback. The
 * callback checks again and then opens the picker or shows which permissions were denied. Opening
 * the picker also collapses the extension panel and notifies observers, in that order.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback
import io.rong.imkit.utilities.PermissionCheckUtil

class ImagePluginModule : IPluginModule, IPluginRequestPermissionResultCallback {
    override fun obtainDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector) ?: throw NullPointerException()
    }

    override fun obtainTitle(context: Context?): String {
        return "图片"
    }

    override fun onClick(currentFragment: Fragment?, extension: RongExtension) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        if (PermissionCheckUtil.checkPermissions(currentFragment?.context, permissions)) {
            goToImageChecked(currentFragment, extension)
        } else {
            // Request code 255 tags this permission request, and passing this object routes the
            // outcome to onRequestPermissionResult below.
            extension.requestPermissionForPluginResult(permissions, 255, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionResult(fragment: Fragment, rongExtension: RongExtension, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Rechecks against the activity rather than trusting grantResults, which are used only to
        // build the denial message.
        if (PermissionCheckUtil.checkPermissions(fragment.activity, permissions)) {
            goToImageChecked(fragment, rongExtension)
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.activity, permissions, grantResults))
        }
        return true
    }

    private fun goToImageChecked(currentFragment: Fragment?, extension: RongExtension) {
        // Without a fragment nothing opens and the panel stays expanded.
        currentFragment?.let {
            // Multi-select with the camera enabled, at most nine images, none preselected, no
            // preview, dialog style sized around the navigation bar; request code 105 is not
            // handled by this class, whose onActivityResult is empty.
            PhotoSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(9)
                    .setSelected(ArrayList())
                    .canPreview(false)
                    .setAllPhoto(true)
                    .setDialogStyle(true)
                    .setDialogNavigationBarHeight(ScreenUtil.getNavigationBarHeight2(currentFragment.activity))
                    .start(it, 105)
            extension.collapseExtension()
            // Observers registered for the gift-dialog-dismiss key are notified after the panel
            // collapses.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_PRIVATE_CHAT_GIFT_DIALOG_DISMISS)
        }
    }
}
