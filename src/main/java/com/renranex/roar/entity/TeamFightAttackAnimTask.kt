/*
 * Describes one attack animation entry: its SVGA path, loop count, remaining time, playing flag
 * and team.
 */
package com.renranex.roar.entity

data class TeamFightAttackAnimTask(
    var svgaPath: String = "",
    var loop: Int = 1,
    var leftTime: Int = 0,
    var playing: Boolean = false,
    var user_game_status: Int = -1,
    var team: String = ""
) {
    /** The same flag as [playing]. */
    var isPlaying: Boolean
        @JvmName("isPlayingAlias") get() = playing
        /**
         * Renamed because the default setter name setPlaying would clash with the setter generated
         * for playing.
         */
        @JvmName("setPlayingAlias") set(value) { playing = value }
}
