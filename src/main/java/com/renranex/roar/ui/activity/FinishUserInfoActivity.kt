/*
 * Runs the profile-completion screen, where a new user must set an avatar and a name before the
 * enter button unlocks. initView fills the titles and any stored avatar, then registers for the
 * gallery and camera keys on ObserverCenter. onDataChanged starts the matching picker, and
 * onActivityResult sends camera or gallery images to CropImageActivity. The cropped file at
 * mLocalAvatarImagePath is then handed to the view model for upload. hasAvatar and hasName gate
 * the enter button through updateNextBtn, which runs after each change to them in this class, and
 * the observers are removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.config.CacheConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.result.UserNameConfig
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.jchat.PicImageDialog
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.ConstantUtils
import com.renranex.roar.utils.ImageLoader3
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R as HwR
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class FinishUserInfoActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver {
    /**
     * Both permissions must be granted before onPermissionsReady opens the photo dialog.
     */
    val cameraPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    // 从相册选择图片回传标志
    private val PICK_IMAGE_REQUEST = 1003
    // 裁剪图片回传标志
    private val CROP_IMAGE_REQUEST = 1004
    // 从相机拍摄图片回传标志
    private val CAMERA_REQUEST = 1005
    // 本地头像图片地址
    val mLocalAvatarImagePath: String by lazy {
        // This is computed once, on first use, from the current user id. The crop output and the
        // uploaded file therefore share the same path.
        String.format(ConstantUtils.LOCAL_AVATAR_IMAGE_PATH_FORMAT, UserHelper.getUserId().toString() + "_self")
    }

    // 是否有头像
    var hasAvatar = false
    // 是否有名字
    var hasName = false

    private var hasUserInfo = false
    // 性别
    var mGender = 0

    /**
     * Created when first needed and then reused by showTakePhotoDlg.
     */
    private var takePhotoDialog: PicImageDialog? = null
    // 相机照片源地址
    private var tempPhotoUri: Uri? = null


    override fun providerVMClass(): Class<FinishUserInfoViewModule> = FinishUserInfoViewModule::class.java

    override fun getLayoutId(): Int = HwR.layout.finish_info

    /**
     * Does nothing unless both the camera and external-read permissions are held.
     */
    override fun onPermissionsReady() {
        if (EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            showTakePhotoDlg()
        }
    }


    /**
     * The LiveData observers are bound to this activity's lifecycle, so they stop receiving values
     * once it is destroyed.
     */
    override fun initData() {
        initPhotoError()
        this.findViewById<TextView>(R.id.skipBtn).setOnClickListener(FinishUserInfoClickListener(this));
        FlintRepository.flintPublicList.enqueue(FlintPublicCallback(this))

        viewModel.finishSuccess.observe(this, FinishUserInfoSuccessObserver(this))

        viewModel.uploadAvatarSuccess.observe(this,FinishUserInfoAvatarObserver(this))

    }

    override fun initView() {
        // A missing intent or extra falls back to 1, which selects the first wording in each of
        // the two gender texts below.
        mGender = intent?.getIntExtra(GENDER_TYPE, 1) ?: 1
        this.findViewById<ImageView>(R.id.mCloseBtn).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.title1).visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(this.findViewById<TextView>(R.id.title1), View.VISIBLE)
        this.findViewById<TextView>(R.id.title2).visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(this.findViewById<TextView>(R.id.title2), View.VISIBLE)
        UserHelper.getUserInfo()?.let {
            // The name always starts unset, even when user info exists, so the enter button stays
            // disabled until a name is supplied.
            hasName = false

            if (!TextUtils.isEmpty(it.avatar)) {
                // 头像不为空
                val url = it.avatar
                ImageLoader3.requestImage(this.findViewById<RoundImageView>(R.id.mIconAvatar), url, HwR.drawable.default_user_bg)
                this.findViewById<RoundImageView>(R.id.mIconAvatar).visibility = View.VISIBLE
                hasAvatar = true
            }
            // An empty or null stored avatar is still copied into the view model.
            viewModel.avatarUrl = it?.avatar
            hasUserInfo = true
            updateNextBtn()
        }

        this.findViewById<EditText>(R.id.mEditNameTv).addTextChangedListener(FinishUserInfoNameWatcher(this))
        // 返回事件
        this.findViewById<ImageView>(R.id.mCloseBtn).setOnClickListener(FinishUserInfoGoNextListener(this))
        this.findViewById<RelativeLayout>(R.id.selectAvatar).setOnClickListener( FinishUserInfoPermissionListener(this))
        this.findViewById<TextView>(R.id.mEnterBtn).setOnClickListener(FinishUserInfoSubmitClickListener(this));
        // 当前有x个xx等你来撩
        val audienceNum = showRandomCountAudince()
        val sexStr = if (mGender == 1) {
            "小姐姐"
        } else {
            "小哥哥"
        }
        // The prefix "当前有 " is four characters long, so the number starts at index 4. For example,
        // 23456 makes the colour span cover indices 4 to 9.
        val ss = SpannableString("当前有 " + audienceNum + " 个" + sexStr + "等你来撩")

        // The greeting uses the opposite wording from sexStr: gender 1 shows "小姐姐" in the count
        // line and "小哥哥" here.
        val title1 = (if (mGender == 1) "小哥哥" else "小姐姐") + "，欢迎加入陪陪语音"
        this.findViewById<TextView>(R.id.title1).text = title1
        ss.setSpan(ForegroundColorSpan(resources.getColor(HwR.color.color_FE749B)), 4, 4 + audienceNum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.findViewById<TextView>(R.id.title2).text = ss


        // These registrations are paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY, this)
    }

    @SuppressLint("ObsoleteSdkInt", "NewApi")
    private fun initPhotoError() {
        val bb = if (Build.VERSION.SDK_INT >= 9) StrictMode.VmPolicy.Builder() else null
        if (bb != null) {
            if (Build.VERSION.SDK_INT >= 9) android.os.StrictMode.setVmPolicy(bb.build())
            if (Build.VERSION.SDK_INT >= 18) bb.detectFileUriExposure()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are routed onward; a cancelled crop clears hasAvatar, while other
        // cancellations change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                // pickImageFromCamera sets tempPhotoUri before capture starts; if it is null,
                // there is no file to crop.
                if (tempPhotoUri != null) {
                    sendCropImgIntent(tempPhotoUri)
                } else {
                    onUploadFailed()
                }
            } else if (requestCode == PICK_IMAGE_REQUEST) {

                // sendCropImgIntent returns Unit, so onUploadFailed runs only when data itself is
                // null. A null data.data is still passed to the cropper.
                data?.let { sendCropImgIntent(it.data) } ?: onUploadFailed()

            } else if (requestCode == CROP_IMAGE_REQUEST) {
                // 设置头像预览
                this.findViewById<RoundImageView>(R.id.mIconAvatar).visibility = View.VISIBLE
                // Uploads the cropped file as an avatar; hasAvatar is not changed on this path.
                viewModel.requestUploadAvatar(mLocalAvatarImagePath, ModifyUserInfoActivity.CROP_IMG_UPLOAD_AVATOR)
            }
        } else {
            if (requestCode == CROP_IMAGE_REQUEST) {
                hasAvatar = false
                updateNextBtn()
            }
        }
    }

    private fun onUploadFailed() {
        hasAvatar = false
        updateNextBtn()
        ToastUtils.showToast(HwR.string.upload_pic_failure)
    }

    private fun pickImageFromGallery() {
        // Any exception thrown while building or launching the picker is caught, logged and
        // reported with a toast.
        try {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(Intent.createChooser(intent, title), PICK_IMAGE_REQUEST)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持相册功能!")
        }
    }

    fun pickImageFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera writes to one fixed hidden file in the cache folder, so each capture
            // overwrites the last. The Uri is kept for onActivityResult.
            tempPhotoUri = Uri.fromFile(File(CacheConfig.getCacheFolderPath() + File.separator + ".temp.jpg"))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri)
            startActivityForResult(intent, CAMERA_REQUEST)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持截图功能!")
        }
    }

    /**
     * Asks CropImageActivity to crop uri into the local avatar path at 160 by 160; its result
     * returns under CROP_IMAGE_REQUEST.
     */
    private fun sendCropImgIntent(uri: Uri?) {
        val intent = Intent(applicationContext, CropImageActivity::class.java)
        intent.putExtra("input", uri)
        intent.putExtra("output", mLocalAvatarImagePath)
        intent.putExtra("width", 160)
        intent.putExtra("height", 160)
        startActivityForResult(intent, CROP_IMAGE_REQUEST)
    }

    /**
     * Dispatches the two keys registered in initView; the value v is ignored.
     */
    override fun onDataChanged(k: IssueKey, v: Any) {
        if (k == IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY) {
            pickImageFromGallery()
        } else if (k == IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA) {
            pickImageFromCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * 显示随机数量的用户 15000 - 50000
     */
    private fun showRandomCountAudince() = (15000..50000).random()


    /**
     * Fills the name field with one random prefix plus one random suffix; for example, prefixes
     * [A, B] and suffix [x] give Ax or Bx. If config is null or either list is null or empty,
     * nothing changes.
     */
    fun showRandomName(config: UserNameConfig?) {
        if (config != null) {
            val prefixsNames = config.prefixsNames
            val suffixsNames = config.suffixsNames
            if (!prefixsNames.isNullOrEmpty() && !suffixsNames.isNullOrEmpty()) {
                this.hasName = true
                this.findViewById<EditText>(R.id.mEditNameTv).setText(prefixsNames.shuffled().first() + suffixsNames.shuffled().first())
                updateNextBtn()
            }
        }
    }

    /**
     * 显示更换头像dlg
     */
    private fun showTakePhotoDlg() {
        // The dialog is built once and not shown again while visible, so repeated taps open only
        // one dialog.
        if (takePhotoDialog == null) {
            takePhotoDialog = PicImageDialog(this)
        }
        if (this.takePhotoDialog?.isShowing == true) return
        takePhotoDialog?.show()
    }


    /**
     * 更新进入主页按钮状态
     */
    fun updateNextBtn() {
        // Both flags must be true; if either is false, the button is disabled.
        if (hasAvatar && hasName) {
            this.findViewById<TextView>(R.id.mEnterBtn).isEnabled = true
        } else {
            this.findViewById<TextView>(R.id.mEnterBtn).isEnabled = false
        }
    }

    companion object {
        /**
         * Intent extra key for the gender, read in initView.
         */
        private val genderTypeKey = "gender_type";
        val GENDER_TYPE: String
            get() {
                return genderTypeKey;
            }
    }

}
