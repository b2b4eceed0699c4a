package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.entity.RoomData

class RecommandListObserver(private val fragment: RecommandFragment):Observer<List<MultiItemEntity>> {
    override fun onChanged(t: List<MultiItemEntity>?) {
        fragment.run {
            // The list is cleared before the null check, so a null result empties mDataList without
            // updating the adapter.
            mDataList.clear()
            t?.run {
                mDataList.addAll(t)
                if(mDataList.isEmpty()){
                    setEmptyView(0)
                }
                mDataList.forEach {
                    (it as? RoomData)?.category=0
                }
                mRecommAdapter?.setNewData(mDataList)
            }
        }
    }

}
