/*
 * Loads the current room's info through the view model and fills in the edit form with the title,
 * notice, editWlEd text, cover and tag. The save button is enabled only when all five has* flags
 * are true. To change the cover, the user grants camera and storage permissions and then chooses
 * camera or gallery in PicImageDialog. The choice arrives through ObserverCenter in onDataChanged.
 * onActivityResult passes the picked image to CropImageActivity, then uploads the cropped file
 * through requestUploadAvatar, with results coming back through view-model LiveData.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import com.renranex.roar.config.CacheConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.ui.jchat.PicImageDialog
import com.renranex.roar.ui.viewmodule.ModifyRoomVM
import com.renranex.roar.utils.ConstantUtils
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.CategoryView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.modify_room_info.*
import pub.devrel.easypermissions.EasyPermissions

import java.io.File

class ModifyRoomInfoActivity : KotlinBaseViewModelActivity<ModifyRoomVM>() , DataObserver{
    override fun providerVMClass(): Class<ModifyRoomVM>?  = ModifyRoomVM::class.java

    override fun getLayoutId(): Int = R.layout.modify_room_info

    /**
     * The five flags each record whether one required field has a value, and updateNextBtn
     * combines them.
     */
    var hasCover = false
    var hasTitle = false
    var hasNotice = false
    var hasWl = false
    var hasTag = false


    override fun initData() {
        initPhotoError()

        viewModel.getInfoSuccess.observe(this,ModifyRoomInfoObserver(this) )
        viewModel.finishSuccess.observe(this,ModifyRoomInfoFinishObserver(this) )
        viewModel.errCodeLiveData.observe(this,ModifyRoomErrorObserver(this))
        viewModel.uploadCoverSuccess.observe(this,ModifyAvatarObserver(this))
        // The observers are attached first, and then the info is requested for the room ID and
        // password held by RoomStateHolder.
        viewModel.getRoomInfo(RoomStateHolder.getCurrRoomID(),RoomStateHolder.getRoomPass())
    }


    /**
     * A null result leaves every field empty and every flag false, which hides the cover and
     * disables save.
     */
    fun fillDataToView( result: LiveRoomInfoResult?) {
        editTitleEd.setText(result?.title)
        // Puts the caret after the loaded title instead of at position 0.
        editTitleEd.setSelection(editTitleEd.text.length)
        hasTitle = !TextUtils.isEmpty(result?.title)

        editNoticeEd.setText(result?.notice)
        hasNotice = !TextUtils.isEmpty(result?.notice)

        editWlEd.setText(result?.welcome_msg)
        hasWl = !TextUtils.isEmpty(result?.welcome_msg)

        if(TextUtils.isEmpty(result?.cover)){
            coverIv.visibility = View.GONE
        }else{
            coverIv.visibility = View.VISIBLE
            ImageRequestUtils.requestImage(coverIv, result?.cover, R.drawable.default_room_cover)
        }


        // Keeps the existing cover URL in the view model so an unchanged cover still counts as
        // set.
        viewModel.coverUrl = result?.cover
        hasCover = !TextUtils.isEmpty(result?.cover)

        // A tag counts only if it appears in viewModel.tagLisg. For example, a stored tag "x"
        // missing from the list leaves hasTag false, but tagText still holds "x".
        hasTag = !TextUtils.isEmpty(result?.tag) && isValidTag(result?.tag)

        tagText = result?.tag ?: ""

        prepareTagView(result?.tag)

        updateNextBtn()
    }





    fun updateNextBtn() {
        if(hasCover && hasTitle && hasNotice && hasWl && hasTag){
            saveV.isEnabled = true
            // The enabled colour is opaque white. The disabled colour is ARGB with alpha 0x4d,
            // about 30% opacity.
            saveV.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            saveV.isEnabled = false
            saveV.setTextColor(Color.parseColor("#4d151922"))
        }
    }

    /**
     * Computed once, on first use. A user ID of 42 gives "42_self" substituted into the format.
     * The crop activity writes to this path, and the upload reads from it.
     */
    val mLocalAvatarImagePath: String by lazy {
        String.format(ConstantUtils.LOCAL_COVER_IMAGE_PATH_FORMAT, UserHelper.getUserId().toString() + "_" + "self")
    }
    // Replaces the VM policy so that file:// URIs can be handed to the camera app
    private fun initPhotoError() {
        var localStrictMode: StrictMode.VmPolicy.Builder? = null
        if (Build.VERSION.SDK_INT >= 9) {
            localStrictMode = StrictMode.VmPolicy.Builder()
        }
        if (null != localStrictMode) {
            if (Build.VERSION.SDK_INT >= 9)
                StrictMode.setVmPolicy(localStrictMode.build())
            if (Build.VERSION.SDK_INT >= 18) {
                localStrictMode.detectFileUriExposure()
            }
        }
    }

    /**
     * Called when camera or gallery returned OK but gave no usable image. Only the flag is cleared
     * here, and the button is not refreshed.
     */
    private fun onUploadFailed() {
        hasCover = false
        ToastUtils.showToast(R.string.upload_pic_failure)
    }
    private fun pickImageFromGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            // The chooser uses the activity's title, and its result is handled under
            // galleryRequestCode.
            startActivityForResult(Intent.createChooser(intent, title), galleryRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持相册功能!")
        }

    }
    /**
     * Asks CropImageActivity for a 160 by 160 crop of paramUri, written to mLocalAvatarImagePath.
     * The crop result returns under cropRequestCode.
     */
    private fun sendCropImgIntent(paramUri: Uri?) {
        val localIntent = Intent(applicationContext, CropImageActivity::class.java)
        localIntent.putExtra("input", paramUri)
        localIntent.putExtra("output", mLocalAvatarImagePath)
        localIntent.putExtra("width", 160)
        localIntent.putExtra("height", 160)
        startActivityForResult(localIntent, cropRequestCode)
    }
    /**
     * The dialog is created once and reused. A second request while it is showing does nothing.
     */
    private fun showTakePhotoDlg() {

        if(null == takePhotoDialog){
            takePhotoDialog = PicImageDialog(this)
        }

        if(takePhotoDialog?.isShowing == true){
            return
        }

        takePhotoDialog?.show()
    }
    /**
     * Each entry of tagLisg becomes an item whose ID is its index. For example, with a list of "a"
     * and "b" and tag "b", the items are (0, "a", unselected) and (1, "b", selected). tagItems is
     * not cleared first, so items are appended to whatever it already holds.
     */
    private fun prepareTagView(tag: String?) {



        if(viewModel.tagLisg.isEmpty()){
            tagV.visibility = View.GONE
            return
        }

        val finalTag = tag
        repeat(viewModel.tagLisg.size){
            val category = CategoryView.CategoryItem()
            category.setSelected(finalTag.equals(viewModel.tagLisg[it]))
            category.setmTagID(it.toLong())
            category.setmItemName(viewModel.tagLisg[it])
            tagItems.add(category)
        }

        tagV.addCategoryListItem(tagItems)
        tagV.setCategoryCollapsed(true)
    }
    internal val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Shows the camera/gallery dialog only when both permissions are granted. Otherwise nothing
     * happens here.
     */
    override fun onPermissionsReady() {
        if(EasyPermissions.hasPermissions(this, *permissions)){
            showTakePhotoDlg()
        }
    }
    private fun isValidTag(tag: String?): Boolean = viewModel.tagLisg.contains(tag)



    private var tagItems:MutableList<CategoryView.CategoryItem> = ArrayList()
    var tagText = ""

    private var takePhotoDialog: PicImageDialog? = null
    private var cameraImageUri: Uri? = null

    /**
     * These codes let onActivityResult tell the camera, gallery and crop results apart.
     */
    private val galleryRequestCode = 1003
    private val cropRequestCode = 1004
    private val cameraRequestCode = 1005
    private val avatarRequestCode = 1006

    override fun initView() {
        mBackBtn.setOnClickListener(ModifyRoomFinishClickListener(this))
        editTitleEd.addTextChangedListener(TitleTextWatcher(this))
        editNoticeEd.addTextChangedListener(ModifyRoomNoticeWatcher(this))
        editWlEd.addTextChangedListener(ModifyRoomWlWatcher(this))
        tagV.setOnItemClickListener(CategoryClickListener(this))
        selectCoverV.setOnClickListener(ModifyRoomPermissionClickListener(this))
        saveV.setOnClickListener(ModifyRoomConfirmClickListener(this))

        // These registrations are what make onDataChanged receive the dialog's choice and the CP
        // notifications.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        idRadioDefalut?.setOnClickListener(RoomModeCheckClickListener(this))
        idRaidoDianTai?.setOnClickListener(RoomModeClickListener(this))
        closeGuestSeat?.setOnClickListener(OpenGuestSeatClickListener(this))
        openGuestSeat?.setOnClickListener(RoomGuestSeatClickListener(this))
        // Only room type 2 shows the mode controls. The performClick calls run the same listeners
        // a tap would, so the UI starts in the room's current mode.
        if(RoomStateHolder.checkRoomType(2)){
            roomModeLayout.visibility = View.VISIBLE
            if(RoomStateHolder.checkRoomMode("DEFAULT")){
                idRadioDefalut.performClick()
            }else{
                idRaidoDianTai.performClick()
                // Outside DEFAULT mode, the guest seat starts open only when
                // mode_data.enable_guest is true. Null mode data counts as closed.
                if(RoomStateHolder.mResult?.mode_data?.enable_guest== true){
                    openGuestSeat?.performClick()
                }else{
                    closeGuestSeat?.performClick()
                }
            }
        }
    }


    /**
     * Successful steps chain in order: a camera or gallery result leads to a crop, and a
     * successful crop leads to an upload. A cancelled crop clears hasCover and refreshes the
     * button. A cancelled camera or gallery result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == cameraRequestCode){
                // The camera writes to the URI passed as EXTRA_OUTPUT, so the result intent's data
                // is not read here.
                if (null != cameraImageUri) {
                    sendCropImgIntent(cameraImageUri!!)
                }else{
                    onUploadFailed()
                }
            }else if(requestCode == galleryRequestCode){
                if (null != data) {
                    sendCropImgIntent(data.data)
                }else{
                    onUploadFailed()

                }
            }else if(requestCode == cropRequestCode){
                coverIv.visibility = View.VISIBLE
                // Shows the cover view before the upload, and uploadCoverSuccess reports the
                // outcome.
                viewModel.requestUploadAvatar(mLocalAvatarImagePath)
            }
        }else{
            if(requestCode == cropRequestCode) {
                hasCover = false
                updateNextBtn()
            }
        }
    }

    override fun finish() {
        super.finish()
    }








    override fun onDataChanged(key: IssueKey, `object`: Any?) {

        if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY) {
            pickImageFromGallery()
        } else if (key == IssueKey.ISSUE_TAKE_PHOTO_FROM_CAMERA) {
            pickImageFromCamera()
        }else if(key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY){
            // The safe cast passes null when the object is not a Message.UserCPRequest.
            CpHelper.showCPRequestTop(`object` as? Message.UserCPRequest,this)
        }

    }





    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver calls made in initView.
        ObserverCenter.getInstance().removeObserver(this)

    }
    fun pickImageFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Every capture uses the same hidden temp file in the cache folder, so a new photo
            // overwrites the previous one before it is cropped.
            val path = CacheConfig.getCacheFolderPath() + File.separator + ".temp.jpg"
            cameraImageUri = Uri.fromFile(File(path))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(intent, cameraRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("非常抱歉您的手机系统不支持截图功能!")
        }

    }

    var isFromLive = true
    /**
     * Builds a single-button dialog with a fixed title and the given message. The button listener
     * receives the dialog itself.
     */
    fun showErrorDlg(msg:String){
        var dialog = CommandDialog(this,false)
        dialog.setTitleText("麦上人数过多")
        dialog.setSubTitleText(msg)
        dialog.setPositiveButtonText("我知道了")
        dialog.setPositiveButtonClickListener(ModifyRoomInfoErrorDismissClickListener(dialog))
        dialog.show()
    }
}
