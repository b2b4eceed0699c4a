/*
 * Binds one join or exit history entry per row: avatar, nickname, a status phrase and the time
 * split into date and time cells. The status phrase depends on recordType and on the entry's
 * join_type or exit_type. setType picks join wording (0) or exit wording (any other value) and
 * should be called before binding.
 */
package com.renranex.roar.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyRecordBean
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class FamilyRecordAdapter:BaseQuickAdapter<FamilyRecordBean,BaseViewHolder>(R.layout.item_family_record_layout) {
    private var recordType:Int=0

    fun setType(type: Int) {
        recordType = type
    }

    override fun convert(helper: BaseViewHolder?, item: FamilyRecordBean?) {
        if(item!=null) {
            try {
                ImageLoadHelper.imageUrlImageView(
                    item.avatar,
                    helper?.getView(R.id.ivAvatar),
                    R.drawable.default_user_bg, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48)
                )

                helper?.getView<TextView>(R.id.tvName)?.text = item.nickname

                helper?.getView<TextView>(R.id.tvStatus)
                    ?.setText(if (recordType == 0) {
                        if (item.join_type == "INVITE") {
                            "${item.invite_user_nickname}邀请加入"
                        } else {
                            "主动申请加入"
                        }
                    } else {
                        if (item.exit_type == "EXIT") {
                            "主动退出"
                        } else {
                            "被踢出"
                        }
                    }
                    )

                // time is "date time"; a malformed value is swallowed by the catch below
                val l = item.time.split(" ")
                // For a value like "A B", A goes to tvDate and B goes to tvTime. Any parts after a
                // second space are ignored.
                helper?.getView<TextView>(R.id.tvDate)?.text = l[0]
                helper?.getView<TextView>(R.id.tvTime)?.text = l[1]
            } catch (ex: Exception) {
            }
        }
    }
}
