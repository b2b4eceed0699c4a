/*
 * Shows the result of the undercover game. setData stores the game-over data, then show() opens
 * the dialog, requests the user's follow list and fills four row layouts with one inflated card
 * per player. The winning side goes in the top rows with a win tag, and the losing side goes in
 * the bottom rows. Each other player's card gets a follow button wired to a FollowClickListener
 * that receives this dialog. A tracking event is recorded on every show.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.GameUser
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.game_undercover_win_dlg.*
import kotlinx.android.synthetic.main.layout_game_user.view.*
import unnamed.BaseDialog
import unnamed.ResultSupplier

/**
 * 谁是卧底胜利弹框
 */

class UndercoverWinDialog(context: Context) :  BaseDialog(context, R.layout.game_undercover_win_dlg), View.OnClickListener {
    /**
     * Set only through setData. If it is null when the dialog is shown, initView only wires the
     * close button.
     */
    private var gameData: Message.RoomSpyGameOver.Data? = null

    init {
        setCanceledOnTouchOutside(true)
    }

    /**
     * Inflates one player card and appends it to linearLayout. It returns early without a context,
     * and if linearLayout is null the card is built but never attached.
     */
    private fun addUserView(user:GameUser,linearLayout: LinearLayout?,isWin:Boolean){
        val context = context?:return
        val userIconView = View.inflate(context, R.layout.layout_game_user, null)
        ImageRequestUtils.requestImage(userIconView?.ivUserCover, user.avatar, R.drawable.icon_default_user_cover)
        userIconView?.ivWinTag?.visibility = if(isWin) View.VISIBLE else View.GONE
        // The signed-in user gets no follow button. For other users, the button's background and
        // label both come from UserHelper.isAddFollowUser at the moment the card is built.
        if(user.id == UserHelper.getUserId()){
            userIconView?.tvFollow?.visibility = View.GONE
        }else {
            if (UserHelper.isAddFollowUser(user.id)) {
                userIconView?.tvFollow?.setBackgroundResource(R.drawable.shape_btn_bg_eeeee)
            } else {
                userIconView?.tvFollow?.setBackgroundResource(R.drawable.selector_btn_f93d78)
            }
            userIconView?.tvFollow?.visibility = View.VISIBLE
            userIconView?.tvFollow?.text = context.getString(if (UserHelper.isAddFollowUser(user.id)) R.string.already_add_follow else R.string.add_follow)
            // The listener receives the card, the dialog, the user, the win flag and the row, so
            // that follow results can be tied back to this card.
            userIconView?.tvFollow?.setOnClickListener(FollowClickListener(userIconView,context,this,user,isWin,linearLayout))
        }
        userIconView?.tvGameIndex?.text = user.no.toString()
        userIconView?.tvNick?.text = user.nickname
        linearLayout?.addView(userIconView)
    }

    /**
     * 获取关注好友列表
     */
    fun getFollowUesrList(callback: ResultSupplier<Unit>? = null) =
          UserRepository
            .getFollowUserList(UserHelper.getAccessToken(), 1, 1000).enqueue(FansListResponseCallback())
    /**
     * Builds the dialog from gameData. Spy players always fill a single row, while civilians are
     * split across two rows depending on their count.
     */
    @SuppressLint("SetTextI18n")
    private fun initView(){
        btnClose?.setOnClickListener(this)
        gameData?.apply {
            // When the spies win, they take the top row with win tags, the second top row is
            // hidden and the civilians go to the bottom rows.
            if(isSpy_win){
                ivTopFlag?.setImageResource(R.drawable.icon_game_undercover_win)
                llTopRow2?.visibility = View.GONE
                tvUndercoverKey?.text = context?.resources?.getString(R.string.undercover_key,spy_words)
                tvCivilianKey?.text = context?.resources?.getString(R.string.civilian_key,civilian_words)
                spy_player_users?.forEach {
                    addUserView(it,llTopRow1,true)
                }

                // With 6 civilians, indices 0 to 3 go in the first row and 4 to 5 in the second
                // row. With 5 civilians, indices 0 to 2 go in the first row and 3 to 4 in the
                // second. Any other count puts everyone in one row and hides the second.
                when(civilian_player_users.size){
                    6-> {
                        llBottomRow2?.visibility = View.VISIBLE

                        civilian_player_users.forEachIndexed { index, gameUser ->
                            if(index<4){
                                addUserView(gameUser,llBottomRow1,false)
                            }else{
                                addUserView(gameUser,llBottomRow2,false)
                            }
                        }
                    }
                    5->{
                        llBottomRow2?.visibility = View.VISIBLE
                        civilian_player_users.forEachIndexed { index, gameUser ->
                            if(index<3){
                                addUserView(gameUser,llBottomRow1,false)
                            }else{
                                addUserView(gameUser,llBottomRow2,false)
                            }
                        }
                    }else->{
                        llBottomRow2?.visibility = View.GONE
                        civilian_player_users.forEach {
                            addUserView(it,llBottomRow1,false)
                        }
                    }
                }

            }else{
                // When the civilians win, the layout is mirrored: the spies move to the bottom row
                // without tags, and the civilians fill the top rows with win tags, using the same
                // 6, 5 or other split.
                ivTopFlag?.setImageResource(R.drawable.icon_civilian_win)
                llBottomRow2?.visibility = View.GONE
                tvUndercoverKey?.text = context?.resources?.getString(R.string.civilian_key,civilian_words)
                tvCivilianKey?.text = context?.resources?.getString(R.string.undercover_key,spy_words)
                spy_player_users?.forEach {
                    addUserView(it,llBottomRow1,false)
                }

                when(civilian_player_users.size){
                    6-> {
                        llTopRow2?.visibility = View.VISIBLE

                        civilian_player_users.forEachIndexed { index, gameUser ->
                            if(index<4){
                                addUserView(gameUser,llTopRow1,true)
                            }else{
                                addUserView(gameUser,llTopRow2,true)
                            }
                        }
                    }
                    5->{
                        llTopRow2?.visibility = View.VISIBLE
                        civilian_player_users.forEachIndexed { index, gameUser ->
                            if(index<3){
                                addUserView(gameUser,llTopRow1,true)
                            }else{
                                addUserView(gameUser,llTopRow2,true)
                            }
                        }
                    }else->{
                        llTopRow2?.visibility = View.GONE
                        civilian_player_users.forEach {
                            addUserView(it,llTopRow1,true)
                        }
                    }
                }

            }

        }

    }

    /**
     * 申请关注好友
     */
    fun addFollowUser(followed: Boolean, userId:Int, followView: TextView){
        // A request is sent only for a user who is not yet followed. The outcome is handled by
        // FollowResultCallback with this dialog and the button view.
        if(!followed) {
            UserRepository.addFollowUser(userId.toString(), UserHelper.getAccessToken()).enqueue(FollowResultCallback(this@UndercoverWinDialog, followView))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnClose->dismiss()
        }
    }

    /**
     * Must be called before show(), because initView reads gameData only during show.
     */
    fun setData(gameData: Message.RoomSpyGameOver.Data?) {
        this.gameData = gameData
    }

    override fun show() {
        super.show()
        // The follow-list request is only enqueued here, so it runs asynchronously and initView
        // builds the cards straight away without waiting for it.
        getFollowUesrList()
        initView()
        //埋点
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverWinPop())
    }
}
