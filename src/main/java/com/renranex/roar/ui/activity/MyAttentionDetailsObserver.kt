package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class MyAttentionDetailsObserver(private val activity: MyAttentionDetailsActivity ) : Observer<List<FriendData>> {

    override fun onChanged(it: List<FriendData>?) {
        it?.let {
            activity.mAdater.setNewData(it)
            // A page shorter than size means no more data, so load-more ends. A full page
            // allows another request.
            if(it.size<activity.viewModel.size){
                activity.mAdater.loadMoreEnd(true)
            }else{
                activity.mAdater.loadMoreComplete()
            }
        }
    }
}
