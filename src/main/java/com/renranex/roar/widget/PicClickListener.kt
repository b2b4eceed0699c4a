/*
 * Opens StarGalleryActivity when a picture is tapped. It passes the holder's current adapter
 * position as "page_index" and the adapter's URL list as "star_photo_list", so the gallery starts
 * on the tapped picture.
 */
package com.renranex.roar.widget

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.StarGalleryActivity

import java.util.ArrayList

internal class PicClickListener(private val adapter: PictureRecycler.PicAdapter, private val holder: BaseViewHolder): View.OnClickListener {
    @Instrumented
    override fun onClick(p0: View?) {
        p0?.let {
            // Reports the click to the GrowingIO agent before the activity is started.
            VdsAgent.onClick(this, it)
        }
        // With a null view the context is null, and the safe call below skips startActivity.
        val context = p0?.context

        val intent = Intent(context, StarGalleryActivity::class.java)
        intent.putExtra("page_index", holder.adapterPosition)
        intent.putStringArrayListExtra("star_photo_list", adapter.data as ArrayList<String>)
        p0?.context?.startActivity(intent)
    }
}
