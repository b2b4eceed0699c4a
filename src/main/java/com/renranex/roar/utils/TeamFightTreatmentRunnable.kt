package com.renranex.roar.utils

import com.renranex.roar.entity.TeamFightAttackAnimTask
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2

/**
 * 攻防战 战斗动画
 */
internal class TeamFightTreatmentRunnable (
    private val teamPkSeatView: LiveRoomMicSeatListFragmentV2.TeamFightSeatHolder,
    private val attackTask: TeamFightAttackAnimTask
) : Runnable {

    override fun run() {
        // Each run replaces the tag with a new list, so afterwards the tag holds only this task
        // and earlier queued tasks are dropped.
        teamPkSeatView.svgaAttackView.tag = arrayListOf(attackTask)
    }
}
