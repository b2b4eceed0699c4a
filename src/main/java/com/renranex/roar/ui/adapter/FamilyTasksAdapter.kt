/*
 * Binds each DailyTask to a task row, and the adapter-wide `type` field, not anything stored in
 * the task, decides how the description, draw button and award area look. convert first fills the
 * description and the two value fields. It then styles the draw button, resets both unit labels to
 * hidden, and finally shows or hides the extra and award sections for the current type. Because
 * one `type` serves every row, it has to be set before rows are bound. A tap on btnDraw reaches
 * the adapter's child-click listener, not a listener set here.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.DailyTask
import com.draridex.hwpeiyuyin.R

class FamilyTasksAdapter : BaseQuickAdapter<DailyTask, BaseViewHolder>(R.layout.item_family_daily_task) {

    /**
     * Assigning this does not redraw rows already on screen; it only affects rows bound
     * afterwards.
     */
    var type = Type.TASK_TYPE_OF_DAILY

    override fun convert(
        holder: BaseViewHolder?,
        task: DailyTask?
    ) {
        task?.apply {
            // A null invited count is read as 0 and still passes the check, so a bounty task shows
            // "（已邀请：0人）". Only a negative count falls through to the progress or plain branches.
            if (type == Type.TASK_TYPE_OF_BOUNTY && (invited_cnt ?: 0) >= 0){
                holder?.getView<TextView>(R.id.tvDesc)
                    ?.text = "${desc}（已邀请：${invited_cnt ?: 0}人）"
            }else if (process != null) {
                // Null progress fields show as 0; for example, now=3 and total=5 give "desc（3/5）".
                holder?.getView<TextView>(R.id.tvDesc)?.text = "${desc}（${process?.now ?: 0}/${process?.total ?: 0}）"
            } else {
                holder?.getView<TextView>(R.id.tvDesc)?.text = desc
            }
            holder?.getView<TextView>(R.id.tvPopularity)?.text = prestige_val.toString()
            holder?.getView<TextView>(R.id.tvActiveValue)?.text = active_val.toString()
            holder?.addOnClickListener(R.id.btnDraw)
            holder?.getView<Button>(R.id.btnDraw)?.apply {
                // Bounty rows always get an enabled invite button, whatever the task's status.
                if (type == Type.TASK_TYPE_OF_BOUNTY){
                    setBackgroundResource(R.drawable.app_theme_btn_selector)
                    text = "去邀请"
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(context, io.rong.imkit.R.color.white))
                }else {
                    // A status other than 0, 1 or 2 matches no branch, so the recycled button
                    // keeps the style of the row it showed before.
                    when (status) {
                        0 -> {
                            setBackgroundResource(R.drawable.shape_rectangle_btn_393d4c)
                            text = "未完成"
                            isEnabled = false
                            setTextColor(ContextCompat.getColor(context, R.color.color_white_alpha_87))
                        }
                        1 -> {
                            setBackgroundResource(R.drawable.app_theme_btn_selector)
                            text = "领取"
                            isEnabled = true
                            setTextColor(ContextCompat.getColor(context, io.rong.imkit.R.color.white))
                        }
                        2 -> {
                            setBackgroundResource(R.drawable.transparent)
                            text = "已完成"
                            isEnabled = false
                            setTextColor(ContextCompat.getColor(context, R.color.color_white_38p))
                        }
                    }
                }
            }
            // Both unit labels are hidden first, so only the bounty branch with award info shows
            // them again on a reused holder.
            holder?.getView<View>(R.id.tvUnit1)?.visibility = View.GONE
            holder?.getView<View>(R.id.tvUnit2)?.visibility = View.GONE
            when (type) {
                Type.TASK_TYPE_OF_WEEK -> {
                    holder?.getView<View?>(R.id.layoutAward)?.visibility = View.GONE
                    // The extra section appears only for a positive flame count; null counts as 0
                    // and hides it.
                    if ((little_flame_cnt ?: 0) > 0) {
                        holder?.getView<View>(R.id.llExtra)?.visibility = View.VISIBLE
                        holder?.getView<TextView>(R.id.tv5)?.text = "小火苗 "
                        holder?.getView<TextView>(R.id.tvLittleFire)?.text = little_flame_cnt.toString()
                    } else {
                        holder?.getView<View>(R.id.llExtra)?.visibility = View.GONE
                    }
                }
                Type.TASK_TYPE_OF_BOUNTY -> {
                    holder?.getView<View>(R.id.llExtra)?.visibility = View.GONE
                    if (invite_award_info != null){
                        holder?.getView<View?>(R.id.layoutAward)?.visibility = View.VISIBLE
                        holder?.getView<TextView>(R.id.tvAward)?.text = (invite_award_info?.invite_award ?: 0).toString()
                        // The ratio is scaled and truncated, so 0.155 gives 15.5 and shows "15%";
                        // a null ratio shows "0%".
                        holder?.getView<TextView>(R.id.tvAward1)?.text = "${((invite_award_info?.pay_award_ratio ?: 0.0)*100).toInt()}%"
                        holder?.getView<View?>(R.id.tvUnit1)?.visibility = View.VISIBLE
                        holder?.getView<View?>(R.id.tvUnit2)?.visibility = View.VISIBLE
                    }else{
                        holder?.getView<View?>(R.id.layoutAward)?.visibility = View.GONE
                    }
                }
                else -> {
                    holder?.getView<View?>(R.id.llExtra)?.visibility = View.GONE
                    holder?.getView<View?>(R.id.layoutAward)?.visibility = View.GONE
                }
            }
        }
    }

    enum class Type {
        TASK_TYPE_OF_DAILY,
        TASK_TYPE_OF_WEEK,
        TASK_TYPE_OF_BOUNTY
    }
}
