/*
 * Shows a block of hot rooms: the first room in the list gets a large cover with its title and,
 * when its sortIndex is 0, an animated head tag, and the next rooms, at most four, go into a grid.
 * fillData is the only entry point. It depends on the layout that init inflated, and it rebuilds
 * both parts on every call. Clicks on the large cover and on each grid cell go to listener objects
 * that receive the room data, and for grid cells also the position.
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
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.main_hot_style2.view.*

class HotRoomStyle2View @JvmOverloads constructor(private val mContext: Context, attributeSet : AttributeSet? = null) : FrameLayout(mContext, attributeSet) {

    // first room is shown large, the rest (up to gridSize - 1) go into the grid
    private val gridSize = 5

    // Inflates main_hot_style2 into this FrameLayout; the synthetic references such as
    // mRoomCoverIv and girdView resolve against it.
    init {
        View.inflate(context, R.layout.main_hot_style2, this)
    }

    fun fillData(hotDatas : MutableList<RoomData>){
        // An empty list returns early, so whatever an earlier call showed stays on screen.
        if(hotDatas.isEmpty()){
            return
        }

        val roomData = hotDatas[0]
        val cover = roomData?.cover
        ImageRequestUtils.requestImage(mRoomCoverIv, cover , R.drawable.default_room_cover)

        // The tag is hidden first so that every sortIndex other than 0 ends up hidden; only 0
        // turns it on and starts decoding the svga asset with a callback that holds this view.
        headTag?.visibility = View.GONE

        if (roomData?.sortIndex == 0 ){

            headTag?.visibility = View.VISIBLE
            SvgaParserHolder.getParser().decodeFromAssets("svga/head_tag.svga", HeadTagSvgCallback(this))

        }else if(roomData?.sortIndex == 1 || roomData?.sortIndex == 2){
            headTag?.visibility = View.GONE
        }

        mRoomName.text = roomData?.title
        aspectLayout.setOnClickListener(HotRoomClickListener(this, roomData))

        val gridDatas = mutableListOf<RoomData>()
        gridDatas.clear()

        // For example, with 7 rooms subList(1, 5) gives rooms 1 to 4; with 3 rooms subList(1, 3)
        // gives 2 rooms; with a single room subList(1, 1) leaves the grid empty.
        if(hotDatas.size >= gridSize){
            gridDatas.addAll(hotDatas.subList(1, gridSize))
        }else{
            gridDatas.addAll(hotDatas.subList(1, hotDatas.size))
        }
        // A new adapter replaces any earlier one on each call.
        val gridAdapter = GirdAdapter(context, gridDatas)
        girdView.adapter = gridAdapter

    }

    // Serves a fixed list; getItem returns null and each item id is its position.
    internal inner class GirdAdapter(private val mContext: Context, private val girdDatas : List<RoomData>) :BaseAdapter(){
        /**
         * Lets code that holds this adapter reach the enclosing HotRoomStyle2View.
         */
        val hotRoomView get() = this@HotRoomStyle2View

        override fun getCount(): Int {
            return girdDatas.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView and its ViewHolder tag when given one, so the findViewById lookups
         * run only for newly inflated cells.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var view = convertView
            var holder : ViewHolder
            if(null == view){
                // Inflates with the parent for layout params but with attachToRoot set to false,
                // because the grid adds the returned view itself.
                view = LayoutInflater.from(mContext).inflate(R.layout.hot_room_item2_layout, parent, false)
                holder = ViewHolder()
                holder.mRoomName = view!!.findViewById<View>(R.id.mRoomName) as TextView
                holder.mRoomCoverIv = view.findViewById<View>(R.id.mRoomCoverIv) as ImageView
                holder.aspectLayout = view.findViewById<View>(R.id.aspectLayout) as View
                view.tag = holder
            }else{
                holder = view.tag as ViewHolder
            }

            val roomData = girdDatas[position]
            ImageRequestUtils.requestImage(holder?.mRoomCoverIv, roomData?.cover, R.drawable.default_room_cover)
            holder.mRoomName?.text = roomData?.title

            // A new listener is set on each bind, so a recycled cell carries the room and position
            // it currently shows.
            holder.aspectLayout?.setOnClickListener(HotRoomPositionClickListener(this, roomData, position))

            return view
        }

        inner class ViewHolder{
            var mRoomCoverIv : ImageView? = null
            var mRoomName : TextView? = null
            var aspectLayout : View? = null
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
