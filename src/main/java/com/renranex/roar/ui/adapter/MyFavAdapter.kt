/*
 * Lays out a mixed list of section titles, room cards and action rows, using seven item types
 * defined as constants in RecommandFragment. convert branches on the holder's view type and casts
 * the entity to SectionTitleData or RoomData for that type. Each entity must therefore be the
 * class its reported type expects, or the cast throws. RoomItemRenderer draws the room cards, and
 * the followed-rooms style adds its own visitor line. The fragment manager is passed on only to
 * the fourth room style. Two action rows get click listeners built with this adapter, and listener
 * holds the LookListener set through setOnLoopUnLive.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.entity.BannerList
import com.renranex.roar.entity.RoomData
import com.renranex.roar.entity.SectionTitleData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R

class MyFavAdapter(
    data: MutableList<MultiItemEntity>,
    fragmetnmanager: FragmentManager
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * A mutable property, and the ROOM_TYPE_4 branch reads its current value on each bind.
     */
    var fragmetnmanager: FragmentManager = fragmetnmanager


    interface LookListener {
        fun onLook()
    }

    var listener: LookListener? = null

    fun setOnLoopUnLive(listener: LookListener) {
        this.listener = listener

    }

    var bannerData: BannerList? = null


    /**
     * Maps each item type to its layout, and convert branches on the same constants.
     */
    init {
        addItemType(RecommandFragment.SECTION_TYPE, R.layout.section_title_item)
        addItemType(RecommandFragment.ROOM_TYPE_1, R.layout.room_item_type_1)
        addItemType(RecommandFragment.ROOM_TYPE_2, R.layout.room_item_type_2)
        addItemType(RecommandFragment.ROOM_TYPE_3, R.layout.room_item_type_3)
        addItemType(RecommandFragment.ROOM_TYPE_4, R.layout.view_item_category)
        addItemType(RecommandFragment.SESSION_MORE_TYPE, R.layout.room_item_type_session_more)
        addItemType(RecommandFragment.FAV_ITEM_MY_ROOM_EMPTY, R.layout.fav_item_my_room_empty)
    }

    override fun convert(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        // When holder is null this is null, so no branch matches and nothing is bound.
        val itemViewType = holder?.itemViewType

        // Shows only the main title and hides the subtitle and the centered title, which the same
        // layout also contains.
        if (itemViewType == RecommandFragment.SECTION_TYPE) {//标题栏
            val itemData = entity as SectionTitleData
            holder!!.setText(R.id.sectionTitle, itemData.title)
            holder.getView<View>(R.id.sectionTitle).visibility = View.VISIBLE
            holder.getView<View>(R.id.sectionSubTitle).visibility = View.GONE
            holder.getView<View>(R.id.centerTitle).visibility = View.GONE
            if (itemData.title == "我的房间") {
            }
        } else if (itemViewType == RecommandFragment.ROOM_TYPE_1) {//关注->猜你喜欢
            if (holder != null) {
                val roomData = entity as RoomData
                RoomItemRenderer.fillRoomDataStyle1(
                    holder.itemView,
                    roomData,
                    "关注_猜你喜欢"
                )
            }
        } else if (itemViewType == RecommandFragment.ROOM_TYPE_2) {//关注->我关注的房间
            if (holder != null) {
                holder?.let {
                    val roomData = entity as RoomData
                    RoomItemRenderer.fillRoomDataStyle2(
                        holder.itemView,
                        roomData,
                        "关注_我关注的房间"
                    )
                    // The visitor line depends on live. Live rooms get the score and visitor count
                    // with a transparent drawable in grey #93989E. Other rooms get the fixed text
                    // "未开启" in the lighter #C4C4C4, with compound drawables cleared so a reused
                    // row drops any drawables left from an earlier bind.
                    val mVisitorTv = it.itemView.findViewById<View>(R.id.mVisitorTv) as TextView
                    if (roomData.live) {
                        RoomItemRenderer.setAudinceCountViewRoom(
                            mVisitorTv,
                            roomData.score,
                            roomData.visiter_count,
                            R.drawable.transparent
                        )
                        mVisitorTv.setTextColor(
                            Color.parseColor("#93989E")
                        )
                    } else {
                        mVisitorTv.text = "未开启"
                        mVisitorTv.setTextColor(
                            Color.parseColor("#C4C4C4")
                        )
                        mVisitorTv?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        );
                    }
                }

            }
        } else if (itemViewType == RecommandFragment.ROOM_TYPE_3) {
            holder?.let {
                val roomData = entity as RoomData
                RoomItemRenderer.fillRoomDataStyle3(
                    holder.itemView,
                    roomData
                )
            }
        } else if (itemViewType == RecommandFragment.FAV_ITEM_MY_ROOM_EMPTY) {//开房间引导
            // Only a title equal to "开房间" gets the click listener. Any other title leaves the row
            // with whatever listener a reused view already had.
            val itemData = entity as SectionTitleData
            if ("开房间".equals(itemData.title)) {
                holder!!.itemView.setOnClickListener(VerifyIdClickListener(this))
            }
        } else if (itemViewType == RecommandFragment.SESSION_MORE_TYPE) {//查看更多,未开播房间->展开未开播房间
            if (holder != null) {
                // Only the title "展开未开播房间" sets the centered text and its click listener. Other
                // titles bind nothing in this row.
                val itemData = entity as SectionTitleData
                if ("展开未开播房间" == itemData.title) {
                    holder?.setText(R.id.centerTitle, itemData.title)
                    holder.getView<View>(R.id.centerTitleLayout)
                        .setOnClickListener(MyFavLookClickListener(this))
                }
            }

        } else if (itemViewType == RecommandFragment.ROOM_TYPE_4) {
            // This is the only style that needs the fragment manager, and it receives the
            // adapter's current one.
            if (holder != null) {
                RoomItemRenderer.fillRoomDataStyle4(
                    holder.itemView,
                    entity as RoomData
                    , fragmetnmanager
                )
            }
        }
    }
}
