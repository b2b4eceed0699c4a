/*
 * Shows a room invitation at the top of the screen for an EnterRoomInfo given through setData,
 * with a countdown. The caller sets the data and then calls show, which adds the fragment, sets
 * the shared isShow flag and tracks an analytics event. When the view is created, the countdown
 * starts and initView fills in the text, avatar, level and nickname and wires the enter and close
 * buttons. The timer is cancelled in onDestroyView, and isShow is cleared on both dismiss and
 * destroy.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.entity.EnterRoomInfo
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class InvitedDialog : DialogFragment() {

    private var roomInfo: EnterRoomInfo? = null

    companion object {
        /**
         * Held in the companion, so every instance shares it; show sets it to true, and onDismiss
         * or onDestroy sets it back to false.
         */
        var isShow = false
    }

    /**
     * Kept so onDestroyView can cancel it; it is null before onViewCreated and after the view is
     * destroyed.
     */
    var downTimer: CountDownTimer? = null

    private fun initView() {
        // Copied into a local so the null check smart-casts; if setData was never called or got
        // null, only the close button gets a listener.
        val data = roomInfo

        if (data != null) {
            // Picks the invitation string by room type and formats room_title into it; any value
            // other than the three listed uses the mic make-friend text.
            when (data.room_game_type) {
                "DATING" -> {
                    val tv = requireView().findViewById<TextView>(R.id.contentTv)
                    tv?.text = getString(
                        R.string.bind_date_invitation,
                        data.room_title
                    )
                }

                "INVITE" -> {
                    val tv = requireView().findViewById<TextView>(R.id.contentTv)
                    tv?.text = getString(
                        R.string.summon_invitation,
                        data.room_title
                    )
                }

                "SPY" -> {
                    val tv = requireView().findViewById<TextView>(R.id.contentTv)
                    tv?.text = getString(
                        R.string.who_is_undercover_invitation,
                        data.room_title
                    )
                }

                else -> {
                    val tv = requireView().findViewById<TextView>(R.id.contentTv)
                    tv?.text = getString(
                        R.string.mic_make_friend_invitation,
                        data.room_title
                    )
                }
            }

            requireView().findViewById<RoundImageView?>(R.id.headPic)?.let {
                ImageRequestUtils.requestImage(it, data.avatar, R.drawable.default_user_bg)
            }

            requireView().findViewById<TextView?>(R.id.levelIcon)?.let {
                LevelTagUtils.setUserLevel(it, data.level.level, ScreenUtil.dp2px(12))
            }

            requireView().findViewById<TextView?>(R.id.nickNameTv)?.text = data.nickname

            // The listener gets both the room data and this dialog.
            requireView().findViewById<RoundTextView?>(R.id.btnFindHer)?.setOnClickListener(
                InviteEnterRoomClickListener(
                data,
                this
            ))
        }

        requireView().findViewById<ImageView?>(R.id.closeBtnDlg)?.setOnClickListener(
            InvitedCloseClickListener(
            this
        ))
    }

    private fun setDownTimer() {
        // A CountDownTimer with 15,100 ms in total and a 1,000 ms interval ticks about once a
        // second and finishes after about 15.1 s; what each tick and the finish do is up to
        // InvitedCountDownTimer.
        downTimer = InvitedCountDownTimer(this, 15_100L, 1_000L).also { it.start() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.receive_invitation_dlg, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        isShow = false
    }

    override fun onDestroyView() {
        // Cancelled before super so no further tick or finish callback fires after the view is
        // gone, and nulled to drop the reference.
        downTimer?.cancel()
        downTimer = null
        super.onDestroyView()
    }

    /**
     * Clearing the flag here and in onDestroy resets it whether the dialog is dismissed or the
     * fragment is destroyed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Gravity TOP with MATCH_PARENT width and WRAP_CONTENT height gives a full-width
            // banner sized to its content, shown with the top-dialog animation style.
            DialogAttributeHelper.setDialogAttribute(
                it, Gravity.TOP, R.style.mobileTopDialogWindowAnim,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer starts before initView, so the countdown runs even when no room data was set.
        setDownTimer()
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun setData(entity: EnterRoomInfo?) {
        // Only stores the entity, which initView reads later, so it must be called before the view
        // is created.
        roomInfo = entity
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        val trans = manager.beginTransaction()
        // Adds this fragment under tag and hands the same transaction and the result of add to
        // VdsAgent.
        VdsAgent.onFragmentTransactionAdd(trans, this, tag, trans.add(this, tag))
        // commitAllowingStateLoss does not throw after the host has saved its state, which commit
        // would; the add is scheduled, but isShow is set right away.
        trans.commitAllowingStateLoss()
        LogUtils.i("xxxx", tag)
        isShow = true
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_RoomInvitePop)
    }
}
