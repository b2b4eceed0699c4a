/*
 * Collects the profile details a new user must set after registering: nickname, sex and avatar.
 * Then it enables the button that leaves the page only once all of them are valid. Avatar changes
 * go through a chain: the picker dialog raises a camera or gallery event through ObserverCenter,
 * and the activity starts the matching intent. That result is sent to CropImageActivity, and the
 * cropped file at mLocalAvatarImagePath is uploaded through FinishUserInfoViewModule. View-model
 * LiveData, text edits and sex taps all end in checkoutGoMain, which recomputes the button state
 * from the shared fields.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renranex.roar.config.CacheConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.result.UserNameConfig
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.jchat.PicImageDialog
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.BitmapUtils
import com.renranex.roar.utils.ConstantUtils
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_new_register_information_perfection.*
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import unnamed.ActivityFlag
import unnamed.AndroidVersion
import com.renranex.roar.ui.main.MainActivity

/**
 * Description: 注册后信息完善页面
 */
@ActivityFlag(false)
class NewRegisterInformationPerfectionActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver {

    /**
     * The request codes are distinct, so onActivityResult can tell camera, gallery and crop
     * results apart.
     */
    private val permissionRequestCode = 1
    private val galleryRequestCode = 1003
    private val cropRequestCode = 1004
    private val cameraRequestCode = 1005
    /**
     * Only ever set to permissionRequestCode in this class, so the check in onPermissionsReady
     * passes whenever it runs.
     */
    private var permissionState = permissionRequestCode // 获取权限状态
    /**
     * Passed unchanged to requestUploadAvatar; nothing here assigns another value.
     */
    private var uploadType = 1
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Lazy, so the user id is read on first use, in sendCropImgIntent or at the crop result, not
     * at construction. Crop output and upload input share this one path.
     */
    val mLocalAvatarImagePath by lazy { String.format(ConstantUtils.LOCAL_AVATAR_IMAGE_PATH_FORMAT, UserHelper.getUserId().toString() + "_self") }
    /**
     * When true, checkoutGoMainStatus keeps goMain disabled whatever the other fields hold.
     */
    internal var headPicInvalid = false
    private var picImageDialog: PicImageDialog? = null
    /**
     * 0 means not chosen yet, 1 is the man button and 2 the woman button; only values above 0
     * count as chosen.
     */
    internal var sex = 0
    /**
     * Kept across the camera round trip because onActivityResult reads it to find the photo.
     */
    private var cameraImageUri: Uri? = null

    override fun providerVMClass(): Class<FinishUserInfoViewModule>? {
        return FinishUserInfoViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_register_information_perfection
    }

    /**
     * Opens the picker dialog only when both permissions are held; without them nothing is shown.
     */
    override fun onPermissionsReady() {
        if (permissionState == permissionRequestCode) {
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                showTakePhotoDlg()
            }
        }
    }

    override fun initData() {
        // Both registrations are undone in onDestroy; onDataChanged handles the two keys
        // registered here.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA, this)
        initPhotoError()
        viewModel.finishSuccess2.observe(this, RegisterPerfectionObserver<Any>(this))
        // A failed upload keeps the current avatar image, but the button state is still rechecked.
        viewModel.uploadAvatarSuccess.observe(this, RegisterAvatarObserver(this))
        viewModel.errMsg.observe(this, androidx.lifecycle.Observer {
            ToastUtils.showToast(it)
        })
        // The emitted value is inverted: true clears headPicInvalid and false sets it, and either
        // way the button state is recomputed.
        viewModel.headPicInvalid.observe(this, Observer {
            headPicInvalid = !it
            checkoutGoMain()
        })
    }

    override fun initView() {
        mMyAvatar.setOnClickListener {
            permissionState = permissionRequestCode
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Below Android M, permissions are granted at install time, so the dialog path is
            // taken directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (EasyPermissions.hasPermissions(this@NewRegisterInformationPerfectionActivity, *permissions)) {
                    onPermissionsReady()
                } else {
                    EasyPermissions.requestPermissions(this@NewRegisterInformationPerfectionActivity, "拍照和访问文件时需要开启拍照和读写SD卡权限", permissionRequestCode, *permissions)
                }
            } else {
                onPermissionsReady()
            }
        }
        goMain.setOnClickListener(RegisterFinishClickListener(this))
        // Only onTextChanged acts. It shows the clear button for non-empty text and rechecks
        // goMain on every edit.
        editSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    clearBtn.visibility = View.GONE
                } else {
                    clearBtn.visibility = View.VISIBLE
                }
                checkoutGoMain()
            }
        })
        clearBtn.setOnClickListener {
            // Clearing fires onTextChanged again, which hides the button and disables goMain.
            editSearch.text.clear()
        }
        register_tv_man.setOnClickListener {
            setSex(1)
        }
        register_tv_woman.setOnClickListener {
            setSex(2)
        }
        // Runs after the listeners are attached, so the prefilled text and sex also update the
        // button state.
        setDefaultData()
    }

    /**
     * Called from initData, before any camera intent can be started.
     */
    private fun initPhotoError() {
        var builder: StrictMode.VmPolicy.Builder? = null
        if (Build.VERSION.SDK_INT >= 9) {
            builder = StrictMode.VmPolicy.Builder()
        }
        if (builder != null) {
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.setVmPolicy(builder.build())
            }
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure()
            }
        }
    }

    private fun onUploadFailed() {
        ToastUtils.showToast(R.string.upload_pic_failure)
    }

    private fun pickImageFromCamera() {
        try {
            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val fileName = CacheConfig.getCacheFolderPath() + File.separator + ".temp.jpg"
            // From Android Q on, the output Uri comes from BitmapUtils; earlier versions use a
            // file Uri to one fixed cache file that each shot overwrites.
            cameraImageUri = if (AndroidVersion.isAndroidQ()) BitmapUtils.createImagePathUri(this) else Uri.fromFile(File(fileName))

            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(openCameraIntent, cameraRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持截图功能!")
        }
    }

    private fun pickImageFromGallery() {
        try {
            val openAlbumIntent = Intent(Intent.ACTION_PICK, null)
            openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(openAlbumIntent, galleryRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持相册功能!")
        }
    }

    private fun sendCropImgIntent(uri: Uri?) {
        val intent = Intent(applicationContext, CropImageActivity::class.java)
        intent.putExtra("input", uri)
        // The crop screen writes its result to this path, which the crop branch of
        // onActivityResult then uploads.
        intent.putExtra("output", mLocalAvatarImagePath)
        intent.putExtra("width", 160)
        intent.putExtra("height", 166)
        startActivityForResult(intent, cropRequestCode)
    }

    private fun setDefaultData() {
        try {
            // Third-party sign-ins are prefilled from the stored user. If getUserInfo returns
            // null, the fields stay empty and goMain stays disabled. Other sign-ins get a default
            // avatar URL and a fetched random name.
            if (intent!= null && intent.getBooleanExtra("ThirdParty", false)) {
                val user = UserHelper.getUserInfo()
                if (user != null) {
                    viewModel.avatarUrl = user.avatar
                    editSearch.setText(user.nickname)
                    ImageRequestUtils.requestImage(mMyAvatar, user.avatar, R.drawable.default_user_bg)
                    setSex(user.sex)
                    checkoutGoMain()
                }
            } else {
                viewModel.avatarUrl = "https://img.avatar-cdn.example/head/1@3x.png"
                ImageRequestUtils.requestImage(mMyAvatar, viewModel.avatarUrl, R.drawable.default_user_bg)
                setRandomName()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setRandomName() {
        // The name list arrives asynchronously through RegisterNameCallback, so the field can be
        // empty until the callback runs.
        FlintRepository.instance.getFlintPublicList().enqueue(RegisterNameCallback(this))
    }

    fun setSex(sex: Int) {
        this.sex = sex
        // Any value other than 1 highlights the woman button, including 0. For example, a
        // third-party user with sex 0 sees the woman button highlighted, yet sex > 0 fails and
        // goMain stays disabled.
        if (sex == 1) {
            register_tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_7096ff))
            register_tv_man.setBackgroundResource(R.drawable.shape_bg_radius_8p_7096ff)

            register_tv_woman.setTextColor(ContextCompat.getColor(this, R.color.color_a8a8a8))
            register_tv_woman.setBackgroundResource(R.drawable.shape_bg_radius_8p_e8e8e8)
        } else {
            register_tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_a8a8a8))
            register_tv_man.setBackgroundResource(R.drawable.shape_bg_radius_8p_e8e8e8)

            register_tv_woman.setTextColor(ContextCompat.getColor(this, R.color.color_fb779d))
            register_tv_woman.setBackgroundResource(R.drawable.shape_bg_radius_8p_fb779d)
        }
        checkoutGoMain()
    }

    fun checkoutGoMain() {
        goMain.isEnabled = checkoutGoMainStatus()
    }

    fun checkoutGoMainStatus(): Boolean {
        // All four checks must pass. A nickname of spaces trims to empty and fails. "Ann" with an
        // avatar URL, sex 2 and headPicInvalid false enables the button.
        return (editSearch.text.trim().isNotEmpty()) && (!TextUtils.isEmpty(viewModel.avatarUrl)) && (sex > 0) && !headPicInvalid
    }

    fun showRandomName(bean: UserNameConfig?) {
        if (bean != null) {
            val prefixsNames = bean.prefixsNames
            val suffixsNames = bean.suffixsNames
            // Both lists must be non-empty, or the current text is kept. With prefixes [A, B] and
            // suffixes [x], a shuffled pick yields "Ax" or "Bx".
            if (!prefixsNames.isNullOrEmpty() && !suffixsNames.isNullOrEmpty()) {
                editSearch.setText("${prefixsNames.shuffled().first()}${suffixsNames.shuffled().first()}")
            }
        }
    }

    private fun showTakePhotoDlg() {
        // One dialog instance is reused, and a second tap while it is showing does nothing.
        if (picImageDialog == null) {
            picImageDialog = PicImageDialog(this)
        }
        if (picImageDialog?.isShowing == true) {
            return
        }
        picImageDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request, including a cancelled crop, which
        // leaves the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when {
                // The camera writes to the EXTRA_OUTPUT Uri, so the stored cameraImageUri is used
                // instead of the returned intent.
                requestCode == cameraRequestCode -> {
                    if (cameraImageUri != null) {
                        sendCropImgIntent(cameraImageUri)
                    } else {
                        onUploadFailed()
                    }
                }
                requestCode == galleryRequestCode -> {
                    if (data != null) {
                        sendCropImgIntent(data.data)
                    } else {
                        onUploadFailed()
                    }
                }
                requestCode == cropRequestCode -> {
                    // Upload success and failure are reported back through the uploadAvatarSuccess
                    // and errMsg LiveData observed in initData.
                    viewModel.requestUploadAvatar(mLocalAvatarImagePath, uploadType)
                }
            }
        }
    }

    /**
     * 观察者接收进入相册事件
     * 接收拍照事件
     */
    override fun onDataChanged(key: IssueKey, obj: Any?) {
        if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY) {
            pickImageFromGallery()
        } else if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA) {
            pickImageFromCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the two addObserver calls in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }
}
