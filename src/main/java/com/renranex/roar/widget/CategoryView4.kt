/*
 * Shows one category's rooms in a grid that starts with the first three rooms and can list them
 * all. updateData copies the input into datas and takes up to three rooms into shownDatas. It then
 * builds a new GirdAdapter over one of the two lists, chosen by showMoreFlag. The more button
 * stays visible only when the flag is set and there are over three rooms. Each grid cell is filled
 * by GirdAdapter.getView, which reuses recycled cells through a ViewHolder kept in the view tag.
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
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.main_category_style4.view.*

class CategoryView4 constructor(mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set), MainCategoryRoomsListener {
    private lateinit var ctx: Context
    internal var categoryName = ""
    // Read by each updateData call to choose between the three-room preview and the full list; it
    // is true by default.
    internal var showMoreFlag = true
    internal var datas: MutableList<RoomData> = ArrayList()
    // Holds at most three rooms, the preview the grid shows while showMoreFlag is true.
    private var shownDatas: MutableList<RoomData> = ArrayList()
    init {
        ctx = mContext
        View.inflate(context, R.layout.main_category_style4, this)
    }

    override fun updateData(category: MainCategory, hotDatas: List<RoomData>) {
        if(hotDatas.isEmpty()){
            visibility =View.GONE
            return
        }
        visibility =View.VISIBLE
        shownDatas.clear()
        datas.clear()
        datas.addAll(hotDatas)
        // Example: 5 rooms give a shownDatas of the first 3, while 2 rooms are copied whole;
        // addAll copies the items, so shownDatas does not follow later changes to datas.
        if(datas.size>3){
            shownDatas.addAll(datas.subList(0, 3))
        }else{
            shownDatas.addAll(datas)
        }
        if(datas.isEmpty()){
            nameTv.visibility = View.GONE
        }else{
            nameTv.text = category.name
            categoryName = category.name
        }
        if(showMoreFlag){
            girdView.adapter = GirdAdapter(context, shownDatas)
            moreBtn.visibility = View.VISIBLE
            moreBtn.setOnClickListener(CategoryView4MoreClickListener(this))
        }else{
            moreBtn.visibility = View.GONE
            girdView.adapter = GirdAdapter(context, datas)
        }
        // Runs after the branch above, so with three or fewer rooms the button stays hidden even
        // when showMoreFlag made it visible.
        if(datas.size<=3){
            moreBtn.visibility =View.GONE
        }
    }

    inner class GirdAdapter(private val mContext: Context, private val girdDatas: List<RoomData>) : BaseAdapter() {
        internal val categoryView get() = this@CategoryView4
        override fun getCount(): Int = girdDatas.size
        override fun getItem(position: Int) = null
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
            var view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.category_item2_layout, parent,false)
                holder = ViewHolder()
                holder.mRoomName =view.findViewById<View>(R.id.mRoomName) as TextView
                holder.mVisitorTv =view.findViewById<View>(R.id.mVisitorTv) as TextView
                holder.jiaobiaoImg =view.findViewById<View>(R.id.jiaobiaoImg) as ImageView
                holder.mRoomCoverIv =view.findViewById<View>(R.id.mRoomCoverIv) as ImageView
                holder.aspectLayout =view.findViewById<View>(R.id.aspectLayout) as View
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            val data = girdDatas[i]
            ImageRequestUtils.requestImage(holder.mRoomCoverIv, data?.cover, R.drawable.default_room_cover)
            holder.mRoomName?.text =data?.title
            holder.mVisitorTv?.text =data?.visiter_count.toString()
            // The corner image is hidden when the room has none, so a recycled cell never keeps an
            // image from an earlier room.
            if (data?.corner_cover != null) {
                holder.jiaobiaoImg?.visibility =View.VISIBLE
                ImageRequestUtils.requestImage(holder.jiaobiaoImg, data?.corner_cover, R.drawable.transparent)
            } else {
                holder.jiaobiaoImg?.visibility =View.GONE
            }
            if(data!=null){
                // Called after the plain visitor count is written above, so any text the renderer
                // sets on mVisitorTv from score and visiter_count takes its place.
                RoomItemRenderer.setAudinceCountViewRoom(holder.mVisitorTv,data.score,data.visiter_count)
            }
            // A new listener is bound on each getView call, so a recycled cell clicks through to
            // the room it currently shows.
            holder.aspectLayout?.setOnClickListener(CategoryView4RoomClickListener(this, data))
            return view
        }
        inner class ViewHolder { var mRoomCoverIv: ImageView? = null
            var mRoomName:TextView? =null
            var mVisitorTv:TextView? =null
            var aspectLayout: View? = null
            var jiaobiaoImg:ImageView? =null
        }
    }
}
