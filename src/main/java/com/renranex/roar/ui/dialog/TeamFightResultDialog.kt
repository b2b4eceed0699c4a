/*
 * Shows the result of a red-versus-blue team game as a centered dialog. It marks each side as
 * winner, loser or draw, puts player avatars, nicknames and an MVP tag into each side's seat
 * slots, and shows up to three helper avatars per side. Data arrives through setData, normally via
 * Launcher.show, and is only read when the dialog attaches to its window, so setData has to run
 * before show. onAttachedToWindow calls initView, which sets the result art and then calls
 * setBattleTeamInfo, which fills the seats and ends with setHelperUsers. All of these read the
 * single teamFightInfo field; while it is null, only the dismiss handlers get set.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class TeamFightResultDialog(context: Context) : BaseDialog(context, R.layout.group_battle_undercover_dlg), View.OnClickListener {

    /**
     * Game-over payload read by every fill step; it stays null until setData is called and is
     * never cleared afterwards.
     */
    private var teamFightInfo: Message.TeamFightGameOver? = null

    init {
        // Runs at construction, so the centered gravity, the AnimationDialog style and the two
        // size arguments are applied before any call to show.
        DialogAttributeHelper.setDialogAttribute(this, Gravity.CENTER, R.style.AnimationDialog, -1, -1)
    }

    /**
     * Collects the direct children of group in order and stops after size of them when size is
     * given. With size null, or below 1, every child is returned. Example: five children with size
     * 2 give the first two; size 0 would compare index to -1, never match, and return all five.
     * Callers here always pass null, so each slot layout contributes all of its children as seat
     * slots.
     */
    private fun getContainers(group: ViewGroup, size: Int? = null): List<View> {
        val containers = ArrayList<View>()
        for (index in 0 until group.childCount) {
            val con1 = group.getChildAt(index)
            containers.add(con1)
            if (size != null && index == size - 1) {
                break
            }
        }
        return containers
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        // Tapping either the root or the close button dismisses the dialog.
        findViewById<ConstraintLayout>(R.id.layoutRoot)?.setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.btnClose)?.setOnClickListener { dismiss() }

        setOnDismissListener { }

        // The whole block is skipped when the payload, its data or game_info is null, leaving the
        // result art as the layout defines it. Scores pick one of three cases: equal means a draw,
        // a higher blue score means blue wins, and otherwise red wins. Example: red 3 and blue 5
        // take the blue branch and start the sunshine animation on blueSun only.
        teamFightInfo?.getmData()?.game_info?.let {
            //判断平手 红方赢 蓝方赢
            if (it.blue_team.score == it.red_team.score) {
                // Draw case: both sides get the draw image, and both sun views and both winner
                // heads are hidden.
                findViewById<SVGAImageView>(R.id.sun)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.ivRedWord)?.setImageResource(R.drawable.icon_group_battle_draw)
                findViewById<ImageView>(R.id.ivRedWinHead)?.visibility = View.INVISIBLE

                findViewById<SVGAImageView>(R.id.blueSun)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.ivblueWord)?.setImageResource(R.drawable.icon_group_battle_draw)
                findViewById<ImageView>(R.id.ivBlueWinHead)?.visibility = View.INVISIBLE
            } else if (it.blue_team.score > it.red_team.score) {
                findViewById<SVGAImageView>(R.id.sun)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.ivRedWord)?.setImageResource(R.drawable.icon_group_battle_loser)
                findViewById<ImageView>(R.id.ivRedWinHead)?.visibility = View.INVISIBLE

                findViewById<SVGAImageView>(R.id.blueSun)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivblueWord)?.setImageResource(R.drawable.icon_group_battle_win)
                findViewById<ImageView>(R.id.ivBlueWinHead)?.visibility = View.VISIBLE
                startSvga(findViewById(R.id.blueSun))
            } else {
                findViewById<SVGAImageView>(R.id.sun)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivRedWord)?.setImageResource(R.drawable.icon_group_battle_win)
                findViewById<ImageView>(R.id.ivRedWinHead)?.visibility = View.VISIBLE

                findViewById<SVGAImageView>(R.id.blueSun)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.ivblueWord)?.setImageResource(R.drawable.icon_group_battle_loser)
                findViewById<ImageView>(R.id.ivBlueWinHead)?.visibility = View.INVISIBLE
                startSvga(findViewById(R.id.sun))
            }
        }


        // Seat and helper filling runs after the result art is set.
        setBattleTeamInfo()
    }

    private fun setBattleTeamInfo() {

        // Everything below, including setHelperUsers, runs inside this try. An exception stops the
        // remaining steps and is dropped by the empty catch, so views not yet reached keep their
        // earlier state.
        try {
            val seat_list = teamFightInfo?.getmData()?.seat_list
            if (seat_list != null) {
                //初始化红方人数
                val redSeatList = seat_list.filter {
                    // A seat counts for red only if it is occupied, is not the host seat and its
                    // game data names the RED side. The same test with BLUE builds blueSeatList,
                    // so any one seat ends up in at most one list.
                    it.status == "OCCUPIED" && it.type != "HOST" && it.gameData.data.team == LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED
                }

                //蓝方人数
                val blueSeatList = seat_list.filter {
                    it.status == "OCCUPIED" && it.type != "HOST" && it.gameData.data.team == LiveRoomInfoResult.AdditionalProp.GroupBattleSide.BLUE
                }

                var containers: MutableList<View>? = null
                // The seat count picks one of four prebuilt slot layouts, and four or more players
                // all use redFourLayout. An empty list leaves containers null, so no red players
                // are placed.
                if (redSeatList.isNotEmpty()) {
                    if (redSeatList.size == 1) {
                        findViewById<RelativeLayout>(R.id.redOneLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.redTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redThreeLayout)?.visibility = View.GONE

                        containers = getContainers(findViewById(R.id.redOneLayout), null).toMutableList()
                    } else if (redSeatList.size == 2) {
                        findViewById<RelativeLayout>(R.id.redOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redTowLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.redThreeLayout)?.visibility = View.GONE

                        containers = getContainers(findViewById(R.id.redTowLayout), null).toMutableList()
                    } else if (redSeatList.size == 3) {
                        findViewById<RelativeLayout>(R.id.redOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redThreeLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.redFourLayout)?.visibility = View.GONE
                        containers = getContainers(findViewById(R.id.redThreeLayout), null).toMutableList()
                    } else if (redSeatList.size >= 4) {
                        findViewById<RelativeLayout>(R.id.redOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redThreeLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.redFourLayout)?.visibility = View.VISIBLE
                        containers = getContainers(findViewById(R.id.redFourLayout), null).toMutableList()
                    }
                }

                // Blue chooses among its four slot layouts by the same counts as red.
                var blueContainers: MutableList<View>? = null
                if (blueSeatList.isNotEmpty()) {
                    if (blueSeatList.size == 1) {
                        findViewById<RelativeLayout>(R.id.blueOneLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.blueTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueThreeLayout)?.visibility = View.GONE

                        blueContainers = getContainers(findViewById(R.id.blueOneLayout), null).toMutableList()
                    } else if (blueSeatList.size == 2) {
                        findViewById<RelativeLayout>(R.id.blueOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueTowLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.blueThreeLayout)?.visibility = View.GONE

                        blueContainers = getContainers(findViewById(R.id.blueTowLayout), null).toMutableList()
                    } else if (blueSeatList.size == 3) {
                        findViewById<RelativeLayout>(R.id.blueOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueThreeLayout)?.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.blueFourLayout)?.visibility = View.GONE
                        blueContainers = getContainers(findViewById(R.id.blueThreeLayout), null).toMutableList()
                    } else if (blueSeatList.size >= 4) {
                        findViewById<RelativeLayout>(R.id.blueOneLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueTowLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueThreeLayout)?.visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.blueFourLayout)?.visibility = View.VISIBLE
                        blueContainers = getContainers(findViewById(R.id.blueFourLayout), null).toMutableList()
                    }
                }
                // setUser is called only when the chosen layout has exactly one child per player,
                // because it looks up containers by seat position. Example: five red seats select
                // redFourLayout; if that layout has four children, 4 is not 5, so no red players
                // are drawn instead of indexing past the end.
                if (containers != null && containers.size == redSeatList.size) {
                    setUser(containers, redSeatList)
                }
                if (blueContainers != null && blueContainers.size == blueSeatList.size) {
                    setUser(blueContainers, blueSeatList)
                }
            }
            // Helpers are filled even when seat_list is null, but not if an earlier step threw.
            setHelperUsers()
        } catch (e: Exception) {

        }
    }

    /**
     * Loads the helper's avatar into a 22dp square and passes default_user_bg to the loader as the
     * fallback drawable.
     */
    private fun setHelperUser(imageView: ImageView, data: Message.TeamFightData.TeamFightHelperData) {
        ImageRequestUtils.requestImage2(imageView, data.avatar, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22), R.drawable.default_user_bg)
    }

    private fun setHelperUsers() {
        // Both sides follow the same rule. A null list leaves its three avatar views untouched and
        // an empty list hides all three. Otherwise the first min(size, 3) views are shown and
        // filled in list order. Example: five red helpers show ivRedRankAvatar1 to 3 with entries
        // 0 to 2, and the other two entries are not shown.
        teamFightInfo?.getmData()?.game_info?.let {
            //设置红方助攻用户
            if (it.red_helper_list != null) {
                if (it.red_helper_list.size == 0) {
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar1)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar2)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar3)?.visibility = View.GONE
                } else if (it.red_helper_list.size == 1) {
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar2)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar3)?.visibility = View.GONE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar1)!!, it.red_helper_list[0])
                } else if (it.red_helper_list.size == 2) {
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar2)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar3)?.visibility = View.GONE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar1)!!, it.red_helper_list[0])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar2)!!, it.red_helper_list[1])
                } else if (it.red_helper_list.size >= 3) {
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar2)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivRedRankAvatar3)?.visibility = View.VISIBLE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar1)!!, it.red_helper_list[0])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar2)!!, it.red_helper_list[1])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivRedRankAvatar3)!!, it.red_helper_list[2])
                }
            }

            if (it.blue_helper_list != null) {
                if (it.blue_helper_list.size == 0) {
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar3)?.visibility = View.GONE
                } else if (it.blue_helper_list.size == 1) {
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)?.visibility = View.GONE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar3)?.visibility = View.GONE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)!!, it.blue_helper_list[0])
                } else if (it.blue_helper_list.size == 2) {
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar3)?.visibility = View.GONE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)!!, it.blue_helper_list[0])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)!!, it.blue_helper_list[1])
                } else if (it.blue_helper_list.size >= 3) {
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)?.visibility = View.VISIBLE
                    findViewById<RoundImageView>(R.id.ivBlueRankAvatar3)?.visibility = View.VISIBLE
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar1)!!, it.blue_helper_list[0])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar2)!!, it.blue_helper_list[1])
                    setHelperUser(findViewById<RoundImageView>(R.id.ivBlueRankAvatar3)!!, it.blue_helper_list[2])
                }
            }
        }
    }

    /**
     * Data is read here, not in the constructor, because setData only runs after construction. The
     * full fill runs again each time the dialog attaches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    /**
     * Dismisses the dialog when the clicked view is btnClose; any other id, or a null view, does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClose -> {
                dismiss()
            }
        }
    }

    /**
     * Only stores the payload and redraws nothing, so it must be called before the dialog attaches
     * for the data to appear.
     */
    fun setData(data: Message.TeamFightGameOver) {
        this.teamFightInfo = data
    }

    /**
     * For each seat in order, this inflates a fresh group_battle_over_item, loads a 46dp avatar
     * and sets the nickname. The new item replaces whatever the container at the same index held,
     * so repeated calls do not stack items. Containers that are not ViewGroups are skipped.
     * get(index) throws when containers is shorter than seatList, which is why setBattleTeamInfo
     * compares the sizes first.
     */
    fun setUser(containers: List<View>?, seatList: List<LiveRoomInfoResult.AdditionalProp>) {

        // Looked up once, before the loop. When it is null, no seat gets the MVP tag.
        val mvpUser = teamFightInfo?.getmData()?.game_info?.mvp

        seatList.forEachIndexed { index, it ->
            val userView = View.inflate(context, R.layout.group_battle_over_item, null)
            ImageRequestUtils.requestImage2(userView.findViewById<ImageView>(R.id.ivOneAvatar), it.chat_info.avatar, ScreenUtil.dp2px(46), ScreenUtil.dp2px(46), R.drawable.default_user_bg)
            userView.findViewById<TextView>(R.id.tvNick)?.text = it.chat_info.nickname
            val ivMvpTag = userView.findViewById<View>(R.id.ivMvpTag)

            // A seat gets the tag only when its user_id equals the MVP's. Every other seat has the
            // tag set to GONE, so a reused layout cannot keep a stale tag.
            if (mvpUser != null && mvpUser.user_id == it.chat_info.user_id) {
                ivMvpTag?.visibility = View.VISIBLE
            } else {
                ivMvpTag?.visibility = View.GONE
            }

            containers?.get(index)?.run {
                if (this is ViewGroup) {
                    removeAllViews()
                    addView(userView)
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base show.
     */
    override fun show() {
        super.show()
    }

    /**
     * Decodes the bundled sunshine asset with the shared parser from SvgaParserHolder and gives
     * the target view to TeamFightResultSvgaLoadCallback, which receives the decode result.
     */
    fun startSvga(svgaImage: SVGAImageView) {
        SvgaParserHolder.parser.decodeFromAssets("svga/group_battle_sunshine.svga", TeamFightResultSvgaLoadCallback(svgaImage))
    }

    /**
     * Launcher.show performs the required order: construct, setData, then show. The payload is
     * therefore already stored when attaching to the window triggers initView.
     */
    companion object Launcher {
        fun show(context: Context, info: Message.TeamFightGameOver) {
            val dialog = TeamFightResultDialog(context)
            dialog.setData(info)
            dialog.show()
        }

    }
}
