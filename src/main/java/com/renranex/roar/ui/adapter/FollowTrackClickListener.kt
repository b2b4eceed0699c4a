/*
 * Same throttled follow tap, but the user id comes from a Spot passed in directly. A follow
 * request also sends a GrowingIO analytics event.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ViewUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class FollowTrackClickListener(
    private val adapter: SpotAdapter,
    private val flag: Boolean,
    private val followTxtRef: Ref.ObjectRef<*>,
    private val userRef: Ref.ObjectRef<*>,
    private val spot: Spot,
    private val spotRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (ViewUtils.isValidClick(adapter.ADD_FOLLOW_CLICK_INTERVAL)) {
            adapter.currClickAddFollowLayout = v
            if ((followTxtRef.element as TextView).text == "已关注") {
                // The false branch only notifies the listener and sends no analytics.
                adapter.listener?.onAddFollowed(false, spot.userid)
            } else {
                // The event is tracked only when a listener is set, so with no listener nothing at
                // all happens on this branch.
                adapter.listener?.let {
                    it.onAddFollowed(true, spot.userid)

                    val json = JSONObject()
                    // The user id is sent as a string under the MeetUserID key.
                    json.put( "MeetUserID", spot.userid.toString())
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Meet_Follow, json)
                }
            }
        }
    }

}
