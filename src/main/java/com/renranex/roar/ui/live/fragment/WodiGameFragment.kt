/*
 * Runs the spy word game panel inside a live room. It subscribes to game and mic-seat events from
 * ObserverCenter and answers each one in one of three ways: it refetches game state through the
 * view model's getSpyUsers, it shows a SpyGameDialog popup, or it starts the stage countdown.
 * Game-state results reach the panel through LiveData observer classes. updateGameViews then picks
 * one pre-game layout (admin start, waiting, join, full or reconnect) or, during a game, builds
 * the seat grid once and fills each seat from the player list. SpyGameManager.instance holds the
 * shared game state that the seat and vote logic reads, and it is released on game off, game over
 * and view teardown. A single CountDownTimer serves both the speaking and voting stages, so
 * starting one stage's countdown cancels the other's.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.constant.GameStageType
import com.renranex.roar.constant.GameUserStatusType
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.Message.RoomSeatOperNotify
import com.renranex.roar.entity.Message.RoomSpyGameOver
import com.renranex.roar.entity.Message.RoomSpyOff
import com.renranex.roar.entity.Message.RoomSpyOn
import com.renranex.roar.entity.Message.RoomSpyPkSpeak
import com.renranex.roar.entity.Message.RoomSpyRoundStart
import com.renranex.roar.entity.Message.RoomSpyStart
import com.renranex.roar.entity.Message.RoomSpyUserDie
import com.renranex.roar.entity.Message.RoomSpyUserReconnection
import com.renranex.roar.entity.Message.RoomSpyUserSpeak
import com.renranex.roar.entity.Message.RoomSpyVoteStart
import com.renranex.roar.result.GameUser
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.UndercoverWinDialog
import com.renranex.roar.ui.views.GameSeatView
import com.renranex.roar.ui.viewmodule.WodiGameViewModule
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ResUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SpyGameManager
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.wodi_game_fragment.*
import pl.droidsonroids.gif.GifImageView
import unnamed.SpyGameDialog
import java.io.IOException

class WodiGameFragment : BaseViewModelFragment<WodiGameViewModule>(), DataObserver {
    /**
     * Read from the arguments bundle under "key_room_id"; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private var roomId: Int = 0
    /**
     * One GameSeatView per seat, in seat order 1..seatCount. updateUserViews pairs seatViews[i]
     * with playerUsers[i], so the list order must match the server's player order.
     */
    private val seatViews = mutableListOf<GameSeatView>()
    /**
     * The one countdown shared by the speaking and voting stages; startTimer cancels it before
     * replacing it, and stopTimer cancels it on teardown.
     */
    private var countDownTimer: CountDownTimer? = null
    @JvmField
    var isReady: Boolean = false
    // 座位是否初始化
    private var seatsInitialized: Boolean = false

    /**
     * Overwritten in initView from the SEAT_TYPE argument. Because getInt returns 0 for a missing
     * key, the default of 4 only survives when the fragment has no arguments bundle at all.
     */
    private var seatType: Int = 4

    override fun getLayoutId(): Int = R.layout.wodi_game_fragment

    override fun providerVMClass(): Class<WodiGameViewModule>? = WodiGameViewModule::class.java

    /**
     * Reads the arguments, wires the buttons and registers this fragment for seventeen
     * ObserverCenter keys, all handled in onDataChanged. initStateViews runs last, so the panel
     * starts hidden until the first state result arrives. onDestroyView removes every registration
     * with a single removeObserver call.
     */
    override fun initView() {
        arguments?.run {
            roomId = getInt("key_room_id")
            seatType = getInt(SEAT_TYPE)
        }
        initViewBtns()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_ROUND_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_USER_SPEAK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_VOTE_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_USER_PK_SPEAK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_NO_USER_DIE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_PLAYER_CHANAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_VOTE_LATEST, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_USER_RECONN, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_USER_FLEE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TIMER_HIT, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE, this)//显示退出确认框
        initStateViews()
    }

    /**
     * Requests the player list first and then attaches the observers. Because each LiveData is
     * observed with the fragment as lifecycle owner, callbacks stop once the fragment is
     * destroyed.
     */
    override fun initData() {
        viewModel?.getSpyUsers()
        viewModel?.spyGameLiveData?.observe(this, SpyGameStateObserver(this))
        viewModel?.addGameSuccessLiveData?.observe(this, GameAdminObserver(this))
        viewModel?.exitGameSuccessLiveData?.observe(this, GameViewShowObserver(this))
        viewModel?.voteSuccessLiveData?.observe(this, SpyUsersObserver(this))
    }

    /**
     * Each listener is a separate class that receives the fragment, so clicks call back into its
     * public methods. The retry-join runnable is scheduled only when SpyGameManager flags an
     * automatic reconnect.
     */
    fun initViewBtns() {
        startGame.setOnClickListener(StartGameClickListener(this))
        backGameBtn.setOnClickListener(WodiGameBackClickListener(this))
        comUserBackgameBtn.setOnClickListener(WodiGameBackButtonListener(this))
        addGame.setOnClickListener(WodiJoinMicClickListener(this))
        gameHelp.setOnClickListener(WodiGameHelpClickListener(this))
        retryAddGame.setOnClickListener(WodiVoteClickListener(this))
        // 自动重连后延迟重新加入游戏
        if (SpyGameManager.instance.autoRetryConnFlag) {
            // The flag is cleared before the retry is posted, so one reconnect produces one
            // delayed rejoin even if this method runs again. Handler() binds to the calling
            // thread's looper, and the runnable fires after 1000 ms.
            SpyGameManager.instance.autoRetryConnFlag = false
            Handler().postDelayed(RetryAddGameRunnable(this), 1000L)
        }
    }

    private fun showGameStartCountDownDlg(start: RoomSpyStart?) {
       // Shows nothing unless both the message and its data are present and the fragment is
       // attached to a context.
       start?.getmData()?.run {
            context?.run {
                // The tick listener is set before showGameDialog, so it is in place from the first
                // tick of the start countdown.
                SpyGameDialog.instance.setOnTickListener(CountdownTickListener(this@WodiGameFragment, start))
                SpyGameDialog.instance.showGameDialog(start, this, dialogContainer)
            }//context
        }//start
    }

    /**
     * Resets the panel to its idle look. The count line and the word line use INVISIBLE, which
     * keeps their space, while the speaking bar, seat grid and operation area use GONE.
     */
    fun initStateViews() {
        usersCountStatus.setVisibility(View.INVISIBLE)
        myWord.setVisibility(View.INVISIBLE)
        speakingLayoutStatus.setVisibility(View.GONE)
        wodiSeatLayout.setVisibility(View.GONE)
        operLayout.setVisibility(View.GONE)
    }

    /**
     * Builds the seat grid for seatCount players. For example, a count of 6 loads layout
     * "wodi_seat_type_6" and fills its containers "wodi_seat_1" to "wodi_seat_6" with one seat
     * item each. seatsInitialized is reset only in onGameOver, so a change in player count
     * mid-game does not rebuild the grid.
     */
    fun initPlayerItemViews(seatCount: Int) {
        // 座位已经初始化过了就不再初始化了
        if(seatsInitialized == true) {
            return
        }
        // remove view
        if (wodiSeatLayout.childCount > 0) {
            wodiSeatLayout.removeAllViews()
        }
        //clear array
        seatViews.clear()

        val layoutId = ResUtils.getLayoutId(activity, String.format("wodi_seat_type_%d", seatCount))
        // Because attachToRoot is true, inflate returns wodiSeatLayout itself, so the container
        // lookups below search inside the whole seat layout.
        val view = LayoutInflater.from(activity).inflate(layoutId, wodiSeatLayout, true)

        // Set before the loop, so a second call during the same game returns early even though the
        // grid is still being filled here.
        seatsInitialized = true
        (1..seatCount).forEach {
            val viewParent = view.findViewById<ViewGroup>(ResUtils.getId(activity,String.format("wodi_seat_%d", it)))
            // Inflate the layout and store the reference to the InflateView
            val inflatedView =  LayoutInflater.from(activity).inflate(R.layout.wodi_game_seat_item, viewParent)
            var  inflateView = GameSeatView().apply {
                seatImg = inflatedView.findViewById<RoundImageView>(R.id.seat_img)
                gameNo = inflatedView.findViewById<RoundTextView>(R.id.gameNo)
                userFleeStatus = inflatedView.findViewById<TextView>(R.id.userFleeStatus)
                voteLayout = inflatedView.findViewById<RelativeLayout>(R.id.voteLayout)
                userStatus = inflatedView.findViewById<RoundTextView>(R.id.userStatus)
                voteBtn = inflatedView.findViewById<RoundTextView>(R.id.voteBtn)
                seatNickname = inflatedView.findViewById<TextView>(R.id.seat_nickname)
                seatImgMask = inflatedView.findViewById<RoundTextView>(R.id.seat_img_mask)
                gameStatusLayout = inflatedView.findViewById<RelativeLayout>(R.id.gameStatusLayout)
                svgaEmojiView = inflatedView.findViewById<SVGAImageView>(R.id.svga_emoji)
                gifEmojiView = inflatedView.findViewById<GifImageView>(R.id.gifEmoji)
                svgaMagicView = inflatedView.findViewById<SVGAImageView>(R.id.svga_magic)
                rootView = inflatedView
            }
            seatViews.add(inflateView)
        }

        // Hands the finished list to SpyGameManager for code that works on the seats through the
        // manager.
        SpyGameManager.instance.gameViewItemList = seatViews
    }

    /**
     * Asks for confirmation before leaving the game. It is reached from
     * ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE only while the room is live. The positive listener
     * receives the dialog as well as the fragment.
     */
    fun backGameSecConfigure() {
        var dialog = ConfirmDialog(activity)
        dialog.setContentText("退出游戏")
        dialog.setViceContentText("游戏马上就要开始了")
        dialog.setPositiveButtonText("退出游戏")
        dialog.setNegativeButtonText("继续游戏")
        dialog.setPositiveButtonClickListener(QuitGameClickListener(this, dialog))
        dialog.setNegativeButtonClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * Fills the top line with the civilian and spy counts and, for players only, this player's
     * secret word. It then rebuilds the current speak or vote stage from the polled state, so a
     * redrawn panel resumes the stage with the server's remaining time.
     */
    fun updateTopView(spyGameStateResult: SpyGameStateResult) {
        if( spyGameStateResult.isGaming()) {
            usersCountStatus.setVisibility(View.VISIBLE)
            usersCountStatus.text = "${spyGameStateResult.info.civilian_count}个平民，${spyGameStateResult.info.spy_count}个卧底"
            if (SpyGameManager.instance.isCurGamePlayer()) {
                myWord.setVisibility(View.VISIBLE)
                var source = "我的词语：${spyGameStateResult.getmSelfData().words}"
                var spannableString = SpannableString(source)
                // The prefix "我的词语：" is five characters long, so the highlight starts at index 5
                // and spans the word's length. For a two-character word the span is 5..7, which
                // covers exactly the word.
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_60A7FB)), 5, 5 + spyGameStateResult.getmSelfData().words.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 5, 5 + spyGameStateResult.getmSelfData().words.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                myWord.setText(spannableString)
            } else {
                myWord.setVisibility(View.INVISIBLE)
            }
            // 更新中部视图
            if(spyGameStateResult.info?.stage == GameStageType.SPEAK.type) {
                // 发言
                if ((spyGameStateResult.info?.speaking_player_no ?: 0) > 0 ) {
                    var speakMsg = Message.RoomSpyUserSpeak()
                    var speakData = Message.RoomSpyUserSpeak.Data().apply {
                        no = spyGameStateResult.info?.speaking_player_no ?: 0
                        // 根据游戏号获取用户id
                        user_id = SpyGameManager.instance.getUserIdWithGameNo(no)
                        timeRemain = spyGameStateResult.info?.stage_countdown ?: 0
                    }
                    speakMsg.setmData(speakData)
                    // playSound is false so that a state refresh does not replay the speaking cue
                    // that the live event already played.
                    onUserSpeaking(speakMsg, false)
                }
            } else if(spyGameStateResult.info?.stage == GameStageType.VOTE.type) {
                // 投票
                var voteStart = Message.RoomSpyVoteStart().apply {
                    setmData(Message.RoomSpyVoteStart.Data().apply {
                        // voteUserId is stored by the ISSUE_KEY_ROOM_SPY_VOTE_START handler and
                        // cleared at each round start, so the vote candidates survive between
                        // refreshes within one vote stage.
                        user_ids = SpyGameManager.instance.voteUserId
                        timeRemain = spyGameStateResult.info?.stage_countdown  ?: 0
                    })
                }
                // Passing true suppresses the vote popup, because this is a redraw rather than a
                // new vote event.
                onVoteStart(voteStart, true)
            }

        } else {
            usersCountStatus.setVisibility(View.INVISIBLE)
            myWord.setVisibility(View.INVISIBLE)
        }
    }

    //游戏玩家数量不是4-8，将不再游戏座位上显示玩家
    fun showGamePlayersView(ret: SpyGameStateResult) {
        // The grid is shown only for 4 to 8 players. Other counts leave the seats hidden, since
        // seat layouts exist only for those sizes.
        if(ret.isGaming() && ret.playerUsers != null && ret.playerUsers.size >= 4 && ret.playerUsers.size <= 8 ) {
            // The layout switch runs once per game. initPlayerItemViews is guarded by
            // seatsInitialized, so repeated refreshes cost only the checks.
            if ( wodiSeatLayout.visibility != View.VISIBLE) {
                wodiSeatLayout.setVisibility(View.VISIBLE)
                operLayout.setVisibility(View.GONE)
                gmOperLayout.setVisibility(View.VISIBLE)
                userOperLayout.setVisibility(View.INVISIBLE)
                retryConnGameLayout.setVisibility(View.GONE)
            }
            initPlayerItemViews(ret.playerUsers.size)
        }
    }

    //游戏准备阶段管理员开始游戏的视图
    fun showGmStartGameView() {
        // This method and the four layout methods below each set all five containers (seat grid,
        // operation area, admin area, user area, reconnect area). The result therefore does not
        // depend on which layout was shown before.
        wodiSeatLayout.setVisibility(View.INVISIBLE)
        operLayout.setVisibility(View.VISIBLE)
        gmOperLayout.setVisibility(View.VISIBLE)
        userOperLayout.setVisibility(View.GONE)
        retryConnGameLayout.setVisibility(View.GONE)
    }

    //游戏准备阶段，玩家等待游戏开始的视图
    fun showReadyViews() {
        wodiSeatLayout.setVisibility(View.INVISIBLE)
        operLayout.setVisibility(View.VISIBLE)
        gmOperLayout.setVisibility(View.GONE)
        userOperLayout.setVisibility(View.VISIBLE)
        retryConnGameLayout.setVisibility(View.GONE)
        // The back button is relabelled and re-enabled here because showUserMaxSholdView disables
        // it and changes its text.
        addGame.setVisibility(View.GONE)

        comUserBackgameBtn.setVisibility(View.VISIBLE)
        comUserBackgameBtn.text = "退出游戏"
        comUserBackgameBtn.isEnabled = true
    }

    //非游戏玩家，显示报名游戏视图
    fun showUserAddGameView() {
        speakingLayoutStatus.setVisibility(View.GONE)
        wodiSeatLayout.setVisibility(View.INVISIBLE)
        operLayout.setVisibility(View.VISIBLE)
        gmOperLayout.setVisibility(View.GONE)
        userOperLayout.setVisibility(View.VISIBLE)
        retryConnGameLayout.setVisibility(View.GONE)

        addGame.setVisibility(View.VISIBLE)
        comUserBackgameBtn.setVisibility(View.GONE)
    }

    fun showUserRetryConnAddGameView() {
        speakingLayoutStatus.setVisibility(View.GONE)
        wodiSeatLayout.setVisibility(View.INVISIBLE)
        operLayout.setVisibility(View.GONE)
        gmOperLayout.setVisibility(View.GONE)
        userOperLayout.setVisibility(View.GONE)
        retryConnGameLayout.setVisibility(View.VISIBLE)

        // addGame is made visible here even though its parent user area is GONE.
        addGame.setVisibility(View.VISIBLE)
        comUserBackgameBtn.setVisibility(View.GONE)
    }

    //达到游戏最大人数
    fun showUserMaxSholdView() {
        speakingLayoutStatus.setVisibility(View.GONE)
        wodiSeatLayout.setVisibility(View.INVISIBLE)
        operLayout.setVisibility(View.VISIBLE)
        gmOperLayout.setVisibility(View.GONE)
        userOperLayout.setVisibility(View.VISIBLE)
        retryConnGameLayout.setVisibility(View.GONE)

        addGame.setVisibility(View.GONE)
        comUserBackgameBtn.setVisibility(View.VISIBLE)
        // The button stays visible but is disabled, so it reads as a status label rather than an
        // action.
        comUserBackgameBtn.text = "游戏人数已满"
        comUserBackgameBtn.isEnabled = false
    }


    /**
     * During a game, the seats are built before updateUserViews fills them. If the order were
     * reversed, the index check there would skip every player on the first refresh. Before a game,
     * the layout is chosen by membership and count. For example, an admin with 3 joined players
     * sees a disabled start button, while with 4 the button is enabled. A non-member sees the join
     * view at 7 players and the full view at 8.
     */
    fun updateGameViews(ret: SpyGameStateResult) {
        if(ret.isGaming()) {
            // 更新游戏视图
            showGamePlayersView(ret)
            updateUserViews(ret)
            // 更新top 视图
            updateTopView(ret)
        }else {
            // 更新游戏状态信息
            var curUser = ret.playerUsers?.find { it.id == UserHelper.getUserId() }
            when {
                // curUser is found by matching player ids against the logged-in user, so only this
                // user's own membership decides between the waiting layouts and the join layouts.
                curUser != null ->
                    //用户已经加入了游戏
                    if(SpyGameManager.instance.isGameAdmin()) {
                        //显示管理员的游戏开始视图
                        showGmStartGameView()
                        if((ret.playerUsers?.size ?: 0) >= 4) {
                            enableStartGameBtn(true)
                        } else {
                            enableStartGameBtn(false)
                        }
                    } else {
                        //显示普通用户的游戏watting视图
                        showReadyViews()
                    }
                ret.playerUsers.size < 8 ->
                    //用户未加入游戏
                    showUserAddGameView()
                else ->
                    //游戏人数已满
                    showUserMaxSholdView()
            }
        }
    }


    fun updateUserViews(userRet: SpyGameStateResult) {
        // Players are paired with seats by list index. Players beyond the number of seats are
        // skipped rather than drawn.
        if (userRet.isGaming() &&  userRet.playerUsers.size>0 ) {
            (0 until userRet.playerUsers.size).forEach { index ->
                val item = userRet.playerUsers[index]
                if(index < seatViews.size) {
                    val inflateView = seatViews[index]
                    updateUser(inflateView, item)
                }
            }
        }
    }

    /**
     * Draws one seat for one player. Every overlay is reset first so that a seat reused across
     * refreshes keeps no stale status, and then the status-specific method turns on what it needs.
     */
    fun updateUser(seatView: GameSeatView, user: GameUser) {

        seatView?.run {
            gameNo?.text = "${user.no}"
            // The game number view carries the user id, and the vote button carries the whole
            // GameUser. showVoteBtn reads that user back from the tag, so the tag must be set
            // before the status methods below call showVoteBtn.
            gameNo?.tag = user.id
            seatNickname?.text = user.nickname

            ImageLoadHelper.imageUrlImageViewUserProfile(user.avatar, seatImg)
            // update attach data
            voteBtn?.tag = user

            // update userStatus first, then update gameStatus user, status
            userStatus?.run {
                //初始状态为不显示
                setVisibility(View.GONE)
            }

            // init gama status user status
            gameStatusLayout?.run {
                visibility = View.GONE
            }

            // init user status mask
            seatImgMask?.run {
                visibility = View.GONE
            }
            userFleeStatus?.run {
                visibility = View.GONE
            }

            gameStatusLayout?.run {
                visibility = View.GONE
            }
            // A status matching none of the three types leaves every overlay hidden.
            if (user.status == GameUserStatusType.NORMAL.type) {
                setUserNormalStatus(seatView, user)
            } else if (user.status == GameUserStatusType.DIE.type) {
                showVoteBtn(seatView, false)
                setUserDieStatus(seatView, user)
            } else if (user.status == GameUserStatusType.FLEE.type) {
                setUserFleeStatus(seatView, user)
            }

            // The click listener is replaced on each refresh so that it always holds the seat's
            // current user.
            rootView?.setOnClickListener(GameUserClickListener(user))

        }
    }

    /**
     * When the fled player is this user, the panel switches to the reconnect view instead of
     * marking the seat. For other players the seat is masked and labelled as fled. During a vote
     * stage the seat can still show tallies or a vote button, as in setUserNormalStatus.
     */
    fun setUserFleeStatus(seatView: GameSeatView, user: GameUser) {
        seatView?.run {
            gameStatusLayout?.run {
                visibility = View.GONE
            }
            voteLayout?.run {
                visibility = View.GONE
            }
            userStatus?.visibility = View.VISIBLE
            showVoteBtn(seatView, false)
            if (user.id == UserHelper.getUserId()) {
                // onUserReconnection ignores its argument, so null is enough here.
                onUserReconnection(null)
            } else {
                seatImgMask?.run {
                    visibility = View.VISIBLE
                }
                userFleeStatus?.run {
                    visibility = View.VISIBLE
                }

                var showVoteData = false

                val stage = SpyGameManager.instance.result?.info?.stage
                // The stage is read from SpyGameManager.instance.result, not from the result being
                // drawn, so the manager's copy decides what the vote overlay shows.
                if (stage == GameStageType.VOTE.type || stage == GameStageType.PK_VOTE.type) {
                    // When this player's data exists but has no candidate list, the seat shows its
                    // received votes (vote_nos) instead of a button, and the method returns early
                    // so that no vote button is added.
                    if (SpyGameManager.instance.result?.getmSelfData() != null &&
                        SpyGameManager.instance.result?.getmSelfData()?.can_vote_user_ids== null
                    ) {
                        gameStatusLayout?.run {
                            visibility = View.VISIBLE
                        }
                        userStatus?.run {
                            visibility = View.GONE
                        }
                        showVoteDetail(voteLayout, user.vote_nos)
                        return
                    }
                    // The result is true only when this seat's user id is in can_vote_user_ids.
                    // Missing self data, a missing list or an id not in the list all give false.
                    showVoteData = (SpyGameManager.instance.result?.getmSelfData()?.can_vote_user_ids?.find { param -> param == user.id }
                        ?: null) != null
                    if (showVoteData) {
                        //显示可用按钮
                        showVoteBtn(seatView, true)
                    }
                }

            }
        }

    }

    /**
     * Marks an eliminated player with a grey label whose text depends on isSpy. The caller has
     * already hidden the vote button, and the vote tally stays hidden for eliminated seats.
     */
    fun setUserDieStatus(seatView: GameSeatView, user: GameUser) {
        seatView?.run {
            gameStatusLayout?.run {
                visibility = View.VISIBLE
            }
            voteLayout?.run {
                visibility = View.GONE
            }
            userStatus?.run {
                visibility = View.VISIBLE
            }

            if (!user.isSpy()) {
                userStatus?.run {
                    text = "平民出局"
                }

            } else {
                userStatus?.run {
                    text = "卧底出局"

                }
            }
            userStatus?.run {
                setTextColor(this@WodiGameFragment.resources.getColor(io.rong.imkit.R.color.white))
            }
            userStatus?.run {
                setBackgroundColor(this@WodiGameFragment.resources.getColor(R.color.color_666A71))
            }
        }
    }

   /**
    * Clears the overlays and the vote button, then draws what the current stage needs. START shows
    * nothing. SPEAK and PK_SPEAK label only the player for whom isSpeaking() is true. VOTE and
    * PK_VOTE show either tallies or a vote button. Any other stage leaves the seat bare. The stage
    * comes from SpyGameManager.instance.result.
    */
   fun setUserNormalStatus(seatView: GameSeatView, user: GameUser) {
       seatView?.run {
           var showVoteData = false
           gameStatusLayout?.run {
               visibility = View.GONE
           }
           voteLayout?.run {
               visibility = View.GONE
           }
           userStatus?.run {
               visibility = View.GONE
           }
           showVoteBtn(seatView, false)
           when(SpyGameManager.instance.result?.info?.stage) {
               GameStageType.START.type -> {
                   // 游戏刚开始，不显示状态
               }
               GameStageType.SPEAK.type, GameStageType.PK_SPEAK.type -> if (user.isSpeaking()) {
                   // 发言阶段
                   gameStatusLayout?.run {
                       visibility = View.VISIBLE
                   }
                   userStatus?.run {
                       visibility = View.VISIBLE
                       text = "正在发言"
                       setTextColor(this@WodiGameFragment.resources.getColor(io.rong.imkit.R.color.white))
                       setBackgroundColor(this@WodiGameFragment.resources.getColor(R.color.color_60A7FB))
                   }
               }
               GameStageType.VOTE.type, GameStageType.PK_VOTE.type -> {
                   // Same rule as in setUserFleeStatus: self data present without a candidate list
                   // means tallies replace the button, and the early return skips the button
                   // logic.
                   if (SpyGameManager.instance.result?.getmSelfData() != null &&
                       SpyGameManager.instance.result?.getmSelfData()?.can_vote_user_ids== null
                   ) {
                       gameStatusLayout?.run {
                           visibility = View.VISIBLE
                       }
                       userStatus?.run {
                           visibility = View.GONE
                       }
                       showVoteDetail(voteLayout, user.vote_nos)
                       return
                   }
                   showVoteData = (SpyGameManager.instance.result?.getmSelfData()?.can_vote_user_ids?.find { param -> param == user.id }
                       ?: null) != null
                   if (showVoteData) {
                       //显示可用按钮
                       showVoteBtn(seatView, true)
                   }
               }
           }
       }
    }



    /**
     * Routes every registered event. Many keys only trigger getSpyUsers, so the seats are redrawn
     * from freshly fetched state rather than from the event payload. The `as?` casts turn a
     * payload of the wrong type into null, which the handlers check before showing anything.
     */
    override fun onDataChanged(key: IssueKey?, o: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON ->{
                onGameOn(o as? RoomSpyOn)
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF ->{
                onGameOff(o as? RoomSpyOff)
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START -> {
                onGameStart(o as? RoomSpyStart)
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_PLAYER_CHANAGE -> {
                viewModel?.getSpyUsers()
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_ROUND_START -> {
                // 新回合开始，清空投票目标
                SpyGameManager.instance.voteUserId = null
                onRoundStart(o as RoomSpyRoundStart)
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_USER_SPEAK -> {
                viewModel?.getSpyUsers()
                // A player who has fled gets no speaking bar, sound or popup for other players'
                // turns.
                if (!SpyGameManager.instance.isFleeWithUserId(UserHelper.getUserId())) {
                    var speakMsg = o as? RoomSpyUserSpeak
                    //倒计时时长默认是30s，重写
                    speakMsg?.getmData()?.run {
                        timeRemain = 30
                    }
                    // playSound is true for a live event, so the turn cue plays here but not on
                    // later state redraws.
                    onUserSpeaking(speakMsg, true)
                    // 弹框显示
                    if (speakMsg != null) {
                        context?.let {
                            SpyGameDialog.instance.showGameDialog(speakMsg, it, dialogContainer)
                        }
                    }
                }
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_USER_RECONN -> { viewModel?.getSpyUsers() }
            IssueKey.ISSUE_KEY_USER_VOTE_LATEST ->  { viewModel?.getSpyUsers() }
            IssueKey.ISSUE_KEY_ROOM_SPY_USER_FLEE -> {
                // 掉线了
                viewModel?.getSpyUsers()
            }
            IssueKey.ISSUE_KEY_ROOM_SPY_VOTE_START -> {
                viewModel?.getSpyUsers()
                // 开始新的投票阶段
                SpyGameManager.instance.voteUserId = null
                var voteStart = o as? RoomSpyVoteStart
               if ( voteStart != null) {
                   SpyGameManager.instance.voteUserId =  voteStart.getmData().user_ids
                   //倒计时时长默认是30s，重写
                   voteStart.getmData()?.run {
                       timeRemain = 30
                   }
                   // The default showDialog of false makes onVoteStart show the vote popup for
                   // this live event.
                   onVoteStart(voteStart)
               }
            }

            // Both keys share this handler. A popup is shown only when the payload is a
            // RoomSpyUserDie and the fragment still has a context.
            IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE, IssueKey.ISSUE_KEY_ROOM_SPY_NO_USER_DIE -> {
                // 是否有玩家死亡
                var noUserDie = o as? RoomSpyUserDie
                // 弹框显示
                if( noUserDie != null && context != null) {
                    SpyGameDialog.instance.showGameDialog(noUserDie, context!!, dialogContainer)
                }
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_USER_PK_SPEAK -> {
                var pkSpeakMsg = o as? RoomSpyPkSpeak
                onUserPKSpeak(pkSpeakMsg)
            }

            IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER -> {
                var gameOver = o as? RoomSpyGameOver
                onGameOver(gameOver)
            }

            // Completes a pending game join once this user is seated. A tag on addGame or
            // retryAddGame equal to the current user id marks the pending join. The tag is cleared
            // after joinGame so that later join notifications for the same user do not join again.
            // addGame's tag is checked before retryAddGame's.
            IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY -> {
                val data = o as RoomSeatOperNotify

                // Only the "room.join" action is handled; other seat actions are ignored.
                if (data.action == "room.join") {
                    val user = data.getmData().user
                    if ((user.id) == (UserHelper.getUserId())) {
                        var userId = addGame?.tag as? Int
                        if(userId != null && userId == UserHelper.getUserId()) {
                            viewModel?.joinGame()
                            addGame?.tag = null
                        } else{
                            userId = retryAddGame?.tag as? Int
                            if(userId != null && userId == UserHelper.getUserId()) {
                                viewModel?.joinGame()
                                retryAddGame?.tag = null
                            }
                        }
                    }
                }
            }

            IssueKey.ISSUE_KEY_TIMER_HIT -> {
                viewModel?.getSpyUsers()
            }
            IssueKey.ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE -> {
                //是否启用二次确认退出游戏，否则直接下麦
                if( RoomStateHolder.instance.isRoomLive() ) {
                    backGameSecConfigure()
                } else {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false)
                }
            }
        }
    }

    /**
     * Unregisters from every key, drops the seat references, releases the shared game state and
     * cancels the countdown, so no event or tick touches the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this)
        seatViews.clear()
        SpyGameManager.instance.release()
        stopTimer()
    }

    /**
     * Refetches the player list and then shows the round-start popup if the fragment is still
     * attached.
     */
    fun onRoundStart(msg: RoomSpyRoundStart) {
        viewModel?.getSpyUsers()
        context?.apply {
            SpyGameDialog.instance.showGameDialog(msg, this,dialogContainer)
        }
    }

    /**
     * Only releases the shared game state; the panel is redrawn by later state results.
     */
    fun onGameOff(off: RoomSpyOff?) {
        //游戏关闭啦
        SpyGameManager.instance.release()
    }
    /**
     * A null message is ignored. Otherwise the game-on data is stored in SpyGameManager and the
     * join layout is shown.
     */
    fun onGameOn(on: RoomSpyOn?) {
        //游戏开启啦
        on?.run {
            SpyGameManager.instance.setGameOn(this)
            showUserAddGameView()
        }
    }

    /**
     * Shows the voting bar and restarts the shared countdown, using 30 seconds when the message or
     * its remaining time is missing. Note the inverted flag: a showDialog of false, used for live
     * events, shows the popup, while true, used by updateTopView, suppresses it.
     */
    fun onVoteStart(start: RoomSpyVoteStart?, showDialog: Boolean = false) {
        //投票开始啦
        speakingLayoutStatus.setVisibility(View.VISIBLE)
        // 开始倒计时
        var duration = start?.getmData()?.timeRemain?.toLong() ?: 30L
        startTimer(duration, tvSpeakDownTime)
        // The skip-speech button is hidden because no one speaks during voting.
        terSpeaking.setVisibility(View.INVISIBLE)
        userNoSpeakingUser?.setText(getString(R.string.voting))
        if(!showDialog && start != null) {
            context?.let {
                SpyGameDialog.instance.showGameDialog(start, it, dialogContainer)
            }
        }
    }

    /**
     * Shows the popup for the speaking round that follows a tied vote. There is nothing to draw
     * when the message or the context is missing.
     */
    fun onUserPKSpeak(speak: RoomSpyPkSpeak?) {
        //打平后的pk阶段发言啦
        if(context != null && speak != null) {
            SpyGameDialog.instance.showGameDialog(speak, context!!, dialogContainer)
        }
    }

    /**
     * The argument is not used; this always switches to the reconnect-and-join layout.
     */
    fun onUserReconnection(reconnection: RoomSpyUserReconnection?) {
        //玩家重连啦
        //显示加入游戏界面
        showUserRetryConnAddGameView()
    }

    /**
     * Toggles clickability together with colours, and shows startTips only while the button is
     * disabled. The admin cannot start a game with fewer than 4 players because updateGameViews
     * passes false below that count.
     */
    fun enableStartGameBtn(enable: Boolean) {
        if(enable) {
            startGame.setBackgroundColor(resources.getColor(R.color.color_60A7FB))
            startGame.setTextColor(resources.getColor(io.rong.imkit.R.color.white))
            startGame.setClickable(true)
            startTips.setVisibility(View.INVISIBLE)
        } else {
            startGame.setBackgroundColor(resources.getColor(R.color.color_60A7FB_20p))
            startGame.setTextColor(resources.getColor(R.color.color_white_20p))
            startGame.setClickable(false)
            startTips.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Ignores a null message. Otherwise it shows the start countdown, refetches the players and
     * posts ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST with false.
     */
    fun onGameStart(start: RoomSpyStart?) {
        //游戏开始啦
        start?.run {
            showGameStartCountDownDlg(start)
            viewModel?.getSpyUsers()
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST, false)
        }
    }

    /**
     * The order matters. Shared state and seat references are dropped and the panel is hidden.
     * seatsInitialized is reset so the next game rebuilds the grid; the old seat views are removed
     * at that rebuild. Any open game popup is hidden before the win dialog opens, so the two never
     * overlap.
     */
    fun onGameOver(over: RoomSpyGameOver?) {
        //游戏结束了
        SpyGameManager.instance.release()
        seatViews.clear()
        initStateViews()
        seatsInitialized = false
        viewModel?.getSpyUsers()
        playAudio(AUDIO_GAME_OVER)
        val con = context
        if (con != null && over != null) {
            SpyGameDialog.instance.hideDialog()
            var gb = UndercoverWinDialog(con)
            gb.setData(over.getmData())
            gb.show()
        }
    }

    /**
     * Shows whose turn it is and restarts the countdown with the message's remaining time. When
     * the speaker is this user, the label changes to the user's own text, the skip-speech button
     * appears and the self cue plays; otherwise the other-speaker cue plays. Sounds play only when
     * playSound is true.
     */
    fun onUserSpeaking(speak: RoomSpyUserSpeak?, playSound: Boolean) {
        //玩家正在发言
        if (speak != null) {
            speakingLayoutStatus.setVisibility(View.VISIBLE)
            userNoSpeakingUser.setText(speak.getmData().no.toString() + "号玩家 "  + "正在发言...")
            // 开始计时
            startTimer(speak.getmData().timeRemain.toLong(), tvSpeakDownTime)
            if(speak.getmData().user_id == UserHelper.getUserId()) {
                // 当前位自己
                terSpeaking.setVisibility(View.VISIBLE)
                userNoSpeakingUser.setText("发言中...")
                if(playSound) {
                    playAudio(AUDIO_SELF_TIPS)
                }
                // The skip listener gets the speak message and the sound flag for this turn,
                // replacing any listener from an earlier turn.
                terSpeaking.setOnClickListener(SkipSpeakClickListener(this, speak, playSound))
            } else {
                terSpeaking.setVisibility(View.INVISIBLE)
                // 重新赋值
                userNoSpeakingUser.setText(speak.getmData().no.toString() + "号玩家 "  + "正在发言...")
                if(playSound) {
                    playAudio(AUDIO_OTHER_SPEAKING)
                }
            }
        }
    }

    fun playAudio(audioType: Int) {
        // Maps an AUDIO_* constant from the companion object to an asset file name.
        val audioName = when (audioType) {
            // 其他用户发言
            AUDIO_OTHER_SPEAKING ->  "spy_other_speaking.mp3"
            // 计时器
            AUDIO_COUNTDOWN_TIMER ->  "spy_countdown_timer.mp3"
            // 游戏结束
            AUDIO_GAME_OVER ->  "spy_gameover.mp3"
            // 自己发言提出
            AUDIO_SELF_TIPS -> "spy_self_tips.mp3"
            else ->  ""
        }
        var mediaPlayer: MediaPlayer? = null
        try {
            mediaPlayer = MediaPlayer()
            // The descriptor is closed in the finally block whether setDataSource succeeds or
            // fails.
            var afd = resources.assets.openFd(audioName)
            try {
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            } finally {
                afd.close()
            }
            // prepare() is synchronous, so playback starts only after the file is fully set up.
            mediaPlayer.prepare()
            mediaPlayer.start()
            // Each call creates its own MediaPlayer, which is released when playback completes or
            // when an IOException is caught.
            mediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener { it.release() })

        } catch (e: IOException) {
            mediaPlayer?.release()
            e.printStackTrace()
        }
    }

    /**
     * Reads the seat's GameUser from the vote button tag set in updateUser. It wraps that user in
     * a Ref.ObjectRef for the listener and installs a fresh listener each time the button is
     * shown.
     */
    fun showVoteBtn(seatView: GameSeatView, visibility: Boolean) {

        seatView?.run {
            val user = Ref.ObjectRef<GameUser?>()
            user.element = voteBtn?.tag as? GameUser
            if(visibility) {
                voteBtn?.visibility = View.VISIBLE
                voteBtn?.setOnClickListener(VoteSpyClickListener(this@WodiGameFragment, user))
            } else {
                voteBtn?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows up to eight vote tags for a seat. All tags "seatVoteTag1".."seatVoteTag8" are hidden
     * first, then the first N are shown with vote_nos in order. For example, vote_nos [2, 5] shows
     * seatVoteTag1 as "2" and seatVoteTag2 as "5". An empty list leaves every tag hidden.
     */
    fun showVoteDetail(voteLayout: RelativeLayout?, vote_nos:MutableList<Int> ) {
        voteLayout?.run {
            visibility = View.VISIBLE
        }
        // 隐藏所以控件
        (1..8).forEach{
            val tag = voteLayout?.findViewById<RoundTextView>(ResUtils.getId(activity,String.format("seatVoteTag%d", it)))
            tag?.run {
                visibility = View.GONE
            }
        }
        val showVoteCount = vote_nos.size
        if(showVoteCount >= 1) {
            (1..showVoteCount).forEach{
                val voteBtn = voteLayout?.findViewById<RoundTextView>(ResUtils.getId(activity,String.format("seatVoteTag%d", it)))
                voteBtn?.run {
                    visibility = View.VISIBLE
                }
                voteBtn?.run {
                    text = vote_nos.get(it-1).toString()
                }
            }
        }

    }

    /**
     * 启动定时器
     */
    private fun startTimer(remain: Long, timeView:TextView) {
        // Cancels the running countdown so that only one timer ever writes to the speaking bar.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }

        // The duration is the whole seconds plus 200 ms, with a tick every second. For example,
        // remain 30 gives 30,200 ms.
        countDownTimer = SecondCountdownTimer(timeView, remain, remain * 1000 + 200, 1000L)

        countDownTimer?.start()

        // The countdown animation is decoded from assets on every start, and its callback receives
        // the same remaining seconds.
        SvgaParserHolder.getParser().decodeFromAssets("svga/game_speaking_count_time.svga", WodiSpeakingSvgaLoadCallback(this, remain))
    }

    /**
     * 取消定时器
     */
    private fun stopTimer() {
        // Cancels the timer but keeps the reference; startTimer replaces it on the next stage.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * SEAT_TYPE is the argument key read in initView. SEAT_TYPE_4 to SEAT_TYPE_8 match the 4-to-8
     * player range that the seat layouts support. The AUDIO_* values select a sound file in
     * playAudio.
     */
    companion object {
        @JvmStatic
        val SEAT_TYPE = "SEAT_TYPE"
        @JvmStatic
        val SEAT_TYPE_4= 4
        @JvmStatic
        val SEAT_TYPE_5= 5
        @JvmStatic
        val SEAT_TYPE_6= 6
        @JvmStatic
        val SEAT_TYPE_7= 7
        @JvmStatic
        val SEAT_TYPE_8= 8

        val AUDIO_COUNTDOWN_TIMER = 0x10
        val AUDIO_GAME_OVER = 0x11
        val AUDIO_OTHER_SPEAKING = 0x12
        val AUDIO_SELF_TIPS = 0x13
    }



}
