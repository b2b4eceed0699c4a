/*
 * Shows car items in a RecyclerView, one row per item, each with the item's name and a 100 dp
 * square picture. setList replaces the backing list and getList returns it. A tap on a row's
 * picture passes that row's item to the ItemClickListener, which can be set directly or through
 * setmOnItemClickListener.
 */
package com.renranex.roar.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renranex.roar.entity.CarItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class CarListAdapter : RecyclerView.Adapter<CarViewHolder>() {
    private var carList: List<CarItem>? = null
    /**
     * This only swaps the reference, so rows redraw only after the caller notifies the adapter.
     */
    fun setList(list: List<CarItem>?) {
        carList = list
    }

    fun getList(): List<CarItem>? {
        return carList
    }

    interface ItemClickListener {
        fun onItemClick(item: CarItem?)
    }

    var onItemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CarViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.my_qzone_car_list_item, viewGroup, false)
        return CarViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CarViewHolder, i: Int) {
        val carItem = carList?.get(i)
        viewHolder.carName.text = carItem?.name
        ImageRequestUtils.requestImage(viewHolder.carPic, carItem?.pic_url, ScreenUtil.dp2px(100), ScreenUtil.dp2px(100), R.drawable.icon_gift_and_car_default_bg)
        viewHolder.carPic.setOnClickListener { onItemClickListener?.onItemClick(carItem) }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no row is bound before setList supplies items.
        return carList?.size ?: 0
    }

    fun setmOnItemClickListener(listener: ItemClickListener?) {
        this.onItemClickListener = listener
    }
}
