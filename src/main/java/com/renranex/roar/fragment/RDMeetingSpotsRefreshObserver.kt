package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.Spot

internal class RDMeetingSpotsRefreshObserver(
    private val fragment: RDMeetingFragment
    ) : Observer<List<Spot>> {
    override fun onChanged(t: List<Spot>) {
            // Passes a copy, so later changes to the observed list don't reach the adapter.
            fragment.adapter.spots = t.toList()
            fragment.adapter.notifyDataSetChanged()
    }
}
