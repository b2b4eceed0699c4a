package com.renranex.roar.utils

import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.TeamFightSeatHolder
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.UserSeatHolder

/*
 * The team-fight code names the seat views by their role; the seat holders keep them under the
 * names the seat list fills in. These properties give one name to the other.
 */

/** The score / coins text of a user seat. */
internal val UserSeatHolder.valueView: TextView
    get() = coinsText

/** The seat's team-fight effect view (R.id.svgaTeamFight); its tag holds the queue of attack tasks. */
internal val TeamFightSeatHolder.svgaAttackView: SVGAImageView
    get() = teamFightSvga

/** The weapon view drawn over the seat (R.id.svgaAttackView2). */
internal val TeamFightSeatHolder.svgaAttackView2: SVGAImageView
    get() = attackSvga

/** The treatment effect view (R.id.svgaTream). */
internal val TeamFightSeatHolder.svgaTreatView: SVGAImageView
    get() = treamSvga

/** The countdown text shown on a dead seat (R.id.downTime). */
internal val TeamFightSeatHolder.downTime: TextView
    get() = downTimeText

/** The seat-number label (R.id.micIndex); its tag is the team-fight seat number. */
internal val TeamFightSeatHolder.pkMicIndex: TextView
    get() = micIndexText

/**
 * The player's game status on this seat: 0 alive, 1 attacking, 2 dead. Kept in the holder's
 * seatValue field.
 */
internal var TeamFightSeatHolder.userGameStatus: Int
    get() = seatValue
    set(value) {
        seatValue = value
    }
