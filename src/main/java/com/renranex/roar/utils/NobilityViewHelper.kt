/*
 * Binds user badges and ID rows onto views the caller already inflated. Every view argument is
 * nullable and reached through safe calls, so a missing view is skipped and not treated as an
 * error. Each binding sets visibility first and then fills content, loading remote images through
 * ImageRequestUtils at sizes converted by ScreenUtil.dp2px. The online-status row and the ID rows
 * both compare the shown user's id with UserHelper.getUserId(): only the user's own row gets the
 * settings arrow, and only other viewers see the masked ID when the nobility's shadow_id flag is
 * true.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.entity.Nobility
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.result.UserPageResult
import com.renranex.roar.ui.activity.NobilityOnlineStateSettingActivity
import com.draridex.hwpeiyuyin.R

object NobilityViewHelper {

    /** The same object, for Java callers that reach it as NobilityViewHelper.Companion. */
    @JvmField
    val Companion: NobilityViewHelper = this

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: NobilityViewHelper = this

    /**
     * A null nobility hides the view; otherwise the view is shown and nobility.icon is loaded at
     * 26dp square, with default_image passed along as the fallback drawable.
     */
    fun setNobilityIcon(nobility: Nobility?, view: ImageView?) {
        if (nobility != null) {
            view?.visibility = View.VISIBLE
            ImageRequestUtils.requestImage(view, nobility.icon, ScreenUtil.dp2px(26), ScreenUtil.dp2px(26), R.drawable.default_image)
        } else {
            view?.visibility = View.GONE
        }
    }

    fun setOnlineStyle(statusName: String?, nobility: Nobility?, id: Int, layout: LinearLayout?) {
        val arrow = layout?.findViewById<TextView>(R.id.arrow)
        val status = layout?.findViewById<TextView>(R.id.onlineStatus)
        val icon = layout?.findViewById<ImageView>(R.id.onlineIcon)

        // A null or OFFLINE status hides the whole row and sets none of its children, so they keep
        // whatever an earlier call gave them.
        if (statusName == "OFFLINE" || statusName == null) {

            layout?.visibility = View.GONE

        } else {
            layout?.visibility = View.VISIBLE
            // Without a nobility, the row shows the default dot icon and the fixed status text,
            // and hides the arrow; no click listener is set.
            if (nobility == null) {
                icon?.setImageResource(R.drawable.online_dot_icon)
                status?.text = "在线"
                arrow?.visibility = View.GONE
            } else {
                // Only the current user's own row shows the arrow and becomes clickable through
                // NobilityOnlineStatusClickListener.
                if (UserHelper.getUserId() == id) {
                    arrow?.visibility = View.VISIBLE
                    layout?.setOnClickListener(NobilityOnlineStatusClickListener(layout))
                } else {
                    arrow?.visibility = View.GONE
                }

                // A nobility status supplies both a 12dp icon and its text; without one, the row
                // falls back to the same dot and fixed text as a user with no nobility.
                if (nobility.nobility_online_status != null) {
                    ImageRequestUtils.requestImage(icon, nobility.nobility_online_status!!.icon, ScreenUtil.dp2px(12), ScreenUtil.dp2px(12), R.drawable.default_image)
                    status?.text = nobility.nobility_online_status!!.text
                } else {
                    icon?.setImageResource(R.drawable.online_dot_icon)
                    status?.text = "在线"
                }
            }
        }
    }

    /**
     * Shows the fixed real-person badge when true, otherwise hides the view.
     */
    fun setRealPersonIcon(isRealPerson: Boolean, view: ImageView?) {
        if (isRealPerson) {
            view?.visibility = View.VISIBLE
            view?.setImageResource(R.drawable.icon_real_person_authentication)
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * 设置贵族在线状态
     *
     */
    fun showModifyNobilityPage(context: Context) {
        // Starts the settings screen with no extras or intent flags.
        val intent = Intent(context, NobilityOnlineStateSettingActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Same pattern as setRealPersonIcon, but the badge drawable comes from the Rong IM kit
     * resources.
     */
    fun setOfficialIcon(isOfficial: Boolean, view: ImageView?) {
        if (isOfficial) {
            view?.visibility = View.VISIBLE
            view?.setImageResource(io.rong.imkit.R.drawable.icon_system_sign)
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * layout holds the pretty-number row and layout2 the plain-ID row; exactly one of them ends up
     * visible.
     */
    fun updateIDView(user: UserPageResult?, layout: RelativeLayout?, layout2: RelativeLayout?) {
        // A null user or a pretty_no of 0 or less counts as having no pretty number; for example,
        // pretty_no 8888 shows layout with the text 8888, unless it is masked.
        if (user != null && user.pretty_no > 0) {
            layout2?.visibility = View.GONE
            layout?.visibility = View.VISIBLE
            val prettyNum = layout?.findViewById<TextView>(R.id.tvPrettyNum)
            // The fixed masking text replaces the number only when shadow_id is true and the
            // viewer is someone else; a null nobility never masks.
            if (user.nobility?.shadow_id == true && UserHelper.getUserId() != user.id) {
                prettyNum?.text = "保密中"
            } else {
                prettyNum?.text = ("" + user.pretty_no)
            }
        } else {
            layout?.visibility = View.GONE
            layout2?.visibility = View.VISIBLE
            // Long-press copying is attached only in the plain-ID branch, and the user passed to
            // it may be null.
            layout2?.setOnLongClickListener(CopyIdLongClickListener(user))
        }

        val tvId = layout2?.findViewById<TextView>(R.id.tvId)

        // tvId is filled in both branches, even while its row is hidden, under the same masking
        // rule; a null user makes the text the string null.
        if (user?.nobility?.shadow_id == true && UserHelper.getUserId() != user?.id) {
            tvId?.text = "保密中"
        } else {
            tvId?.text = ("" + user?.id)
        }
    }

    /**
     * Same rules as the UserPageResult overload, but keyed on cuteId and using
     * SimpleUserCopyIdLongClickListener.
     */
    fun updateIDView(user: SimpleUserResult?, layout: RelativeLayout?, layout1: RelativeLayout?) {
        // For example, cuteId 0 shows layout1 with the plain id, while cuteId 520 shows layout
        // with 520.
        if (user != null && user.cuteId > 0) {
            layout1?.visibility = View.GONE
            layout?.visibility = View.VISIBLE
            val prettyNum = layout?.findViewById<TextView>(R.id.tvPrettyNum)

            if (user.nobility?.shadow_id == true && UserHelper.getUserId() != user.id) {
                prettyNum?.text = "保密中"
            } else {
                prettyNum?.text = ("" + user.cuteId)
            }
        } else {
            layout?.visibility = View.GONE
            layout1?.visibility = View.VISIBLE
            layout1?.setOnLongClickListener(SimpleUserCopyIdLongClickListener(user))
        }
        val tvId = layout1?.findViewById<TextView>(R.id.tvId)

        if (user?.nobility?.shadow_id == true && UserHelper.getUserId() != user?.id) {
            tvId?.text = "保密中"
        } else {
            tvId?.text = ("" + user?.id)
        }
    }
}
