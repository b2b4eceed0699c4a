/*
 * Queues one weapon attack animation for a team fight score change and sends it to the shared
 * animation queue. The new level picks the animation path and the team is copied over. The task
 * plays once with no time left over.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.Message
import com.renranex.roar.entity.TeamFightAttackAnimTask
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2

//攻击动画任务
internal class TeamFightAttackRunnable(private val teamPkSeat: LiveRoomMicSeatListFragmentV2.TeamFightSeatHolder, private val teamFightScoreChange: Message.TeamFightScoreChange) : Runnable {
    override fun run() {
        teamPkSeat.svgaAttackView.tag = ArrayList<String>()
        val animTask = TeamFightAttackAnimTask()
        animTask.isPlaying = false
        val index = teamFightScoreChange.getmData().now_level - 1
        // Level 1 maps to index 0. A level of 0 or below, or one beyond the list size, gives an
        // empty path instead of throwing.
        animTask.svgaPath = if (index in 0 until TeamFightHelper.getWeaponSvgaPath().size) TeamFightHelper.getWeaponSvgaPath()[index] else ""
        animTask.loop = 1
        animTask.leftTime = 0
        animTask.team = teamFightScoreChange.getmData().team
        SvgaQueueManager.addTask(animTask)
    }
}
