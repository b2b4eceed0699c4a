/*
 * Shows a full-screen new-account gift dialog that plays two SVGA assets, picks a summon text from
 * the user's sex, and wires the close and use buttons to listeners. In onViewCreated it fetches
 * the activity-scoped view model, registers with ObserverCenter and observes getNoviceGiftSuccess
 * through NewAccountGiftObserver. It unregisters in onDestroyView and broadcasts a dismiss key on
 * every dismiss. playWholeAni hides the card and flies the gift image toward animGift2's x and
 * down near the screen bottom. The dialog is dismissed 20 ms after that 300 ms animation ends.
 */
package com.renranex.roar.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.ui.viewmodule.MainRoomViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class NewAccountGiftDialog : DialogFragment(),DataObserver,View.OnClickListener{
    /**
     * Events for the follow-room-list key reach this method but are ignored.
     */
    override fun onDataChanged(key: IssueKey, resultCode: Any?) {
    }

    private var mView: View? = null
    internal var viewModule: MainRoomViewModule? = null
    internal var enabled = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.new_account_gift_dlg, container, false)
        // The fragment sets view only after onCreateView returns, so the view?-based lookups in
        // initView find nothing on this call; the call from onViewCreated is the one that binds
        // them.
        initView()
        return mView
    }

    private fun initView() {
        // Both assets are decoded on every initView call, and each result goes to a callback that
        // holds this dialog.
        SvgaParserHolder.getParser().decodeFromAssets("svga/fireworks_display.svga", FireworkSvgaCallback(this))
        SvgaParserHolder.getParser().decodeFromAssets("svga/text_svga.svga", TextSvgaCallback(this))
        val info = UserHelper.getUserInfo()
        // Sex 1 shows call_girl; any other value, or no stored user info, shows call_boy.
        if (info != null && info.getSex() == 1) {
            view?.findViewById<TextView>(R.id.tvSummon)?.setText(getString(R.string.call_girl))
        } else {
            view?.findViewById<TextView>(R.id.tvSummon)?.setText(getString(R.string.call_boy))
        }
        view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(CloseNewGiftClickListener(this))
        view?.findViewById<Button>(R.id.btnUse)?.setOnClickListener(UseNewGiftClickListener(this))
        viewModule?.getNoviceGiftSuccess?.observe(this,NewAccountGiftObserver(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Observers registered for this key are told the dialog is gone, whichever way it was
        // dismissed.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_NEW_ACCOUNT_GIFT_DIALOG_DISMISS)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_80p))

                val dm = DisplayMetrics()
                if (activity != null) {
                    activity!!.windowManager?.let {
                        it.getDefaultDisplay().getMetrics(dm)

                        // The window attributes change only when the activity and its window
                        // manager are available.
                        val wl = window.attributes
                        wl.gravity = Gravity.BOTTOM
                        wl.width = WindowManager.LayoutParams.MATCH_PARENT
                        wl.height = WindowManager.LayoutParams.MATCH_PARENT
                        window.attributes = wl
                        wl.dimAmount = 0f// 背景不变暗，0.0f完全透明

                        // 动画的window
                        window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
                    }
                }


            }
        }
        // Back presses and outside touches no longer close the dialog, so dismissal must come from
        // code such as playWholeAni.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is detached; the model is scoped to the activity, so
        // anything else asking with this activity gets the same instance.
        viewModule = ViewModelProviders.of(activity!!).get(MainRoomViewModule::class.java)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE,this)

        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss avoids an exception when showing after the host saved its state;
        // the tag is then logged and an analytics show event recorded.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
        LogUtils.i("xxxx", tag)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_ShowNewGifts)
    }


    override fun onClick(v: View) {
    }

    internal fun playWholeAni() {
        try {
            view?.findViewById<ConstraintLayout>(R.id.rootV)?.let {
                it.visibility = View.GONE
            }
            view?.findViewById<ImageView>(R.id.animGift)?.let {
                it.visibility = View.VISIBLE
            }
            // The dismiss fires 320 ms from now, just after the 300 ms animation set ends.
            Handler().postDelayed({ dismissAllowingStateLoss() }, 320)

            val location = IntArray(2)
            view?.findViewById<ImageView>(R.id.animGift2)?.let {
                it.getLocationInWindow(location)
            }
            val cx = location[0]
            val cy = location[1]
            // 下落的目标位置：屏幕高度减去83dp
            var r = DipUtils.getDisplayHeight() - DipUtils.dip2px(83f)
            val locationgift = IntArray(2)
            view?.findViewById<ImageView>(R.id.animGift)?.let {
                it.getLocationInWindow(locationgift)
            }
            val x2 = locationgift[0]
            val y2 = locationgift[1]

            val tr1: Animation = TranslateAnimation(0f, (cx - x2).toFloat(), 0f, 0f)
            val tr2: Animation = TranslateAnimation(0f, 0f, 0f, (r - y2).toFloat())

            // 横向匀速、纵向加速移动
            tr1.interpolator = LinearInterpolator()
            tr1.repeatCount = 0
            tr2.interpolator = AccelerateInterpolator()
            tr2.repeatCount = 0

            // Scales down to 20%; the last two arguments are absolute pivot pixels, so the shrink
            // goes toward the view's top-left corner.
            val sa: Animation = ScaleAnimation(1f, 0.2f, 1f, 0.2f, 1f, 1f)
            sa.duration = 300

            // With false, each child keeps its own interpolator; fillAfter false returns the view
            // to its start when the set ends.
            val aset = AnimationSet(false)
            aset.fillAfter = false
            aset.addAnimation(sa)
            aset.addAnimation(tr1)
            aset.addAnimation(tr2)

            aset.setAnimationListener(GiftAnimationListener(this))
            // Setting the duration on the set applies 300 ms to all three child animations.
            aset.duration = 300

            view?.findViewById<ImageView>(R.id.animGift)?.let {
                it.startAnimation(aset)
            }


        } catch (e: Exception) {
        }

    }

}
