/*
 * Wraps an inflated layout holding a text button and an animation view into one compound widget
 * whose look and enabled flag follow a string state. Callers pass one of the companion's state
 * strings to a setStateView variant, which stores it in viewState and maps it to a background and
 * an isEnabled value. The other setters resize, relabel or decorate the inner text view directly.
 * Clicks on the text view go to a RoarButtonClickListener built with this view, and the single
 * listener field holds whichever setRoarClickListener overload ran last.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.roar_button_view.view.*

class RoarButtonView(mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {
    // States are compared by string equality, so any other string falls through to each setter's
    // final else branch.
    companion object StateConstants {
        private val enableState = "enable_state"
        private val invalidState = "invalid_state"
        private val disableState = "disable_state"

        /**
         * ENABLE_STATE and VALID_STATE return the same string, so either one selects the enabled
         * branch.
         */
        val ENABLE_STATE: String get() = enableState

        /** The enabled state. */
        val VALID_STATE: String get() = enableState

        val INVALID_STATE: String get() = invalidState

        val DISABLE_STATE: String get() = disableState
    }

    var listener: Listener? = null
    // Starts as the enabled state and then holds whatever string was last passed to a setStateView
    // variant, including unrecognised ones.
    var viewState = enableState

    init {
        // Attaching with true makes the inflated views children of this layout, so the synthetic
        // btnTextTv and animView lookups resolve against it; initView must run after this.
        LayoutInflater.from(mContext).inflate(R.layout.roar_button_view, this, true)
        initView()
    }

    private fun initView() {
        btnTextTv?.setOnClickListener(RoarButtonClickListener(this))
    }

    fun autoPerformClick() {
        btnTextTv?.performClick()
    }

    fun closeLoaddingSvga() {
        animView?.visibility = View.GONE
        animView?.clear()
    }

    // Forwards to the inner text view, so programmatic clicks on the container reach the same
    // listener as a tap; returns false if the text view is not found.
    override fun performClick(): Boolean {
        return btnTextTv?.performClick() ?: false
    }

    fun setBtnBackbroundResource(resId: Int) {
        btnTextTv.setBackgroundResource(resId)
    }

    fun setBtnSize(width: Int, height: Int) {
        // The cast assumes the text view sits in a RelativeLayout, and any other parent type makes
        // it throw; reassigning the params applies the new size.
        val params = btnTextTv?.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = height
        btnTextTv?.layoutParams = params
    }

    fun setBtnText(text: String) {
        btnTextTv.text = text
    }

    fun setBtnTextColor(color: Int) {
        btnTextTv.setTextColor(color)
    }

    fun setLeftIconRes(resId: Int) {
        // Only the left drawable is set; passing null for the other three sides removes any top,
        // right or bottom icon.
        val drawable = resources.getDrawable(resId)
        btnTextTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setMarginRightWidth(width: Int, rightMargin: Int) {
        // Width is used for both dimensions, so the animation view ends up square: for example,
        // (48, 8) gives 48 by 48 with an 8-pixel right margin.
        val params = animView?.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = width
        params.rightMargin = rightMargin
        animView.layoutParams = params
    }

    public fun setRoarClickListener(listener: Listener) {
        this.listener = listener
    }

    /** Click handling for callers that only need the click itself. */
    public fun setRoarClickListener(listener: RoarClickListener) {
        // The adapter ignores the clicked view and hands this RoarButtonView to the callback;
        // invalid-value reports are dropped.
        this.listener = object : Listener {
            override fun onClick(view: View) {
                listener.onRoarButtonClick(this@RoarButtonView)
            }

            override fun onInvalidValue() {
            }
        }
    }

    public fun setStateView(state: String) {
        viewState = state
        // Enabled and disabled share the red selector and differ only in isEnabled, while invalid
        // and unknown states show gray yet stay enabled, so taps still arrive. For example,
        // setStateView(INVALID_STATE) gives a gray, clickable button.
        if (state == enableState) {
            btnTextTv.setBackgroundResource(R.drawable.selector_btn_red_v2)
            btnTextTv?.isEnabled = true
        } else if (state == disableState) {
            btnTextTv.setBackgroundResource(R.drawable.selector_btn_red_v2)
            btnTextTv?.isEnabled = false
        } else if (state == invalidState) {
            btnTextTv.setBackgroundResource(R.drawable.btn_gray_v1)
            btnTextTv?.isEnabled = true
        } else {
            btnTextTv.setBackgroundResource(R.drawable.btn_gray_v1)
            btnTextTv?.isEnabled = true
        }
    }

    public fun setStateViewNew(state: String) {
        viewState = state
        // Same mapping with the v1 resources: a red selector when enabled, btn_enable_v1 for every
        // other state, and only the disabled state turns clicks off.
        if (state == enableState) {
            btnTextTv.setBackgroundResource(R.drawable.selector_btn_red_v1)
            btnTextTv?.isEnabled = true
        } else if (state == disableState) {
            btnTextTv.setBackgroundResource(R.drawable.btn_enable_v1)
            btnTextTv?.isEnabled = false
        } else if (state == invalidState) {
            btnTextTv.setBackgroundResource(R.drawable.btn_enable_v1)
            btnTextTv?.isEnabled = true
        } else {
            btnTextTv.setBackgroundResource(R.drawable.btn_enable_v1)
            btnTextTv?.isEnabled = true
        }
    }

    fun stopLoading() {
        // Blanks the image with the transparent drawable before stopping and leaves visibility
        // unchanged, whereas closeLoaddingSvga hides and clears the view.
        animView?.setImageResource(R.drawable.transparent)
        animView?.stopAnimation()
    }

    // A full listener must handle both the click and the invalid-value callback.
    interface Listener {
        fun onClick(view: View)
        fun onInvalidValue()
    }

    // Being a fun interface, it lets callers pass a lambda to the matching setRoarClickListener
    // overload.
    fun interface RoarClickListener {
        fun onRoarButtonClick(view: RoarButtonView?)
    }

    public fun setStateView(state: String, backgroundRes: Int) {
        viewState = state
        // The caller's background is applied first for every state; an unrecognised state then
        // overwrites it with the gray drawable.
        btnTextTv.setBackgroundResource(backgroundRes)
        if (state == enableState) {
            btnTextTv?.isEnabled = true
        } else if (state == disableState) {
            btnTextTv?.isEnabled = false
        } else if (state == invalidState) {
            btnTextTv?.isEnabled = true
        } else {
            btnTextTv.setBackgroundResource(R.drawable.btn_gray_v1)
            btnTextTv?.isEnabled = true
        }
    }

    public fun setStateView(state: String, backgroundRes: Int, colorRes: Int) {
        viewState = state
        // Text color changes for every state, while invalid and unknown states ignore
        // backgroundRes and use btn_enable_v1.
        btnTextTv.setTextColor(ContextCompat.getColor(context, colorRes))
        if (state == enableState) {
            btnTextTv?.isEnabled = true
            btnTextTv.setBackgroundResource(backgroundRes)
        } else if (state == disableState) {
            btnTextTv?.isEnabled = false
            btnTextTv.setBackgroundResource(backgroundRes)
        } else if (state == invalidState) {
            btnTextTv?.isEnabled = true
            btnTextTv.setBackgroundResource(R.drawable.btn_enable_v1)
        } else {
            btnTextTv.setBackgroundResource(R.drawable.btn_enable_v1)
            btnTextTv?.isEnabled = true
        }
    }
}
