/*
 * Shows a top-anchored, non-focusable popup with the avatar, level and nickname from a summon
 * reply message, and runs a countdown while it is open. setData must come before the view is
 * built, because onViewCreated reads replyMsg only once. A companion flag shared by every instance
 * is set by show and cleared on dismiss and destroy. Dismissal also stops any playing audio and
 * turns the Agora play channel back on.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.live.fragment.LiveRoomTitleViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView

import io.rong.imkit.manager.AudioPlayManager

import unnamed.AgoraEngineManager

class SummonResponseDialog : DialogFragment(), DataObserver, View.OnClickListener {
  /**
   * Set by setData and read only while the view is being built.
   */
  internal var replyMsg: Message.SummonReplyMsg? = null
  private var viewModel: LiveRoomTitleViewModel? = null

  internal var downTimer: CountDownTimer? = null

  private var mView: View? = null

  /**
   * The click listeners are attached even when replyMsg is null; only the avatar, level and
   * nickname depend on it.
   */
  private fun initView() {
    val doReplyBtn = view?.findViewById<RoundTextView>(R.id.doReplyBtn)
    doReplyBtn?.setOnClickListener(SummonAcceptClickListener(this))

    replyMsg?.run {
      val replyInfo = getmData()
      val headPic = view?.findViewById<RoundImageView>(R.id.headPic)
      ImageRequestUtils.requestImage(
        headPic,
        replyInfo.user.avatar,
        com.draridex.hwpeiyuyin.R.drawable.default_user_bg
      )

      LevelTagUtils.setUserLevel(
        view?.findViewById<TextView>(R.id.levelIcon),
        replyInfo.user.level.level,
        ScreenUtil.dp2px(12)
      )

      view?.findViewById<TextView>(R.id.nickNameTv)?.text = replyInfo.user.nickname

    }

    view?.findViewById<ImageView>(R.id.closeBtnDlg)?.setOnClickListener(
      SummonCloseClickListener(
        this
      )
    )
  }

  /**
   * Runs for 5100 ms with a tick every 1000 ms. The timer is given this dialog so its callbacks
   * can reach it.
   */
  private fun setDownTimer() {
    downTimer = ResponseCountDownTimer(this, 5100, 1000)
    downTimer?.start()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    mView = inflater.inflate(com.draridex.hwpeiyuyin.R.layout.summon_response_dlg, container, false)
    return mView
  }

  override fun onDataChanged(issue: IssueKey, data: Any?) {
    when (issue) {
      IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE -> {
      }
        else -> {}
    }
  }

  /**
   * Cancelling here keeps ticks from reaching a destroyed fragment. The shared flag is cleared
   * here as well as in onDismiss.
   */
  override fun onDestroy() {
    super.onDestroy()
    downTimer?.cancel()
    downTimer = null
    isShowing = false
  }

  /**
   * Undoes the registration made in onViewCreated, so ObserverCenter stops calling onDataChanged
   * on this fragment.
   */
  override fun onDestroyView() {
    super.onDestroyView()

    ObserverCenter.getInstance().removeObserver(this)

  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    isShowing = false
    if (AudioPlayManager.getInstance().isPlaying) {
      AudioPlayManager.getInstance().stopPlay()
    }

    // Uses the application context, so this call does not depend on the activity.
    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
  }

  /**
   * Runs in onStart, when the dialog window exists. FLAG_NOT_FOCUSABLE is assigned rather than
   * added, so it replaces every earlier flag and the window takes no input focus.
   */
  override fun onStart() {
    super.onStart()
    dialog?.window?.let { dialogWindow ->
      dialogWindow.setBackgroundDrawable(resources.getDrawable(com.draridex.hwpeiyuyin.R.drawable.transparent))
      val metrics = DisplayMetrics()
      activity?.windowManager?.let { windowManager ->
        windowManager.defaultDisplay.getMetrics(metrics)

        val params = dialogWindow.attributes
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.gravity = Gravity.TOP
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = params


        params.dimAmount = 0.0f
        //设置动画
        dialogWindow.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.mobileTopDialogWindowAnim)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // activity!! throws if the fragment is detached. The view model is scoped to the activity, so
    // it is the same instance the activity's other fragments receive.
    viewModel = ViewModelProviders.of(activity!!).get(LiveRoomTitleViewModel::class.java)


    ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE, this)

    setDownTimer()

    initView()
  }

  /**
   * Only stores the message. A call made after the view is built does not refresh it.
   */
  @SuppressLint("SetTextI18n")
  fun setData(replyMsg: Message.SummonReplyMsg) {
    this.replyMsg = replyMsg


  }


  /**
   * commitAllowingStateLoss keeps show from throwing after the activity has saved its state. The
   * flag and the tracking event are set right away, before the transaction runs.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    val transaction = manager.beginTransaction()
    VdsAgent.onFragmentTransactionAdd(transaction, this, tag, transaction.add(this, tag))
    transaction.commitAllowingStateLoss()

    isShowing = true

    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GetAnswerPop())
  }

  @Instrumented
  override fun onClick(v: View) {
    VdsAgent.onClick(this, v)

  }

  companion object {

    /**
     * Static, so one value serves every instance; whichever show, dismiss or destroy runs last
     * decides it.
     */
    private var isShowing = false

    var summonResponseDialogIsShow: Boolean
      get() = isShowing
      set(state) {
        isShowing = state
      }
  }
}
