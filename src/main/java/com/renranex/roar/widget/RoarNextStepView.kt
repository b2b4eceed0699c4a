/*
 * Packages a next-step button and an animation view into one widget driven by string states, with
 * an extra refreshing state. setStateView stores the state in viewState and picks the button's
 * background and enabled flag. Clicks on the button go to a NextStepClickListener built with this
 * view, and the listener field holds whichever setOnNextStepListener overload ran last.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.roar_next_step_view.view.*

class RoarNextStepView(mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {
    // States are matched by string equality, and unrecognised strings reach the final else branch
    // of setStateView.
    companion object StateConstants {
        private val enableState = "enable_state"
        private val invalidState = "invalid_state"
        private val disableState = "disable_state"
        private val refreshingState = "refreshing_state"

        val ENABLE_STATE: String get() = enableState

        val INVALID_STATE: String get() = invalidState

        val DISABLE_STATE: String get() = disableState

        /**
         * REFRESHING_STATE and LOADING_STATE return the same string.
         */
        val REFRESHING_STATE: String get() = refreshingState

        /** The loading (refreshing) state. */
        val LOADING_STATE: String get() = refreshingState
    }

    var listener: Listener? = null
    // Holds the last string given to setStateView, whether it is recognised or not.
    var viewState = enableState

    init {
        // Inflated children are attached to this layout, so nextBtn and animView resolve only
        // after this call.
        LayoutInflater.from(mContext).inflate(R.layout.roar_next_step_view, this, true)
        initView()
    }

    private fun initView() {
        nextBtn?.setOnClickListener(NextStepClickListener(this))
    }

    fun autoPerformClick() {
        nextBtn?.performClick()
    }

    public fun setOnNextStepListener(listener: Listener) {
        this.listener = listener
    }

    /** Next-step handling for callers that only need the click itself. */
    public fun setOnNextStepListener(listener: OnNextStepListener) {
        // Wraps the no-argument callback: the clicked view is ignored and invalid-value reports
        // are discarded.
        this.listener = object : Listener {
            override fun onNextStep(view: View) {
                listener.clickNextListener()
            }

            override fun onInvalidValue() {
            }
        }
    }

    public fun setStateView(state: String) {
        viewState = state
        // Only the disabled state turns the button off; invalid, refreshing and unknown states all
        // stay clickable. Refreshing swaps the background for the transparent drawable.
        if (state == enableState) {
            nextBtn.setBackgroundResource(R.drawable.selector_btn_green)
            nextBtn?.isEnabled = true
        } else if (state == disableState) {
            nextBtn.setBackgroundResource(R.drawable.selector_btn_green)
            nextBtn?.isEnabled = false
        } else if (state == invalidState) {
            nextBtn.setBackgroundResource(R.drawable.btn_invalide_circle)
            nextBtn?.isEnabled = true
        } else if (state == refreshingState) {
            nextBtn.setBackgroundResource(R.drawable.transparent)
            nextBtn?.isEnabled = true
        } else {
            nextBtn.setBackgroundResource(R.drawable.btn_invalide_circle)
            nextBtn?.isEnabled = true
        }
    }

    public fun stopLoading() {
        // Blanks the image before stopping, without changing the view's visibility.
        animView?.setImageResource(R.drawable.transparent)
        animView?.stopAnimation()
    }

    interface Listener {
        fun onNextStep(view: View)
        fun onInvalidValue()
    }

    // Lambda-compatible, for the no-argument setOnNextStepListener overload.
    fun interface OnNextStepListener {
        fun clickNextListener()
    }
}
