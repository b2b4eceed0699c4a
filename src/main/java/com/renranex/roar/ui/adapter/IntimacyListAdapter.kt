/*
 * Renders a RecyclerView of intimacy relations. Each RelationUserItem becomes a row with an
 * avatar, nickname, gift image, relation tag, score and a hint line. setUserId says whose list is
 * shown, and setIntimacyList supplies the items and derives privilegeVisible, so both should run
 * before rows are bound. onBindViewHolder compares the logged-in id from UserHelper with userId
 * and with each row's user id to decide which texts, toggles and edit buttons appear. Taps are
 * handed to small listener objects built with this adapter and the row's item, and whole-row taps
 * go to onItemClickListener.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renranex.roar.result.RelationUserItem
import com.renranex.roar.ui.fragment.qzone.MyQZoneAboutFragment
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class IntimacyListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<IntimacyListAdapter.IntimacyViewHolder>() {
    /**
     * When null, whole-row taps are ignored.
     */
    var onItemClickListener: MyQZoneAboutFragment.IntimacyItemClickListener? = null

    interface IntimacyCallback {
        fun checkIntimacyLevel(position: Int, level: Int)
        fun checkIntimacyLevelNickName(position: Int)
    }

    /**
     * Held by reference, not copied; null until setIntimacyList, so getItemCount reports 0 before
     * then.
     */
    private var items: MutableList<RelationUserItem>? = null

    /**
     * Id of the user whose list this is; rows compare it with UserHelper.getUserId() to decide
     * owner-only controls.
     */
    internal var userId: Int = 0

    /**
     * Only read for the owner: when false, both custom edit buttons are forced GONE whatever the
     * item's privileges.
     */
    var showCustomOpLayout = false

    var intimacyInterface: IntimacyCallback? = null

    /**
     * Baseline visibility of the custom edit buttons. It is GONE by default and switched to
     * INVISIBLE by setIntimacyList once any item carries privileges, so the buttons keep their
     * layout space on rows that lack them.
     */
    var privilegeVisible = View.GONE

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Stores the caller's list itself, so later changes to it show through, and does not notify
     * the adapter, so the caller must trigger a refresh. The loop only matters as an any-match:
     * with three items where only the second has privileges, the result is still INVISIBLE.
     */
    fun setIntimacyList(list: MutableList<RelationUserItem>) {
        this.items = list
        //更新特权显示基准
        var isShowPrivilege: RelationUserItem? = null
        list.forEach {
            if (!it.privileges.isNullOrEmpty()) {
                isShowPrivilege = it
            }
        }
        if (isShowPrivilege != null) {
            privilegeVisible = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: IntimacyViewHolder, position: Int) {
        val item = items?.get(position)
        item?.run {
            with(holder) {
                user?.run {
                    tvNick.text = nickname
                    ImageLoadHelper.imageUrlImageView(avatar, ivUserCover, R.drawable.default_user_bg, ScreenUtil.dp2px(64), ScreenUtil.dp2px(63))
                }
                // Checking for both null and empty hides the gift view in either case, so a
                // recycled row does not keep a previous gift image.
                if (showPicUrl != null && !TextUtils.isEmpty(showPicUrl)) {
                    ivGift.visibility = View.VISIBLE
                    ImageLoadHelper.imageUrlImageView(showPicUrl, ivGift, R.drawable.def_gif_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
                } else {
                    ivGift.visibility = View.GONE
                }
                // Any relationType other than exactly "CP", including null, is drawn with the
                // friend tag, and later with friend colours and backgrounds.
                if ("CP" == relationType) {
                    tvRelation.setBackgroundResource(R.drawable.icon_cp_tag)
                } else {
                    tvRelation.setBackgroundResource(R.drawable.icon_miyou_tag)
                }
                tvRelation.text = customRelation
                // A tap passes whether the relation is a friend one (anything but "CP") and the
                // user's id.
                itemView.setOnClickListener {
                    onItemClickListener?.onItemClick("CP" != relationType, user.id)
                }
                // polish chooses between two layouts. A polished row at position 0 gets the
                // first-place banner, while other polished rows show how far they trail. An
                // unpolished row shows how much more is needed to polish.
                polishData.run {
                    if (polish) {
                        if (position != 0) {
                            ivFirstBg.setBackgroundResource(R.drawable.transparent)
                            ivFirstBg.visibility = View.GONE
                            if ("CP" == relationType) {
                                clLayout.setBackgroundResource(R.drawable.icon_intimacy_cp)
                                tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, R.color.color_FF3776))
                            } else {
                                clLayout.setBackgroundResource(R.drawable.icon_intimacy_friend)
                                tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, R.color.color_7EBDFF))
                            }
                            // Only the list owner or the user in this row sees the amount; for
                            // example, amount 15 gives "再提升15℃ 可到首位". Everyone else gets an empty
                            // string, which also clears recycled text.
                            if (UserHelper.getUserId() == userId) {
                                tvScoreDesc.text = "再提升${amount}℃ 可到首位"
                            } else if (UserHelper.getUserId() == item.user?.id) {
                                tvScoreDesc.text = "再提升${amount}℃ 可到首位"
                            } else {
                                tvScoreDesc.text = ""
                            }
                        } else {
                            clLayout.setBackgroundResource(R.drawable.transparent)
                            ivFirstBg.visibility = View.VISIBLE
                            ivFirstBg.setBackgroundResource(R.drawable.icon_intimacy_first)
                            if ("CP" == relationType) {
                                tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, R.color.color_FF3776))
                            } else {
                                tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, R.color.color_7EBDFF))
                            }
                            // Row 0 shows this fixed text for every viewer, in the CP or friend
                            // colour.
                            tvScoreDesc.text = "近七天新增亲密度最高"
                        }
                        //屏蔽功能
                        if (UserHelper.getUserId() == userId) {
                            btnHiddenLayout.visibility = View.VISIBLE
                            if (item.homepageShow) {
                                btnHidden.text = btnHidden.context.getString(R.string.hidden)
                                btnHiddenLayout.tag = btnHidden.context.getString(R.string.hidden)
                            } else {
                                btnHidden.text = btnHidden.context.getString(R.string.open)
                                btnHiddenLayout.tag = btnHidden.context.getString(R.string.open)
                            }
                        } else {
                            btnHiddenLayout.visibility = View.GONE
                        }
                        // The listener is set on every polished row, but for non-owners the layout
                        // is GONE and cannot be tapped.
                        btnHiddenLayout.setOnClickListener(QZoneToggleClickListener(this@IntimacyListAdapter, item.user))
                    } else {
                        // Unpolished rows never offer the hide toggle. The hint follows the same
                        // owner-or-self rule as the polished branch, in grey and with a space
                        // before the amount.
                        btnHiddenLayout.visibility = View.GONE
                        ivFirstBg.setBackgroundResource(R.drawable.transparent)
                        ivFirstBg.visibility = View.GONE
                        if ("CP" == relationType) {
                            clLayout.setBackgroundResource(R.drawable.icon_cp_need_swipe)
                        } else {
                            clLayout.setBackgroundResource(R.drawable.icon_friend_need_swipe)
                        }
                        if (userId == UserHelper.getUserId()) {
                            tvScoreDesc.text = "再提升 ${amount}℃ 可擦亮"
                            tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, io.rong.imkit.R.color.color_a8a8a8))
                        } else if (UserHelper.getUserId() == item.user?.id) {
                            tvScoreDesc.text = "再提升 ${amount}℃ 可擦亮"
                            tvScoreDesc.setTextColor(ContextCompat.getColor(tvScoreDesc.context, io.rong.imkit.R.color.color_a8a8a8))
                        } else {
                            tvScoreDesc.text = ""
                        }
                    }
                }
                // For example, friendlinessScore 120 renders as "120 ℃".
                tvRelationScore.text = "$friendlinessScore ℃"
                // Editing is offered only on the owner's own list. The listeners for the relation
                // tag, the nickname and both custom buttons are attached here and nowhere else.
                if (UserHelper.getUserId() == userId) {
                    checkIntimacyLevel(holder, item)
                    checkIntimacyLevelNickName(holder, item)
                    //显示/可修改权限 的处理
                    if (showCustomOpLayout) {
                        //使用统一的隐藏条件
                        btnCustomIntimacy.visibility = privilegeVisible
                        btnCustomNick.visibility = privilegeVisible

                        //处理情侣亲密等级【可自定义】
                        if (item.privileges?.contains("CUSTOM_RELATION_NAME") == true) {
                            btnCustomIntimacy.visibility = View.VISIBLE
                        }
                        //处理情侣昵称【可自定义】
                        if (item.privileges?.contains("CUSTOM_NICKNAME") == true) {
                            btnCustomNick.visibility = View.VISIBLE
                        }
                    }
                    //不显示可修改权限页面
                    else {
                        btnCustomIntimacy.visibility = View.GONE
                        btnCustomNick.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Attaches the relation-tag tap and the custom-relation button, each listener built with this
     * adapter and the bound item.
     */
    private fun checkIntimacyLevel(holder: IntimacyViewHolder, item: RelationUserItem) {
        holder.apply {
            tvRelation.setOnClickListener(IntimacyClickListener(this@IntimacyListAdapter, item))
            btnCustomIntimacy.setOnClickListener(IntimacyListCustomRelationClickListener(this@IntimacyListAdapter, item))
        }
    }

    /**
     * Same pattern for the nickname text and the custom-nickname button.
     */
    private fun checkIntimacyLevelNickName(holder: IntimacyViewHolder, item: RelationUserItem) {
        holder.apply {
            tvNick.setOnClickListener(IntimacyListNickClickListener(this@IntimacyListAdapter, item))
            btnCustomNick.setOnClickListener(IntimacyCheckClickListener(this@IntimacyListAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntimacyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the XML layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.intimacy_item, parent, false)
        return IntimacyViewHolder(view)
    }

    /**
     * Looks up every row view once when the row is created, so binding does not repeat
     * findViewById.
     */
    class IntimacyViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val btnHidden = v.findViewById<RoundTextView>(R.id.btnHidden) //屏蔽/取消屏蔽
        val btnHiddenLayout = v.findViewById<View>(R.id.btnHiddenLayout) //屏蔽/取消屏蔽
        val ivUserCover = v.findViewById<RoundImageView>(R.id.ivUserCover) //头像
        val ivGift = v.findViewById<ImageView>(R.id.ivGift) //礼物
        val tvNick = v.findViewById<TextView>(R.id.tvNick) //用户昵称
        val tvRelation = v.findViewById<TextView>(R.id.tvRelation) //用户关系
        val clLayout = v.findViewById<View>(R.id.clLayout)
        val ivFirstBg = v.findViewById<ImageView>(R.id.ivFirstBg) //首位
        val tvScoreDesc = v.findViewById<TextView>(R.id.tvScoreDesc) //升值描述语
        val tvRelationScore = v.findViewById<TextView>(R.id.tvRelationScore) //关系度
        val btnCustomIntimacy = v.findViewById<View>(R.id.btnCustomIntimacy)
        val btnCustomNick = v.findViewById<View>(R.id.btnCustomNick)
    }

}
