/*
 * A RecyclerView that shows at most nine picture URLs in a one-, two- or three-column grid.
 * setPicList picks the grid from a separate count and records that choice in itemType. It then
 * fills picList and binds the shared PicAdapter. While binding, PicAdapter reads itemType and
 * chooses a loader. A lone picture is sized by SingleImageSizer, grid GIFs go through
 * GifPicScaler, and other grid pictures are loaded by Glide at 80dp. Every bound image gets a
 * PicClickListener that opens the gallery.
 */
package com.renranex.roar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

import unnamed.ResultSupplier

/**
 * Lint is silenced because setPicList installs a touch listener on this view.
 */
@SuppressLint("ClickableViewAccessibility")
class PictureRecycler : RecyclerView {
    companion object

    /**
     * 0 means a single picture, 1 means two to four, and 2 means more. Binding reads it, so
     * setPicList sets it before data is handed to the adapter.
     */
    private var itemType = 0

    private val picList = ArrayList<String>()
    private val picAdapter = PicAdapter()

    /**
     * Every constructor adds the same divider, so a view built through any of them looks the same.
     */
    constructor(context: Context): super(context) {
        val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        divider.setDrawable(resources.getDrawable(R.drawable.picture_divider_line_horizontal))
        addItemDecoration(divider)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        divider.setDrawable(resources.getDrawable(R.drawable.picture_divider_line_horizontal))
        addItemDecoration(divider)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        divider.setDrawable(resources.getDrawable(R.drawable.picture_divider_line_horizontal))
        addItemDecoration(divider)
    }

    /**
     * The columns follow count, not the list's size. count 1 gives 1 column, 2 to 4 gives 2, and 5
     * or more gives 3. A count of 0 or below also falls into the two-column case.
     */
    fun setPicList(picList: List<String>, count: Int, onClick: ResultSupplier<Unit>? = null) {
        layoutManager = when {
            count == 1 -> {
                itemType = 0
                GridLayoutManager(context, 1)
            }
            count <= 4 -> {
                itemType = 1
                GridLayoutManager(context, 2)
            }
            else -> {
                itemType = 2
                GridLayoutManager(context, 3)
            }
        }
        this.picList.clear()
        // A list of 12 URLs keeps only its first 9.
        if (picList.size > 9) {
            this.picList.addAll(picList.subList(0, 9))
        } else {
            this.picList.addAll(picList)
        }

        adapter = picAdapter
        picAdapter.setNewData(this.picList)
        adapter?.notifyDataSetChanged()

        // Both the item click listener and the touch listener get the same optional callback.
        picAdapter.setOnItemClickListener(ItemClickListener(onClick))
        setOnTouchListener(ListTouchUpListener(onClick))
    }



    inner class PicAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic){
        override fun convert(holder: BaseViewHolder?, url: String?) {
            holder?.apply {
                this.getView<ImageView>(R.id.ivPic)?.apply {
                    val params = layoutParams as? RelativeLayout.LayoutParams

                    // A single picture resizes its own view and container to the image's
                    // proportions instead of using a fixed cell.
                    if (itemType == 0) {
                        ImageRequestUtils.requestPic(this, url, R.drawable.icon_placeholder, SingleImageSizer(params, this, this@PicAdapter, url, holder))
                    } else {
                        // Only URLs ending in ".gif" are scaled by GifPicScaler; a null URL takes
                        // the Glide path.
                        if (url?.endsWith(".gif") == true){
                            ImageRequestUtils.requestPic(this, url, R.drawable.icon_placeholder, GifPicScaler(this, this@PicAdapter, url, holder))
                        } else {
                            val imgWidth = ScreenUtil.dp2px(80)
                            val imgHeight = ScreenUtil.dp2px(80)
                            val imgUrl = ImageLoadHelper.imageUrlImageView1(url, imgWidth, imgHeight)
                            // The request crops to fill the view, decodes as RGB_565, times out
                            // after 10000 ms and caches only the decoded resource on disk.
                            Glide.with(context).load(imgUrl).centerCrop().placeholder(R.drawable.icon_placeholder).error(R.drawable.icon_image_error).priority(Priority.IMMEDIATE).apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).timeout(10000).diskCacheStrategy(DiskCacheStrategy.RESOURCE).encodeQuality(50)).into(this)
                        }
                    }
                }
            }

            // The listener is set again on every bind, so a recycled view opens the gallery for
            // the holder's current position.
            holder?.apply {
                this.getView<ImageView>(R.id.ivPic)?.setOnClickListener(PicClickListener(this@PicAdapter, this))
            }
        }
    }

}
