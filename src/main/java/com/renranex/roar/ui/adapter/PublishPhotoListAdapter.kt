/*
 * Binds the photos picked for publishing, where each item is a file path string and the literal
 * "add" marks the add-photo tile. For a real path it loads the image and tags the delete button
 * with the row position and path. It also tags the row with its position, then sets click
 * listeners built with this adapter. Upload state lives in map, keyed by the same path; after
 * changing an entry, the caller must refresh the adapter so convert redraws the mask, spinner or
 * error text. imgOnClick holds an OnImageActionListener for preview and delete actions.
 */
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
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

/**
 * @性能描述 图片上传列表
 *
 */
class PublishPhotoListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_publish_photo) {

    /**
     * Maps a path to its upload state. A path with no entry skips the status block, leaving those
     * views as the last bind set them.
     */
    var map: MutableMap<String, UploadPublishStatus> = mutableMapOf()

    var imgOnClick: OnImageActionListener? = null

    /**
     * @功能描述 获取设置了宽高的progressBar进度需要的图标
     */
    private fun getProgressBarDrawable(id: Int): Drawable? {
        // Sets 25dp × 25dp bounds on the drawable before returning it, so the spinner drawable
        // swapped in below has a fixed size; a missing resource yields null.
        val loadDrawable =
            ContextCompat.getDrawable(mContext, id)
        loadDrawable?.setBounds(
            0, 0,
            ScreenUtil.dp2px(25),
            ScreenUtil.dp2px(25)
        )
        return loadDrawable
    }

    override fun convert(
        helper: BaseViewHolder?,
        imgPath: String
    ) {
        imgPath.let {
            // This tile hides the photo, delete icon and mask and shows only the plus layout; the
            // spinner and error views are left untouched.
            if ("add" == it) {
                helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_publish_photo)?.visibility = View.GONE// 先隐藏图片
                helper?.getView<ImageView>(R.id.iv_publish_delete)?.visibility = View.GONE// 先隐藏删除
                helper?.getView<RelativeLayout>(R.id.layout_add_photo)?.visibility = View.VISIBLE// 显示加号
                helper?.itemView?.setOnClickListener(PublishPhotoAddClickListener(this))
            } else {
                helper?.getView<ImageView>(R.id.iv_publish_photo)?.visibility = View.VISIBLE// 显示图片
                BaseImageLoader.getInstance(mContext).displayImageFromFileDegrees(
                    mContext,
                    "file:///" + it,
                    helper?.getView<ImageView>(R.id.iv_publish_photo)
                )
                helper?.getView<ImageView>(R.id.iv_publish_delete)?.visibility = View.VISIBLE// 显示删除
                helper?.getView<RelativeLayout>(R.id.layout_add_photo)?.visibility =
                    View.GONE// 隐藏加号

                // Position and path are stored on the delete view's tags, with the position read
                // from adapterPosition at bind time.
                helper?.getView<ImageView>(R.id.iv_publish_delete)
                    ?.setTag(R.id.img_position, helper.adapterPosition)

                helper?.getView<ImageView>(R.id.iv_publish_delete)?.setTag(R.id.img_path, imgPath)
                helper?.getView<ImageView>(R.id.iv_publish_delete)
                    ?.setOnClickListener(ImageDeleteClickListener(this))

                // The row carries only its bind-time position, which the preview listener is built
                // alongside.
                helper?.itemView?.setTag(R.id.img_position, helper.adapterPosition)
                helper?.itemView?.setOnClickListener(ImagePreviewClickListener(this))


                // uploadPublishStatus.position is a state code, not a list index. Code 1 shows the
                // white mask with the spinner, 2 hides the spinner and shows the failure text over
                // the mask, and 0 only hides the mask; any other value changes nothing.
                val status = map[it]
                status?.let { uploadPublishStatus ->
                    when (uploadPublishStatus.position) {
                        0 -> {
                            //隐藏白色遮罩
                            helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility =
                                View.GONE
                            // Resets the spinner drawable to the static arrow icon without
                            // changing the spinner's visibility.
                            helper?.getView<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable =
                                getProgressBarDrawable(R.drawable.icon_back_arrow)

                        }
                        //上传中
                        1 -> {
                            //隐藏失败文字
                            helper?.getView<TextView>(R.id.tv_photo_error)?.visibility = View.GONE
                            //显示进度
                            helper?.getView<ProgressBar>(R.id.tv_photo_load)?.visibility =
                                View.VISIBLE
                            //旋转动画
                            helper?.getView<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable =
                                getProgressBarDrawable(R.drawable.icon_load_white_bg)
                            //白色遮罩
                            helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility =
                                View.VISIBLE
                        }
                        //上传失败
                        2 -> {
                            helper?.getView<ProgressBar>(R.id.tv_photo_load)?.visibility = View.GONE
                            // Also swaps the static icon back in, so state 1 sets the loading
                            // drawable again on every bind.
                            helper?.getView<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable =
                                getProgressBarDrawable(R.drawable.icon_back_arrow)
                            // 显示上传失败
                            helper?.getView<TextView>(R.id.tv_photo_error)?.visibility =
                                View.VISIBLE
                            // 白色遮罩
                            helper?.getView<PhotoRelativeLayout>(R.id.layout_mantle)?.visibility =
                                View.VISIBLE
                        }
                    }
                }


            }


        }
    }

    /**
     * Callback pair for the photo tiles: preview takes a position, and delete takes a position and
     * a path, matching the tags set in convert.
     */
    interface OnImageActionListener {
        fun imagePreview(position: Int)
        fun imageDelete(
            position: Int,
            path: String
        )
    }

}
