/*
 * Lets the signed-in user edit their profile: avatar, nickname, signature, gender, birthday, city,
 * voice clip and a photo wall of up to five pictures. The screen is filled from
 * UserHelper.getUserInfo() on each resume. Edits go through dialogs, pickers and child activities
 * whose results come back through onActivityResult, ObserverCenter events and listener helper
 * classes that call back into this activity. Uploads and profile updates go to
 * FinishUserInfoViewModule, whose LiveData results are observed from initData. The photo wall is
 * shared state: picWallPhotos feeds the adapter, photosSize runs parallel to it by index, and the
 * adapter's map tracks upload status per path.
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

import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.TimePickerView
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.config.CacheConfig
import com.renranex.roar.entity.Message
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.adapter.ModifyUserPhotoWallAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.GenderSelectDialog
import com.renranex.roar.ui.dialog.ModifyNickDialog
import com.renranex.roar.ui.dialog.ModifySignDialog
import com.renranex.roar.ui.jchat.PicImageDialog
import com.renranex.roar.ui.viewmodule.FinishUserInfoViewModule
import com.renranex.roar.utils.BitmapUtils
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.TmpImagePaths
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.city.CityDataManager
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.modify_info.*

import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import unnamed.AndroidVersion
import unnamed.PhotoSelector

class ModifyUserInfoActivity : KotlinBaseViewModelActivity<FinishUserInfoViewModule>(), DataObserver {

    companion object {
        /**
         * Default and only handled value of imgUploadType; sendCropImgIntent launches the crop
         * step only when the type equals this.
         */
        val CROP_IMG_UPLOAD_AVATOR = 1
    }

    /**
     * Request codes for child activities, matched in onActivityResult; the multi-photo selector
     * uses the literal 17 instead.
     */
    private val requestPickGallery = 1003
    private val requestCropImage = 1004
    private val requestCamera = 1005
    private val requestRecordSound = 1006

    /**
     * Needed in full by handlePermissionsGranted before the multi-photo selector opens, while the
     * take-photo dialog only needs cameraReadPerms.
     */
    private val cameraStorePerms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal val recordPerms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal val cameraReadPerms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * permsType picks which branch runs in the permission callbacks; permsPhoto is 0, so it
     * differs from both permsCamera (1) and permsRecord (2).
     */
    internal val permsCamera = 0x01
    internal val permsRecord = 0x02
    internal var permsType = permsCamera
    internal var permsPhoto = 0

    internal var nickDlg: ModifyNickDialog? = null
    private var genderDlg: GenderSelectDialog? = null
    internal var signDlg: ModifySignDialog? = null
    private var takePhotoDlg: PicImageDialog? = null

    /**
     * Lazy, so the user id is read on first use and the crop output path and the later upload path
     * are the same string.
     */
    internal val mLocalAvatarImagePath: String by lazy {
        String.format(TmpImagePaths.LOCAL_AVATAR_IMAGE_PATH_FORMAT, "${UserHelper.getUserId()}_self")
    }

    /**
     * picWallUrls holds only remote URLs from the profile, while picWallPhotos is the adapter's
     * list: URLs, newly picked local paths, and a trailing "add" entry while fewer than five
     * photos are present.
     */
    internal var picWallUrls = mutableListOf<String>()
    internal var imgUploadType = CROP_IMG_UPLOAD_AVATOR
    private var voiceUrl: String? = ""
    private var placeholderText = ""

    var previewList = ArrayList<String>()
    var picWallPhotos = mutableListOf<String>()
    /**
     * Parallel to picWallPhotos by index; setSelectPhotos rebuilds it so picWallPhotos[i] and
     * photosSize[i] describe the same item.
     */
    var photosSize = mutableListOf<Int>() // 照片大小
    var adapter: ModifyUserPhotoWallAdapter? = null

    // 临时拍照图片路径
    private var cameraImageUri: Uri? = null

    /**
     * Built once on first use; the chosen date is handled by BirthdayPickerListener.
     */
    private val timePickerView: TimePickerView? by lazy {
        TimePickerView.Builder(this, BirthdayPickerListener(this)).apply {
            // 时间选择器
            val internationalTimePicker = this
            //设置选择类型
            internationalTimePicker.setType(booleanArrayOf(true, true, true, false, false, false))
            //设置[取消]文字
            internationalTimePicker.setCancelText("取消")
            //设置[确定]文字
            internationalTimePicker.setSubmitText("确定")
            //是否显示文字
            internationalTimePicker.isCenterLabel(false)
            //设置可见时间
            val cl1 = Calendar.getInstance()
            // Calendar months are 0-based, so month 0 is January of 1940, the earliest selectable
            // day.
            cl1.set(1940, 0, 1)
            val cl2 = Calendar.getInstance()
            // Latest selectable day is one day before today, eighteen years back; on the 1st of a
            // month day 0 rolls back to the previous month's last day, because the default
            // Calendar is lenient.
            cl2.set(
                Calendar.getInstance().get(Calendar.YEAR) - 18,
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
            )
            internationalTimePicker.setRangDate(cl1, cl2)
        }.build()
    }

    /**
     * 1 or 2 as set by setGenger; 0 until a profile value arrives.
     */
    private var mGender: Int = 0

    /**
     * Read and cleared in onResume so that exactly one resume skips reloading the profile.
     */
    internal var startSelectPic = false
    internal var hasAvatar = false
    private var hasUserInfo = false
    internal var hasBirthday = false
    internal var hasCity = false
    private var genderSet = false

    /**
     * Binds the four view-model results to this activity's lifecycle, so observers stop when it is
     * destroyed.
     */
    override fun initData() {
        initPhotoError()
        viewModel.run {
            finishSuccess.observe(this@ModifyUserInfoActivity, ModifyInfoObserver)
            uploadAvatarSuccess.observe(this@ModifyUserInfoActivity, ModifyUserInfoAvatarObserver<Any>(this@ModifyUserInfoActivity))
            errMsg.observe(this@ModifyUserInfoActivity, ToastMessageObserver)
            uploadSuccess.observe(this@ModifyUserInfoActivity, ModifyUserInfoStatusObserver(this@ModifyUserInfoActivity))
        }
    }

    /**
     * Installs a VM policy built from a fresh builder, replacing whatever policy the process had
     * before.
     */
    private fun initPhotoError() {
        // 放宽 VmPolicy，允许以 file:// Uri 调用相机拍照
        val builder =
            if (Build.VERSION.SDK_INT >= 9) StrictMode.VmPolicy.Builder()
            else null
        if (builder != null) {
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.setVmPolicy(builder.build())
            }
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure()
            }
        }
    }

    private fun initViews() {
        // Five columns with scrolling turned off in both directions, so up to five photos sit in a
        // single row inside the page's own layout.
        val layoutManager = object : GridLayoutManager(this@ModifyUserInfoActivity, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        rvPhotos.layoutManager = layoutManager
        adapter = ModifyUserPhotoWallAdapter()
        adapter?.imgOnClick = PhotoWallCallbackImpl(this@ModifyUserInfoActivity)
        rvPhotos.adapter = adapter
        // With no cached profile nothing is filled, the photo wall stays empty and all the has*
        // flags keep their values.
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            mNameTv.text = userInfo.nickname
            hasUserInfo = true
            if (!TextUtils.isEmpty(userInfo.avatar)) {
                ImageLoadHelper.imageUrlImageViewUserProfile(userInfo.avatar, mIconAvatar)
                mIconAvatar.visibility = View.VISIBLE
                hasAvatar = true
            }
            // When province equals city the city is left out, e.g. a province "X" with city "X"
            // and area "Y" shows "X Y".
            if (!TextUtils.isEmpty(userInfo.address.area)) {
                if (userInfo.address.province == userInfo.address.city) {
                    mCityTv.text = "${userInfo.address.province} ${userInfo.address.area}"
                } else {
                    mCityTv.text = "${userInfo.address.province} ${userInfo.address.city} ${userInfo.address.area}"
                }
            } else {
                mCityTv.text = "${userInfo.address.province} ${userInfo.address.city}"
            }
            // With neither province nor city the text is a lone space, which trims to empty and
            // leaves hasCity false.
            hasCity = !TextUtils.isEmpty(mCityTv.text.trim().toString())
            if (!TextUtils.isEmpty(userInfo.birthday)) {
                mBirthTv.text = userInfo.birthday
            } else {
                // Fallback in the "year-month-day" form that showModifyBirthdayDialog splits on
                // "-", so hasBirthday is true whenever a profile exists.
                mBirthTv.text = "1995-1-1"
            }
            hasBirthday = true
            viewModel.avatarUrl = userInfo.avatar
            setGenger(userInfo.sex)
            if (userInfo.isHasPerfected) {
                genderArrow.visibility = View.INVISIBLE
            } else {
                genderArrow.visibility = View.VISIBLE
            }
            mSignTv.text = userInfo.sign
            picWallUrls.clear()
            picWallPhotos.clear()
            // Example: three profile URLs give four items, the three URLs plus "add"; five URLs
            // give five items and no add slot.
            if (userInfo.pic_urls.isNullOrEmpty()) {
                picWallPhotos.add("add")
            } else {
                picWallUrls.addAll(userInfo.pic_urls)
                picWallPhotos.addAll(userInfo.pic_urls)
                if (userInfo.pic_urls.size < 5) {
                    picWallPhotos.add("add")
                }
            }
            adapter?.setNewData(picWallPhotos)
            if (!TextUtils.isEmpty(userInfo.voice_url)) {
                mSoundTv.text = "已录制"
                mSoundTv.hint = ""
                voiceUrl = userInfo.voice_url
            }
        }
    }

    /**
     * Each registration here is matched by removeObserver in onDestroy.
     */
    override fun initView() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_DELETE_VOICE_SUCCESS, this)

        initViews()
        mBackBtn.setOnClickListener(ModifyUserInfoBackClickListener(this))
        viewMyPhotoCard.setOnClickListener(PhotoCardClickListener(this))
        soundLayout.setOnClickListener(PermissionClickListener(this))
        nameLayout.setOnClickListener(NickClickListener(this))
        signLayout.setOnClickListener(ModifyUserInfoSignClickListener(this))
        genderLayout.setOnClickListener(GenderClickListener(this))
        selectAvatar.setOnClickListener(AvatarPickClickListener(this))
        birthdayLayout.setOnClickListener(BirthdayClickListener(this))
        cityLayout.setOnClickListener(ModifyLocationClickListener(this))
        mEnterBtn.setOnClickListener(SaveInfoClickListener(this))
    }

    // 照片墙末尾没有添加项时补上
    fun checkPhotos() {
        if ("add" != picWallPhotos[picWallPhotos.size - 1]) {
            picWallPhotos.add(picWallPhotos.size, "add")
        }
    }

    /**
     * Only shows the progress dialog; nothing here sends data.
     */
    fun saveInfo() {
        ToastUtils.showProgressDialog(this@ModifyUserInfoActivity, getString(R.string.waiting))
    }

    /**
     * Clearing hasAvatar marks the avatar as missing again after a failed camera or gallery
     * result.
     */
    private fun onUploadFailed() {
        hasAvatar = false
        ToastUtils.showToast(R.string.upload_pic_failure)
    }

    // 裁剪选中的头像图片
    private fun sendCropImgIntent(resource: Uri?) {
        // Other upload types do nothing, so no crop result and no upload follow for them.
        if (imgUploadType == CROP_IMG_UPLOAD_AVATOR) {
            val cropImgIntent = Intent(
                applicationContext,
                CropImageActivity::class.java
            )
            cropImgIntent.putExtra("input", resource)
            cropImgIntent.putExtra(
                "output",
                mLocalAvatarImagePath
            )
            // Requested crop output size in pixels, read by CropImageActivity along with the input
            // Uri and output path.
            cropImgIntent.putExtra("width", 160)
            cropImgIntent.putExtra("height", 166)
            startActivityForResult(cropImgIntent, requestCropImage)
        }
    }

    /**
     * Any value other than 1, including 0, is stored as 2, and genderSet becomes true in both
     * branches.
     */
    fun setGenger(next: Int) {
        if (next == 1) {
            genderSet = true
            mGender = 1
            mEditGenderTv.text = "男"
        } else {
            genderSet = true
            mGender = 2
            mEditGenderTv.text = "女"
        }
    }

    override fun providerVMClass(): Class<FinishUserInfoViewModule>? {
        return FinishUserInfoViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.modify_info
    }

    /**
     * Runs on the selector's result; a missing extra throws inside the try and is only printed,
     * leaving the list partly changed.
     */
    private fun setSelectPhotos(data: Intent) {
        try {
            // Drops the last slot, which is the "add" entry whenever the wall held fewer than five
            // items.
            picWallPhotos.removeAt(picWallPhotos.size - 1)
            // One entry per existing item, all set to 5242001, so the sizes appended next line up
            // with the new paths by index.
            photosSize = MutableList(picWallPhotos.size) { 5242001 }
            picWallPhotos.addAll(data.getStringArrayListExtra("select_result"))
            photosSize.addAll(data.getIntegerArrayListExtra("select_result_size"))

            // Example: two URLs plus two picks give four items and an "add" slot; two URLs plus
            // three picks give five and none.
            if (picWallPhotos.size < 5) {
                picWallPhotos.add(picWallPhotos.size, "add")
            }
            adapter?.notifyDataSetChanged()
            for (i in picWallPhotos.indices) {
                // The "add" entry is always last, so reaching it ends the scan.
                if ("add" == picWallPhotos[i]) {
                    return
                }
                var url = picWallPhotos[i]
                if (!url.startsWith("https://")) {
                    var uploadPublishStatus = adapter?.map?.get(picWallPhotos[i])
                    // The adapter map is keyed by path, so a path already tracked is not uploaded
                    // again when the list is scanned later.
                    if (uploadPublishStatus == null) {
                        uploadPublishStatus = UploadPublishStatus()
                        uploadPublishStatus.url = picWallPhotos[i]
                        uploadPublishStatus.position = 1
                        adapter?.map?.put(picWallPhotos[i], uploadPublishStatus)
                        // Items with no size entry fall back to the same 5242001 constant.
                        var size =
                            when (i) {
                                in 0 until photosSize.size -> photosSize[i]
                                else -> 5242001
                            }
                        url = picWallPhotos[i]
                        viewModel.requestUploadFile(
                            url,
                            "PIC_URL_WITH_SHUMEI_CHECK",
                            "图片",
                            picWallPhotos[i],
                            size,
                            this@ModifyUserInfoActivity
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses one dialog, does nothing if it is already showing, and preselects the current
     * mGender.
     */
    fun showGenderDlg() {
        if (genderDlg == null) {
            genderDlg = GenderSelectDialog(this)
        }
        if (genderDlg?.isShowing == true) {
            return
        }
        genderDlg?.setGenger(mGender)
        genderDlg?.setOnDismissListener(GenderDismissListener(this))
        genderDlg?.show()
    }

    private fun showImageSelector() {
        try {
            var uploadingCount = picWallUrls.size

            // Free slots are five minus profile URLs minus map entries whose position is 2; e.g.
            // two URLs and one such entry leave two.
            val size = 5 - uploadingCount - (adapter?.map?.values?.filter {
                it.position == 2
            }?.size ?: 0)
            PhotoSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(if (size in 1..5) size else 5)
                .canPreview(false)
                .setAllPhoto(true)
                .setDialogStyle(true)
                .setDialogNavigationBarHeight(ScreenUtil.getNavigationBarHeight2(this))
                .start(this, 17)
            // Posts the flag runnable half a second after the selector is launched; any exception
            // here is swallowed.
            Handler().postDelayed(ModifyUserInfoFlagRunnable(this), 500)
        } catch (e: Exception) {

        }
    }

    fun showModifyBirthdayDialog() {
        KeyboardUtils.hideSoftInput(this)
        timePickerView?.run {
            try {
                val birth = mBirthTv.text.toString()
                if (birth != null) {
                    var birthArr = birth.split("-")
                    val cl = Calendar.getInstance()
                    // Months are shifted by one because Calendar is 0-based, e.g. "1995-1-1"
                    // becomes (1995, 0, 1).
                    cl.set(Integer.parseInt(birthArr[0]), Integer.parseInt(birthArr[1]) - 1, Integer.parseInt(birthArr[2]))
                    setDate(cl)          //设置日期
                }
            } catch (e: Exception) {
                // Text that is non-numeric or has fewer than three parts throws and lands here, so
                // the picker opens on 1 January 1995.
                val cl = Calendar.getInstance()
                cl.set(1995, 1 - 1, 1)
                setDate(cl)          //设置日期
            }
        }
        timePickerView?.show()
    }

    fun showModifyLocationDialog() {
        KeyboardUtils.hideSoftInput(this)
        // City data is loaded through a callback; the choice is handled by CityNameCallbackImpl.
        CityDataManager.getInstance().getAllCity(this, CityNameCallbackImpl(this))
    }

    fun showNickDlg() {
        if (nickDlg == null) {
            nickDlg = ModifyNickDialog(this)
        }
        if (nickDlg?.isShowing == true) {
            return
        }
        // Prefilled with the trimmed nickname now on screen, so edits in the dialog start from
        // what the user sees.
        nickDlg?.nick = mNameTv.text.trim().toString()
        nickDlg?.setOnDismissListener(ModifyUserInfoDismissListener(this))
        nickDlg?.show()
    }

    fun showSignDlg() {
        if (signDlg == null) {
            signDlg = ModifySignDialog(this)
        }
        if (signDlg?.isShowing == true) {
            return
        }
        // Same pattern as the nickname dialog: one instance, skipped while showing, prefilled from
        // the displayed signature.
        signDlg?.setSign(mSignTv.text.trim().toString())
        signDlg?.setOnDismissListener(ModifyUserInfoSignDismissListener(this))
        signDlg?.show()
    }

    private fun showTakePhotoDlg() {
        if (takePhotoDlg == null) {
            this.takePhotoDlg = PicImageDialog(this)
        }
        if (takePhotoDlg?.isShowing == true) {
            return
        }
        takePhotoDlg?.show()
    }

    fun startMyAlbum(picWallUrls: MutableList<String>?, position: Int) {
        val starGalleryIntent = Intent(this, StarGalleryActivity::class.java)
        starGalleryIntent.putExtra("page_index", position)
        starGalleryIntent.putStringArrayListExtra(
            "star_photo_list",
            picWallUrls as java.util.ArrayList<String?>
        )
        startActivity(starGalleryIntent)
    }

    /**
     * Only the permsPhoto branch exists, and it needs both camera and write-storage permission
     * before opening the selector.
     */
    override fun handlePermissionsGranted(perms: MutableList<String>) {
        when (permsType) {
            permsPhoto -> {
                if (perms.containsAll(cameraStorePerms.toList())) {
                    showImageSelector()
                }
            }
        }
    }

    /**
     * Camera opens the take-photo dialog; record starts RecordSoundActivity with the current voice
     * URL so an existing clip is handed over.
     */
    override fun onPermissionsReady() {
        when (permsType) {
            permsCamera -> {
                if (EasyPermissions.hasPermissions(this@ModifyUserInfoActivity, *cameraReadPerms)) {
                    showTakePhotoDlg()
                }
            }
            permsRecord -> {
                if (EasyPermissions.hasPermissions(this@ModifyUserInfoActivity, *recordPerms)) {
                    startActivityForResult(
                        Intent(this@ModifyUserInfoActivity, RecordSoundActivity::class.java).apply {
                            putExtra(RecordSoundActivity.getINTENT_KEY_VOICE_URL(), voiceUrl)
                        },
                        requestRecordSound
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, so a cancelled camera, crop or recording
        // changes nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    requestRecordSound -> {
                        // A missing extra stores null, and that null is still sent as the new
                        // voice URL.
                        voiceUrl = data?.getStringExtra("VOICE_URL") ?: null
                        mSoundTv.text = "已录制"
                        mSoundTv.hint = ""
                        viewModel.updateUserInfo(UpdateUserInfoType.VOICE_URL, voiceUrl)
                    }
                    requestCamera -> {
                        // The camera writes to the Uri fixed before launch, so this stored value,
                        // not the result intent, locates the photo.
                        val uri = cameraImageUri
                        if (uri != null) {
                            sendCropImgIntent(uri)
                        } else {
                            onUploadFailed()
                        }
                    }
                    requestPickGallery -> {
                        // A null result intent counts as a failed pick.
                        data?.apply {
                            sendCropImgIntent(this.data)
                        } ?: onUploadFailed()
                    }
                    requestCropImage -> {
                        // Uploads the file written by CropImageActivity at the shared lazy path.
                        viewModel.requestUploadAvatar(
                            mLocalAvatarImagePath,
                            imgUploadType
                        )
                        if (imgUploadType == CROP_IMG_UPLOAD_AVATOR) {
                            mIconAvatar.visibility = View.VISIBLE
                        }
                    }
                    17 -> if (data != null) setSelectPhotos(data)
                }
            }
        }
    }

    /**
     * Keys are compared by reference, so only these exact IssueKey instances are acted on.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY) {
            pickImageFromGallery()
        } else if (key === IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA) {
            pickImageFromCamera()
        } else if (key === IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this@ModifyUserInfoActivity)
        } else if (key === IssueKey.ISSUE_KEY_DELETE_VOICE_SUCCESS) {
            voiceUrl = ""
            mSoundTv.text = ""
            mSoundTv.hint = "请录制你的声音"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * The profile is reread and the photo wall rebuilt on every resume except the one after the
     * selector, which would otherwise reset the freshly picked photos.
     */
    override fun onResume() {
        super.onResume()
        if (!startSelectPic) {
            initViews()
        } else {
            startSelectPic = false
        }
    }

    /**
     * 从相机获取图片
     */
    fun pickImageFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val path = CacheConfig.getCacheFolderPath() + File.separator + ".temp.jpg"
            // On Android Q and later the Uri comes from BitmapUtils; older versions use a file Uri
            // to a fixed ".temp.jpg" in the cache folder, overwritten by each capture.
            cameraImageUri = if (AndroidVersion.isAndroidQ()) {
                BitmapUtils.createImagePathUri(this)
            } else {
                Uri.fromFile(File(path))
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(intent, requestCamera)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持截图功能!")
        }
    }

    /**
     * 从相册中获取图片
     */
    fun pickImageFromGallery() {
        try {
            // Asks for any image from external media; the chosen item's Uri comes back as the
            // result intent's data.
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            startActivityForResult(intent, requestPickGallery)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持相册功能!")
        }
    }
}
