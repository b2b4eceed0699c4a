/*
 * Binds a recommendation feed of mixed rows (love wall, shortcut buttons, rank, section titles,
 * several room styles, image banners) to layouts chosen by view type. The fragment's type
 * constants pick the layout in init and the branch in convert, which casts each item to its entity
 * class and hands it to a fill helper or to RoomItemRenderer. Banner rows store their list in
 * bannerData, and the banner widget calls back into OnBannerClick, which reads that same list to
 * route the tap. Other clicks go to listener objects that receive the adapter.
 */
package com.renranex.roar.ui.adapter

import android.Manifest.permission.RECORD_AUDIO
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.BannerList
import com.renranex.roar.entity.HomePageThreeJinGang
import com.renranex.roar.entity.LoveWallData
import com.renranex.roar.entity.RankBannerData
import com.renranex.roar.entity.RoomData
import com.renranex.roar.entity.SectionTitleData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.activity.MoreRoomListActivity
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.ModifyFitCenterImageRoundViewE
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

/**
 * Implements OnBannerListener so that every banner built in fillBannerV reports taps to
 * OnBannerClick on this adapter.
 */
class RecommAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), OnBannerListener {

    /**
     * Each view type gets one layout; ROOM_TYPE_1 and ROOM_TYPE_2 share room_item_type_1 and
     * differ only in the flag convert passes to the renderer.
     */
    init {
        addItemType(RecommandFragment.LOVE_WALL_TYPE,R.layout.love_wall_item)
        addItemType(RecommandFragment.THREE_JINGANG,R.layout.three_jingang_item)
        addItemType(RecommandFragment.RANK_TYPE,R.layout.dialy_rank_item)
        addItemType(RecommandFragment.SECTION_TYPE,R.layout.section_title_item_v1)
        addItemType(RecommandFragment.ROOM_TYPE_1,R.layout.room_item_type_1)
        addItemType(RecommandFragment.ROOM_TYPE_2,R.layout.room_item_type_1)
        addItemType(RecommandFragment.BANNER_TYPE,R.layout.banner_item_layout)
        addItemType(RecommandFragment.ROOM_TYPE_NEW_USER_TOP,R.layout.new_accrount_top)
        addItemType(RecommandFragment.ROOM_TYPE_NEW_USER_BANNER,R.layout.new_user_banner_item_layout)
        addItemType(RecommandFragment.ROOM_TYPE_EXCLUSIVE_RECOMMEND,R.layout.room_exclusive_recommend)
    }

    /**
     * A sex of 1 gets the male icon and the first border colour; every other value, including 0 or
     * unknown, gets the female icon and the second colour.
     */
    fun setSex(userIcon: RoundImageView, genderView: ImageView, sex: Int) {
        if (sex == 1) {
            genderView.setImageResource(R.drawable.icon_love_math_male)
            userIcon.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FF9DB0FE")))
        } else {
            genderView.setImageResource(R.drawable.icon_love_math_female)
            userIcon.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FFFF94B5")))
        }
    }

    /**
     * Overwritten each time a banner row binds, so OnBannerClick indexes the list of the most
     * recently bound banner.
     */
    var bannerData: BannerList? = null

    private inner class MyLoader : ImageLoader() {
        /**
         * The path must be a String; convert fills the banner with each entry's pic.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            Glide.with(context).load(path as String).into(imageView)
        }

        /**
         * Each banner page is a rounded image view with an 8dp corner radius.
         */
        override fun createImageView(context: Context): ImageView {
            val roundView = ModifyFitCenterImageRoundViewE(context)
            roundView.setRadius(ScreenUtil.dp2px(8))
            return roundView
        }
    }

    /**
     * Positions in the list match positions in bannerData's list, which lets OnBannerClick index
     * that list directly. The view is set back to VISIBLE so that a recycled row hidden earlier
     * shows again.
     */
    private fun fillBannerV(view: View?,list:List<Any>){
        if(list.isNotEmpty()){
            view?.visibility = View.VISIBLE
            view?.findViewById<Banner>(R.id.banner)?.apply {
                setBannerStyle(1)
                setImageLoader(MyLoader())
                setImages(list)
                setBannerAnimation(Transformer.Default)
                // Pages advance every 5000 ms while auto-play is on.
                setDelayTime(5000)
                isAutoPlay(true)
                setIndicatorGravity(6)
                    .setOnBannerListener(this@RecommAdapter)//设置点击监听
                    .start()
            }
        }else{
            // An empty list hides the whole row.
            view?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillLoveWallV(view:View,loveData:LoveWallData){
        val tvSend = view.findViewById<TextView>(R.id.tvSend)
        val tvReceive = view.findViewById<TextView>(R.id.tvReceive)
        val tvGift = view.findViewById<TextView>(R.id.tvGift)
        val ivLoveWall = view.findViewById<ImageView>(R.id.ivLoveWall)
        // The sender's nickname is trimmed; the receiver's nickname is shown as is after a fixed
        // prefix.
        tvSend.text = loveData.send_user.nickname?.trim()
        tvReceive.text = "送给 ${loveData.receive_user.nickname}"
        tvGift.text = " ${loveData.gift?.count}个${loveData.gift?.name}"
        view.findViewById<RoundRelativeLayout>(R.id.loveV).setOnClickListener(RecommLoveWallClickListener(this))
    }

    /**
     * Data may be null, in which case null URLs reach requestImage along with the default avatar
     * drawable. URLs map in reverse order: url3 goes to mAvatar1 and url1 to mAvatar3.
     */
    private fun fillRankV(view:View,data:RankBannerData?){
        ImageRequestUtils.requestImage(view.findViewById<ImageView>(R.id.mAvatar1), data?.url3, R.drawable.default_user_bg)
        ImageRequestUtils.requestImage(view.findViewById<ImageView>(R.id.mAvatar2), data?.url2, R.drawable.default_user_bg)
        ImageRequestUtils.requestImage(view.findViewById<ImageView>(R.id.mAvatar3), data?.url1, R.drawable.default_user_bg)

        view.findViewById<RoundRelativeLayout>(R.id.rankV).setOnClickListener(RankClickListener(this))
    }

    /**
     * Only the three click targets are wired; the data argument is not read.
     */
    private fun fillThreeJinGang(view:View,data:HomePageThreeJinGang){
        view.findViewById<View>(R.id.btnCall).setOnClickListener(CallClickListener(this))

        view.findViewById<View>(R.id.btnLoveMatch).setOnClickListener(LoveMatchClickListener)

        view.findViewById<View>(R.id.btnLoveWall).setOnClickListener(LoveWallClickListener(this))
    }

    /**
     * A moreType of zero or below means the section has no more-list, so the tap does nothing.
     * Otherwise the title, section id and moreType are passed as extras to MoreRoomListActivity.
     */
    internal fun onClickMoreBtn(data: SectionTitleData){
        if(data.moreType <= 0) return
        if (data.moreType == RecommandFragment.NEW_ROOM_RECOMMEND) {
            AbstractGrowingIO.getInstance().track("B_Rookie_More")
        }
        val intent = Intent(mContext, MoreRoomListActivity::class.java)
        intent.putExtra(MoreRoomListActivity.MORE_TITLE, data.title)
        intent.putExtra(MoreRoomListActivity.MODULE_ID, data.id)
        intent.putExtra(MoreRoomListActivity.CONTENT_TYPE, data.moreType)
        mContext.startActivity(intent)
    }

    /**
     * Each branch casts item to the class its view type implies, so an item whose type and class
     * disagree throws ClassCastException; only the new-user banner branch uses a safe cast and
     * returns instead.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when(helper?.itemViewType){
            // This type is not registered in init and binds nothing.
            RecommandFragment.LOVE_MATCH_TYPE ->{
            }
            RecommandFragment.LOVE_WALL_TYPE ->{
                fillLoveWallV(helper.itemView,item as LoveWallData)
            }
            RecommandFragment.THREE_JINGANG ->{
                fillThreeJinGang(helper.itemView,item as HomePageThreeJinGang)
            }
            RecommandFragment.RANK_TYPE ->{
                fillRankV(helper.itemView,item as RankBannerData)
            }
            RecommandFragment.SECTION_TYPE ->{
                val data = item as SectionTitleData
                helper.setText(R.id.sectionTitle,data.title)
                // The subtitle area doubles as the more button, so it is shown and made clickable
                // only when a subtitle exists.
                if (!TextUtils.isEmpty(data.subTitle)) {
                    helper.getView<View>(R.id.sectionSubTitle).setVisibility(View.VISIBLE)
                    helper.setText(R.id.tvSubTitle,data.subTitle)
                    helper.getView<View>(R.id.sectionSubTitle).setOnClickListener {  onClickMoreBtn(data) }
                } else {
                    helper.getView<View>(R.id.sectionSubTitle).setVisibility(View.GONE)
                }

                // A custom title colour and icon are applied only when id is non-zero and
                // rightIcon is set; the icon loads at 30dp square.
                if (data.id != 0) {
                    if (!TextUtils.isEmpty(data.rightIcon)) {
                        helper.getView<TextView>(R.id.sectionTitle).setTextColor(data.color)
                        (helper.getView<View>(R.id.titleIcon) as ImageView).visibility = View.VISIBLE
                        ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.titleIcon),
                                data.rightIcon, ScreenUtil.dp2px(30), ScreenUtil.dp2px(30),
                                R.drawable.transparent)

                    } else {
                        // A non-zero id without a rightIcon resets only the title colour.
                        helper.getView<TextView>(R.id.sectionTitle).setTextColor(ContextCompat.getColor(mContext, R.color.color_151922))
                    }
                }

                // A null id hides the title icon and restores the default title colour.
                if (data.id == null) {
                    (helper.getView<View>(R.id.titleIcon) as ImageView).visibility = View.GONE
                    helper.getView<TextView>(R.id.sectionTitle) .setTextColor(ContextCompat.getColor(mContext, R.color.color_151922))
                }
            }
            RecommandFragment.ROOM_TYPE_1 ->{
                RoomItemRenderer.fillRoomDataStyle1(helper.itemView, item as RoomData, null)
            }
            RecommandFragment.ROOM_TYPE_2 ->{
                // The same renderer as ROOM_TYPE_1, called with an extra true flag.
                RoomItemRenderer.fillRoomDataStyle1(helper.itemView, item as RoomData, null, true)
            }
            RecommandFragment.BANNER_TYPE ->{
                bannerData = item as  BannerList
                // When the list is null or empty the row is hidden directly; fillBannerV is only
                // called with a non-empty list of pictures.
                if(!bannerData?.bannerDataList.isNullOrEmpty()){
                    fillBannerV(helper.itemView,bannerData?.bannerDataList!!.map {
                        it.pic
                    })
                }else{
                    helper.itemView.visibility = View.GONE
                }
            }
            RecommandFragment.ROOM_TYPE_NEW_USER_TOP -> {
                RoomItemRenderer.fillRoomDataNewUserTop(helper.itemView, item as RoomData)
            }
            RecommandFragment.ROOM_TYPE_NEW_USER_BANNER -> {
                // Anything that is not RoomData leaves the row unbound.
                val roomData = item as? RoomData ?: return
                ImageRequestUtils.requestImage2(helper.getView<ImageView>(R.id.bannerV),
                    roomData.cover,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE, R.drawable.default_banner_bg)
                // The whole row, not just the image, opens the room.
                helper.itemView.setOnClickListener(RoomBannerClickListener(roomData))
            }
            RecommandFragment.ROOM_TYPE_EXCLUSIVE_RECOMMEND -> {
                RoomItemRenderer.fillRoomDataExclusiveRecommend(helper.itemView, item as RoomData)
            }
        }
    }

    /**
     * The position indexes the list stored by the last banner bind; with no stored banner the tap
     * is ignored, and types other than the three below do nothing.
     */
    override fun OnBannerClick(position: Int) {
        val bannerDataList = bannerData?.bannerDataList ?: return
        val data = bannerDataList[position]
        when (data.type) {
            "H5" -> {
                // H5 banners open BannerActivity with target as the click_url extra; an empty
                // target is ignored.
                if (!TextUtils.isEmpty(data.target)) {
                    val intent = Intent(mContext, BannerActivity::class.java)
                    intent.putExtra("click_url", data.target)
                    mContext.startActivity(intent)
                }
            }
            "ROOM" -> {
                if (!TextUtils.isEmpty(data.target)) {
                    // The target is used as the room id, with an empty second argument and
                    // "Banner" as the source tag.
                    EnterRoomHelper.enterAudioRoom(data.target.toString(), "", mContext,"Banner")
                }
            }
            "ROOM_CORNER" -> {
                // A target that is empty or not a number is ignored.
                data.target?.toIntOrNull()?.let { RoomRepository.getRandomRoom(it).enqueue(EnterRoomCallback(this, position)) }
            }
        }
    }
}
