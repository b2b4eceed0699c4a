/*
 * A bottom dialog for force-closing a room, with a spinner of close durations and a remark field.
 * Construction sends ISSUE_KEY_ROOM_SCROLL_CHANGE with false, wires the views, then fills the
 * spinner from the cached config's superManagerInfo.closeRoomTime. The adapter holds the same
 * timeList object, so updateView edits that list and then notifies the adapter.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.force_close_room_dlg.*
import unnamed.BaseDialog

class ForceCloseRoomDialog(private val context: Context) : BaseDialog(context, R.layout.force_close_room_dlg,-1,-2,Gravity.BOTTOM){

    /**
     * Declared above the init block so it already exists when initView hands it to the adapter;
     * updateView clears and refills this same list.
     */
    var timeList = mutableListOf<AdapterData>()
    internal var timeAdapter: TimeSpinnerAdapter? = null

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SCROLL_CHANGE,false)

        initView()
    }

    /**
     * One spinner entry: des is the shown label and obj is the minute count it was built from.
     */
    data class AdapterData(val des:String,var obj:Int)

    /**
     * spinner 下拉列表的适配器
     */
    class TimeSpinnerAdapter(private val context: Context, private val list: List<AdapterData>): BaseAdapter(),
        SpinnerAdapter {

        var sel:AdapterData? = null
        override fun getItemId(i: Int): Long = i.toLong()

        override fun getItem(i: Int): Any = list[i]

        override fun getCount(): Int = list.size
        override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView ?: LayoutInflater.from(context).inflate(R.layout.red_package_spinner_dropview, null)
            val tv = view.findViewById<TextView>(R.id.itemId)
            tv.text = (getItem(i) as? AdapterData)?.des
            return view
        }

        override fun getDropDownView(i: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView?:LayoutInflater.from(context).inflate(R.layout.red_package_spinner_item, null)
            val tv = view.findViewById<TextView>(R.id.itemId)
            val mIvDuiGou = view.findViewById<CheckedTextView>(R.id.duiGouIcon)
            tv.text = (getItem(i) as? AdapterData)?.des
            // Uses data-class equality, so any entry with the same des and obj counts as selected.
            // Visibility is set in both branches because a recycled view keeps its old state.
            if(getItem(i) == sel){
                mIvDuiGou.visibility= View.VISIBLE
            }else{
                mIvDuiGou.visibility= View.INVISIBLE
            }
            return view
        }
    }

    /**
     * The branch depends only on whether the remark field view exists.
     */
    override fun dismiss() {
        if (mEditRemarkTv != null) {
            mEditRemarkTv?.apply {
                KeyboardUtils.hideKeyboard(mEditRemarkTv)
                // Waits 500 ms after hiding the keyboard. This branch calls neither super.dismiss
                // nor the scroll notification itself.
                postDelayed(ScrollChangeRunnable(this@ForceCloseRoomDialog), 500L)
            }
        }else{
            // The true value here pairs with the false sent from init.
            super.dismiss()
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SCROLL_CHANGE,true)
        }
    }

    fun initView() {
        ivClose?.setOnClickListener(ForceCloseRoomCloseIconClickListener(this))
        // This must come before updateView, because updateView sets sel and notifies only when
        // timeAdapter is non-null.
        timeAdapter = TimeSpinnerAdapter(context,timeList)
        spinnerTime.adapter = this.timeAdapter
        spinnerTime.dropDownVerticalOffset = ScreenUtil.dp2px(40)
        spinnerTime.dropDownWidth = ScreenUtil.dp2px(328)
        spinnerTime.setPopupBackgroundResource(R.drawable.spinner_popwin_bg)
        spinnerTime.onItemSelectedListener = TimeSpinnerSelectionListener(this)
        mEditRemarkTv?.addTextChangedListener(RemarkWatcher(this))

        btnClose?.setOnClickListener(ForceCloseRoomCloseButtonClickListener(this))
        btnOk?.setOnClickListener(ForceCloseRoomClickListener(this))
        updateView()
    }




    fun updateView(){
        CacheManager.getFlintConfigResult()?.let {

            it.superManagerInfo?.apply {

                // Nothing here runs when the cached config or superManagerInfo is null, so old
                // entries stay. If closeRoomTime is null, the list ends up empty and sel becomes
                // null.
                timeList.clear()
                timeAdapter?.notifyDataSetChanged()

                // For example, closeRoomTime [10, 30] gives the labels "10分钟" and "30分钟", with obj
                // 10 and 30.
                closeRoomTime?.forEach { i ->
                    val time = AdapterData("${i}分钟",i)
                    timeList.add(time)
                }

                // By default, the first entry gets the checkmark.
                timeAdapter?.sel = timeList.firstOrNull()

                timeAdapter?.notifyDataSetChanged()
            }
        }
    }
}
