/*
 * Bottom dialog for banning a user, with one spinner of ban durations and one spinner of reasons,
 * both filled from the cached config's super-manager info. initView wires the close, cancel and
 * confirm buttons and both spinners to listener classes, then calls updateView to load the
 * options. Each spinner's OptionAdapter holds the same list instance that the dialog later clears
 * and refills. Once the adapters exist, the lists must be changed in place rather than replaced.
 * Each adapter's sel starts at the first option.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import com.renranex.roar.R as RoarR

class BanUserDialog(private val context: Context) : BaseDialog(context, R.layout.ban_user_dlg, -1, -2, 80) {
    /**
     * Created in initView and nullable only until then.
     */
    internal var timeAdapter: OptionAdapter? = null
    internal var remarksAdapter: OptionAdapter? = null

    var userId = 0
    var timeList = mutableListOf<AdapterData>()
    var remarksList = mutableListOf<AdapterData>()

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, 80, R.style.mobileGiftDialogWindowAnim, 0.3f)
        initView()
    }

    fun initView() {
        this.findViewById<ImageView>(RoarR.id.ivClose)?.setOnClickListener(DismissOnClickListener(this))
        // A fresh list is created before its adapter because the adapter keeps this exact
        // reference, and updateView later fills it in place.
        timeList = mutableListOf<AdapterData>()
        val timeAdapter = OptionAdapter(context, timeList)
        this.timeAdapter = timeAdapter
        findViewById<Spinner>(RoarR.id.spinnerTime).apply {
            adapter = timeAdapter
            dropDownVerticalOffset = ScreenUtil.dp2px(40)
            dropDownWidth = ScreenUtil.dp2px(328)
            setPopupBackgroundResource(R.drawable.spinner_popwin_bg)
            onItemSelectedListener = TimeSpinnerListener(this@BanUserDialog)
        }

        remarksList = mutableListOf()
        val remarksAdapter = OptionAdapter(context, remarksList)
        this.remarksAdapter = remarksAdapter
        findViewById<Spinner>(RoarR.id.spinnerNote)?.apply {
            adapter = remarksAdapter
            dropDownVerticalOffset = ScreenUtil.dp2px(40)
            dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
            setPopupBackgroundResource(R.drawable.spinner_popwin_bg)
        }
        findViewById<Spinner>(RoarR.id.spinnerNote).onItemSelectedListener = NoteSpinnerListener(this)
        findViewById<Button>(RoarR.id.btnCancel)?.setOnClickListener(CloseDialogClickListener(this))
        findViewById<Button>(RoarR.id.btnOk)?.setOnClickListener(BanUserClickListener(this))

        // Runs once at construction, and calling it again reloads both option lists from the
        // current cache.
        updateView()
    }

    fun updateView() {
        // If the config or its superManagerInfo is missing, nothing changes and the spinners keep
        // what they already show, which is empty on the first call.
        val cfg = CacheManager.getFlintConfigResult()
        val superManagerInfo = cfg?.superManagerInfo
        if (superManagerInfo != null) {
            timeList.clear()
            timeAdapter?.notifyDataSetChanged()
            superManagerInfo.banUserTime?.let { banUserTime ->
                for (time in banUserTime) {
                    // Each duration entry is read as a whole number of days, so an entry of 7
                    // becomes an option whose label is 7 followed by the day unit and whose obj is
                    // 7.
                    val t = time as Int
                    val item = AdapterData("${t}天", t)
                    timeList.add(item)
                }
            }
            // Defaults the selection to the first duration, or to null when the config lists none.
            timeAdapter?.sel = timeList.firstOrNull()
            timeAdapter?.notifyDataSetChanged()

            remarksList.clear()
            remarksAdapter?.notifyDataSetChanged()
            superManagerInfo.banUserReason?.let { banUserReason ->
                for (r in banUserReason) {
                    val reason = r as String
                    // Reasons use the same text for both the label and the value.
                    val item = AdapterData(reason, reason)
                    remarksList.add(item)
                }
            }
            remarksAdapter?.sel = remarksList.firstOrNull()
            remarksAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * des is the text shown in the spinner, and obj is the value the option stands for: an Int for
     * durations and a String for reasons.
     */
    data class AdapterData(val des: String, var obj: Any?)

    /**
     * Adapter over a list owned by the caller; getCount and getItem read it live, so changes show
     * after notifyDataSetChanged.
     */
    class OptionAdapter(private val context: Context, private val items: List<AdapterData>) : BaseAdapter(), SpinnerAdapter {

        /**
         * The option marked with a check in the drop-down list.
         */
        var sel: AdapterData? = null

        override fun getCount(): Int {
            return items.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.red_package_spinner_item, null)
            view.findViewById<TextView>(R.id.itemId).text = (getItem(position) as? AdapterData)?.des
            val cb = view.findViewById<CheckedTextView>(R.id.duiGouIcon)
            // Data class equality compares des and obj, so two options with the same label and
            // value would both show the check mark.
            if (getItem(position) == sel) {
                cb.visibility = View.VISIBLE
            } else {
                cb.visibility = View.INVISIBLE
            }
            return view
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            // The id is simply the position.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The collapsed spinner uses a different layout from the drop-down rows and has no
            // check mark.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.red_package_spinner_dropview, null)
            view.findViewById<TextView>(R.id.itemId).text = (getItem(position) as? AdapterData)?.des
            return view
        }
    }
}
