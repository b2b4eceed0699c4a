/*
 * Drives the Jiaoyou effect overlay of a live room from ObserverCenter events. initView reads the
 * room id and info from arguments and applies the saved stage. initData registers six keys and the
 * click listeners, and onDestroyView unregisters and cancels the wave animation. Events map stage
 * numbers onto three indicators and show host controls only while the host is on mic. A published
 * choice animates a heart from the chooser's seat, with the seats, offsets and SVGA view handed to
 * HeartAnimationListener.
 */
package com.renranex.roar.ui.live.fragment

import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.JiaoyouEffectModule
import com.renranex.roar.utils.TweenAnimationUtils
import kotlin.jvm.internal.Ref
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.waterwave.WaterWaveAnimation
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.jiaoyou_effect_layout.*

class JiaoyouEffectFragment : BaseViewModelFragment<JiaoyouEffectModule>(), DataObserver {

    // Null when the argument is missing or is not a LiveRoomInfoResult; updateView then applies no
    // stage.
    private var roomInfo: LiveRoomInfoResult? = null
    private var roomId = 0
    private var waterWaveAnimation: WaterWaveAnimation? = null
    // Follows the last ISSUE_KEY_HOSTER_JOIN_MIC_STATE event and stays false until one carrying
    // true arrives.
    var hosterJoinMicState = false
    
    override fun initData() {
        // Every key registered here needs a branch in onDataChanged; onDestroyView calls
        // removeObserver(this) to undo the registration.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_SELECT, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_NEXT_STAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_HOSTER_JOIN_MIC_STATE, this)
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_JIAOYOU_PUBLISH_CHOOSE_LIKE, this)
        // Both listeners receive the fragment itself so they can call back into it.
        nextState.setOnClickListener(JiaoyouStageClickListener(this))
        operLayout.setOnClickListener(ResetConfigClickListener(this))
    }

    // Stage n enables indicators 1 to n and lights the connector lines before it. For example, 2
    // enables stage1 and stage2, shows stageLine1 as enabled and stageLine2 as not. Values outside
    // 1 to 3 change nothing.
    private fun setStage(stage: Int) {
        when (stage) {
            1 -> {
                stage1.setEnabled(true)
                stage2.setEnabled(false)
                stageLine1.setImageResource(R.drawable.icon_make_friend_vew_unenabled)
                stageLine2.setImageResource(R.drawable.icon_make_friend_vew_unenabled)
                stage3.setEnabled(false)
            }
            2 -> {
                stage1.setEnabled(true)
                stage2.setEnabled(true)
                stageLine1.setImageResource(R.drawable.icon_make_friend_vew_enabled)
                stageLine2.setImageResource(R.drawable.icon_make_friend_vew_unenabled)
                stage3.setEnabled(false)
            }
            3 -> {
                stage1.setEnabled(true)
                stage2.setEnabled(true)
                stageLine1.setImageResource(R.drawable.icon_make_friend_vew_enabled)
                stageLine2.setImageResource(R.drawable.icon_make_friend_vew_enabled)
                stage3.setEnabled(true)
            }
        }
    }

    override fun initView() {
        // Without arguments, roomId stays 0, roomInfo stays null and the view model's roomID is
        // left as it was.
        val data = arguments
        if (data != null) {
            roomId = data.getInt("key_room_id")
            roomInfo = data.getSerializable("key_room_info") as? LiveRoomInfoResult
            viewModel.roomID = roomId
        }
        updateView()
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        when (key) {
            // A start event without a JiaoYouModeOn payload falls back to stage 1, while a
            // next-stage event with another payload type is ignored.
            IssueKey.ISSUE_KEY_JIAOYOU_START -> (data as? Message.JiaoYouModeOn)?.let { setStage(it.data.stage) } ?: setStage(1)
            IssueKey.ISSUE_KEY_JIAOYOU_NEXT_STAGE -> (data as? Message.JiaoYouNextStage)?.let { setStage(it.data.stage) } ?: run {}
            // Switching off is not handled here; it is forwarded as ISSUE_KEY_JIAOYOU_UPDATE_VIEW
            // with no data.
            IssueKey.ISSUE_KEY_JIAOYOU_OFF -> ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_UPDATE_VIEW)
            // A null or non-Boolean payload counts as false, which hides the controls and disables
            // nextState. INVISIBLE keeps the layout's space, and each change is also reported to
            // VdsAgent.
            IssueKey.ISSUE_KEY_HOSTER_JOIN_MIC_STATE -> if ((data as? Boolean) ?: false) {
                operLayout.visibility = LinearLayout.VISIBLE
                VdsAgent.onSetViewVisibility(operLayout, LinearLayout.VISIBLE)
                hosterJoinMicState = true
                nextState.setEnabled(true)
            } else {
                hosterJoinMicState = false
                operLayout.visibility = LinearLayout.INVISIBLE
                VdsAgent.onSetViewVisibility(operLayout, LinearLayout.INVISIBLE)
                nextState.setEnabled(false)
            }
            IssueKey.ISSUE_KEY_JIAOYOU_PUBLISH_CHOOSE_LIKE -> {
                (data as? Message.JiaoYouPublishChooseLike)?.let {
                    // Both ids must be positive before any seat lookup happens.
                    if (it.data.user_id > 0 && it.data.choose_user_id > 0) {
                        // Seat numbers are shifted down by 2 to match the view suffixes 1 to 8, so
                        // seat 3 becomes jiaoyou_heartc1. A pair with either side outside that
                        // range is dropped.
                        val startSeat = LiveRoomMicSeatListViewModel.getSeatNo(it.data.user_id) - 2
                        val endSeat = LiveRoomMicSeatListViewModel.getSeatNo(it.data.choose_user_id) - 2
                        if (startSeat in 1..8 && endSeat in 1..8) {
                            playAnim(startSeat, endSeat)
                        }
                    }

                } ?: run {}
            }
            else -> {
            }
        }
    }


    // Unregistering here means later events no longer reach this fragment's views after they are
    // destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this)
        waterWaveAnimation?.cancel()
        waterWaveAnimation = null
    }

    // Looks up views by name from the activity. For start 2 and end 5 it uses jiaoyou_heartc2,
    // jiaoyou_heartc5 and jiaoyou_heartc_svg5. It needs an attached activity and an existing start
    // view.
    fun playAnim(startMicNum: Int, endMicNum: Int) {
        val seat1Resource = activity?.resources?.getIdentifier("jiaoyou_heartc$startMicNum", "id", activity?.packageName)
        val seat2Resource = activity?.resources?.getIdentifier("jiaoyou_heartc$endMicNum", "id", activity?.packageName)
        val svgaResource = activity?.resources?.getIdentifier("jiaoyou_heartc_svg$endMicNum", "id", activity?.packageName)
        val seat1 = activity?.findViewById<ImageView>(seat1Resource!!)
        val seat2 = activity?.findViewById<ImageView>(seat2Resource!!)
        val svgaImageView = activity?.findViewById<SVGAImageView>(svgaResource!!)
        // The offset from seat1 to jiaoyou_heart, so the translate moves seat1 onto the heart's
        // position. A seat at left 100 with the heart at 300 gives toX 200.
        val toX = jiaoyou_heart.getLeft() - seat1!!.left.toFloat()
        val toY = jiaoyou_heart.getTop() - seat1.top.toFloat()
        LogUtils.i("xxxxx", "seat1.left=" + seat1.left + ",jiaoyou_heart.left=" + jiaoyou_heart.left)
        LogUtils.i("xxxxx", "seat1.top=" + seat1.top + ",jiaoyou_heart.top=" + jiaoyou_heart.top)
        val animation = TweenAnimationUtils.buildTranslateAnimation(0f, toX, 0f, toY, 1000)
        // Scales from 0 to 1.5 about the view's centre over 1000 ms with no delay, in step with
        // the 1000 ms translate.
        val scaleAnimation = TweenAnimationUtils.buildScaleAnimation(0f, 1.5f, 0f, 1.5f, 0.5f, 0.5f, 1000, 0)
        // true makes both animations share the set's interpolator; the order they are added in
        // decides how the two transforms compose.
        val animationset = AnimationSet(true)
        animationset.addAnimation(scaleAnimation)
        animationset.addAnimation(animation)
        seat1.startAnimation(animationset)
        // Values are wrapped in Ref holders before being handed to the listener, which receives
        // both seats, both seat numbers, both offsets and the SVGA view.
        animationset.setAnimationListener(HeartAnimationListener(this, Ref.ObjectRef<ImageView?>().apply { element = seat2 }, startMicNum, endMicNum, Ref.FloatRef().apply { element = toY }, Ref.FloatRef().apply { element = toX }, Ref.ObjectRef<ImageView>().apply { element = seat1 }, Ref.ObjectRef<SVGAImageView?>().apply { element = svgaImageView }))
    }

    // Does nothing for a null view. Otherwise it decodes svga/jiaoyou_heart.svga from assets with
    // the shared parser and leaves the result to SvgaStartCallback for that view.
    fun playSVGA(svgaImageView: SVGAImageView?) {
        svgaImageView?.let {
            SvgaParserHolder.getParser().decodeFromAssets("svga/jiaoyou_heart.svga", SvgaStartCallback(svgaImageView))
        }
    }

    // Hides the host controls until a true join-mic event arrives, then restores the stage from
    // the room's game data when there is one.
    fun updateView() {
        operLayout.visibility = LinearLayout.INVISIBLE
        VdsAgent.onSetViewVisibility(operLayout, LinearLayout.INVISIBLE)
        roomInfo?.let {
            it.roomGameData?.data?.let { gameData ->
                setStage(gameData.stage)
            }
        }
    }

    // Tells the base class which view model type to build for viewModel.
    override fun providerVMClass(): Class<JiaoyouEffectModule> = JiaoyouEffectModule::class.java

    override fun getLayoutId(): Int {
        return R.layout.jiaoyou_effect_layout
    }

}
