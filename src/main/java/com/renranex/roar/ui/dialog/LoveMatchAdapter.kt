package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.entity.LoveUserData
import com.renranex.roar.utils.ImageLoadHelper

/**
 * The love-match carousel: one round avatar card per matched user.
 */
class LoveMatchAdapter(private val context: Context) : RecyclerView.Adapter<LoveMatchAdapter.AvatarHolder>() {
    private val users = mutableListOf<LoveUserData>()

    class AvatarHolder(val avatar: ImageView) : RecyclerView.ViewHolder(avatar)

    fun setData(list: List<LoveUserData>) {
        users.clear()
        users.addAll(list)
    }

    /** The user put in by insertData: the match the carousel stops on. */
    private var matched: LoveUserData? = null

    /** Puts a newly matched user at [position] (clamped to the list) and shows it. */
    fun insertData(data: LoveUserData, position: Int) {
        val at = position.coerceIn(0, users.size)
        users.add(at, data)
        matched = data
        notifyItemInserted(at)
    }

    /** True when the page at [position] shows the matched user. */
    fun getIsMatched(position: Int): Boolean = matched != null && users.getOrNull(position) === matched

    fun getData(position: Int): LoveUserData? = users.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val size = (72 * context.resources.displayMetrics.density).toInt()
        val view = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return AvatarHolder(view)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        ImageLoadHelper.imageUrlImageViewUserProfile(users[position].avatar, holder.avatar)
    }

    override fun getItemCount(): Int = users.size
}
