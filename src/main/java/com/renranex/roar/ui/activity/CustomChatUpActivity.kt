/*
 * Shows the user's custom greeting messages in a list and lets them add text or voice entries or
 * delete an entry by long press. The view model loads the list through getEscortStatement, and its
 * escortStatementResult and deleteStatus results go to observer classes that act on this activity.
 * A voice entry needs recording and storage permission first, and that add dialog is kept in a
 * field so voice-check results pushed through ObserverCenter can reach it. Every successful add
 * calls getEscortStatement again to reload the list.
 */
package com.renranex.roar.ui.activity

import unnamed.ResultSupplier

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.CustomChatUpAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ChatUpAddDialog
import com.renranex.roar.ui.dialog.ChatUpDialog
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.CustomChatUpViewModule
import com.renranex.roar.utils.VoicePlayerManager
import kotlinx.android.synthetic.main.activity_custom_chat_up.*
import pub.devrel.easypermissions.EasyPermissions
import unnamed.AgoraEngineManager

/**
 * 自定义打招呼消息列表
 */
class CustomChatUpActivity : KotlinBaseViewModelActivity<CustomChatUpViewModule>(), DataObserver{

    /**
     * Null until initView runs; the ?. calls in initData do nothing if they run before it.
     */
    internal var mAdapter: CustomChatUpAdapter ? = null

    internal var mDataList : MutableList<CustomChatUpBean> = arrayListOf()
    /**
     * Holds only the voice add dialog from onPermissionsReady, so onDataChanged can update it; the
     * text dialog is never stored here.
     */
    private var dialog : ChatUpAddDialog? = null

    /**
     * Spread into EasyPermissions.hasPermissions and requestPermission; both must be granted
     * before the voice dialog opens.
     */
    val permissions: Array<String>
            = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Callers start the returned intent themselves; no extras are attached.
     */
    companion object Launcher {
        fun getIntent(context: Context): Intent {
            return Intent(context, CustomChatUpActivity::class.java)
        }
    }

    override fun providerVMClass() = CustomChatUpViewModule::class.java

    override fun getLayoutId() = R.layout.activity_custom_chat_up

    override fun initView() {
        mBackBtn?.setOnClickListener(CustomChatUpCloseListener(this))
        val layoutManager = LinearLayoutManager(this)
        chatUpList?.layoutManager = layoutManager
        mAdapter = CustomChatUpAdapter()
        chatUpList?.adapter = mAdapter
    }

    override fun initData() {
        // Registered before any voice dialog can open, so check results are not missed; onDestroy
        // removes it.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK, this)
        viewModel.getEscortStatement()
        viewModel.escortStatementResult.observe(this, CustomChatUpListObserver(this))
        // Any playing voice preview is stopped first, so it does not keep playing while the type
        // chooser is open.
        mAdapter?.onAddClick = ResultSupplier<Unit> {
            VoicePlayerManager.getInstance().stop()
            var chatUpDialog = ChatUpDialog(this)
            chatUpDialog.show(
                    //点击确认
                        ) { type ->
                    if (type == ChatUpType.VOICE.name) {
                        // 录音功能
                        if (EasyPermissions.hasPermissions(this, *permissions)) {
                            // onPermissionsReady is an override, so the direct call and the base
                            // class's permission path share the same dialog setup.
                            onPermissionsReady()
                        } else {
                            requestPermission(permissions)
                        }
                    } else if (type == ChatUpType.TXT.name) {
                        // 文字输入
                        ChatUpAddDialog(this).showDialog(ChatUpType.TXT.name,
                            //上传或修改成功
                                onAddSuccess = ResultSupplier<Unit> {
                                viewModel.getEscortStatement()
                            }
                        )
                    }
                }

        }

        mAdapter?.setOnItemLongClickListener(
            CustomChatUpLongClickListener(this)
        )
        viewModel.deleteStatus.observe(this, CustomChatUpObserver(this))
    }

    /**
     * The returned dialog replaces the stored one, so only the latest voice dialog gets check
     * updates.
     */
    override fun onPermissionsReady() {
        dialog = ChatUpAddDialog(this).showDialog(ChatUpType.VOICE.name,
            //上传或修改成功
                onAddSuccess = ResultSupplier<Unit> {
                viewModel.getEscortStatement()
            }
                )
    }



    /**
     * 删除
     */
    fun deleteCheck(data: CustomChatUpBean){
        // The positive button deletes data through its listener; the negative one only closes the
        // dialog.
        var confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText("是否删除该条自定义消息")
        confirmDialog.setNegativeButtonClickListener(
                CustomChatUpDeleteCancelClickListener(confirmDialog))
        confirmDialog.setPositiveButtonClickListener(
                        CustomChatUpDeleteClickListener(this, data))
        confirmDialog.show()
    }

    /**
     * Only a result with status 1 and a non-empty url changes anything; every other key, status or
     * empty url is ignored.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK) {

            // This cast throws if value is null or another type.
            val voiceCheckData = value as Message.VoiceCheckData
            if (voiceCheckData != null) {
                if (voiceCheckData.getmData().status == 1) {
                    val url = voiceCheckData.getmData().url
                    if (url.isNotEmpty()) {
                        // A result that arrives after the dialog has closed is dropped.
                        if (dialog != null && dialog!!.isShowing) {
                            dialog?.updateVoiceState(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters from ObserverCenter, turns channel playback and local audio back on in
     * AgoraEngineManager, and stops any voice playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
        VoicePlayerManager.getInstance().stop()
    }
}
