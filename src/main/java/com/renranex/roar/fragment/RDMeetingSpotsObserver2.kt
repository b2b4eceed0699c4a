package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.Spot

internal class RDMeetingSpotsObserver2<T>(
    private val fragment: RDMeetingFragment
    ) : Observer<MutableList<Spot>> {
    override fun onChanged(t: MutableList<Spot>) {
            // Passes a copy, so later changes to the observed list don't reach the adapter.
            fragment.adapter.setSpots(t.toList())
            fragment.adapter.notifyDataSetChanged()
    }
}
