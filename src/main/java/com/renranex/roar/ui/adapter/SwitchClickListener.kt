package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.Switch
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomHDManagerItemBean
import com.draridex.hwpeiyuyin.R

class SwitchClickListener(val adapter: RoomHDSettingAdpter,private val bean: RoomHDManagerItemBean?,private val holder: BaseViewHolder?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // isChecked is read on click, after the Switch has toggled, so the new state is sent. A
        // missing holder or switch reports false; without a bean id nothing is sent.
        adapter.switchMenu(bean?.id ?: return, holder?.getView<Switch>(R.id.switchV)?.isChecked ?: false)
    }
}
