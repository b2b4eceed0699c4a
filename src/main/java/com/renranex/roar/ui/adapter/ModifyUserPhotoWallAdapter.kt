package com.renranex.roar.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.jchat.imageloader.BaseImageLoader
import com.renranex.roar.ui.views.PhotoRelativeLayout
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import java.util.LinkedHashMap

class ModifyUserPhotoWallAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_picture_wall_photo) {

    /**
     * Callbacks for the three cell actions. convert stores the item's position and path as view
     * tags, and a click handler can read which item was tapped from those tags.
     */
    interface PhotoWallListener {
        fun add()
        fun imageDelete(position: Int, path: String)
        fun imagePreview(position: Int)
    }

    /**
     * Loads the drawable and fixes its bounds at 25dp square so it draws at one size as a progress
     * indicator. If the resource can't be loaded, the result is null and setting the bounds is
     * skipped.
     */
    private fun getProgressBarDrawable(resId: Int): Drawable? {
        val result = ContextCompat.getDrawable(
            mContext,
            resId
        )
        result?.setBounds(0, 0, ScreenUtil.dp2px(25), ScreenUtil.dp2px(25))
        return result
    }

    var imgOnClick: PhotoWallListener? = null

    /**
     * Upload status per image path, keyed by the same string as the list item. convert only reads
     * it.
     */
    var map: MutableMap<String, UploadPublishStatus> = LinkedHashMap()

    override fun convert(helper: BaseViewHolder?, imgPath: String) {
        // The "add" tile hides the photo, the delete button and the mantle, and shows the add
        // layout. A cell reused from a photo item is therefore fully switched over.
        if ("add" == imgPath) {
            helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
            helper?.getView<ImageView>(R.id.iv_publish_photo)?.visibility = View.GONE
            helper?.getView<ImageView>(R.id.iv_publish_delete)?.visibility = View.GONE
            helper?.getView<RelativeLayout>(R.id.layout_add_photo)?.visibility = View.VISIBLE
            helper?.itemView?.setOnClickListener(PhotoWallAddClickListener(this))
        } else {
            helper?.getView<ImageView>(R.id.iv_publish_photo)?.visibility = View.VISIBLE
            if (imgPath.startsWith("https://")) {
                ImageLoadHelper.imageUrlImageViewV1(
                    imgPath,
                    helper?.getView(R.id.iv_publish_photo),
                    R.drawable.default_image,
                    ScreenUtil.dp2px(62),
                    ScreenUtil.dp2px(62)
                )
            } else {
                BaseImageLoader.getInstance(mContext).displayImageFromFileDegrees(
                    mContext,
                    "file:///${imgPath}",
                    helper?.getView(R.id.iv_publish_photo)
                )
            }
            helper?.getView<ImageView>(R.id.iv_publish_delete)?.visibility = View.VISIBLE
            helper?.getView<RelativeLayout>(R.id.layout_add_photo)?.visibility = View.GONE

            // The listener is built with only the adapter, so the tapped item's position and path
            // travel as tags on the delete view. The position is captured when the cell is bound.
            helper?.getView<ImageView>(R.id.iv_publish_delete)
                ?.setTag(R.id.img_position, helper.adapterPosition)
            helper?.getView<ImageView>(R.id.iv_publish_delete)?.setTag(R.id.img_path, imgPath)
            helper?.getView<ImageView>(R.id.iv_publish_delete)
                ?.setOnClickListener(PhotoWallDeleteClickListener(this))

            // The whole cell carries only the position, for the preview tap.
            helper?.itemView?.setTag(R.id.img_position, helper.adapterPosition)
            helper?.itemView?.setOnClickListener(PhotoWallClickListener(this))
            // Upload overlay state is looked up by path, so duplicate paths share one status. A
            // path with no entry hides the mantle with its progress and error views.
            map[imgPath]?.let { status ->
                if (status.position == 0) {
                    // Status 0 hides the whole mantle.
                    helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                    helper?.getView<ProgressBar>(R.id.tv_photo_load)
                        ?.setIndeterminateDrawable(getProgressBarDrawable(R.drawable.icon_back_arrow))
                } else if (status.position == 1) {
                    // Status 1 shows the mantle with the progress bar and hides the error text.
                    // Values other than 0, 1 and 2 leave these views as an earlier bind set them.
                    helper?.getView<TextView>(R.id.tv_photo_error)?.visibility = View.GONE
                    helper?.getView<ProgressBar>(R.id.tv_photo_load)?.visibility = View.VISIBLE
                    helper?.getView<ProgressBar>(R.id.tv_photo_load)
                        ?.setIndeterminateDrawable(getProgressBarDrawable(R.drawable.icon_load_white_bg))
                    helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                } else if (status.position == 2) {
                    // Status 2 shows the mantle with the error text and hides the progress bar.
                    helper?.getView<ProgressBar>(R.id.tv_photo_load)?.visibility = View.GONE
                    helper?.getView<ProgressBar>(R.id.tv_photo_load)
                        ?.setIndeterminateDrawable(getProgressBarDrawable(R.drawable.icon_back_arrow))
                    helper?.getView<TextView>(R.id.tv_photo_error)?.visibility = View.VISIBLE
                    helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                } else {}
            } ?: run {
                helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
            }
        }
    }
}
