/*
 * Lists room interactive-gift settings, each with a title, a gift summary and an enable switch.
 * Tapping a switch makes the adapter send a modify request for the current room. The request
 * carries the item's id, the opposite of its enable value and the current access token, and its
 * result goes to a ModifySuccessCallback.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomHDManagerItemBean
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

/**
 * Desc: 房间互动礼物的适配器adapter
 */
class RoomHDSettingAdpter :BaseQuickAdapter<RoomHDManagerItemBean, BaseViewHolder>(R.layout.room_hd_item){

    override fun convert(holder: BaseViewHolder?, bean: RoomHDManagerItemBean?) {
        holder?.setText(R.id.hudongTitle, bean?.name)
        var str = "${bean?.gift_count}个${bean?.gift_name} "
        // A positive double_charge_amount adds the amount to the summary, e.g. gift_count 3 and
        // amount 20 give "3个… 双费共20分贝 (主持+房主)". Zero or null appends the no-double-charge text.
        str += if ((bean?.double_charge_amount?:0) > 0) "双费共${bean?.double_charge_amount?:0}分贝 (主持+房主)" else "无双费"
        holder?.setText(R.id.itemInfo, str)
        var flag = bean?.enable ?: false
        // 设置switch按钮
        holder?.getView<Switch>(R.id.switchV)?.isChecked = flag
        holder?.getView<Switch>(R.id.switchV)?.setOnClickListener(com.renranex.roar.ui.adapter.SwitchClickListener(this, bean, holder))

    }
    //Switch 的点击事件
    class SwitchClickListener(val adpter: RoomHDSettingAdpter, var bean: RoomHDManagerItemBean?, var holder: BaseViewHolder?): View.OnClickListener{
        override fun onClick(v: View?) {
            //点击 switch 调用接口修改
            adpter.switchMenu(bean!!.id, !(bean!!.enable ?: false))
        }
    }

    internal fun switchMenu(id: String, enable: Boolean) {
        LiveRoomRepository.modifyInteractiveEnable(RoomStateHolder.getCurrRoomID(), id, enable, UserHelper.getAccessToken()).enqueue(ModifySuccessCallback())
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

    }


}
