/*
 * Fills user rows with an avatar, a nickname, a sex, age and constellation tag, an activity label
 * with an animated sound icon, a location, and either a sign line or a horizontal strip of
 * pictures. When the user is in a game or room, convert starts an asynchronous SVGA decode. The
 * sound view's tag carries the item id, so a late result only animates the row it was started for.
 * onViewAttachedToWindow decodes the asset again for rows whose activity label is visible. Picture
 * and avatar clicks go to listener objects built with this adapter, the holder and the item.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Item
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import unnamed.BinaryInvoker

class SameCityListAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.same_city_item) {
    /**
     * This field is null until set from outside, and its types take a list of picture urls and an
     * index. This adapter is passed into each PicItemClickListener built below.
     */
    var onPicClickListener: BinaryInvoker<List<String>?, Int, Unit>? = null

    override fun convert(holder: BaseViewHolder?, item: Item?) {
        LogUtils.e("==========", "  name = "+item?.nickname+" convert")
        // A null item leaves the row exactly as the previous bind left it.
        item?.let {

            ImageRequestUtils.requestImage2(holder?.getView(R.id.ivUserCover),
                it.avatar,
                ScreenUtil.dp2px(44),
                ScreenUtil.dp2px(44),
                R.drawable.default_user_bg)

            holder?.getView<TextView>(R.id.tvNickName)?.text = it.nickname
            // For sex 1, age 25 gives "男·25岁·" plus the constellation, drawn in 7EBDFF. Any other
            // sex, null included, gives the "女" prefix drawn in ff7EA7.
            holder?.getView<RoundTextView>(R.id.tvAge)?.let { ageTv ->
                if (it.sex == 1) {
                    ageTv.text = "男·" + it.age + "岁·" + it.constellation
                    ageTv.setStrokeColor(
                        ContextCompat.getColor(
                            ageTv.context,
                            R.color.color_7EBDFF
                        )
                    )
                    ageTv.setTextColor(
                        ContextCompat.getColor(
                            ageTv.context,
                            R.color.color_7EBDFF
                        )
                    )
                } else {
                    ageTv.text = "女·" + it.age + "岁·" + it.constellation
                    ageTv.setStrokeColor(
                        ContextCompat.getColor(
                            ageTv.context,
                            io.rong.imkit.R.color.color_ff7EA7
                        )
                    )
                    ageTv.setTextColor(
                        ContextCompat.getColor(
                            ageTv.context,
                            io.rong.imkit.R.color.color_ff7EA7
                        )
                    )
                }
            }
            // The layout is shown first and hidden only in the else branch, so a reused holder
            // gets it back after an idle row hid it.
            holder?.getView<LinearLayout>(R.id.llGameTypeLayout)?.visibility = View.VISIBLE
            // Branches are tried in order, so a "SPY" room with curr_room_id 5 shows the spy
            // label. curr_room_id counts only when the game type is neither value, and a null or 0
            // id then gives false.
            val isPlayingGame = when {
                item.room_game_type == "DATING" -> {
                    holder?.getView<TextView>(R.id.tvGameType)?.text = "相亲中"
                    true
                }
                item.room_game_type == "SPY" -> {
                    holder?.getView<TextView>(R.id.tvGameType)?.text = "谁是卧底中"
                    true
                }
                item.curr_room_id != null && item.curr_room_id != 0 -> {
                    holder?.getView<TextView>(R.id.tvGameType)?.text = "连麦中"
                    true
                }
                else -> {
                    holder?.getView<LinearLayout>(R.id.llGameTypeLayout)?.visibility = View.GONE
                    false
                }
            }


            // Stopping the old animation before re-tagging keeps an icon from the previous item
            // from running on this row.
            holder?.getView<SVGAImageView>(R.id.ivSound)?.let {
                it.stopAnimation()
                it.clearAnimation()
                // 标记当前条目，异步解析完成后用于校验视图是否仍属于该条目
                it.tag = item.id
            }
            if (isPlayingGame) {
                // The decode is asynchronous, and by its end the holder may show another item. The
                // tag comparison below catches that by matching the string forms of both ids.
                SvgaParserHolder.getParser().decodeFromAssets("svga/same_city_sound.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        holder?.getView<ImageView>(R.id.ivSound)?.let {
                            (it as? SVGAImageView)?.let { imageView ->
                                if(imageView?.tag?.toString()?.equals(item?.id.toString()) == true) {
                                    imageView.setVideoItem(videoItem)
                                    // A loops value of 0 makes the SVGA player repeat the
                                    // animation without end.
                                    imageView.loops = 0
                                    imageView.startAnimation()
                                }
                            }
                        }
                    }

                    // A failed decode leaves ivSound stopped and cleared, as set above.
                    override fun onError() {

                    }
                })
            }

            when {
                // "正在" plus the city is shown only when the city is non-null and not blank. A city
                // of two spaces has length 2 but is blank, so it falls to "保密".
                it.location?.city?.length ?: 0 > 0 && !it.location?.city.isNullOrBlank() && "" != it.location?.city -> {
                    holder?.getView<TextView>(R.id.tvLocation)?.text = "正在" + it.location?.city
                }
                else -> {
                    holder?.getView<TextView>(R.id.tvLocation)?.text = "保密"
                }
            }
            // With no pictures, the sign line takes the place of picLayout, and it is hidden as
            // well when sign is null or empty. With pictures, the sign is hidden.
            if (it.pic_urls.isNullOrEmpty()) {

                holder?.getView<View>(R.id.picLayout)?.visibility = View.GONE
                if (it.sign?.length ?: 0 > 0) {
                    holder?.getView<TextView>(R.id.tvSimpleDesc)?.visibility = View.VISIBLE
                    holder?.getView<TextView>(R.id.tvSimpleDesc)?.text = it.sign
                }else {
                    holder?.getView<TextView>(R.id.tvSimpleDesc)?.visibility = View.GONE
                }

            } else {

                holder?.getView<TextView>(R.id.tvSimpleDesc)?.visibility = View.GONE

                holder?.getView<View>(R.id.picLayout)?.visibility = View.VISIBLE
                holder?.getView<RecyclerView>(R.id.rvPicList)?.let { picList ->

                    val layoutManager = LinearLayoutManager(picList.context)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    picList.layoutManager = layoutManager

                    val adapter = PicListAdapter()
                    picList.adapter = adapter
                    adapter.setNewData(item.pic_urls)

                    // The listener is built with the item, this adapter and the holder, and the
                    // item is passed twice.
                    adapter.onItemClickListener = PicItemClickListener(it, this@SameCityListAdapter, holder, it)

                }

            }

            // The listener is set directly on the view and replaces any listener it had before.
            holder?.getView<ImageView>(R.id.ivUserCover)
                ?.setOnClickListener(SameCityUserClickListener(this, holder, it))

        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // llGameTypeLayout is visible only when the last convert found the user playing. Only
        // those rows decode the sound asset again, reporting to a SoundSvgaCallback for this
        // holder.
        val findV = holder.getView<LinearLayout>(R.id.llGameTypeLayout)
        findV?.run {
            if (visibility == View.VISIBLE) {
                SvgaParserHolder.getParser().decodeFromAssets("svga/same_city_sound.svga", SoundSvgaCallback(holder))
            }
        }
    }
}
