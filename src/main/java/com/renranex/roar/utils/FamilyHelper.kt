/*
 * Family-feature helpers shared by screens. They launch the family rule page, invite detail,
 * family centre and admin list, and fill family badges on views. updateViews binds a layout from a
 * home group info: it picks the role tag, attaches a FamilyEnterClickListener, then calls
 * setFamilyLevel for the level icon. setFamilyLevel and setUserSex change only the views passed in
 * non-null.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.result.InveiteAddFamilyGroupId
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.activity.FamilyGroupAdminActivity
import com.renranex.roar.ui.activity.family.FamilyInviteDetailActivity
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

object FamilyHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: FamilyHelper = this

    /** The same object, for Java callers that reach it as FamilyHelper.Companion. */
    @JvmField
    val Companion: FamilyHelper = this

    /**
     * Opens BannerActivity with a fixed title and a click_url made of the web host plus the family
     * rule path. The explain-page analytics event is recorded after the start call.
     */
    fun enterFamilyDescPage(context: Context) {
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("title", "家族说明")
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + UrlConfig.familyRuleDescPath)
        context.startActivity(intent)

        AbstractGrowingIO.getInstance().track("M_FamilyExplainPage")
    }

    /**
     * Does nothing when v is null; the view only supplies the context. A null id is still put as
     * the extra.
     */
    fun enterFamilyGroupDetailPage(id: InveiteAddFamilyGroupId?, v: View?){
        v?.let { vl ->
            val intent = Intent(vl.context, FamilyInviteDetailActivity::class.java)
            intent.putExtra(FamilyInviteDetailActivity.FAMILY_DETAIL_ID, id)
            vl.context.startActivity(intent)
        }
    }

    /**
     * Opens a family's centre page. The user's own family (a non-zero id equal to the cached
     * home group id) opens without an id, as the own family page.
     */
    fun enterFamilyDetailPage(context: Context, entity: com.renranex.roar.entity.FamilyInfoEntity) {
        // Id 0 never counts as own, so it is passed through as 0. With no cached user or home
        // group, the comparison fails and the entity's id is passed.
        val own = entity.id != 0 && UserHelper.getUserInfo()?.homeGroupInfo?.id == entity.id
        context.startActivity(
            com.renranex.roar.ui.activity.family.FamilyCenterActivity.getIntent(context, if (own) null else entity.id)
        )
    }

    /**
     * A null context does nothing.
     */
    fun enterFamilyGroupManagerList(context: Context?) {
        context?.also {
            it.startActivity(Intent(it, FamilyGroupAdminActivity::class.java))
        }
    }

    /**
     * The icon is shown only for a non-null level with a non-empty icon url; otherwise the view is
     * hidden. w and h are given in dp and converted to px before the load.
     */
    fun setFamilyLevel(iv: ImageView?, level: com.renranex.roar.entity.Level?, w: Int, h: Int) {
        iv ?: return
        if (level != null) {
            iv.visibility = View.VISIBLE
            if (level.icon.isNotEmpty()) ImageLoadHelper.imageUrlImageView(level.icon, iv, R.drawable.default_image, ScreenUtil.dp2px(w), ScreenUtil.dp2px(h))
            else iv.visibility = View.GONE
        }else{
            iv.visibility = View.GONE
        }
    }

    fun setUserSex(sex: Int, tv: TextView?, rlLayout: RoundRelativeLayout?, icon: ImageView?) {
        // Only 1 selects the male icon and colours; any other value, 0 included, gets the female
        // styling. The normal and pressed backgrounds get the same colour, so pressing shows no
        // change.
        if(sex == 1){
            icon?.setImageResource(R.drawable.icon_male)
            tv?.setTextColor(ContextCompat.getColor(tv.context, R.color.male_color_7D0FF))
            rlLayout?.let {
                it.delegate?.backgroundColor = ContextCompat.getColor(it.context, R.color.color_7ED0FF_10p)
                it.delegate?.backgroundPressColor = ContextCompat.getColor(it.context, R.color.color_7ED0FF_10p)
            }
        }else{
            icon?.setImageResource(R.drawable.icon_female)
            tv?.setTextColor(ContextCompat.getColor(tv.context, R.color.female_color))
            rlLayout?.let {
                it.delegate?.backgroundColor = ContextCompat.getColor(it.context, R.color.color_FE79B8_10p)
                it.delegate?.backgroundPressColor = ContextCompat.getColor(it.context, R.color.color_FE79B8_10p)
            }
        }
    }

    fun updateViews(mLayout: View?, mHomeInfo: UserInfoResult.HomeGroupInfo?, position: Int, tag: String) {
        // A null home info hides the whole layout. Otherwise the layout is shown, and each child
        // is looked up by id and may be null.
        if(mHomeInfo != null){
            val familyName = mLayout?.findViewById<TextView>(R.id.familyName)
            val adminTagIcon = mLayout?.findViewById<TextView>(R.id.adminTagIcon)
            val level = mLayout?.findViewById<ImageView>(R.id.ivLevel)
            mLayout?.visibility = View.VISIBLE
            familyName?.text = "家族：${mHomeInfo.name}"
            adminTagIcon?.visibility = View.VISIBLE
            // OWNER and MANAGER get a visible tag with their own background; any other role, null
            // included, hides the tag.
            when(mHomeInfo.role){
                "OWNER" -> {
                    adminTagIcon?.text = "族长"
                    adminTagIcon?.setBackgroundResource(R.drawable.shape_family_group_ower_tag_bg)
                }
                "MANAGER" -> {
                    adminTagIcon?.text = "管理"
                    adminTagIcon?.setBackgroundResource(R.drawable.shape_admin_tag_bg)
                }
                else -> {
                    adminTagIcon?.text = "成员"
                    adminTagIcon?.visibility = View.GONE
                    adminTagIcon?.setBackgroundResource(R.drawable.transparent)
                }
            }
            // The listener receives this position, home info and tag.
            mLayout?.setOnClickListener(
                FamilyEnterClickListener(position, mHomeInfo, tag)
            )

            //家族等级
            setFamilyLevel(level, mHomeInfo.level, 29, 14)
        }else{
            mLayout?.visibility = View.GONE
        }
    }
}
