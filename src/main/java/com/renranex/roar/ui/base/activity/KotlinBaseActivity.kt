/*
 * Base activity that fixes the setup order for every screen, applies a shared status- and
 * navigation-bar style, reports pause and resume to the analytics agent and routes permission
 * results. onCreate calls initBeforeSetContent, then inflates the layout from getLayoutId, then
 * styles the bars, then calls initView and initData, so subclasses can rely on the views existing
 * in initView. requestPermission either reports success at once or asks through EasyPermissions,
 * whose answer comes back through onRequestPermissionsResult to the granted or denied hooks.
 */
package com.renranex.roar.ui.base.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.draridex.hwpeiyuyin.R
import pub.devrel.easypermissions.EasyPermissions

abstract class KotlinBaseActivity : FragmentActivity(), EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, which is where window settings that must come before
        // setContentView belong.
        initBeforeSetContent()
        setContentView(getLayoutId())
        initImmersionBar()
        initView()
        initData()
    }

    open fun initBeforeSetContent() {

    }

    open fun initImmersionBar() {
        //设置共同沉浸式样式
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this).statusBarColor(R.color.immersionBarColorPrimary).navigationBarColor(R.color.immersionBarColorPrimary).statusBarDarkFont(true,0.2f).navigationBarDarkIcon(true,0.2f).fitsSystemWindows(true).init()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these four request codes are handed to the Tencent result handler, and every other
        // code gets only the default handling.
        if (requestCode == 10103 || requestCode == 10104
                || requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);// 添加这句话为了QQ回调
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun initView()

    abstract fun initData()
    abstract fun getLayoutId(): Int

    fun requestPermission(permission: Array<String>) {
        // When every permission is already held, both hooks run at once with the whole array as
        // the granted list, and no dialog appears.
        if (EasyPermissions.hasPermissions(this, *permission)) {
            onPermissionsReady()
            handlePermissionsGranted(permission.toMutableList())
        } else {
            // The message is the rationale that EasyPermissions shows, and the answer for request
            // code 0x01 arrives later in onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "为了正常使用，需要获取以下权限", 0x01, *permission)
        }
    }

    fun startActivity(cls: Class<*>) {
        this.startActivity(Intent(applicationContext, cls))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what makes EasyPermissions call the PermissionCallbacks methods
        // below, and without it neither hook would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions may pass only the subset that was granted here and call onPermissionsDenied
     * for the rest in the same round.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        onPermissionsReady()
        handlePermissionsGranted(perms)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        handlePermissionsDenied()

    }

    open protected fun onPermissionsReady() {

    }

    open protected fun handlePermissionsGranted(perms: MutableList<String>) {

    }

    open protected fun handlePermissionsDenied() {

    }
    companion object {

    }

}
