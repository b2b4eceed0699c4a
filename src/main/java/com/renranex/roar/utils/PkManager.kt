/*
 * Holds PK state for a live room in one shared object. This covers the PK type, a map from user id
 * to face-effect views, the current mic users and a countdown controller. Its helpers read
 * RoomStateHolder and UserHelper to decide which PK side belongs to the current room or user. They
 * also open the PK search, start and select-user dialogs, and size the two halves of the PK
 * progress bar. release clears the map, the mic-user list and the controller.
 */
package com.renranex.roar.utils

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.dialog.PkSearchDialog
import com.renranex.roar.ui.dialog.PkSelectUserDialog
import com.renranex.roar.ui.dialog.PkStartDialog

import pl.droidsonroids.gif.GifImageView

import unnamed.CountdownController

object PkManager{

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: PkManager = this
    /**
     * These strings are the possible pkType values and side keys; pkType starts as PK_POWER_TYPE.
     */
    val PK_POWER_TYPE = "price" // pk类型
    val PK_HOT_TYPE = "pop" // pk类型
    val PK_VS_RED = "left"  // 代表左边区域
    val PK_VS_BLUE = "right" // 代表右边区域
    var pkType = PK_POWER_TYPE //默认算power

    /**
     * Keyed by user id, so setting a face view again for the same user replaces the earlier one.
     */
    var faceMap = mutableMapOf<Int, PkFaceView>()

    var viewHelper: CountdownController? = null

    fun setMicSeatFaceView(userId: Int, view: PkFaceView) {
        faceMap[userId] = view
    }

    fun getPkFaceViewFromUserId(userId: Int): PkFaceView? {
        return faceMap[userId]
    }

    // 获取vs左边的
    fun getVSDataLeft(pk1: RoomPKInfoResult.Data?, pk2: RoomPKInfoResult.Data?): RoomPKInfoResult.Data? {
        // The left side is whichever entry belongs to the current room. If pk1's room_id matches,
        // pk1 is left; otherwise pk2 is, even when pk2 is null or from another room.
        return if (pk1 != null && pk1.room_id == RoomStateHolder.getCurrRoomID()) {
            pk1
        } else {
            pk2
        }
    }

    // 获取vs右边的
    fun getVSDataRight(pk1: RoomPKInfoResult.Data?, pk2: RoomPKInfoResult.Data?): RoomPKInfoResult.Data? {
        // This is the mirror of getVSDataLeft, so the two calls never return the same argument.
        return if (pk1 != null && pk1.room_id == RoomStateHolder.getCurrRoomID()) {
            pk2
        } else {
            pk1
        }
    }

    // 获取vs左边的贡献最多的top1
    fun getVSLeftTop1(pk1: RoomPKInfoResult.RankTopData?, pk2: RoomPKInfoResult.RankTopData?): RoomPKInfoResult.RankTopData? {
        // The same current-room test as getVSDataLeft, applied to the top contributor entries by
        // roomId.
        return if (pk1 != null && pk1.roomId == RoomStateHolder.getCurrRoomID()) {
            pk1
        } else {
            pk2
        }
    }

    // 获取vs右边的贡献最多的top1
    fun getVSRightTop1(pk1: RoomPKInfoResult.RankTopData?, pk2: RoomPKInfoResult.RankTopData?): RoomPKInfoResult.RankTopData? {
        return if (pk1 != null && pk1.roomId == RoomStateHolder.getCurrRoomID()) {
            pk2
        } else {
            pk1
        }
    }

    // 是否在麦上被禁
    fun isPKMuteStateOnCurrUser(): Boolean {
        // The current user's mute state comes from the opposing side. If the user is left,
        // right.isMute is returned; if right, left.isMute. It is false when the user is on neither
        // side or no PK info exists.
        return if (RoomStateHolder.roomPKInfoResult?.left?.id == UserHelper.getUserId()) {
            RoomStateHolder.roomPKInfoResult?.right?.isMute == true
        } else if (RoomStateHolder.roomPKInfoResult?.right?.id == UserHelper.getUserId()) {
            RoomStateHolder.roomPKInfoResult?.left?.isMute == true
        } else {
            false
        }
    }

    // 获取对手的roomid
    fun getVsRoomId(): Int {
        // Returns the opponent side's room_id. It falls back to 0 when that id is null, when the
        // user is on neither side or when no PK info exists.
        return if (RoomStateHolder.roomPKInfoResult?.left?.id == UserHelper.getUserId()) {
            RoomStateHolder.roomPKInfoResult?.right?.room_id ?: 0
        } else if (RoomStateHolder.roomPKInfoResult?.right?.id == UserHelper.getUserId()) {
            RoomStateHolder.roomPKInfoResult?.left?.room_id ?: 0
        } else {
            0
        }
    }

    fun showPkSearchDialog(context: Context, vs :String, automaticEnum: MutableMap<String, Int>?, listener: PkSearchDialog.OnSelectListener) {
        PkSearchDialog(context,vs,automaticEnum,listener).show()
    }

    fun showPKStartDlg(context: Context, remainCount: Int) {
        val pkstartDialog = PkStartDialog(context)
        // The type chosen in the start dialog is handled by PkTypeSelectAdapter.
        pkstartDialog.setOnPkstyleSelectListener(PkTypeSelectAdapter())
        pkstartDialog.setRemainCount(remainCount)
        pkstartDialog.show()
    }

    data class PkFaceView(var mSvgaFace: SVGAImageView?=null,
                          var mImgFace: GifImageView?=null,
                          var mSvgaMagic: SVGAImageView?=null)

    /**
     * Filled by RoomMicUsersCallback when the on-mic user list arrives.
     */
    var mCurrentMicUsers: List<SimpleUserResult>? = null

    private fun getCurrentMicUsers(context: Context, selectType :String, automaticEnum: MutableMap<String, Int>?, listener: PkSelectUserDialog.OnSelectListener) {
        val currRoomId = RoomStateHolder.getCurrRoomID()
        // The select-user dialog is only created after this request succeeds, so
        // showPKSelectUserDlg shows nothing until then.
        LiveRoomRepository.getRoomOnMicUsers(currRoomId.toString(), UserHelper.getAccessToken()).enqueue(RoomMicUsersCallback(context, selectType, automaticEnum, listener))
    }

    fun showPKSelectUserDlg(context: Context, vs :String, automaticEnum: MutableMap<String, Int>?, listener: PkSelectUserDialog.OnSelectListener) {
        getCurrentMicUsers(context, vs, automaticEnum,listener)
    }

    /**
     * Splits a bar of totalWidth dp between two views, with leftPer as the left share in percent.
     * Nothing happens if either view is null. Both views must have RelativeLayout.LayoutParams.
     */
    fun setPkProgressV2(viewPK: View?, viewPKRight: View?, totalWidth: Int, leftPer: Int) {
        viewPK?.let { _viewPK ->
            viewPKRight?.let { _viewPKRight ->
                val width = ScreenUtil.dp2px(totalWidth)
                //左侧动态长度
                var lps = _viewPK.layoutParams as RelativeLayout.LayoutParams
                // leftPer is converted to a float first; integer division by 100 would give 0 for
                // every share under 100.
                var paramsLeftWidth = (width * (leftPer.toFloat() / 100)).toInt()
                // 总宽度为314dp时限制左侧宽度在20dp到290dp之间
                if (width == ScreenUtil.dp2px(314)) {
                    if (paramsLeftWidth < ScreenUtil.dp2px(20).toInt()) {
                        paramsLeftWidth = ScreenUtil.dp2px(20).toInt()
                    } else if (paramsLeftWidth > ScreenUtil.dp2px(290).toInt()) {
                        paramsLeftWidth = ScreenUtil.dp2px(290).toInt()
                    }
                }
                lps.width = paramsLeftWidth
                //右侧取剩余宽度
                var lpsVs = _viewPKRight.layoutParams as RelativeLayout.LayoutParams
                // The right view takes the remainder, so the two widths always add up to width.
                lpsVs.width = (width - lps.width)
                _viewPKRight.layoutParams = lpsVs

                //重新赋值刷新
                _viewPK.layoutParams = lps
                LogUtils.i("xxxx", "paramsLeft.width=" + lps.width + ", paramsRight.width=" + lpsVs.width)
            }
        }
    }

    /**
     * Clears the shared state; a new session must register its face views again.
     */
    fun release() {
        faceMap.clear()
        mCurrentMicUsers = null
        viewHelper = null
    }
}
