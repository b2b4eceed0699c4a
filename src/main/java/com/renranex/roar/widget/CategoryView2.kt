/*
 * Grid-style category view. updateData hides the whole view for an empty list; otherwise it shows
 * the category name, records it in categoryName and installs a fresh GirdAdapter over a copy of
 * the rooms. The adapter recycles row views through a ViewHolder stored as the view tag. It loads
 * each cover and the optional corner image, sets the popularity text, and binds a click on
 * aspectLayout that opens the room, tagged with the current categoryName.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.main_category_style2.view.*

/**
 * 宫格样式的
 */
class CategoryView2(
    mContext: Context,
    set: AttributeSet? = null
) : FrameLayout(mContext, set), MainCategoryRoomsListener {

    private val ownerContext: Context
    // Read when a room is clicked, not when its row is bound, so the tag follows the most recent
    // update.
    internal var categoryName: String? = ""

    init {
        ownerContext = mContext
        View.inflate(context, R.layout.main_category_style2, this)
    }

    /**
     * 根据 [hotDatas] 更新ui数据和布局
     */
    override fun updateData(category: MainCategory, hotDatas: List<RoomData>) {
        if (hotDatas.isEmpty()) {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
            return
        } else {
            visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(this, View.VISIBLE)
        }
        // The adapter gets its own list, independent of later changes to the caller's list.
        val datas = ArrayList<RoomData>()
        datas.addAll(hotDatas)
        if (datas.isEmpty()) {
            nameTv.visibility = View.GONE
            VdsAgent.onSetViewVisibility(nameTv, View.GONE)
        } else {
            nameTv.text = category.name
            this.categoryName = category.name
        }
        // 更新数据
        girdView.adapter = GirdAdapter(context, datas)
    }

    inner class GirdAdapter(
        private val mContext: Context,
        private val girdDatas: List<RoomData>
    ) : BaseAdapter() {
        internal val categoryView get() = this@CategoryView2


        override fun getCount(): Int {
            return girdDatas.size
        }

        override fun getItem(i: Int): Any? {
            return null
        }

        /**
         * The position doubles as the row id.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder
            val rowView: View
            // A null view means a new row: inflate it, look up its children once and cache them in
            // a holder; otherwise reuse the holder stored earlier.
            if (view == null) {
                rowView = LayoutInflater.from(mContext).inflate(R.layout.category_item2_layout, parent, false)
                viewHolder = ViewHolder()
                viewHolder.mRoomName = rowView.findViewById<View>(R.id.mRoomName) as TextView
                viewHolder.mVisitorTv = rowView.findViewById<View>(R.id.mVisitorTv) as TextView
                viewHolder.jiaobiaoImg = rowView.findViewById<View>(R.id.jiaobiaoImg) as ImageView
                viewHolder.mRoomCoverIv = rowView.findViewById<View>(R.id.mRoomCoverIv) as ImageView
                viewHolder.aspectLayout = rowView.findViewById<View>(R.id.aspectLayout) as View
                // Storing the holder as the tag is what lets the else branch recover it when the
                // row is recycled.
                rowView.setTag(viewHolder)
            } else {
                rowView = view
                viewHolder = rowView.getTag() as ViewHolder
            }

            val roomData = girdDatas[i]
            // The default cover shows as the placeholder for the image request.
            ImageRequestUtils.requestImage(viewHolder.mRoomCoverIv, roomData.cover, R.drawable.default_room_cover)

            viewHolder.mRoomName?.text = roomData.title

            val cornerCover = roomData.corner_cover
			
			// 角标
            if (roomData != null && cornerCover != null) {
                viewHolder.jiaobiaoImg?.visibility = View.VISIBLE
                ImageRequestUtils.requestImage(viewHolder.jiaobiaoImg, cornerCover, R.drawable.transparent)
            } else {
                viewHolder.jiaobiaoImg?.visibility = View.GONE
            }

            // 人气热度设置
            RoomItemRenderer.setAudinceCountViewRoom(viewHolder.mVisitorTv, roomData.score, roomData.visiter_count)

            // The listener is replaced on every bind, so a recycled row opens the room it
            // currently shows.
            viewHolder.aspectLayout?.setOnClickListener {
                // 启动直播间
                val roomid = roomData?.id?.toString() ?: ""
                StartRoomActivityUtils.startLiveRoomListActivity(
                    mContext,
                    roomid,
                    "",
                    "0",
                    true,
                    true,
                    0,
                    null,
                    "MainActivity2-" + categoryName
                )
            }

            return rowView
        }

        inner class ViewHolder {
            var mRoomCoverIv: ImageView? = null
            //房间名
            var mRoomName: TextView? = null
            var mVisitorTv: TextView? = null
            var jiaobiaoImg: ImageView? = null

            var aspectLayout: View? = null
        }
    }
}
