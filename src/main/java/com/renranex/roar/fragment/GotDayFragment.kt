/*
 * Shows a daily ranking. The top three entries go into a fixed header and the remaining entries go
 * into a RecyclerView list. Data is requested through RankViewModule.getGotDayRank from three
 * places: pull-to-refresh, parent visibility callbacks, and the visible-hint setter. Results
 * arrive through the gotDaySuccess LiveData, which is observed with a GotDayDataObserver that is
 * given this fragment. fillDataToView reads viewModel.gotDayDatas, and gotoRoomOrMainPage handles
 * navigation for a tapped entry. Both are internal, so code in the same module can call them.
 */
package com.renranex.roar.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renranex.roar.R
import com.renranex.roar.entity.RankData
import com.renranex.roar.ui.adapter.RankAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView

import java.text.DecimalFormat

/**
 * Implements both listener interfaces so that swipe-to-refresh and parent-driven visibility lead
 * to the same getGotDayRank request.
 */
class GotDayFragment: BaseViewModelFragment<RankViewModule>(), SwipeRefreshLayout.OnRefreshListener,
    ParentVisibleListener {

    /**
     * A single lazily created adapter is shared by three places: initData gives it an item click
     * listener, initView attaches it to the RecyclerView, and fillDataToView replaces its data.
     */
    internal val mAdater:RankAdapter by lazy { RankAdapter() }

    private val layoutManager:LinearLayoutManager by lazy { LinearLayoutManager(context) }
    override fun providerVMClass(): Class<RankViewModule> {
        return RankViewModule::class.java
   }

    /**
     * Uses requireView, so this must run only once the fragment's view exists. Each of the three
     * header slots gets its own listener object, and each listener is constructed with this
     * fragment.
     */
    override fun initData() {

        // The fragment itself is passed as the lifecycle owner, so updates are delivered only
        // while it is at least started.
        viewModel.gotDaySuccess.observe(this, GotDayDataObserver(this))
        requireView().findViewById<RelativeLayout>(R.id.V1).setOnClickListener(
            GotDayEnterClickListener(this)
        )
        requireView().findViewById<RelativeLayout>(R.id.V2).setOnClickListener(
            GotDayClickListener(this)
        )
        requireView().findViewById<RelativeLayout>(R.id.V3).setOnClickListener(
            GotDayThirdItemClickListener(this)
        )

        mAdater.setOnItemClickListener( GotDayItemClickListener(this))

    }


    /**
     * Lookups use the nullable view, so each setup step is silently skipped if the view is not yet
     * created.
     */
    override fun initView() {
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setColorSchemeColors(resources.getColor(com.draridex.hwpeiyuyin.R.color.refresh_loading_color))
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setOnRefreshListener(this)
        view?.findViewById<RecyclerView>(R.id.recycleView)?.layoutManager=layoutManager
        view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter=mAdater
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.send_day_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Goes through onParentVisible(true) into setUserVisibleHint. Whether this actually loads
        // data depends on the isActivityCreated check there.
        onParentVisible(true)
    }

    override fun onRefresh() {
        // The spinner is stopped before the request is sent, so it does not stay visible while the
        // data loads.
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setRefreshing(false)
        viewModel.getGotDayRank()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onParentVisible(isVisible: Boolean) {
        // Routes parent visibility through setUserVisibleHint so both paths share the same loading
        // guard.
        setUserVisibleHint(isVisible)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads only when the fragment is both visible and isActivityCreated is true. A hint set
        // before that point triggers no request.
        if (isVisibleToUser && isActivityCreated) {
                viewModel.getGotDayRank()
        }
    }

    // The first three entries fill the header, the rest go to the list
    internal fun fillDataToView(){
        // A null or empty result hides the level badges and the gap texts and empties the list.
        // Avatars and nicknames keep whatever they showed before.
        if(viewModel.gotDayDatas.isNullOrEmpty()){
            requireView().findViewById<RelativeLayout>(R.id.levelV1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.levelV2).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.levelV3).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.desc2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.desc3).visibility = View.GONE
            mAdater.setNewData(mutableListOf())
        }else{
            // Entry 0 may be null; in that case let skips it and the first slot keeps its previous
            // content. The first slot has no gap text.
            viewModel.gotDayDatas[0]?.let { data->
                ImageLoadHelper.ImageViewInfoCallback.imageUrlImageViewUserProfile(data.avatar,
                    requireView().findViewById<RoundImageView>(R.id.avatar1)
                )
                requireView().findViewById<TextView>(R.id.nickname1).text=data.nickname
                if (data.level>0){
                    requireView().findViewById<RelativeLayout>(R.id.levelV1).visibility = View.VISIBLE
                    LevelTagUtils.setUserLevel(requireView().findViewById<ImageView>(R.id.levelIv1),data.level)
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.levelV1).visibility = View.GONE
                }

                // The tag is shown only for a non-zero curr_room_id. This is the same test
                // gotoRoomOrMainPage uses to choose between entering a room and opening a user
                // page.
                if(data.curr_room_id!=0){
                    requireView().findViewById<RoundTextView>(R.id.tag1).visibility=View.VISIBLE
                }else{
                    requireView().findViewById<RoundTextView>(R.id.tag1).visibility=View.GONE
                }
            }
            // The size check prevents indexing past the end when fewer than two entries are
            // returned.
            if(viewModel.gotDayDatas.size>1) {
                viewModel.gotDayDatas[1]?.let { data ->
                    ImageLoadHelper.ImageViewInfoCallback.imageUrlImageViewUserProfile(
                        data.avatar,
                        requireView().findViewById<RoundImageView>(R.id.avatar2)
                    )
                    requireView().findViewById<TextView>(R.id.nickname2).text=data.nickname
                    requireView().findViewById<TextView>(R.id.desc2).visibility = View.VISIBLE
                    if (data.level>0){
                        requireView().findViewById<RelativeLayout>(R.id.levelV2).visibility = View.VISIBLE
                        LevelTagUtils.setUserLevel(requireView().findViewById<ImageView>(R.id.levelIv2),data.level)
                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.levelV2).visibility = View.GONE
                    }
                    if(data.curr_room_id!=0){
                        requireView().findViewById<RoundTextView>(R.id.tag2).visibility=View.VISIBLE
                    }else{
                        requireView().findViewById<RoundTextView>(R.id.tag2).visibility=View.GONE
                    }
                    // Only gaps above 10000000 are scaled to units of 万 with one decimal place.
                    // For example, 12345678 / 10000f = 1234.5678, which shows as "距上名 1234.6万". A
                    // gap of 5000000 is shown as the raw number.
                    if (data.gap_count > 10000000) {
                        val gapText = DecimalFormat("0.0").format(data.gap_count / 10000f)
                        requireView().findViewById<TextView>(R.id.desc2).text="距上名 ${gapText}万"
                    }else{
                        requireView().findViewById<TextView>(R.id.desc2).text="距上名 ${data.gap_count}"
                    }
                }
            }else{
                // With a single entry, only the level badge and gap text of slot two are hidden.
                // Its avatar, nickname and tag keep their previous values.
                requireView().findViewById<RelativeLayout>(R.id.levelV2).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.desc2).visibility = View.GONE
            }
            if(viewModel.gotDayDatas.size>2) {
                // Follows the same rules as the second slot: a null entry is skipped, the level
                // badge appears only for level > 0, and the tag appears only for a non-zero room
                // id.
                viewModel.gotDayDatas[2]?.let { data ->
                    ImageLoadHelper.ImageViewInfoCallback.imageUrlImageViewUserProfile(
                        data.avatar,
                        requireView().findViewById<RoundImageView>(R.id.avatar3)
                    )
                    requireView().findViewById<TextView>(R.id.nickname3).text=data.nickname
                    requireView().findViewById<TextView>(R.id.desc3).visibility = View.VISIBLE
                    if (data.level>0){
                        requireView().findViewById<RelativeLayout>(R.id.levelV3).visibility = View.VISIBLE
                        LevelTagUtils.setUserLevel(requireView().findViewById<ImageView>(R.id.levelIv3),data.level)
                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.levelV3).visibility = View.GONE
                    }

                    if(data.curr_room_id!=0){
                        requireView().findViewById<RoundTextView>(R.id.tag3).visibility=View.VISIBLE
                    }else{
                        requireView().findViewById<RoundTextView>(R.id.tag3).visibility=View.GONE
                    }

                    // Uses the same 10000000 threshold and 万 formatting as the second slot.
                    if (data.gap_count > 10000000) {
                        val gapText = DecimalFormat("0.0").format(data.gap_count / 10000f)
                        requireView().findViewById<TextView>(R.id.desc3).text="距上名 ${gapText}万"
                    }else{
                        requireView().findViewById<TextView>(R.id.desc3).text="距上名 ${data.gap_count}"
                    }


                }
            }else{
                // With fewer than three entries, slot three's level badge and gap text are hidden,
                // while its other views keep their previous content.
                requireView().findViewById<RelativeLayout>(R.id.levelV3).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.desc3).visibility = View.GONE
            }
            // Entries from index 3 onward go to the list, and only when there are more than three.
            // With three or fewer, the adapter is given an empty list.
            if(viewModel.gotDayDatas.size>3){
                // This is the only place the refresh layout is explicitly made visible.
                requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).visibility = View.VISIBLE
                // subList(3, size) holds entries from index 3 onward. For example, ten entries
                // produce seven list rows, and the top three appear only in the header.
                mAdater.setNewData(viewModel.gotDayDatas.subList(3,viewModel.gotDayDatas.size))
                mAdater.notifyDataSetChanged()
            }else{
                mAdater.setNewData(mutableListOf())
                mAdater.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null entry does nothing. A non-zero curr_room_id enters that room, passing the id as a
     * string. Otherwise the user's page is opened. Both calls pass the same source label.
     */
    internal fun gotoRoomOrMainPage(data: RankData?){
        data?.let { d ->
            if(d.curr_room_id!=0){
                EnterRoomHelper.enterAudioRoom(d.curr_room_id.toString(), "", context,"排行榜")
            }else{
                UserHelper.ChatPageRouter.enterUserPage(activity,d.user_id,"排行榜")
            }
        }
    }
}
