/*
 * Lets the user pick a profile picture while completing their profile, and unlocks the next step
 * only once an avatar is in place. Tapping the avatar area checks camera and storage permissions,
 * then shows a photo dialog. Camera and gallery requests arrive as ObserverCenter keys, and the
 * camera or gallery result is cropped into a fixed local file. That file is then uploaded through
 * the view model. Two LiveData observers set hasAvatar and redraw the next-step button.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer

import com.renranex.roar.config.CacheConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.jchat.PicImageDialog
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.ConstantUtils
import com.renranex.roar.utils.NetworkChangeManager
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoarNextStepView
import com.draridex.hwpeiyuyin.R

import java.io.File

import kotlinx.android.synthetic.main.layout_complete_head_pic.*
import pub.devrel.easypermissions.EasyPermissions

import unnamed.ActivityFlag

/**
 * 完善资料界面（选择头像）
 */
@ActivityFlag(false)
class CompleteHeadPicActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver {
    /**
     * Gate for the next step: set from the cached user info and from upload or validation results,
     * and cleared when cropping or upload fails.
     */
    internal var hasAvatar = false
    private var takePhotoDlg: PicImageDialog? = null
    /**
     * True between onResume and onStop; StepViewCheckTask checks it, so a check posted before the
     * screen stopped does nothing.
     */
    private var maiDianFlag = true
    /**
     * Set just before the camera is launched and read back in onActivityResult, because the camera
     * result carries no data of its own.
     */
    private var photoUri: Uri? = null

    override fun getLayoutId(): Int = R.layout.layout_complete_head_pic
    /**
     * Same path for crop output and upload source: the format filled with the user id plus
     * "_self", so each crop overwrites the previous one.
     */
    val mLocalAvatarImagePath by lazy {
        String.format(ConstantUtils.LOCAL_AVATAR_IMAGE_PATH_FORMAT, "${UserHelper.getUserId()}_self")
    }

        /**
         * Both permissions must be granted before the photo dialog is shown, both on click and in
         * onPermissionsReady.
         */
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * The three request codes tell onActivityResult whether a result came from the gallery, crop
     * or camera.
     */
    private val requestCodePickImage: Int = 1003
    private val requestCodeCrop: Int = 1004
    private val requestCodeCamera = 1005

    override fun providerVMClass(): Class<FinishUserInfoViewModule> = FinishUserInfoViewModule::class.java

    override fun initView() {
        // An existing avatar counts as done, so a returning user can move on without choosing a
        // new picture.
        UserHelper.getUserInfo()?.run {
            if (!TextUtils.isEmpty(avatar)) {
                mIconAvatar.visibility = View.VISIBLE
                hasAvatar = true
            }
            viewModel.avatarUrl = avatar
        }
        selectAvatar.setOnClickListener(CompleteHeadPicClickListener())
        completeStep?.visibility = View.VISIBLE
        mBackBtn?.visibility = View.GONE
        rightActionBtn?.visibility = View.GONE
        // Registrations here are removed in onDestroy; onDataChanged handles these four keys.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
    }

    override fun initData() {
        initPhotoError()
        nextStep?.setStateView(RoarNextStepView.DISABLE_STATE)
        nextStep?.setOnNextStepListener(NextStepCallbackImpl())
        // The initial state is disabled; updateNextBtn enables the button only after an upload or
        // validation result sets hasAvatar.
        viewModel.finishSuccess.observe(this, Observer { })
        viewModel.uploadAvatarSuccess.observe(this, HeadPicChangedObserver())
        viewModel.headPicInvalid.observe(this, CompleteHeadPicObserver())
    }
    internal inner class NextStepCallbackImpl : RoarNextStepView.OnNextStepListener{
        override fun clickNextListener() {
            // Taps are ignored without an avatar, so the loading state is never shown for a
            // disabled step.
            if(!hasAvatar){
                return
            }
            nextStep?.setStateView(RoarNextStepView.LOADING_STATE)
            goNextStep()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onPermissionsReady() {
        // Checked again because the callback may run with only some of the permissions granted.
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            showTakePhotoDlg()
        }
    }

    /**
     * android 运行不支持Uri形式
     */
    private fun initPhotoError() {
        val builder = if (Build.VERSION.SDK_INT >= 9) StrictMode.VmPolicy.Builder() else null
        if (builder != null) {
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.setVmPolicy(builder.build())
            }
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure()
            }
        }
    }

    /* 跳转到相机 */
    fun pickImageFromCamera() {
        try {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // The camera writes to a fixed hidden file in the cache folder, so each capture
            // replaces the last.
            var tmpFileName = CacheConfig.getCacheFolderPath() + File.separator + ".temp.jpg"
            photoUri = Uri.fromFile(File(tmpFileName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, requestCodeCamera)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持截图功能!")
        }
    }

    /**
     * 访问手机相册
     */
    private fun pickImageFromGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // A chooser titled with the activity title lets the user pick which gallery app
            // answers.
            startActivityForResult(Intent.createChooser(intent, this.title), requestCodePickImage)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持相册功能!")
        }
    }

    /* 照相或访问相册后执行截图 */
    private fun sendCropImgIntent(uri: Uri?) {
        //跳转到截图界面
      val intent = Intent(this.applicationContext, CropImageActivity::class.java)
        intent.putExtra("input", uri)
        // The crop screen writes its result to mLocalAvatarImagePath, which the crop branch of
        // onActivityResult uploads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.mLocalAvatarImagePath)
        intent.putExtra("width", 160)  //照片截取宽度
        intent.putExtra("height", 160) //照片截取高度
        startActivityForResult(intent, requestCodeCrop)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: camera OK (1005) starts a crop of photoUri; crop OK (1004) uploads the local
        // file. A missing camera URI or a missing gallery Intent counts as an upload failure.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeCamera) {
                photoUri?.let {
                    sendCropImgIntent(it)
                }?:onUploadFailed()
            } else if (requestCode == requestCodePickImage) {
                data?.let {
                    sendCropImgIntent(it.data)
                }?:onUploadFailed()
            } else if (requestCode == requestCodeCrop) {
                mIconAvatar.visibility = View.VISIBLE
                viewModel.requestUploadAvatar(mLocalAvatarImagePath, ModifyUserInfoActivity.CROP_IMG_UPLOAD_AVATOR)
            }
        } else {
            // A cancelled crop clears hasAvatar; other cancelled requests leave it as it is.
            if (requestCode == requestCodeCrop) {
                hasAvatar = false
            }
        }
    }

    /**
     * Clears the gate and shows a toast; the button state is not redrawn here.
     */
    private fun onUploadFailed() {
        hasAvatar = false
        ToastUtils.showToast(R.string.upload_pic_failure)
    }

    private fun showTakePhotoDlg() {
        // One dialog is created and reused; a second show while it is visible is skipped.
        if (takePhotoDlg == null) {
            takePhotoDlg = PicImageDialog(this)
        }
        takePhotoDlg?.run {
            if(isShowing) return
        }
        takePhotoDlg?.show()
    }

    private fun updateNextBtn() {
        if (hasAvatar) {
            nextStep?.setStateView(RoarNextStepView.ENABLE_STATE)
        } else {
            nextStep?.setStateView(RoarNextStepView.DISABLE_STATE)
        }
    }

    override fun onDataChanged(key: IssueKey, value: Any?) {
        if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY) {
            pickImageFromGallery()
        } else if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA) {
            pickImageFromCamera()
        } else if (key == IssueKey.ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS) {
            finish()
        }else if(key == IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY){
            // The value must be a non-null Boolean; false means connectivity was lost, so the
            // network dialog is shown.
            if(!(value as Boolean)){
                NetworkChangeManager.showNetworkChangeDlg(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        maiDianFlag = true
        // A new Handler on the main thread runs the check two seconds after each resume; it is
        // skipped if onStop came first.
        Handler().postDelayed(StepViewCheckTask(),2000L)
    }

    override fun onStop() {
        super.onStop()
        maiDianFlag = false
    }
    internal inner class StepViewCheckTask : Runnable{
        override fun run() {
            if(maiDianFlag){
                checkStepView()
            }
        }
    }
    internal inner class CompleteHeadPicClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            if (EasyPermissions.hasPermissions(this@CompleteHeadPicActivity, *permissions)) {
                showTakePhotoDlg()
            } else {
                // Uses request code 100 and the rationale text shown to the user; the result
                // returns through the base class, for example via onPermissionsReady.
                EasyPermissions.requestPermissions(this@CompleteHeadPicActivity, "需要相机权限", 100, *permissions)
            }
        }
    }
    internal inner class HeadPicChangedObserver : Observer<Boolean>{
        override fun onChanged(value: Boolean?) {
            // Only an explicit true enables the step; false or null is treated as a failed upload.
            if (value == true) {
                hasAvatar = true
                updateNextBtn()
            } else {
                onUploadFailed()
            }
        }
    }
    internal inner class CompleteHeadPicObserver : Observer<Boolean>{
        override fun onChanged(value: Boolean?) {
            // A null result counts as invalid: hasAvatar is cleared, the button is disabled and
            // the error tip is shown.
            hasAvatar = value ?: false
            updateNextBtn()
            showErrTips(!hasAvatar)
        }
    }
    fun showErrTips(isShow:Boolean){
        if(isShow){
            errTips?.visibility = View.VISIBLE
            errTips?.text = getString(R.string.head_pic_invalid_tips)
        }else{
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // it toggles.
            errTips?.visibility = View.INVISIBLE
            errTips?.text = ""
        }
    }

    /**
     * 检测步骤条
     */
    fun checkStepView(){
        tvStep1?.visibility = View.VISIBLE
    }
    internal inner class StopLoadingRunnable : Runnable{
        override fun run() {
            nextStep?.stopLoading()
        }
    }
    // 跳转下一步
    fun goNextStep() {
        // The loading state ends half a second after the next screen starts. This screen stays
        // open until the finish key arrives or back is pressed.
        nextStep?.postDelayed(StopLoadingRunnable(), 500L)
        startActivity(Intent(this, CompleteNickNameActivity::class.java))
    }
}
