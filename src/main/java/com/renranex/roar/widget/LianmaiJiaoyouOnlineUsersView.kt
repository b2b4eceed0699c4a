/*
 * Shows the audience of the current room as a horizontal list. refreshAudiences starts an async
 * request for the room held in RoomStateHolder and passes this view to AudiencesResultCallback.
 * setAudincesList copies the users into a private list and rebinds the adapter. Item clicks go to
 * OnlineUserItemClickListener, the list button goes to RankDialogClickListener, and
 * setOnTargetUserSelectListener stores a selection callback.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.adapter.LianmaiJiaoyouOnlineUsersAdapter
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.LiveRoomRepository
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.lianmai_jiaoyou_audinces_list.view.*

class LianmaiJiaoyouOnlineUsersView(mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {

    // Created on first use, which is the listener setup in initView during construction.
    internal val mListAdapter by lazy {
        LianmaiJiaoyouOnlineUsersAdapter()
    }

    private var targetSelectListener : OnTargetUserSelectListener? = null

    // The adapter is handed this same list object, so later changes to it change what the adapter
    // holds.
    private val audiences = arrayListOf<SimpleUserResult>()

    init {

        LayoutInflater.from(mContext).inflate(R.layout.lianmai_jiaoyou_audinces_list, this, true)

        initView()

    }

    /**
     *  fill AllMicList
     */
    private fun fillAllMicList(micOnAudios:ArrayList<SimpleUserResult>) {
        // The layout manager and adapter are set again on every fill, not only once.
        audienceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        audienceList.adapter = mListAdapter
        mListAdapter.setNewData(micOnAudios)
        mListAdapter.notifyDataSetChanged()

    }

    private fun initView() {

        audinceListBtn.setOnClickListener(RankDialogClickListener)

        mListAdapter.setOnItemClickListener(OnlineUserItemClickListener(this))

    }

    fun refreshAudiences(){

        val liveRoomInfo = RoomStateHolder.mResult
        // Uses the current room id and the user's access token; the result arrives later through
        // the enqueued callback.
        LiveRoomRepository.getLianmaiJiaoyouAudicences(liveRoomInfo?.id.toString(), UserHelper.getAccessToken())
                .enqueue(AudiencesResultCallback(this@LianmaiJiaoyouOnlineUsersView))
    }

    interface OnTargetUserSelectListener{
        fun onTargetSelect(user : SimpleUserResult)
    }

    fun setOnTargetUserSelectListener(listener : OnTargetUserSelectListener){
        this.targetSelectListener = listener
    }

    fun setAudincesList(list : List<SimpleUserResult>){
        // The list is cleared before adding, so each call replaces the previous users; an empty
        // input leaves the strip empty.
        if(audiences.size > 0){
            audiences.clear()
        }
        audiences.addAll(list)
        fillAllMicList(audiences)
    }

}
