/*
 * Binds a list of Spot cards into a RecyclerView, filling text, images and sex styling on each
 * bind and then wiring fresh listeners for avatar, photo, unlike, hi, follow and, for chatting
 * users, the room entry. Follow state is drawn by two setFollowViewStyle overloads, one taking the
 * Spot at bind time and one finding the spot by user id for later refreshes.
 * notifyAddFollowedState restyles whatever view currClickAddFollowLayout holds, so that field must
 * hold a view containing the follow widgets. setAddFollowSvgaStyle plays a heart animation only
 * when switching to followed.
 */
package com.renranex.roar.ui.adapter

import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

class SpotAdapter : RecyclerView.Adapter<SpotAdapter.SpotViewHolder>(), DataObserver {
    /**
     * View whose follow widgets notifyAddFollowedState restyles; while null, that call does
     * nothing.
     */
    var currClickAddFollowLayout: View? = null
    /**
     * Replacing this list does not notify the RecyclerView by itself.
     */
    var spots: List<Spot> = emptyList()

    /**
     * Receives a follow result as the new state and the user's id; set through listener or
     * setOnAddFollowListener.
     */
    interface OnAddFollowListener {
        fun onAddFollowed(follow: Boolean, userId: Int)
    }

    var listener: OnAddFollowListener? = null

    /**
     * Compared with Spot.online_status to decide whether a card shows the live-room entry.
     */
    val CHATING = "CHATING"

    val ADD_FOLLOW_CLICK_INTERVAL = 0

    /**
     * 更新关注状态（不足：未做失败处理）
     * @param follow 需要更新为的关注状态，true为已关注，false为未关注
     */
    fun notifyAddFollowedState(follow: Boolean, userId: Int) {
        if (currClickAddFollowLayout != null) {
            // Uses the userId overload, so an id not in the current spots leaves the view
            // unchanged.
            setFollowViewStyle(follow, currClickAddFollowLayout!!, userId)
        }
    }

    override fun onDataChanged(issueKey: IssueKey, data: Any?) {
        when (issueKey) {
            IssueKey.ISSUE_RD_MEETING_PLAY_ANIM -> {
            }
            else -> {}
        }
    }

    /**
     * Spins the view a full turn every 8 seconds around its centre, repeating forever and keeping
     * the last frame; it is attached with setAnimation, not startAnimation.
     */
    fun playRotate(imageView: ImageView) {
        val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = (8000).toLong()
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = (10).toLong()
        imageView.animation = rotateAnimation
    }

    /**
     * Decodes rd_meeting_room_yinfu.svga from assets and, once parsing completes, sets it as the
     * view's drawable and starts playback.
     */
    fun playYingFuEffect(rdMeetingYinfu: SVGAImageView) {
        SvgaParserHolder.getParser().decodeFromAssets("svga/rd_meeting_room_yinfu.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                rdMeetingYinfu.setImageDrawable(drawable)
                rdMeetingYinfu.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    override fun getItemCount(): Int {
        return spots.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_spot, parent, false)
        return SpotViewHolder(view)
    }

    /**
     * Every bind replaces all click listeners, so a recycled holder never keeps a previous spot's
     * handlers.
     */
    override fun onBindViewHolder(holder: SpotViewHolder, position: Int) {
        val spot = spots[position]
        holder.name.text = spot.nickName
        holder.location.text = spot.location
        holder.years.text = "${spot.age}"
        // Main photo is requested at 360x480 dp and the avatar below at 40x40 dp, each with its
        // own placeholder.
        ImageRequestUtils.requestImage(holder.image, spot.photoUrl, ScreenUtil.dp2px(360), ScreenUtil.dp2px(480), R.drawable.default_photo_img)
        ImageRequestUtils.requestImage(holder.pic, spot.picUrl, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
        holder.pic.setOnClickListener(UserHeadClickListener(holder, spot))
        holder.image.setOnClickListener(SpotImageClickListener(holder, spot))
        // Only sex 1 gets the male icon and background; any other value, including 0, gets the
        // female style.
        if (spot.sex == 1) {
            holder.sexType.setBackgroundResource(R.drawable.male_icon)//1是男性
            holder.yearsLayout.setBackgroundResource(R.drawable.shape_sex_male_bg)
        } else {
            holder.sexType.setBackgroundResource(R.drawable.female_icon)
            holder.yearsLayout.setBackgroundResource(R.drawable.shape_sex_female_bg)
        }
        //显示底部属性
        initLookHerView(holder.mView, spot)
        initOperLayout(holder.mView, spot)
    }

    /**
     * 初始化底部不喜欢、喜欢、关注视图
     */
    private fun initOperLayout(mView: View, spot: Spot) {
        // Listeners hold the Spot itself, so they act on the data bound here until the card is
        // rebound.
        val unLikeLayout = mView.findViewById<LinearLayout>(R.id.unLikeLayout)
        val seeHiLayout = mView.findViewById<LinearLayout>(R.id.seeHiLayout)
        unLikeLayout.setOnClickListener(LikeClickListener(spot))
        setFollowViewStyle(spot.follow, mView, spot)
        seeHiLayout.setOnClickListener(SeeHiClickListener(spot))
    }

    /**
     * 显示底部属性
     */
    private fun initLookHerView(mView: View, spot: Spot?) {
        val goRoomLayout = mView.findViewById<RelativeLayout>(R.id.goRoomLayout)
        val roomPic = mView.findViewById<ImageView>(R.id.roomPic)
        val rdMeetingYinfu = mView.findViewById<SVGAImageView>(R.id.rdMeetingYinfu)
        if (spot != null) {
            // Exact match against CHATING; any other or a null status hides the entry.
            if (spot.online_status == CHATING) {
                goRoomLayout.visibility = View.VISIBLE
                rdMeetingYinfu.visibility = View.VISIBLE
                ImageRequestUtils.requestImage(roomPic, spot.roomPic, ScreenUtil.dp2px(45), ScreenUtil.dp2px(45), R.drawable.default_room_cover)
                playRotate(roomPic)
                playYingFuEffect(rdMeetingYinfu)
                goRoomLayout.setOnClickListener(SpotEnterRoomClickListener(spot, this, goRoomLayout, roomPic, rdMeetingYinfu))
            } else {
                // Needed because a recycled card may still carry the infinite rotation started for
                // a chatting spot.
                roomPic.clearAnimation()
                goRoomLayout.visibility = View.GONE
                rdMeetingYinfu.visibility = View.GONE
            }
        }
    }

    /**
     * Draws follow text and icon from the flag, picking 他 or 她 by sex 1 or not, and wires
     * FollowTrackClickListener with that state; a null spot changes nothing.
     */
    internal fun setFollowViewStyle(follow: Boolean, mView: View, spot: Spot?) {
        spot?.let {
            val followTxt = mView.findViewById<TextView>(R.id.followTxt)
            val addFolowImg = mView.findViewById<ImageView>(R.id.addFolowImg)
            val addFollowLayout: LinearLayout = mView.findViewById(R.id.addFollowLayout)
            if (follow) {//已关注
                followTxt.text = "已关注"
                addFolowImg.setImageResource(R.drawable.add_follow_icon_1)
            } else {//未关注
                addFolowImg.setImageResource(R.drawable.had_followed_icon_1)
                if (spot.sex == 1) {
                    followTxt.text = "关注他"
                } else {
                    followTxt.text = "关注她"
                }

            }
            // The listener receives the state the view was drawn with plus Ref-wrapped views, so a
            // later tap starts from this follow value.
            addFollowLayout.setOnClickListener(FollowTrackClickListener(this, follow, ref(followTxt), ref(addFolowImg), spot, ref(addFollowLayout)))
        }
    }

    /**
     * Same drawing as the Spot overload, but finds the spot in spots by userId and wires
     * FollowClickListener; with no match the view is left untouched.
     */
    internal fun setFollowViewStyle(follow: Boolean, mView: View, userId: Int) {
        val followTxt = mView.findViewById<TextView>(R.id.followTxt)
        val addFolowImg = mView.findViewById<ImageView>(R.id.addFolowImg)
        val addFollowLayout: LinearLayout = mView.findViewById(R.id.addFollowLayout)
        // Linear scan; a duplicate userid resolves to the earliest entry.
        val currUserSpot = spots.firstOrNull() { it.userid == userId }
        currUserSpot?.let {
            if (follow) {//已关注
                followTxt.text = "已关注"
                addFolowImg.setImageResource(R.drawable.add_follow_icon_1)
            } else {//未关注
                addFolowImg.setImageResource(R.drawable.had_followed_icon_1)
                if (currUserSpot.sex == 1) {
                    followTxt.text = "关注他"
                } else {
                    followTxt.text = "关注她"
                }

            }
            addFollowLayout.setOnClickListener(FollowClickListener(this, follow, ref(followTxt), ref(addFolowImg), ref(currUserSpot), ref(addFollowLayout)))
        }
    }

    /**
     * Switching to followed decodes the heart SVGA and hands SvgaPlayListener the image, state,
     * view and user id; unfollowing restyles at once through the userId overload.
     */
    fun setAddFollowSvgaStyle(follow: Boolean, mView: View, userId: Int) {
        val addFolowImg = mView.findViewById<SVGAImageView>(R.id.addFolowImg)
        if (follow) {
            //由未关注到已关注需要做一个增加关注动画
            SvgaParserHolder.getParser().decodeFromAssets("svga/like_heart.svga", SvgaPlayListener(this, Ref.ObjectRef<SVGAImageView?>().also { it.element = addFolowImg }, follow, mView, userId))
        } else {
            setFollowViewStyle(follow, mView, userId)
        }
    }

    fun setOnAddFollowListener(listener: OnAddFollowListener) {
        this.listener = listener
    }

    /**
     * Caches the fixed card views once per holder; follow and room widgets are instead looked up
     * from mView on every bind.
     */
    class SpotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.nickName)
        var location: TextView = view.findViewById(R.id.location)
        var years: TextView = view.findViewById(R.id.years)
        var sexType: TextView = view.findViewById(R.id.sexType)
        var image: ImageView = view.findViewById(R.id.photoImg)
        var pic: ImageView = view.findViewById(R.id.pic)//用户个人头像
        var yearsLayout: LinearLayout = view.findViewById(R.id.yearsLayout)//年龄布局
        var locationLayout: LinearLayout = view.findViewById(R.id.locationLayout)
        /**
         * Card root used for those per-bind findViewById lookups.
         */
        val mView: View = view
    }


    /** Wraps a value the way the follow listeners read it (their captured state). */
    private fun ref(value: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().also { it.element = value }
}
