/*
 * Shows a bottom-anchored list of saved chat phrases and lets the user send, add or delete them.
 * Building the dialog shows the progress bar, wires the list and button listeners, and starts a
 * fetch through UserServiceRepository whose result goes to EscortStatementCallback. Adding a voice
 * phrase first passes through requestPermission, then onPermissionSuccess opens a PublishDialog,
 * and after it the list is refreshed with a delay. sendMessage wraps a phrase as a
 * private-conversation message to mTargetId and tags its extra JSON. The dialog registers for
 * DOWNLOAD_COMPLETED in onCreate and only logs array payloads.
 */
package com.renranex.roar.ui.dialog

import kotlin.jvm.internal.Ref

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.fragment.CusPermissionFragment
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.adapter.RcCommonWordsAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import unnamed.BaseDialog

/**
 * Besides being a dialog, this class is a DataObserver, so ObserverCenter can call onDataChanged
 * once onCreate has registered it.
 */
open class CommonWordsDialog(private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.rc_common_words_dlg,
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), DataObserver {
    private var loadingDialog: PublishDialog? = null
    var mAdapter: RcCommonWordsAdapter? = null
    /**
     * Runtime permissions for the voice entry; requestPermission continues only when every entry
     * in the array it gets is held.
     */
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Receiver id for sendMessage; it stays "0" unless a caller assigns the real target first.
     */
    var mTargetId = "0"
    /**
     * Inflated on first access only, with no parent, so no layout params come from a container.
     */
    val emptyView: View by lazy {
        LayoutInflater.from(context).inflate(com.draridex.hwpeiyuyin.R.layout.empty_hot_room_view, null)
    }

    init {
        setOnDismissListener(ExchangeDismissListener)
        // The spinner is shown at once because getCommonWords starts a network fetch at the end of
        // initView.
        findViewById<ProgressBar>(R.id.loadProgress)?.let {
            it.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
        initView()
        // Sends an analytics page event each time a dialog is built.
        AbstractGrowingIO.getInstance().track("F_CommonWordsPage")
    }


    @SuppressLint("CheckResult")
    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvCommonWordsList)?.layoutManager = linearLayoutManager
        mAdapter = RcCommonWordsAdapter()
        findViewById<RecyclerView>(R.id.rvCommonWordsList)?.adapter = mAdapter
        // Each listener gets this dialog, so the callbacks can reach its methods and views.
        findViewById<RelativeLayout>(R.id.rootView)?.setOnClickListener(CommonWordsRootClickListener(this))
        findViewById<LinearLayout>(R.id.btnAddVoice)?.setOnClickListener(PermissionClickListener(this))
        findViewById<LinearLayout>(R.id.btnAddText)?.setOnClickListener(ChatUpSendClickListener(this))
        mAdapter?.setOnItemLongClickListener(ChatUpLongClickListener(this))
        mAdapter?.setOnItemClickListener(ChatUpItemClickListener(this))
        // Uses the default isSendMessage = false, so this first load only fills the list.
        getCommonWords()

    }

    fun requestPermission(permissions: Array<String>) {
        // If all permissions are already granted, onPermissionSuccess runs at once with no prompt.
        if (EasyPermissions.hasPermissions(context, *permissions)) onPermissionSuccess()
        else (context as? FragmentActivity)?.run {
            CusPermissionFragment.requestPermission(this,
                    permissions,
                    1, PermissionResultListener(this@CommonWordsDialog, permissions))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogAttributeHelper.setBottomDialogAttribute(this)
        ObserverCenter.getInstance().addObserver(IssueKey.DOWNLOAD_COMPLETED, this)
    }

    override fun onDataChanged(key: IssueKey?, id: Any?) {
        if (key == IssueKey.DOWNLOAD_COMPLETED) {
            (id as? Array<*>)?.run {
                LogUtils.e("commonWords", this.toString())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun onPermissionSuccess() {
        // The trailing lambda is given to PublishDialog, and the returned dialog is kept in
        // loadingDialog.
        loadingDialog = PublishDialog(context).showDialog(ChatUpType.VOICE.name) {
            findViewById<ProgressBar>(R.id.loadProgress)?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
            // A Handler built with no arguments posts to the current thread's looper, so the
            // refresh task runs about 500 ms later on that thread.
            Handler().postDelayed(CommonWordsRefreshTask(this), 500)
        }
    }

    fun sendMessage(customMessage: MessageContent?) {
        // A null content skips the whole block, so nothing is sent.
        customMessage?.run {
            val obtain = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, this)
            val extraString = obtain.extra
            // Any existing extra JSON is kept and the flag is added to it, e.g. {"a":1} becomes
            // {"a":1,"CommonWordsOrNot":true}.
            val json=if (extraString.isNullOrEmpty()) JSONObject() else JSONObject(extraString)
            json.put("CommonWordsOrNot",true)
            obtain.extra=json.toString()

            // All callbacks are null, so this method does not observe whether the send succeeds or
            // fails.
            RongIM.getInstance().sendMessage(obtain, null, null, null as IRongCallback.ISendMessageCallback?)
            // && binds tighter than ||, and a null family id counts as 0, so the dialog closes for
            // escorts or for users whose family id is above 0; for anyone else it stays open.
            if (UserHelper.getUserInfo()?.isEscort == true || UserHelper.getUserInfo()?.familyInfo != null && UserHelper.getUserInfo()?.familyInfo?.id ?: 0 > 0)
                dismiss()
        }
    }

    fun getCommonWords(isSendMessage: Boolean = false) {
        // A missing token is sent as an empty string; isSendMessage is passed to the callback.
        UserServiceRepository.instance.getCommonWords(UserHelper.getAccessToken() ?: "")
                .enqueue(EscortStatementCallback(this, isSendMessage))
    }


    fun deleteCheck(bean: CustomChatUpBean) {
        val dialog = ConfirmDialog(context)
        dialog.setContentText("是否删除该条自定义消息")
        // The confirm dialog is wrapped in a Ref.ObjectRef so the negative listener can dismiss
        // that same instance.
        dialog.setNegativeButtonClickListener(DismissRefDialogListener(Ref.ObjectRef<Any?>().also { it.element = dialog }))
        // Only the positive button acts on bean, through DeleteCommonWordClickListener.
        dialog.setPositiveButtonClickListener(DeleteCommonWordClickListener(this, bean))
        dialog.show()
    }
}
