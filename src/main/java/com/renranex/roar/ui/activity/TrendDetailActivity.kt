/*
 * Loads one trend by the "trendId" intent extra and shows it with its comments in a RecyclerView
 * fed by CommentListAdapter, with TrendDetailViewModule doing the requests. initData fills the
 * view model from the intent, starts the first load and subscribes observer classes to the view
 * model's LiveData. initView builds the list, load-more, input bar and click listeners, and
 * registers with ObserverCenter for comment deletion; onDestroy removes that registration. New
 * text and photo comments are inserted into the adapter locally, and photo comments also start an
 * upload through PublishDynamicViewModule. Voice playback switches between VoicePlayerManager and
 * the AgoraEngineManager play channel and local audio; onRefresh and onStop switch the Agora audio
 * back on.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.TrendData
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.adapter.CommentListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.viewmodule.PublishDynamicViewModule
import com.renranex.roar.ui.viewmodule.TrendDetailViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.DateTimeUtils
import com.renranex.roar.utils.InputMethodUtils
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.CustomLoadMoreView
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.AgoraEngineManager
import unnamed.PhotoSelector

/**
 * Serves as its own pull-to-refresh listener through onRefresh, and as a DataObserver through
 * onDataChanged for comment-delete events.
 */
class TrendDetailActivity : KotlinBaseViewModelActivity<TrendDetailViewModule>(),
    SwipeRefreshLayout.OnRefreshListener, DataObserver {
    /**
     * Holds the only CountDownTextTimer. startTimer replaces it, and stopTimer cancels it but
     * keeps the reference.
     */
    private var timer: CountDownTimer? = null
    /**
     * Null until initView creates it, so the helpers below use safe calls or run only after
     * initView.
     */
    internal var commentAdapter: CommentListAdapter? = null
    //初始状态
    internal var inputVisible: Boolean = false
    private var loaded = true
    /**
     * Used by changeRecommentCount and onRefresh. getChildAt counts currently attached children,
     * not adapter positions.
     */
    private var layoutManager: LinearLayoutManager? = null
    //数据
    internal var mDataList: MutableList<MultiItemEntity> = ArrayList()
    //关注点击的view
    internal var followView: TextView? = null
    //点击的评论view
    internal var commentClickView: View? = null
    //点击的holder
    internal var holder: BaseViewHolder? = null
    //通过聊聊发起心动访问 接口后赛车的动态
    internal var trend: TrendData? = null
    //动态
    var publishDynamicViewModule: PublishDynamicViewModule? = null
    //删除评论的位置
    var delCommentPosition: Int = -1
    //要删除的评论id
    var delCommentId: String = ""
    //父评论id
    var fatherId: String = ""

    private val customLoadMoreView: CustomLoadMoreView by lazy {
        CustomLoadMoreView()
    }
    private val map: ConcurrentHashMap<Int, String> by lazy {
        ConcurrentHashMap<Int, String>()
    }
    /**
     * Passed to PhotoSelector.start. onActivityResult handles only results that carry this code.
     */
    val REQUEST_CODE = 0x12
    var previewList:ArrayList<String> = ArrayList()

    /**
     * Builds a text comment from the current user and the EditText, appends it to the end of the
     * list and scrolls there. An exception at any step skips the rest, but the bean is still
     * returned with whatever was filled in.
     */
    internal fun createComment(): CommentBean {
        val commentBean = CommentBean()
        try {
            commentBean.avatar = UserHelper.getUserInfo()?.avatar
            // The view model's commentId serves as both id and fatherId of the new bean. It is ""
            // when the screen opened without a "commentId" extra.
            commentBean.id = viewModel.commentId ?: ""
            commentBean.fatherId = viewModel.commentId ?: ""
            val strComment = findViewById<EditText>(R.id.edit).text.toString()
            commentBean.comment = strComment
            commentBean.nickname = UserHelper.getUserInfo()?.nickname
            commentBean.time = DateTimeUtils.currentTimeToString(
                7, "-"
            )
            commentBean.userId = UserHelper.getUserId()
            commentBean.type = 0
            // Cleared after copying, so the next comment does not reuse the reply target or the
            // prefilled text.
            viewModel.commentId = null
            viewModel.comment = null


            //判断是 加载更多
            val adapter1 = commentAdapter
            // Handles the case where the list has exactly 3 items and the item at index 2 has
            // itemType 3. That item is removed first, so the new comment takes index 2 instead of
            // landing after it.
            if (adapter1 != null && adapter1.data != null && 3 == adapter1.data.size) {
                val adapter = commentAdapter
                if (adapter != null && adapter.data !=
                    null
                ) {
                    val entity = (adapter.data[2] as MultiItemEntity?)
                    if (entity != null && entity.itemType == 3) {
                        val commentAdapter1 = commentAdapter as BaseMultiItemQuickAdapter<*,
                                *>?
                        commentAdapter1?.remove(2)
                    }
                }
            }

            // The insert index is the current size, so this is an append. Example: 2 items gives
            // index 2, and a null adapter gives 0.
            commentAdapter?.addData(
                if (commentAdapter != null && commentAdapter?.data != null)
                    commentAdapter?.data?.size ?: 0
                else 0, commentBean
            )
            findViewById<RecyclerView>(R.id.rvComment).smoothScrollToPosition(
                if (commentAdapter != null && commentAdapter?.data !=
                    null
                )
                    commentAdapter?.data?.size ?: 0
                else 0
            )
        } catch (ex: Exception) {
        }

        return commentBean
    }

    /**
     * Passes true here, while onRefresh passes false.
     */
    internal fun refresh() {
        viewModel.getTrendDetail(true)
    }

    //回复评论状态
    internal fun replyToggleInputLayout() {
        findViewById<EditText>(R.id.edit).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.edit).requestFocus()
        findViewById<RelativeLayout>(R.id.comment_operation).visibility = View
            .VISIBLE
        findViewById<View>(R.id.keyView).visibility = View.VISIBLE
        InputMethodUtils.showKeyboard(findViewById<EditText>(R.id.edit))
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsComment)
    }

    //设置点关注的状态
    internal fun setFollowView(followFlag: Boolean) {
        followView?.run {
            if (followFlag) {
                text = "已关注"
            } else {
                text = "关注"
            }
        }

    }

    /**
     * Turns the picked photo into a comment and starts its upload. Only the first entry of
     * "select_result" and of "select_result_size" is used.
     */
    private fun setSelectPhotos(data: Intent) {
        val list = data.getStringArrayListExtra("select_result") as ArrayList<String>
        val url = list[0]
        val size = (data.getIntegerArrayListExtra("select_result_size") as ArrayList<Int>)[0]
        val isSubComments = data.getBooleanExtra("is_sub_comments", false)
        val subCommentsPosition = data.getIntExtra("is_sub_comments_position",
            0)
        // Both the sub-comment flag and a non-negative position are needed for the nested path.
        // Any other result becomes a top-level photo comment on the trend.
        if (isSubComments && subCommentsPosition >= 0) {
            //公屏评论图片
            val commentItem =  commentAdapter?.getItem(subCommentsPosition) as? CommentBean
                    ?: return
            val createComment = CommentBean()
            createComment.userId = UserHelper.getUserId()
            createComment.nickname = UserHelper.getUserInfo()?.nickname
            createComment.avatar = UserHelper.getUserInfo()?.avatar
            createComment.backUserId = commentItem.userId
            createComment.backNickname = commentItem.nickname
            createComment.backAvatar = commentItem.avatar
            val picList = listOf(url)
            createComment.picUrls = picList.toMutableList()
            createComment.subComments = true
            createComment.time = DateTimeUtils.currentTimeToString(
                7, "-"
            )
            // The photo reply inherits the father id of the row it answers, and its back* fields
            // name that row's author.
            createComment.fatherId = commentItem.fatherId
            // The nested reply goes directly below the row it answers. Example: answering position
            // 4 inserts at 5.
            val positionIndex = subCommentsPosition + 1
            val uploadPublishStatus = UploadPublishStatus()
            uploadPublishStatus.url = url
            uploadPublishStatus.position = 1
            // The upload is told the same index the bean is inserted at, and the bean's map is
            // keyed by url plus that index. Example: url "a.jpg" at index 5 gives the key
            // "a.jpg5".
            publishDynamicViewModule?.requestUploadFile(url,
                "PIC_URL_WITH_SHUMEI_CHECK", "图片", url, size, this, positionIndex)
            createComment.map[url + positionIndex] = uploadPublishStatus
            // Type 4 marks the nested photo reply; the top-level path below uses type 0.
            createComment.type = 4
            commentAdapter?.addData(positionIndex, createComment)
            findViewById<RecyclerView>(R.id.rvComment).smoothScrollToPosition(positionIndex)
            return

        } else {
            val createComment = CommentBean()
            createComment.avatar = UserHelper.getUserInfo()?.avatar
            createComment.nickname = UserHelper.getUserInfo()?.nickname
            createComment.time = DateTimeUtils.currentTimeToString(
                7, "-"
            )
            createComment.userId = UserHelper.getUserId()
            // A top-level photo comment addresses the trend's author, taken from the loaded
            // trendDataResult.
            createComment.backNickname = viewModel.trendDataResult?.nickname
            createComment.backUserId = viewModel.trendDataResult?.userId
            val picList = listOf(url)
            createComment.picUrls = picList.toMutableList()
            //判断是 加载更多
            if (commentAdapter != null && commentAdapter?.data != null && 3 == commentAdapter?.data
                    ?.size
            ) {
                if (commentAdapter != null && commentAdapter?.data !=
                    null
                ) {
                    val entity: MultiItemEntity? = commentAdapter?.data?.get(2)
                    if (entity != null && entity.itemType == 3) {
                        commentAdapter?.remove(2)
                    }
                }
            }
            // Read after the possible removal, so it is the append index that both the upload and
            // the map key use.
            val position = commentAdapter?.data?.size ?: 0
            val uploadPublishStatus = UploadPublishStatus()
            uploadPublishStatus.url = url
            uploadPublishStatus.position = 1
            publishDynamicViewModule?.requestUploadFile(url,
                "PIC_URL_WITH_SHUMEI_CHECK",
                "图片", url, size, this, position)
            createComment.map[url + position] = uploadPublishStatus
            createComment.type = 0
            commentAdapter?.addData(position, createComment)
            findViewById<RecyclerView>(R.id.rvComment).smoothScrollToPosition(
                commentAdapter?.data?.size ?: 0)


        }
    }

    //播放或停止动态的语音
    internal fun setVoiceLinster(adapter: CommentListAdapter, position:
    Int, view: View) {
        val trendData = adapter.getItem(position) as? TrendData ?: return
        if (trendData.voiceInfo == null || trendData.voiceInfo?.voiceUrl.isNullOrEmpty()) {
            return
        }
        // The ObjectRef lets VoicePlayCallback share the same view holder that this method
        // updates.
        val ivVoice = Ref.ObjectRef<SVGAImageView>()
        ivVoice.element = view.findViewById(R.id.voiceSvga)
        if ("播放" == ivVoice.element.tag) {
            // Stopping the clip re-enables the Agora play channel and local audio that the play
            // branch turned off, resets the icon and line, and stops the countdown.
            VoicePlayerManager.getInstance().stop()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            ivVoice.element.tag = "停止"
            view.findViewById<ImageView>(R.id.ivOper).setImageResource(R.drawable
                    .icon_audio_stop)

            view.findViewById<View>(R.id.voiceLine).visibility = View.VISIBLE
            view.findViewById<SVGAImageView>(R.id.voiceSvga)?.stopAnimation()
            view.findViewById<SVGAImageView>(R.id.voiceSvga)?.visibility = View.GONE
            stopTimer()

        } else {
            // The listener is registered before playAudio, so it is in place when playback starts.
            VoicePlayerManager.getInstance().setOnPlayerListener(VoicePlayCallback
            (trendData, ivVoice, this, view))
            VoicePlayerManager.getInstance().playAudio(trendData.voiceInfo?.voiceUrl, true)
            view.findViewById<ImageView>(R.id.ivOper).setImageResource(R.drawable.icon_voice_pause)
            ivVoice.element.tag = "播放"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
            view.findViewById<View>(R.id.voiceLine).visibility = View.GONE
            view.findViewById<SVGAImageView>(R.id.voiceSvga).visibility = View.VISIBLE
            val parser = SvgaParserHolder.parser
            // The decoded animation is passed to SvgaLoadCallbackImpl with the row view, which
            // shows it in that row.
            parser.decodeFromAssets("svga/voice_svga.svga", SvgaLoadCallbackImpl(this, view))

        }
    }

    //选择图片
    internal fun showImageSelector(is_sub_comments_position: Int) {
        PhotoSelector.builder().useCamera(true).setSingle(true).setMaxSelectCount(1)
            .canPreview(false).setAllPhoto(true).setDialogStyle(true)
            .setSubComments(findViewById<LinearLayout>(R.id.toolbar).getTag(R.id.comment_sub) as Boolean)
            .setSubCommentsPosition(is_sub_comments_position)
            .start(this, REQUEST_CODE)
    }

    //公屏去相册
    internal fun startMyAlbum(list: List<String>, pageIndex : Int) {
        val intent = Intent(this@TrendDetailActivity, StarGalleryActivity::class.java).apply {
            putExtra("page_index", pageIndex)
            putStringArrayListExtra("star_photo_list", list as ArrayList<String?>)
        }
        startActivity(intent)
    }

    //启动计时器
    internal fun startTimer(time: Long, view: TextView) {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = CountDownTextTimer(view, time, time * 1000 + 500, 1000)
        timer!!.start()
    }

    private fun stopTimer() {
        if (null != timer) {
            timer!!.cancel()
        }
    }

    /**
     * The hide branch puts the placeholder hint back only when the box is empty. The show branch
     * sets the toolbar tags for a top-level comment on the trend: comment_id is the trendId,
     * comment_sub is false and comment_sub_position is -1.
     */
    internal fun toggleInputLayout() {
        if (inputVisible) {
            InputMethodUtils.hideKeyboard(findViewById<EditText>(R.id.edit))
            val strComment = findViewById<EditText>(R.id.edit).text.toString()
            if (strComment.isEmpty()) {
                findViewById<EditText>(R.id.edit).hint = "我来说两句…"
            }
            inputVisible = false
            findViewById<RelativeLayout>(R.id.comment_operation).visibility = View
                .GONE

            findViewById<View>(R.id.keyView).visibility = View.GONE

        } else {
            findViewById<EditText>(R.id.edit).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.edit).requestFocus()
            findViewById<RelativeLayout>(R.id.comment_operation).visibility = View
                .VISIBLE

            findViewById<View>(R.id.keyView).visibility = View.VISIBLE

            InputMethodUtils.showKeyboard(findViewById<EditText>(R.id.edit))  //评论动态
            findViewById<LinearLayout>(R.id.toolbar).setTag(R.id.comment_id, viewModel.trendId)
            //公屏评论
            findViewById<LinearLayout>(R.id.toolbar).setTag(R.id.comment_sub, false)
            findViewById<LinearLayout>(R.id.toolbar).setTag(R.id.comment_sub_position, -1)
            inputVisible = true
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsComment)

        }

    }

    override fun providerVMClass(): Class<TrendDetailViewModule>? {
        return TrendDetailViewModule::class.java
    }

    /**
     * Writes the count into two text views found by fixed child indexes. The first is the first
     * attached child → child 3 → child 1 → child 1; the second is the second attached child →
     * child 1. It only works while those rows are attached at indexes 0 and 1. A mismatch in the
     * first path is skipped by the safe casts; in the second, the hard cast throws and the catch
     * swallows the exception.
     */
    fun changeRecommentCount(count: Int) {
        try {
            (((layoutManager?.getChildAt(0) as? ConstraintLayout)?.getChildAt(3) as? RelativeLayout)
                ?.getChildAt(1) as? LinearLayout)
                ?.getChildAt(1)?.let {
                    (it as? TextView)?.text = count.toString()
                }
            val textView = (((layoutManager?.getChildAt(1) as? LinearLayout)?.getChildAt(1)))
            (textView as TextView).text = count.toString()
        } catch (ex: Exception) {
        }
    }

    override fun initData() {
        // The ids must be set before getTrendDetail, which is called next. Missing extras become
        // "".
        viewModel.trendId = intent?.getStringExtra("trendId") ?: ""
        viewModel.commentId = intent?.getStringExtra("commentId") ?: ""
        viewModel.comment = intent?.getStringExtra("comment") ?: ""
        viewModel.getTrendDetail()
        viewModel.likeFlag.observe(this, LikeFlagObserver(this))
        // Each LiveData gets its own observer class holding this activity. All of them are bound
        // to this activity's lifecycle.
        viewModel.moreCommentListLiveData.observe(this, MoreCommentListObserver(this))
        //广告窗
        viewModel.showAdDialog.observe(this, TrendDetailDialogObserver(this))
        viewModel.deleteTag.observe(this, DeleteTipObserver(this))
        viewModel.followFlag.observe(this, FollowStatusObserver(this))
        viewModel.pageListLiveData.observe(this, TrendDetailCommentObserver(this))

        //动态
        publishDynamicViewModule = ViewModelProviders.of(this).get(PublishDynamicViewModule::class.java)
        publishDynamicViewModule?.uploadSuccess?.observe(this, UploadStatusObserver(this))
        viewModel.sentCommentResponse.observe(this, SendMessageObserver<Any>(this))
        viewModel.sentCommentBackResponse.observe(this, CommentObserver<Any>(this))
        viewModel.delCommentResponse.observe(this,  DeleteCommentObserver<Any>(this))
        //聊上了
        viewModel.chatUpResult.observe(this, ChatUpResultObserver(this))
        viewModel.accosted.observe(this, TrendAccostedObserver(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // ImmersionBar styling is applied only from API 17 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                .navigationBarColor(R.color.immersionBarColorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init()
        }

        //退出
        findViewById<RelativeLayout>(R.id.btnBack)?.setOnClickListener(
            TrendDetailCloseListener(
                this
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.setColorSchemeColors(
            resources.getColor(R.color.refresh_loading_color))
        // The layout manager is kept in a field so that changeRecommentCount and onRefresh can
        // reach the attached rows.
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvComment).layoutManager = layoutManager
        commentAdapter = CommentListAdapter(mDataList)
        commentAdapter?.setLickClickListener { isLike, trendId ->
            viewModel.like(isLike, trendId) }
        findViewById<RecyclerView>(R.id.rvComment).adapter = commentAdapter
        commentAdapter?.setLoadMoreView(customLoadMoreView)
        // Load-more is turned off while the list does not fill the screen.
        commentAdapter?.disableLoadMoreIfNotFullPage(
            findViewById<RecyclerView>
                (R.id.rvComment)
        )
        commentAdapter?.setOnLoadMoreListener(
            TrendDetailLoadMoreListener(this),
            findViewById<RecyclerView>(R.id.rvComment)
        )
        //发表评论
        findViewById<TextView>(R.id.sndMsg)?.setOnClickListener(SendCommentClickListener(this))
        //展开键盘
        findViewById<LinearLayout>(R.id.llInputEdit).setOnClickListener(
            TrendDetailToggleListener(
                this
            )
        )
        //key
        findViewById<View>(R.id.keyView).setOnClickListener(TrendInputToggleListener(this))
        findViewById<ImageView>(R.id.iv_comment_photo).setOnClickListener(CommentHideClickListener(this))
        //键盘
        if (intent.getBooleanExtra("showKeyboard", false)) {
            //需要延迟一点
            Handler().postDelayed(TrendDetailInputRunnable(this), 350)
        }
        //更多
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(TrendTargetClickListener(this))
        // The !! relies on the adapter created a few lines above.
        commentAdapter!!.onItemChildLongClickListener =  CommentLongClickListener(this)
        commentAdapter?.setOnItemChildClickListener(TrendDetailItemClickListener(this))

        //聊聊
        commentAdapter?.onChatUpClick = { trend, holder ->
            AnalyticsEvents.setChatSource("动态")
            if (trend.accosted) {
                UserHelper.enterChatFromLive(this, trend.userId.toString(), trend.nickname)
            } else {
                commentAdapter?.isShowSvga = true
                this.holder = holder
                this.trend = trend
                viewModel.chatUp(trend.userId)
            }
        }
        // Paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_COMMENT_DELETE, this)

    }

    /**
     * resultCode is not checked; any result with REQUEST_CODE and non-null data is treated as a
     * picked photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                setSelectPhotos(data)
            }
        }
    }

    //实现了删除评论监听
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_COMMENT_DELETE) {
            viewModel.delCommentById(delCommentId)
        }
    }

    //取消引用
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Reloads with false, then resets the first attached row's voice controls to the stopped
     * state, as setVoiceLinster's stop branch does, and switches the Agora audio back on. With no
     * attached row it only reloads.
     */
    override fun onRefresh() {
        viewModel.getTrendDetail(false)
        if (layoutManager != null) {
            val view = layoutManager!!.getChildAt(0) ?: return
            VoicePlayerManager.getInstance().stop()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            view.findViewById<SVGAImageView>(R.id.voiceSvga)?.tag = "停止"
            view.findViewById<ImageView>(R.id.ivOper).setImageResource(R.drawable.icon_audio_stop)
            view.findViewById<View>(R.id.voiceLine).visibility = View.VISIBLE
            view.findViewById<SVGAImageView>(R.id.voiceSvga)?.stopAnimation()
            view.findViewById<SVGAImageView>(R.id.voiceSvga)?.visibility = View.GONE
            stopTimer()

        }
    }

    /**
     * Runs whenever the screen leaves the foreground. It re-enables Agora audio, stops the voice
     * player and cancels the countdown, so playback state does not outlive the visible screen.
     */
    override fun onStop() {
        super.onStop()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)

        VoicePlayerManager.getInstance().stop()
        stopTimer()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trend_detail
    }

    companion object {

        //跳转
        fun enterDynamicDetail(
            context: Context,
            source: String,
            trendId: String,
            ob: ((Intent) -> Unit)? = null
        ) {
            val jsonObject = JSONObject()
            jsonObject.put("MomentsSource", source)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_MomentsDetail, jsonObject)

            val intent = Intent(context, TrendDetailActivity::class.java)
            intent.putExtra("trendId", trendId)

            ob?.invoke(intent)

            context.startActivity(intent)
        }


    }
}
