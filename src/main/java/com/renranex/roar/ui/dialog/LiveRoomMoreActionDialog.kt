/*
 * Builds a bottom sheet for a live audio room that offers share targets and, for room owners,
 * admins and super managers, a grid of management actions. Construction reads the cached room
 * result from RoomStateHolder, prepares share text from the cached config, wires the views, and
 * then fills actionItems by role through setPara and addRoomPlayMode. A share click builds the
 * target link on first use in onClick, wraps it in a ShareInfoResult and hands it to a platform
 * share API through shareToTencent. Actions such as openDating and roomSpyOn enqueue repository
 * calls whose callbacks are given this dialog. The confirm dialogs pass their buttons to listener
 * classes built with this dialog.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.APIConfig
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MoreActionItem
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.network.repository.SpyGameRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.MyRongFriendListActivity
import com.renranex.roar.ui.adapter.MoreActionAdapter
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.wxapi.ShareApiProvider
import com.renranex.roar.wxapi.ShareInfoResult
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.live_room_bottom_more_action_dlg.*
import org.json.JSONObject
import unnamed.ActivityTracker
import unnamed.BaseDialog
import unnamed.WechatShareApi

/**
 * The context must be a FragmentActivity, because init casts it to get the view model.
 * shareToTencent also casts it to Activity, so any other Context type fails with a
 * ClassCastException.
 */
class LiveRoomMoreActionDialog(private val context: Context) : BaseDialog(context, R.layout.live_room_bottom_more_action_dlg, -1, -2, Gravity.BOTTOM), View.OnClickListener {
    /**
     * Holds the last room result passed to setReslut or setPara.
     */
    private var roomInfo: LiveRoomInfoResult? = null
    var adapter: MoreActionAdapter? = null
    /**
     * Comes from the cached public config. In onClick it replaces the literal text "domain" inside
     * the share link template.
     */
    private var shareDomain: String? = null
    private var shareTitle = ""
    private var shareSubTitle = ""
    /**
     * When this is non-empty, onClick uses it as the share link instead of the built one.
     */
    private var shareAltUrl: String? = ""
    /**
     * An empty value means no link has been built yet. onClick builds it once, and later clicks
     * reuse it until setShareTargetUrl overwrites it.
     */
    private var shareTargetUrl = ""
    /**
     * setPara clears this list and refills it. Items appear in the grid in the order they are
     * added.
     */
    var actionItems: MutableList<MoreActionItem> = ArrayList<MoreActionItem>()
    /**
     * The view model is scoped to the hosting activity, so this dialog works on the same instance
     * the activity uses.
     */
    internal val viewModel: LiveRoomAudioViewModel

    private var fromWebFlag: Boolean = false
    /**
     * setShareTargetUrl sets this when the share type is SHARE_LOCAL_IMG. It then becomes the
     * local image path inside the ShareInfoResult.
     */
    var shareLocalImgPath: String = ""

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM,
                R.style.mobileGiftDialogWindowAnim, 0.3f)
        setOnDismissListener(RemoveFileOnDismissListener(this))
        // The cast throws if the dialog is built from a context that is not a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(LiveRoomAudioViewModel::class.java)
        // Share text is prepared first. Items are only built after initView, because setPara
        // notifies the adapter that initListView creates.
        setReslut(RoomStateHolder.getMResult())
        initView()
        // When RoomStateHolder has no result, setPara is skipped and the grid stays empty.
        RoomStateHolder.getMResult()?.let {
            val locked = RoomStateHolder.isRoomLocked()
            val adminType = RoomStateHolder.getRoomAdminType()
            setPara(it, locked, adminType)
        }
    }

    private fun initListView() {
        // The grid has five columns, so seven actions are laid out as one row of five and a second
        // row of two.
        val manager = GridLayoutManager(context, 5)
        this.listView.layoutManager = manager
        manager.orientation = RecyclerView.VERTICAL
        adapter = MoreActionAdapter()
        this.listView.adapter = adapter
        var divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.sign_item_divider)
                ?.let { divider.setDrawable(it) }

        // The adapter is given actionItems, the same list that setPara later clears and refills
        // before calling notifyDataSetChanged.
        adapter?.setNewData(actionItems)
    }

    /**
     * Fills a ShareInfoResult with the given text, link and image. The image URL serves as both
     * the share image and the star picture.
     */
    private fun initShareInfo(title: String, message: String, targetUrl: String, imageUrl: String, localImagePath: String?): ShareInfoResult {
        val shareInfo = ShareInfoResult()
        shareInfo.shareImageUrl = imageUrl
        shareInfo.shareStarPicUrl = imageUrl
        shareInfo.shareTargetUrl = targetUrl
        shareInfo.setmShareTitle(title)
        shareInfo.shareMessage = message
        // shareToTencent overwrites this with 11 before sharing.
        shareInfo.roomType = 3
        shareInfo.loacalImagePath = localImagePath
        // Local image sharing is switched on only when a non-empty path is given. Passing null
        // keeps it as a link share.
        if (!TextUtils.isEmpty(shareInfo.loacalImagePath)) {
            shareInfo.isShareLocalImg = true

        }
        return shareInfo
    }

    /**
     * Rebuilds the action list from the user's role. A role of 0 for a user who is not a super
     * manager leaves the list empty. Roles 1 and 2 get the management actions followed by the
     * play-mode items. Every other case gets force close and red packet. The adapter is notified
     * on every exit path.
     */
    private fun setPara(result: LiveRoomInfoResult?, lockFlag: Boolean, roomAdminType: Int) {
        roomInfo = result
        actionItems?.clear()
        adapter?.notifyDataSetChanged()
        // Example: a plain listener with role 0 returns here with an empty grid. A super manager
        // with role 0 falls through to the final else branch instead.
        if (roomAdminType == 0 && !UserHelper.isSuperManager()) {
            //不是任何管理员的时候，什么都不显示
            adapter?.notifyDataSetChanged()
            return
        }
        //如果是普通管理员，并且也不是超级管理
        if ((RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2) && !UserHelper.isSuperManager()) {
            var item1 = MoreActionItem()
            item1.name = "房间设置"
            item1.resid = R.drawable.modify_room_icon
            // The room settings entry is always the first item in this branch.
            actionItems.add(item1)

            //只有房主才能修改管理员
            if (roomAdminType == 1) {
                //只有房主才有设置管理员的权限
                item1 = MoreActionItem()
                item1.name = "设置管理员"
                item1.resid = R.drawable.room_manage_icon
                actionItems.add(item1)
            }
            //房主和管理员都可以有锁房间的权限
            if (roomAdminType == 1 || roomAdminType == 2) {
                //直接使用保存在内存的值来判断是否开启功能
                if(CacheManager.getFlintConfigResult()?.lockRoom == true) {
                    item1 = MoreActionItem()
                    if (lockFlag) {
                        item1.name = "解锁房间"
                        item1.resid = R.drawable.unlock_room_icon
                    } else {
                        item1.name = "锁房间"
                        item1.resid = R.drawable.lock_room_icon
                    }
                    actionItems.add(item1)
                }
            }
            if (roomAdminType == 1 || roomAdminType == 2) {
                item1 = MoreActionItem()
                item1.name = "房间黑名单"
                item1.resid = R.drawable.icon_black_list
                actionItems.add(item1)
            }
            //展示房间的相关玩法等一系列的逻辑
            addRoomPlayMode()
        } else if ((RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2) && UserHelper.isSuperManager()){
            //如果是超级管理员，并且管理员的权限
            var item1 = MoreActionItem()
            // This branch adds the same items as the one above. It differs only in that the user
            // is also a super manager.
            item1.name = "房间设置"
            item1.resid = R.drawable.modify_room_icon
            actionItems.add(item1)

            //只有房主才能修改管理员
            if (roomAdminType == 1) {
                //只有房主才有设置管理员的权限
                item1 = MoreActionItem()
                item1.name = "设置管理员"
                item1.resid = R.drawable.room_manage_icon
                actionItems.add(item1)
            }
            //房主和管理员都可以有锁房间的权限
            if (roomAdminType == 1 || roomAdminType == 2) {
                //直接使用保存在内存的值来判断是否开启功能
                if(CacheManager.getFlintConfigResult()?.lockRoom == true) {
                    item1 = MoreActionItem()
                    if (lockFlag) {
                        item1.name = "解锁房间"
                        item1.resid = R.drawable.unlock_room_icon
                    } else {
                        item1.name = "锁房间"
                        item1.resid = R.drawable.lock_room_icon
                    }
                    actionItems.add(item1)
                }
            }
            if (roomAdminType == 1 || roomAdminType == 2) {
                item1 = MoreActionItem()
                item1.name = "房间黑名单"
                item1.resid = R.drawable.icon_black_list
                actionItems.add(item1)
            }
            //展示房间的相关玩法等一系列的逻辑
            addRoomPlayMode()
        } else {
            //不是房主或管理员时
            var item1 = MoreActionItem()
            // This branch is reached when the holder's role is neither 1 nor 2, for example a
            // super manager with role 0. Such a user gets only force close and the red packet.
            item1.name = "强制关闭房间"
            item1.resid = R.drawable.icon_force_close_room
            actionItems.add(item1)

            item1 = MoreActionItem()
            item1.name = "拼手气红包"
            item1.resid = R.drawable.red_package_icon_1
            actionItems.add(item1)
        }
        // Notifies after the list is complete. For room type 0, addRoomPlayMode has already
        // notified once.
        adapter?.notifyDataSetChanged()
    }


    /**
     * The title and subtitle are set only when the cached config and its publicData both exist.
     * Otherwise they stay empty.
     */
    private fun setReslut(result: LiveRoomInfoResult?) {
        roomInfo = result
        val publicConfig = CacheManager.getFlintConfigResult()
        if (publicConfig != null && publicConfig.publicData != null) {
            val publicData = publicConfig.publicData
            shareDomain = publicData!!.shareDomain
            // The room title is formatted with %s, so a null result or title puts the text "null"
            // into the subtitle.
            shareSubTitle = String.format("我在啾啾电台App(%s)，这里的人都好有才啊～", result?.title)
            shareTitle = "快点来，一起玩"
        }
    }

    /**
     * Does nothing for a null share info. It marks the share as a web URL with room type 11 and
     * picks the API for the given platform.
     */
    private fun shareToTencent(shareInfoResult: ShareInfoResult?, shareType: KeyConfig.ShareType) {

        shareInfoResult?.let {
            ShareHelper.shareType = shareType
            it.roomType = 11
            it.isShareWebUrl = true
            val shareApi = ShareApiProvider.getInstance().getShareApi(shareType, context as Activity)
            // A WeChat API shares only when the app is installed and supports sending to friends.
            // Otherwise a toast with the matching key is shown.
            if (shareApi is WechatShareApi) {
                if (shareApi.isInstalled) {
                    if (!shareApi.isSupportSendFriend) {
                        ToastUtils.showToast("NO_SUPPORT_SEND_FRIEND")
                    } else {
                        shareApi.share(it, ShareResultListener)
                    }
                } else {
                    ToastUtils.showToast("WECHAT_NOT_INSTALLED")
                }
            } else {
                // Any other API, such as QQ or QZone, shares with QqShareCallback and is not
                // checked for installation.
                shareApi.share(it, QqShareCallback)
            }
        }

    }

    /**
     * The banner is always hidden. The action grid and its divider line are shown only to roles 1
     * and 2 or a super manager.
     */
    private fun updateViewBanner() {
        val publicConfig = CacheManager.getFlintConfigResult()
        bannerImg.visibility = View.GONE
        if (RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2 || UserHelper.isSuperManager()) {
            listView.visibility = View.VISIBLE
            shareLine.visibility = View.VISIBLE
        } else {
            listView.visibility = View.GONE
            shareLine.visibility = View.GONE
        }

        // The in-app friend share entry is shown only while RoomServiceHelper reports the room
        // service alive.
        if (RoomServiceHelper.isAlive()) {
            erpang_friend.visibility = View.VISIBLE
        } else {
            erpang_friend.visibility = View.GONE
        }


    }

    /**
     * Appends the play-mode and room-control items in order: spy game, dating, team fight, then
     * open or close and red packet. Nothing is added when RoomStateHolder has no result.
     */
    fun addRoomPlayMode() {
        val roomResult = RoomStateHolder.getMResult()
        if (roomResult != null) {
            // Close is offered only when game data exists and the room is in SPY mode. Any other
            // state offers the open entry.
            if(RoomStateHolder.getMResult()?.getRoomGameData()!=null&&RoomStateHolder.checkRoomPlayMode("SPY")) {
                var item1 = MoreActionItem()
                item1.name = "关闭谁是卧底"
                item1.resid = R.drawable.wodi_game_open_icon
                actionItems.add(item1)
            }else{
                var item1 = MoreActionItem()
                item1.name = "开启谁是卧底"
                item1.resid = R.drawable.wodi_game_open_icon_1
                actionItems.add(item1)
            }

            // Dating entries appear only when the room has family info of type 0.
            if (roomResult.getFamily_info() != null && roomResult.getFamily_info().getType() == 0) {
                if (RoomStateHolder.checkRoomPlayMode("DATING")) {
                    var item1 = MoreActionItem()
                    item1.name = "关闭交友模式"
                    item1.resid = R.drawable.jiaoyou_icon
                    actionItems.add(item1)
                } else {
                    var item1 = MoreActionItem()
                    item1.name = "开启交友模式"
                    item1.resid = R.drawable.jiaoyou_icon_1
                    actionItems.add(item1)
                }
            }
            // Team fight entries need the room's master switch. Status 1 means a fight is running
            // and adds three items. Status 2 means punishment and adds one item.
            if (RoomStateHolder.getMResult()?.isTeamFightShowSwitch == true) {
                //房间总开关打开
                if (RoomStateHolder.getMResult()?.roomGameData != null && "TEAM_FIGHT" == RoomStateHolder.getMResult()?.roomGameData?.game_type) {
                    //只有在开启了团战而且当前怕这个是处于团战游戏的时候才判断
                    val currentTeamFightStatus = RoomStateHolder.getMResult()?.roomGameData?.data?.status
                    when (currentTeamFightStatus) {
                        //当前团战进行中
                        1 -> {
                            val itemStunt = MoreActionItem()
                            itemStunt.name = "结束团战"
                            itemStunt.resid = R.drawable.icon_close_group_battle
                            actionItems.add(itemStunt)
                            MoreActionItem().apply {
                                name = "增加团战时长"
                                resid = R.drawable.icon_increase_group_battle_time
                            }.also { actionItems.add(it) }
                            MoreActionItem().apply {
                                name = "排麦管理"
                                resid = R.drawable.icon_apply_mic_manager
                            }.also { actionItems.add(it) }
                        }
                        //惩罚中
                        2 -> {
                            val itemStart = MoreActionItem()
                            itemStart.name = "结束惩罚"
                            itemStart.resid = R.drawable.icon_close_group_battle
                            actionItems.add(itemStart)
                            //和结束团战的公用一个
                        }
                        else -> {
                            val itemStart = MoreActionItem()
                            itemStart.name = "结束团战"
                            itemStart.resid = R.drawable.icon_start_group_pk
                            actionItems.add(itemStart)
                        }
                    }
                } else {
                    val itemStart = MoreActionItem()
                    itemStart.name = "开启团战"
                    itemStart.resid = R.drawable.icon_start_group_pk
                    actionItems.add(itemStart)
                }
            }
            // For room type 0 the list is finished and pushed to the adapter here.
            if (RoomStateHolder.checkRoomType(0)) {
                var item1 = MoreActionItem()
                if (RoomStateHolder.isRoomLive()) {
                    item1.name = "关闭房间"
                    item1.resid = R.drawable.close_room_icon
                } else {
                    item1.name = "开启房间"
                    item1.resid = R.drawable.open_room_icon
                }
                actionItems.add(item1)

                //管理员还有强制关闭房间的权限

                if ((RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2) && UserHelper.isSuperManager()) {
                    // Force close is added here only for a role 1 or 2 user who is also a super
                    // manager. Users in the final else branch of setPara already got it there.
                    item1 = MoreActionItem()
                    item1.name = "强制关闭房间"
                    item1.resid = R.drawable.icon_force_close_room
                    actionItems.add(item1)
                }

                item1 = MoreActionItem()
                item1.name = "拼手气红包"
                item1.resid = R.drawable.red_package_icon_1
                actionItems.add(item1)

                adapter?.setNewData(actionItems)
                adapter?.notifyDataSetChanged()
            } else {
                // For other room types nothing more is added here. A PK pre-check request is
                // enqueued with MoreActionsCallback, which is given this dialog.
                LiveRoomRepository.preCheckRoomPk(RoomStateHolder.getCurrRoomID().toString(), UserHelper.getAccessToken()).enqueue(MoreActionsCallback(this))
            }
        }
    }

    fun adminOpenRoom() {
        // A missing room id counts as 0. So a room of type 0 opens through the topic dialog only
        // when it has a positive id, and every other case goes straight to the view model.
        if (RoomStateHolder.checkRoomType(0) && (RoomStateHolder.getMResult()?.id ?: 0) > 0) {
            RoomTopicDialog(context, 0).apply {
                setReslut(RoomStateHolder.getMResult()?.id ?: 0)
            }.show()
        } else {
            //房间直接开播
            viewModel.adminOpenRoom()
        }
    }

    /**
     * Must run after the layout is inflated, since the synthetic view references used below are
     * resolved from it.
     */
    fun initView() {
        initListView()
        adapter?.setListener(MoreActionItemClickListener(this))
        updateViewBanner()
        qq_friend?.setOnClickListener(this)
        qq_space?.setOnClickListener(this)
        webchat_friend?.setOnClickListener(this)
        web_chat_friend_circle?.setOnClickListener(this)
        erpang_friend?.setOnClickListener(this)
        redPackage?.setOnClickListener(this)
        // The red packet entry shows only inside LiveAudioRoomActivity and only for users who are
        // not admins or super managers. Those users reach the red packet through the grid instead.
        val topActivity = ActivityTracker.instance().topActivity
        if (topActivity is LiveAudioRoomActivity) {
            //不是房主、管理员或超级管理员的时候显示
            if (RoomStateHolder.getRoomAdminType() == 1 || RoomStateHolder.getRoomAdminType() == 2 || UserHelper.isSuperManager()) {
                redPackageLayout?.visibility = View.GONE
            } else {
                redPackageLayout?.visibility = View.VISIBLE
            }
        } else {
            redPackageLayout?.visibility = View.GONE
        }
    }

    /**
     * Each share button builds the link once if it is missing, then branches on the clicked view
     * and the current shareType. A shareType other than SHARE_URL or SHARE_LOCAL_IMG sends
     * nothing, though the analytics still run.
     */
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(shareTargetUrl)) {
            // The template is filled with the room id and the user id. Example: "domain/r/%s/%s"
            // with room 12, user 34 and shareDomain "S" gives "S/r/12/34", because the replace
            // ignores case.
            var url = String.format(APIConfig.getShareUrl(), RoomStateHolder.getCurrRoomID().toString(), UserHelper.getUserId())
            if (!TextUtils.isEmpty(shareDomain)) {
                shareDomain?.let { url = url.replace("domain", it, true) }
            }
            if (!TextUtils.isEmpty(shareAltUrl)) {
                url = shareAltUrl!!
            }
            shareTargetUrl = url
        }
        // QQ and WeChat friend shares send no image URL. Only QZone passes the room cover, or an
        // empty string when there is none.
        if (v === qq_friend) {
            if (shareType == SHARE_LOCAL_IMG) {
                val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", shareLocalImgPath)
                shareInfo?.setExtraType(1)//分享到qq好友
                shareToTencent(shareInfo, KeyConfig.ShareType.QQ)
            } else if (shareType == SHARE_URL) {
                val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null)
                shareInfo?.setExtraType(1)//分享到qq好友
                shareToTencent(shareInfo, KeyConfig.ShareType.QQ)
            }
            // QQ and QZone set the ShareDlg sharing flag. The WeChat branches do not.
            ShareDlg.isSharing = true
            if (AnalyticsEvents.getShareRoomButtonFlag()) {
                val properties = JSONObject()
                properties.put("ShareSource", "QQ")
                AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
            }
            // This success notice is sent right after the share is started, whatever the share
            // result turns out to be.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS)
        } else if (v === qq_space) {
            if (shareType == SHARE_LOCAL_IMG) {
                val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, RoomStateHolder.getMResult()?.cover
                        ?: "", shareLocalImgPath)
                shareInfo?.setExtraType(0)//分享到qq空间
                shareToTencent(shareInfo, KeyConfig.ShareType.QZONE)

            } else if (shareType == SHARE_URL) {
                val shareInfo = initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, RoomStateHolder.getMResult()?.cover
                        ?: "", null)
                shareInfo?.setExtraType(0)//分享到qq空间
                shareToTencent(shareInfo, KeyConfig.ShareType.QZONE)
            }
            ShareDlg.isSharing = true
            // The QZone branch waits 2000 ms before QZoneShareDismissRunnable runs. The Handler is bound to
            // the looper of the clicking thread.
            Handler().postDelayed(QZoneShareDismissRunnable(this), 2000)
            if (AnalyticsEvents.getShareRoomButtonFlag()) {
                val properties = JSONObject()
                properties.put("ShareSource", "QQ空间")
                AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
                // QZone also sends a share-success report, but only when the analytics flag is on.
                ShareHelper.shareSuccessGIOReport("QQ空间")
            }
        } else if (v === webchat_friend) {
            //微信分享
            if (shareType == SHARE_LOCAL_IMG) {
                shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", shareLocalImgPath), KeyConfig.ShareType.WECHAT)
            } else if (shareType == SHARE_URL) {
                shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null), KeyConfig.ShareType.WECHAT)
            }
            if (AnalyticsEvents.getShareRoomButtonFlag()) {
                val properties2 = JSONObject()
                properties2.put("ShareSource", "微信")
                AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties2)
            }

        } else if (v === web_chat_friend_circle) {
            if (shareType == SHARE_LOCAL_IMG) {
                shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", shareLocalImgPath), KeyConfig.ShareType.WECHAT_FRIENDS)
            } else if (shareType == SHARE_URL) {
                shareToTencent(initShareInfo(shareTitle, shareSubTitle, shareTargetUrl, "", null), KeyConfig.ShareType.WECHAT_FRIENDS)
            }
            if (AnalyticsEvents.getShareRoomButtonFlag()) {
                val properties = JSONObject()
                properties.put("ShareSource", "朋友圈")
                AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
            }
            // Only the WeChat moments branch dismisses the dialog directly.
            dismiss()
        } else if (v === erpang_friend) {
            //分享给好友
            val erppangFriend = Intent(context,MyRongFriendListActivity::class.java)
            // Opens the friend list to share inside the app. No link or share info is passed in
            // the intent.
            context.startActivity(erppangFriend)
            if (AnalyticsEvents.getShareRoomButtonFlag()) {
                val properties = JSONObject()
                properties.put("ShareSource", "啾啾电台好友")
                AbstractGrowingIO.getInstance().track("D_ShareRoomButton", properties)
            }
        } else if (v === redPackage) {
            showRedPackageDlg()
        }
    }

    /*开启或关闭交友模式*/
    fun openDating(openFlag: Boolean) {
        // Both directions of the request use DismissResultCallback, which is given this dialog.
        if (openFlag) {
            LiveRoomRepository.requestDatingOn(RoomStateHolder.getCurrRoomID().toString(), UserHelper.getAccessToken()).enqueue(DismissResultCallback(this))
        } else {
            LiveRoomRepository.requestDatingOff(RoomStateHolder.getCurrRoomID().toString(), UserHelper.getAccessToken()).enqueue(DismissResultCallback(this))
        }
    }

    /**
     * Turning the game on uses SpyGameOnCallback. Turning it off uses DismissDialogCallback. Both
     * get this dialog and the flag.
     */
    fun roomSpyOn(openFlag :Boolean){
        val roomId=RoomStateHolder.getCurrRoomID()
        if(openFlag){
            SpyGameRepository.spyGameOn(roomId).enqueue(SpyGameOnCallback(this,openFlag))
        }else{
            SpyGameRepository.spyGameOff(roomId).enqueue(DismissDialogCallback(this,openFlag))
        }
    }

    /**
     * Must be called after inflation. true hides friend share, the grid and the banner and shows
     * the tips. false only hides the tips and does not restore the other views.
     */
    fun setFromWebFlag(wFlag: Boolean) {
        fromWebFlag = wFlag
        if (fromWebFlag) {
            erpang_friend.visibility = View.GONE
            listView.visibility = View.GONE
            looksTips.visibility = View.VISIBLE
            bannerImg.visibility = View.GONE
        } else {
            looksTips.visibility = View.GONE
        }
    }

    /**
     * 设置分享目标地址
     * @param shareType　分享类型
     */
    fun setShareTargetUrl(shareType: String, url: String, title: String, subTitle: String) {
        // The target is set to the url argument for every type. Because it is no longer empty,
        // onClick will not build the default link afterwards.
        shareTargetUrl = url
        this.shareType = shareType
        // Both texts are replaced when either one is non-empty, so an empty subtitle can overwrite
        // the one prepared by setReslut.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(subTitle)) {
            shareTitle = title
            shareSubTitle = subTitle
        }
        if (shareType == SHARE_URL) {
            shareTargetUrl = url
            qq_space.visibility = View.VISIBLE
        } else if (shareType == SHARE_LOCAL_IMG) {
            // For SHARE_LOCAL_IMG the url argument is a local image path. QZone is hidden for that
            // type.
            shareLocalImgPath = url
            qq_space.visibility = View.GONE
        }
    }

    /**
     * 开启谁是卧底的确认对话框
     */
    fun showDianTaiConfigure() {
        // Asks for confirmation before starting the spy game. The positive listener receives both
        // the confirm dialog and this dialog.
        val roomSpyOn = ConfirmDialog(context)
        roomSpyOn.setContentText("开启谁是卧底")
        roomSpyOn.setViceContentText("会自动切换房间模式：默认模式")
        roomSpyOn.setPositiveButtonText("开启游戏")
        roomSpyOn.setNegativeButtonText("取消")
        roomSpyOn.setPositiveButtonClickListener(RoomSpyClickListener(roomSpyOn, this))
        roomSpyOn.setNegativeButtonClickListener(RoomSpyOnCancelClickListener(roomSpyOn))
        roomSpyOn.show()
    }

    /**
     * Opens a new red packet dialog on each call.
     */
    fun showRedPackageDlg() {
        SendRedPacketDialog(context).show()
    }

    /**
     * 告诉用户需要关闭哪种模式
     */
    fun showSecondConfiureDlg(title: String) {
        // Shows a single-button notice with the given title. The button listener receives only the
        // notice dialog.
        val dialog = CommandDialog(context, false)
        dialog.setTitleText(title)
        dialog.setSubTitleText("需要关闭当前玩法模式")
        dialog.setPositiveButtonText("我知道了")
        dialog.setPositiveButtonClickListener(CloseModeNoticeOkClickListener(dialog))
        dialog.show()
    }

    /**
     * 取消PK的第二次确定
     */
    fun showStartPkConfigSecond() {
        // Confirms cancelling the current PK. Cancelling clears both sides' scores, and the
        // negative button keeps the PK going.
        val dialog = ConfirmDialog(context)
        dialog.setContentText("是否取消本局PK？")
        dialog.setViceContentText("取消本局PK会清空双方记分")
        dialog.setPositiveButtonText("取消PK")
        dialog.setNegativeButtonText("继续PK")
        // The cancel listener takes no arguments, so it is a shared object used by every instance
        // of this dialog.
        dialog.setPositiveButtonClickListener(CancelRoomPkClickListener)
        dialog.setNegativeButtonClickListener(ContinuePkClickListener(dialog))
        dialog.show()
    }

    /**
     * 告诉用户需要关闭那种模式
     */
    fun showWoDiCloseSecConfiureDlg(title: String) {
        val dialog = ConfirmDialog(context)
        dialog.setContentText(title)
        dialog.setPositiveButtonText("关闭游戏")
        // The positive listener gets this dialog and the title, so it can act on the game named in
        // the prompt.
        dialog.setPositiveButtonClickListener(RoomSpyOffOnClickListener(this,title))
        dialog.setNegativeButtonText(R.string.cancel)
        dialog.setNegativeButtonClickListener(OkDismissClickListener(dialog))
        dialog.show()
    }
    companion object {
        var SHARE_TYPE = "SHARE_TYPE"
            private set
        @JvmStatic
        var SHARE_LOCAL_IMG = "SHARE_LOCAL_IMG"
            private set
        @JvmStatic
        var SHARE_URL = "SHARE_URL"
            private set
    }
    /**
     * This property is declared after the init block, so it is assigned only after init finishes.
     * Code called from init must not read it, because it would still be null at that point.
     */
    private var shareType = SHARE_URL
}
