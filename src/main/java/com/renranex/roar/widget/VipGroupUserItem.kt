/*
 * Card row for one VIP tier: updateData fills a one-column list with the tier's users, titles the
 * row with the tier name and user count, and loads the tier icon, while an empty list hides the
 * row. skipUserDataCard turns a tapped position into a show-user-card notification.
 */
package com.renranex.roar.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.result.VIPCardInfo
import com.renranex.roar.ui.adapter.VipGroupUserListAdapter
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.vip_user_group_item.view.*

class VipGroupUserItem(mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set) {
    private val adapterLazy = lazy { VipGroupUserListAdapter() }
    private val adapter: VipGroupUserListAdapter by adapterLazy
    private val groupUsers = mutableListOf<SimpleUserResult>()

    init {
        View.inflate(context, R.layout.vip_user_group_item, this)
    }


    // Items that are not SimpleUserResult are ignored; otherwise the user id is published under
    // ISSUE_KEY_SHOW_USER_DATA_CARD for whichever observer shows the card.
    public fun skipUserDataCard(mActivity: Activity, adapter: BaseQuickAdapter<*, *>, position: Int) {
        val userItem = adapter.getItem(position) as? SimpleUserResult
        userItem?.let {
            val userId = it.id
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(it.id))
        }
    }

    public fun updateData(card: VIPCardInfo, list: List<SimpleUserResult>) {
        if(list.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        groupUsers.clear()
        groupUsers.addAll(list)

        // Layout manager and adapter are set again on every call; the adapter itself is created
        // lazily and reused.
        groupList.layoutManager = GridLayoutManager(context, 1)
        groupList.adapter = adapter
        adapter.setNewData(groupUsers)
        adapter.setOnItemChildClickListener(VipUserItemClickListener(this))


        // If the first 卡 is the last character and the name is longer than two characters, it is
        // stripped: 黄金卡 with 3 users gives 黄金： 3 位, while 金卡 stays whole, as do names with 卡
        // elsewhere or absent.
        val id = card.name?.indexOf("卡")

        var vipName = "${card.name}： ${groupUsers.size} 位"
        id?.let {
            if((id == -1) || (it == card.name?.length?.minus(1))) {
                if(it == card.name?.length?.minus(1)) {//去掉结尾的“卡”
                    if((card.name?.length ?: 0) - 2 > 0) {
                        vipName = "${card.name?.substring(
                            0,
                            card.name?.length?.minus(1) ?: 0
                        )}： ${groupUsers.size} 位"
                    }
                }
            }
        }

        vipCount.text = vipName
        // The icon is loaded into vipTag at 30 dp square using the default_image resource.
        ImageLoadHelper.imageUrlImageView(card.icon, vipTag, R.drawable.default_image,
            ScreenUtil.dp2px(30), ScreenUtil.dp2px(30))

    }
}
