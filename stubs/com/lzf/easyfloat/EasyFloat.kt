// Stand-in for EasyFloat 1.x: float windows built from a layout. CURRENT_ACTIVITY floats are added to
// the activity's content view; app floats are windows of the WindowManager, hidden over filtered
// activities and (FOREGROUND) while the app is in the background. Floats can be dragged and settle
// at a side when released.
package com.lzf.easyfloat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class EasyFloat private constructor() {

    class Builder internal constructor(internal val context: Context) {
        internal var sidePattern = SidePattern.DEFAULT
        internal var showPattern = ShowPattern.CURRENT_ACTIVITY
        internal val filters = HashSet<String>()
        internal var tag: String? = null
        internal var gravity = Gravity.TOP or Gravity.START
        internal var offsetX = 0
        internal var offsetY = 0
        internal var layoutId = 0
        internal var invokeView: OnInvokeView? = null
        internal var dragEnable = true

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { this.showPattern = showPattern }

        /** Activities over which an app float is hidden. */
        fun setFilter(vararg clazz: Class<*>): Builder = apply { clazz.forEach { filters.add(it.name) } }

        fun setTag(tag: String?): Builder = apply { this.tag = tag }

        /** Aligns the float to [gravity]; the offsets are its distances from the edges named there. */
        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        fun show() {
            FloatManager.create(this)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun init(application: Application, isDebug: Boolean = false) {
            FloatManager.init(application, isDebug)
        }

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        // ---- app floats (windows)

        @JvmStatic
        @JvmOverloads
        fun appFloatIsShow(tag: String? = null): Boolean =
            FloatManager.appFloats[key(tag)]?.container?.visibility == View.VISIBLE

        @JvmStatic
        @JvmOverloads
        fun getAppFloatView(tag: String? = null): View? = FloatManager.appFloats[key(tag)]?.container

        @JvmStatic
        @JvmOverloads
        fun showAppFloat(tag: String? = null) {
            val record = FloatManager.appFloats[key(tag)] ?: return
            record.userHidden = false
            FloatManager.updateAppFloat(record)
        }

        @JvmStatic
        @JvmOverloads
        fun hideAppFloat(tag: String? = null) {
            val record = FloatManager.appFloats[key(tag)] ?: return
            record.userHidden = true
            record.container.visibility = View.GONE
        }

        @JvmStatic
        @JvmOverloads
        fun dismissAppFloat(tag: String? = null) {
            FloatManager.dismissAppFloat(key(tag))
        }

        // ---- activity floats

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            FloatManager.activityFloat(key(tag))?.let {
                it.userHidden = false
                it.container.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            FloatManager.activityFloat(key(tag))?.let {
                it.userHidden = true
                it.container.visibility = View.GONE
            }
        }

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            FloatManager.dismissActivityFloat(key(tag))
        }

        internal fun key(tag: String?) = tag ?: FloatManager.DEFAULT_TAG
    }
}

internal class FloatRecord(
    val builder: EasyFloat.Builder,
    val tag: String,
    val activity: WeakReference<Activity>?,
) {
    lateinit var container: FloatContainer
    var userHidden = false
    var windowParams: WindowManager.LayoutParams? = null
    var windowManager: WindowManager? = null
}

internal object FloatManager {
    const val DEFAULT_TAG = "default"
    private const val TAG = "EasyFloat"

    val appFloats = LinkedHashMap<String, FloatRecord>()
    private val activityFloats = WeakHashMap<Activity, LinkedHashMap<String, FloatRecord>>()
    private var application: Application? = null
    private var current: WeakReference<Activity>? = null
    private var started = 0
    private var debug = false

    fun init(app: Application, isDebug: Boolean) {
        debug = isDebug
        if (application != null) return
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                started++
            }

            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
                appFloats.values.forEach { updateAppFloat(it) }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                started = maxOf(0, started - 1)
                if (started == 0) {
                    appFloats.values.filter { it.builder.showPattern == ShowPattern.FOREGROUND }
                        .forEach { it.container.visibility = View.GONE }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activityFloats.remove(activity)
                if (current?.get() === activity) current = null
            }
        })
    }

    private fun log(message: String) {
        if (debug) Log.d(TAG, message)
    }

    fun updateAppFloat(record: FloatRecord) {
        val top = current?.get()
        val filtered = top != null && record.builder.filters.contains(top.javaClass.name)
        // Only FOREGROUND is checked, so in this stub a BACKGROUND float is treated like ALL_TIME
        // and stays visible while the app is in front, unlike EasyFloat, where a BACKGROUND float
        // shows only while the app is in the background.
        val background = application != null && started == 0 && record.builder.showPattern == ShowPattern.FOREGROUND
        record.container.visibility = if (record.userHidden || filtered || background) View.GONE else View.VISIBLE
    }

    fun activityFloat(tag: String): FloatRecord? {
        current?.get()?.let { activity -> activityFloats[activity]?.get(tag)?.let { return it } }
        return activityFloats.values.firstNotNullOfOrNull { it[tag] }
    }

    fun create(builder: EasyFloat.Builder) {
        val tag = EasyFloat.key(builder.tag)
        if (builder.showPattern == ShowPattern.CURRENT_ACTIVITY) createActivityFloat(builder, tag)
        else createAppFloat(builder, tag)
    }

    private fun createActivityFloat(builder: EasyFloat.Builder, tag: String) {
        val activity = builder.context as? Activity ?: current?.get()
        if (activity == null) {
            log("no activity for float $tag")
            return
        }
        val floats = activityFloats.getOrPut(activity) { LinkedHashMap() }
        if (floats.containsKey(tag)) {
            log("float $tag already shown")
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val record = FloatRecord(builder, tag, WeakReference(activity))
        val container = inflate(activity, record)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = normalized(builder.gravity)
        applyOffsets(lp, lp.gravity, builder.offsetX, builder.offsetY)
        content.addView(container, lp)
        floats[tag] = record
        builder.invokeView?.invoke(container)
    }

    private fun createAppFloat(builder: EasyFloat.Builder, tag: String) {
        if (appFloats.containsKey(tag)) {
            log("float $tag already shown")
            return
        }
        val context: Context = application ?: builder.context.applicationContext ?: builder.context
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val record = FloatRecord(builder, tag, null)
        val container = inflate(context, record)
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = normalized(builder.gravity)
            x = builder.offsetX
            y = builder.offsetY
        }
        // This stub neither checks nor requests the overlay permission: without it addView throws
        // and the float is dropped with only a warning, whereas EasyFloat asks for the permission
        // before it shows an app float.
        try {
            windowManager.addView(container, params)
        } catch (e: RuntimeException) {
            Log.w(TAG, "cannot add float $tag: $e")
            return
        }
        record.windowManager = windowManager
        record.windowParams = params
        appFloats[tag] = record
        builder.invokeView?.invoke(container)
        updateAppFloat(record)
    }

    private fun inflate(context: Context, record: FloatRecord): FloatContainer {
        val container = FloatContainer(context, record)
        record.container = container
        if (record.builder.layoutId != 0) {
            LayoutInflater.from(context).inflate(record.builder.layoutId, container, true)
        }
        return container
    }

    private fun normalized(gravity: Int): Int {
        var g = gravity
        if (g and Gravity.VERTICAL_GRAVITY_MASK == 0) g = g or Gravity.TOP
        if (g and Gravity.HORIZONTAL_GRAVITY_MASK == 0) g = g or Gravity.START
        return g
    }

    private fun applyOffsets(lp: FrameLayout.LayoutParams, gravity: Int, x: Int, y: Int) {
        val horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) and Gravity.HORIZONTAL_GRAVITY_MASK
        if (horizontal == Gravity.RIGHT) lp.rightMargin = x else lp.leftMargin = x
        if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) lp.bottomMargin = y else lp.topMargin = y
    }

    fun dismissAppFloat(tag: String) {
        val record = appFloats.remove(tag) ?: return
        try {
            record.windowManager?.removeView(record.container)
        } catch (e: RuntimeException) {
            log("cannot remove float $tag: $e")
        }
    }

    fun dismissActivityFloat(tag: String) {
        val record = activityFloat(tag) ?: return
        record.activity?.get()?.let { activityFloats[it]?.remove(tag) }
        (record.container.parent as? ViewGroup)?.removeView(record.container)
    }
}

/** The frame of one float: it lets taps through to its children and takes over once a drag starts. */
internal class FloatContainer(context: Context, private val record: FloatRecord) : FrameLayout(context) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!record.builder.dragEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop)) {
                    dragging = true
                    toAbsolutePosition()
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!record.builder.dragEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    if (Math.abs(event.rawX - downX) <= touchSlop && Math.abs(event.rawY - downY) <= touchSlop) return true
                    dragging = true
                    toAbsolutePosition()
                }
                moveBy((event.rawX - lastX).toInt(), (event.rawY - lastY).toInt())
                lastX = event.rawX; lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    settle()
                    return true
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun parentSize(): Pair<Int, Int> {
        val parent = parent as? View
        if (record.windowParams == null && parent != null) return Pair(parent.width, parent.height)
        val metrics = resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    /** From here on the float is placed by its top-left corner. */
    private fun toAbsolutePosition() {
        val params = record.windowParams
        if (params != null) {
            val location = IntArray(2)
            getLocationOnScreen(location)
            params.gravity = Gravity.TOP or Gravity.START
            params.x = location[0]
            params.y = location[1]
            updateWindow(params)
        } else {
            val lp = layoutParams as? FrameLayout.LayoutParams ?: return
            val l = left
            val t = top
            lp.gravity = Gravity.TOP or Gravity.START
            lp.setMargins(l, t, 0, 0)
            layoutParams = lp
        }
    }

    private fun moveBy(dx: Int, dy: Int) {
        val (parentWidth, parentHeight) = parentSize()
        val params = record.windowParams
        if (params != null) {
            params.x = (params.x + dx).coerceIn(0, maxOf(0, parentWidth - width))
            params.y = (params.y + dy).coerceIn(0, maxOf(0, parentHeight - height))
            updateWindow(params)
        } else {
            val lp = layoutParams as? FrameLayout.LayoutParams ?: return
            lp.leftMargin = (lp.leftMargin + dx).coerceIn(0, maxOf(0, parentWidth - width))
            lp.topMargin = (lp.topMargin + dy).coerceIn(0, maxOf(0, parentHeight - height))
            layoutParams = lp
        }
    }

    private fun settle() {
        if (record.builder.sidePattern != SidePattern.RESULT_HORIZONTAL) return
        val (parentWidth, _) = parentSize()
        val params = record.windowParams
        if (params != null) {
            params.x = if (params.x + width / 2 < parentWidth / 2) 0 else maxOf(0, parentWidth - width)
            updateWindow(params)
        } else {
            val lp = layoutParams as? FrameLayout.LayoutParams ?: return
            lp.leftMargin = if (lp.leftMargin + width / 2 < parentWidth / 2) 0 else maxOf(0, parentWidth - width)
            layoutParams = lp
        }
    }

    private fun updateWindow(params: WindowManager.LayoutParams) {
        try {
            record.windowManager?.updateViewLayout(this, params)
        } catch (e: RuntimeException) {
            // the window is gone
        }
    }
}
