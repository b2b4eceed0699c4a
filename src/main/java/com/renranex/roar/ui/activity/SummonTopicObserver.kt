/*
 * Picks three different topics at random from the delivered list, writes them into the three topic
 * labels, then refreshes the activity with the current etTopic text. Lists with fewer than three
 * topics are ignored.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundTextView

internal class SummonTopicObserver(
        private val activity: SummonEditActivity
) : Observer<List<String>> {

    override fun onChanged(topics: List<String>) {
        if (topics.isNullOrEmpty() || topics.size < 3) {
            return
        }
        val randomInt = ArrayList<Int>()
        // Indices are drawn until three distinct ones are collected and duplicates are thrown
        // away, so with exactly three topics all three appear in random order.
        while (randomInt.size < 3) {
            val random = (0..topics.lastIndex).random()
            if (!randomInt.contains(random)) {
                randomInt.add(random)
            }
        }
        if (randomInt.isNotEmpty() && randomInt.size >= 3) {
            activity.apply {
                // The !! calls make a missing label view throw.
                findViewById<RoundTextView>(R.id.tvTopic1)!!.text = topics[randomInt[0]]
                findViewById<RoundTextView>(R.id.tvTopic2)!!.text = topics[randomInt[1]]
                findViewById<RoundTextView>(R.id.tvTopic3)!!.text = topics[randomInt[2]]
            }
        }
        // A missing etTopic or null text falls back to an empty string.
        val textTopic = activity.findViewById<EditText>(R.id.etTopic)?.text?.toString() ?: ""
        activity.refreshUi(textTopic, -1)
    }
}
