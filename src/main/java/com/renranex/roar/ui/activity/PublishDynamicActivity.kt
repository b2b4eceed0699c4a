/*
 * Screen for composing a post from text, up to nine photos and one voice clip. Picked photos come
 * back through onActivityResult into setSelectPhotos, which marks each new path as pending in the
 * adapter's map and asks the view model to upload it. getCompletedPhotos and the checkOut methods
 * later read those per-path states back. Voice clips arrive as ObserverCenter notifications: a
 * recorded path and duration start an upload, and a check result enables playback. Observers
 * registered in initData are removed again in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.adapter.PublishPhotoListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.PublishMicDialog
import com.renranex.roar.ui.viewmodule.PublishDynamicViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_publish_dynamic.*
import unnamed.AgoraEngineManager
import unnamed.PhotoSelector
import java.io.File

class PublishDynamicActivity : KotlinBaseViewModelActivity<PublishDynamicViewModule>(), DataObserver {

    var adapter: PublishPhotoListAdapter? = null
    var dialog: PublishMicDialog? = null
    var audioFileDuration: String? = null
    var audioFilePath: String? = null
    var voiceLength = 0
    private var myRecAudioFile: File? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Selected paths in picker order, plus a trailing "add" entry while fewer than nine are
     * chosen; photosSize is indexed in step with the real paths.
     */
    var photos = ArrayList<String>()
    var photosSize = ArrayList<Int>()
    /**
     * Both arrays are compared with containsAll in handlePermissionsGranted to tell which request
     * a grant belongs to.
     */
    internal val recordPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    var voiceUrl = ""
    var publishEnabled = true

    /**
     * Bounds are fixed to a 22dp square so every icon swapped into the progress bar draws at the
     * same size; a null drawable is passed through unchanged.
     */
    internal fun getProgressBarDrawable(resId: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(this, resId)
        drawable?.setBounds(0, 0, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22))
        return drawable
    }

    internal fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Any running timer is cancelled first, so only one countdown drives the label. A 5-second
     * clip gives a 5500 ms countdown that ticks every 1000 ms.
     */
    private fun startTimer(voiceTime: Long, durations: TextView) {
        countDownTimer?.cancel()
        countDownTimer = PublishDynamicCountDownTextTimer(durations, voiceTime, voiceTime * 1000 + 500, 1000)
        countDownTimer?.start()
    }

    /**
     * The record set is checked first, and both sets contain WRITE_EXTERNAL_STORAGE. The camera
     * branch goes through ObserverCenter, and this activity also observes that key, so it ends in
     * showImageSelector.
     */
    override fun handlePermissionsGranted(perms: MutableList<String>) {
        if (perms.containsAll(recordPermissions.toList())) {
            dialog = PublishMicDialog(this)
            dialog?.show()
        } else if (perms.containsAll(cameraPermissions.toList())) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TAKE_OPEN_PHOTOS)
        }
    }

    override fun initData() {
        // Each of these five keys is delivered to onDataChanged below.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK_INTERFACE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_TAKE_OPEN_PHOTOS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_FILE, this)

        viewModel.uploadSuccess.observe(this, PublishDynamicStatusObserver(this))
        // The playback area stays disabled until setMicStatus runs after a voice check result.
        auioPlayViewLayout.isEnabled = false
        viewModel.voiceUploadSuccess.observe(this, MicStatusObserver(this))
        viewModel.publishSuccess.observe(this, PublishDynamicResultObserver(this))
        viewModel.showAdDialog.observe(this, PublishEnabledObserver(this))

        // Preloading happens only when storage access is already granted; otherwise it is skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PhotoSelector.preload(this)
        }

        // The navigation-bar check runs once, one second after setup.
        Handler().postDelayed(NavBarCheckTask(this), 1000)
    }

    override fun initView() {

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_ReleaseMoments())

        // Voice posting is hidden below API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            tv_add_mic.visibility = View.GONE
        }

        // Four columns, so nine photos plus the add tile make rows of 4, 4 and 2.
        val gridLayoutManager = GridLayoutManager(this, 4)

        layout_photos.layoutManager = gridLayoutManager
        adapter = PublishPhotoListAdapter()
        adapter?.imgOnClick = PublishPhotoActionListener(this)
        layout_photos.adapter = adapter

        mBackBtn.setOnClickListener(PublishDynamicBackClickListener(this))
        tv_add_photo.setOnClickListener(PublishDynamicClickListener(this))
        tv_add_mic.setOnClickListener(PublishDynamicAddVoiceClickListener(this))
        iv_publish_close.setOnClickListener(PublishDynamicClearListener(this))
        auioPlayViewLayout.setOnClickListener(PlayAudioClickListener(this))
        tv_publish.setOnClickListener(PublishClickListener(this))

        tv_publish_content.addTextChangedListener(PublishDynamicTextWatcher(this))

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    /**
     * Single-button dialog whose only action dismisses it.
     */
    internal fun showErrorTipDialog() {
        val tipDialog = ConfirmDialog(this)
        tipDialog.setContentText("提示")
        tipDialog.setViceContentText("您发布的内容中，包含了违规信息，请调整后再进行发布")
        tipDialog.setViceTextViewColor(io.rong.imkit.R.color.color_8A8A8A)
        tipDialog.setPositiveButtonText("我知道了")
        tipDialog.setNegativeTextViewVisibility(false)
        tipDialog.setPositiveButtonClickListener(DialogDismissListener(tipDialog))
        tipDialog.show()
    }

    /**
     * The negative button only dismisses. The positive listener receives both this activity and
     * the dialog.
     */
    internal fun showBackTipDialog() {
        val tipDialog = ConfirmDialog(this)
        tipDialog.setContentText("提示")
        tipDialog.setViceContentText("确认放弃当前编辑的内容？")
        tipDialog.setViceTextViewColor(io.rong.imkit.R.color.color_8A8A8A)
        tipDialog.setPositiveButtonText("放弃")
        tipDialog.setNegativeButtonText("取消")
        tipDialog.setNegativeButtonClickListener(CommonDialogDismissListener(tipDialog))
        tipDialog.setPositiveButtonClickListener(FinishDialogClickListener(this, tipDialog))
        tipDialog.show()
    }

    /**
     * Collects the stored URL of each photo whose status position is 0. Entries without a status,
     * including the "add" entry, are skipped. A null adapter makes every pass continue, so the
     * list comes back empty.
     */
    internal fun getCompletedPhotos(): List<String> {
        val one = ArrayList<String>()
        for (i in 0 until photos.size) {
            val map = adapter?.map ?: continue
            val uploadPublishStatus = map[photos[i]]
            if (uploadPublishStatus != null && uploadPublishStatus.getPosition() == 0) {
                one.add(uploadPublishStatus.getUrl())
            }
        }
        return one
    }

    /**
     * True when any photo still holds position 1, the value setSelectPhotos assigns when it starts
     * an upload. The loop does not stop early, but the result is the same.
     */
    internal fun checkOutPhotoImages(): Boolean {
        var isCheckOutImage = false
        for (i in 0 until photos.size) {
            val status = adapter?.map?.get(photos[i])
            if (status != null && status.getPosition() == 1) {
                isCheckOutImage = true
            }
        }
        return isCheckOutImage
    }

    /**
     * Same scan as checkOutPhotoImages, but looks for position 2.
     */
    internal fun checkOutPhotoImagesOnShuMei(): Boolean {
        var isCheckOutImage = false
        for (i in 0 until photos.size) {
            val status = adapter?.map?.get(photos[i])
            if (status != null && status.getPosition() == 2) {
                isCheckOutImage = true
            }
        }
        return isCheckOutImage
    }

    /**
     * The picker returns paths and sizes as two parallel lists that replace the current ones
     * wholesale. Any exception on the way is printed and the rest of the method is skipped.
     */
    private fun setSelectPhotos(data: Intent) {
        try {
            val temple = data.getStringArrayListExtra("select_result")
            photos = temple
            val templeSize = data.getIntegerArrayListExtra("select_result_size")
            photosSize = templeSize
            // Three picks become four entries: the three paths followed by "add".
            if (photos.size < 9) {
                photos.add(photos.size, "add")
            }
            // The first selection switches from the default layout to the photo grid.
            if (layout_photos.visibility == View.GONE) {
                layout_default.visibility = View.GONE
                layout_photos.visibility = View.VISIBLE
            }
            adapter?.setNewData(photos)

            // Scanning stops at the "add" sentinel. Only paths without a stored status are
            // uploaded, so photos kept from an earlier pick are not sent again.
            for (i in 0 until photos.size) {
                if ("add" == photos[i]) {
                    break
                } else {
                    val map = adapter?.map
                    val status = map?.get(photos[i])
                    if (status == null) {
                        val statusS = UploadPublishStatus()
                        statusS.setUrl(photos[i])
                        // Position 1 is stored before the request, so checkOutPhotoImages reports
                        // the photo as pending until the status changes.
                        statusS.setPosition(1)
                        adapter?.map?.put(photos[i], statusS)
                        viewModel.requestUploadFile(photos[i], "PIC_URL_WITH_SHUMEI_CHECK", "图片", photos[i], photosSize[i], this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reused on every picker launch and cleared at the start of each one.
     */
    var previewList = ArrayList<String>()
    val REQUEST_CODE = 17

    private fun showImageSelector() {
        previewList.clear()
        // A list with one entry is treated as holding no real photo, and the picker opens with
        // nothing preselected. Otherwise the trailing "add" is dropped so it is not passed as a
        // path.
        if (photos.size > 1) {
            previewList.addAll(photos)
            if ("add" == previewList[previewList.size - 1]) {
                previewList.removeAt(previewList.size - 1)
            }
        }
        // The limit of nine matches the rule that adds the "add" entry only below nine photos.
        PhotoSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(9)
                .setSelected(previewList).canPreview(false)
                .setAllPhoto(true).setDialogStyle(true)
                .setDialogNavigationBarHeight(ScreenUtil.getNavigationBarHeight2(this))
                .start(this, REQUEST_CODE)

    }

    /**
     * Restores the sentinel rule after the list changes. With eight photos and no "add", one "add"
     * is appended, giving 9 entries. With 10 entries, index 9 is dropped.
     */
    private fun checkPhotos() {
        val add = photos[photos.size - 1]
        if (photos.size == 10) {
            photos.removeAt(9)
        } else if ("add" != add) {
            photos.add(photos.size, "add")
        }
    }

    /**
     * Only results for REQUEST_CODE that carry data are handled; resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                setSelectPhotos(data)
            }
        }
    }

    override fun onDataChanged(key: IssueKey?, any: Any?) {
        if (key == IssueKey.ISSUE_USER_PUBLISH_MIC_OK) {
            // payload is "path|duration"
            val voiceData = (any as String).split("|")
            // A payload of "p|12" sets the path to p, the label to "12'" and voiceLength to 12. A
            // duration that is not numeric makes toInt throw.
            audioFileDuration = voiceData[1] + "'"
            audioFilePath = voiceData[0]
            // The loading icon is shown while the clip uploads.
            iv_publish_mic_load.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_load_white_bg)
            this.voiceLength = voiceData[1].toInt()
            durations.text = audioFileDuration
            layout_default.visibility = View.GONE
            layout_mic.visibility = View.VISIBLE
            // Voice uploads pass an empty key and size 0, unlike photo uploads.
            viewModel.requestUploadFile(voiceData[0], "VOICE_URL_WITH_SHUMEI_CHECK", "音频", "", 0, this)

        } else if (key == IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK) {
            val voiceCheckData = any as Message.VoiceCheckData
            // Status 1 counts as normal; any other value leads setMicStatus to show the error
            // text.
            val isNomatal = voiceCheckData.getmData().status == 1
            setMicStatus(isNomatal, voiceCheckData.getmData().url)
        } else if (key == IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK_INTERFACE) {
            // The raw payload is handed to a runnable posted on layout_mic with a 10-second delay.
            layout_mic.postDelayed(PublishDynamicVoiceCheckRunnable(this, any), 10000)
        } else if (key == IssueKey.ISSUE_TAKE_OPEN_PHOTOS) {
            showImageSelector()
        } else if (key == IssueKey.ISSUE_USER_PUBLISH_MIC_FILE) {
            // The file is only stored here; nothing else in this class reads it.
            myRecAudioFile = any as File
        }
    }

    /**
     * A single entry left in the list brings back the default layout. Otherwise the list is
     * normalised and the grid is redrawn.
     */
    internal fun checkoutPhotos() {
        if (photos.size == 1) {
            layout_photos.visibility = View.GONE
            layout_default.visibility = View.VISIBLE
        } else {
            checkPhotos()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The URL is stored and playback is enabled in both cases. A normal result plays the clip once
     * right away with a listener attached; any other result only reveals the error text.
     */
    internal fun setMicStatus(isNomatal: Boolean, url: String) {
        auioPlayViewLayout.isEnabled = true
        voiceUrl = url
        iv_publish_close.visibility = View.VISIBLE
        iv_publish_mic_load.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_audio_stop)
        if (isNomatal) {
            VoicePlayerManager.getInstance().setOnPlayerListener(PublishAudioListener(this))
            VoicePlayerManager.getInstance().playAudio(url, false)
        } else {
            tv_mic_error.visibility = View.VISIBLE
        }
    }

    internal fun playAudio() {
        // The "play" tag works as a toggle, so a second tap only stops playback. This method never
        // clears the tag.
        if ("play" == iv_publish_mic_load.tag) {
            VoicePlayerManager.getInstance().stop()
            return
        } else {
            iv_publish_mic_load.tag = "play"
            VoicePlayerManager.getInstance().playAudio()
            // The Agora channel playback and the local microphone are switched off before the clip
            // plays.
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
            playAudioAnim.visibility = View.VISIBLE
            ivAudioStop.visibility = View.GONE
            iv_publish_mic_load.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_voice_pause)
            // The countdown and the animation start only when a duration above zero is known.
            if (voiceLength > 0) {
                startTimer(voiceLength.toLong(), durations)
                SvgaParserHolder.getParser().decodeFromAssets("svga/voice_svga.svga", VideoCompleteListener(this@PublishDynamicActivity))
            }
        }
    }

    internal fun startMyAlbum(imageUrls: List<String>?, position: Int) {
        val intent = Intent(this, StarGalleryActivity::class.java)
        intent.putExtra("page_index", position)
        // The list is passed as an ArrayList extra next to the starting page index.
        intent.putStringArrayListExtra("star_photo_list", imageUrls as ArrayList<String?>)
        startActivity(intent)
    }

    /**
     * Stops playback and removes this activity from every ObserverCenter key. The LiveData
     * observers are tied to the lifecycle and are removed on their own.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoicePlayerManager.getInstance().stop()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Tells the base activity which view model class to create.
     */
    override fun providerVMClass(): Class<PublishDynamicViewModule> {
        return PublishDynamicViewModule::class.java
    }
}
