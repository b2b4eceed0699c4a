/*
 * Binds payment-option rows, each holding an icon, name, checked state, recommend tag, tips icon,
 * divider and a row of labels. Labels become one text with a rounded grey background span per
 * label. Tapping the tips icon hands the adapter, holder and item to RechargeTipsClickListener.
 * showTipsDialog shows the item's remark title and content in a ConfirmDialog with a single
 * confirm button.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.AlipayInfo
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.RoundedBackgroundSpan
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

import java.util.ArrayList

class RechargeListAdapter : BaseQuickAdapter<AlipayInfo, BaseViewHolder>(R.layout.item_recharge_checked) {


    override fun convert(helper: BaseViewHolder?, item: AlipayInfo?) {
        // A null item leaves the row unbound.
        item ?: return
        // typeId is used directly as a drawable resource id.
        helper?.getView<ImageView?>(R.id.zfIcon)?.setImageResource(item.typeId)

        val alipayTagTv = helper?.getView<TextView>(R.id.tagTv)
        val aliPayTipsIv = helper?.getView<ImageView>(R.id.zfbTipsIv)
        val aliPayTagLayout = helper?.getView<TextView>(R.id.tagLayout)
        val aliPay = helper?.getView<TextView>(R.id.aliPay)
        val zfIv = helper?.getView<CheckedTextView>(R.id.zfIv)
        val divider = helper?.getView<View>(R.id.divider1)

        if (helper != null) {
            // Only the row at position 1 shows the divider, and only when the list has more than
            // one item. Rows at positions 0 and 2 hide it.
            if (helper.adapterPosition == 1 && itemCount > 1)
                divider?.visibility = View.VISIBLE
            else
                divider?.visibility = View.GONE
        }

        zfIv?.isChecked = item.isChecked
        aliPay?.text = item.typeName
        if (item.isRecommend)
            alipayTagTv?.visibility = View.VISIBLE
        // The tips icon appears only when both the remark title and the remark content are
        // non-empty.
        if (!TextUtils.isEmpty(item.remarkTitle) && !TextUtils.isEmpty(item.remarkContent)) {
            aliPayTipsIv?.visibility = View.VISIBLE
        }
        // Covers both a null and an empty label list.
        if (!item.labels.isNullOrEmpty()) {
            aliPayTagLayout?.visibility = View.VISIBLE
            addZFBTags(item.labels, aliPayTagLayout)
        }

        aliPayTipsIv?.setOnClickListener(RechargeTipsClickListener(this, helper, item))

    }

    private fun addZFBTags(labels: ArrayList<String>, aliPayTagLayout: TextView?) {
        // This mutates the item's own list. ["ab"] becomes ["ab", ""], which joins to "ab ". A
        // later bind then sees size 2 and adds nothing.
        if (labels.size == 1) {
            labels.add("")
        }

        val spannableString = SpannableString(labels.joinToString(" "))

        // Give each label its own rounded background; labels are separated by one space
        var start = 0
        // For ["ab", "cde"] the text is "ab cde". The spans are [0,2) and [3,6), and start moves 0
        // → 3 → 7.
        labels.forEach {
            spannableString.setSpan(
                RoundedBackgroundSpan(Color.parseColor("#a8a8a8"), ScreenUtil.dp2px(2)),
                start,
                start + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start += it.length + 1
        }
        aliPayTagLayout?.text = spannableString
    }

    /**
     * 充值支付宝提示dialog
     */
    fun showTipsDialog(alipayInfo: AlipayInfo?) {
        // A null info returns without creating a dialog.
        alipayInfo ?: return
        // mContext is the context held by BaseQuickAdapter.
        val dialog = ConfirmDialog(mContext)
        dialog.setContentText(alipayInfo.remarkTitle)
        dialog.setViceContentText(alipayInfo.remarkContent)
        dialog.setOnlyConfrimButton("确认")
        // The listener receives the dialog itself, so the confirm click has the dialog to act on.
        dialog.setPositiveButtonClickListener(
            DismissOnClickListener(
                dialog
            )
        )
        dialog.show()
    }
}
