/*
 * A dialog that explains hats and hat effects. While it is being built, it enables cancelling by
 * touching outside, wires the close button, and requests the hat and effect data. Two adapters
 * hold the lists to display, and each is filled through setData. Each adapter's inner view holder
 * reads its row straight from that adapter's current list.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.DinNumTextView
import com.draridex.hwpeiyuyin.R as PeiyuyinR
import unnamed.BaseDialog

class PlayMethodDialog(private val context: Context): BaseDialog(context, PeiyuyinR.layout.play_method_dialog) {

    init {
        setCanceledOnTouchOutside(true)
        // The close button is wired before the request starts, so the dialog can be closed while
        // data is still loading.
        findViewById<ImageView>(R.id.mClose).setOnClickListener(PlayMethodCloseListener(this))
        // The request is sent from the constructor, so its callback can arrive before show() is
        // called.
        initData()
    }

    /**
     * Shows one row per effect: an intro image and the score needed for it.
     */
    class HatEffectAdapter(val context: Context): RecyclerView.Adapter<HatEffectAdapter.HatEffectViewHolder>() {
        /**
         * The list starts empty, so the adapter shows no rows until setData is called.
         */
        private var datas = emptyList<Message.EffectData>()

        override fun onBindViewHolder(holder: HatEffectViewHolder, position: Int) {
            holder.update(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HatEffectViewHolder {
            return HatEffectViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * This keeps the given list object as it is, without copying it, and rebinds every row.
         */
        fun setData(data: List<Message.EffectData>) {
            this.datas = data
            notifyDataSetChanged()
        }

        /**
         * Declared inner so it can read the adapter's context and current list.
         */
        inner class HatEffectViewHolder(viewParent: ViewGroup)
            : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(PeiyuyinR.layout.item_hat_effect, viewParent, false)) {

            fun update(i: Int) {
                // The row is read by position from the list in use when the row is bound.
                val data = datas[i]
                // Loads the image into a 283 by 98 dp area, converted to pixels. The last argument
                // is a bundled drawable.
                ImageRequestUtils.requestImage2(itemView.findViewById(R.id.ivBg), data.introImageUrl, ScreenUtil.dp2px(283), ScreenUtil.dp2px(98), PeiyuyinR.drawable.icon_hand_sus_desc)
                itemView.findViewById<DinNumTextView>(R.id.tvDesc).text = "${data.score}"
            }
        }
    }

    /**
     * Shows one row per hat level, with female and male intro images, the level name and its
     * score.
     */
    class HatLevelAdapter(val context: Context): RecyclerView.Adapter<HatLevelAdapter.HatLevelViewHolder>() {
        private var datas = emptyList<Message.HatData>()

        override fun onBindViewHolder(holder: HatLevelViewHolder, position: Int) {
            holder.update(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HatLevelViewHolder {
            return HatLevelViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        fun setData(data: List<Message.HatData>) {
            this.datas = data
            notifyDataSetChanged()
        }

        inner class HatLevelViewHolder(viewParent: ViewGroup)
            : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(PeiyuyinR.layout.item_hat_level, viewParent, false)) {

            fun update(i: Int) {
                val data = datas[i]
                // Both images use 44 dp squares. Each has its own bundled level-1 drawable.
                ImageRequestUtils.requestImage2(itemView.findViewById(R.id.ivFemale), data.introWomanPic, ScreenUtil.dp2px(44), ScreenUtil.dp2px(44), PeiyuyinR.drawable.hat_level1_female)
                ImageRequestUtils.requestImage2(itemView.findViewById(R.id.ivMale), data.introManPic, ScreenUtil.dp2px(44), ScreenUtil.dp2px(44), PeiyuyinR.drawable.hat_level1_male)
                // The level number is followed by 帽子. For example, level 3 reads "3帽子".
                itemView.findViewById<TextView>(R.id.hat1Tv).text = "${data.level}帽子"
                itemView.findViewById<DinNumTextView>(R.id.hatDescTv1).text = "${data.score}"
            }
        }
    }

    /**
     * Each call sends a new request with the current access token. The reply goes to
     * HatEffectCallback, which holds this dialog.
     */
    fun initData() {
        LiveRoomRepository.handHatAndEffect(UserHelper.getAccessToken())
                .enqueue(HatEffectCallback(this))
    }

}
