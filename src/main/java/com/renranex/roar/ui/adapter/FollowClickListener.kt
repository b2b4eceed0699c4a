/*
 * Handles a tap on a spot's follow control. Once the adapter's click-interval throttle passes, it
 * stores the tapped view on the adapter. It then reports the spot owner's user id to the adapter's
 * listener with a follow flag chosen from the label text.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.TextView
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.ViewUtils
import kotlin.jvm.internal.Ref

class FollowClickListener(
    private val adapter: SpotAdapter,
    private val flag: Boolean,
    private val followTxtRef: Ref.ObjectRef<*>,
    private val userRef: Ref.ObjectRef<*>,
    private val spotRef: Ref.ObjectRef<*>,
    private val spotRef2: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (ViewUtils.isValidClick(adapter.ADD_FOLLOW_CLICK_INTERVAL)) {
            adapter.currClickAddFollowLayout = v
            // Exact text match. The literal passes false; any other text, empty included, passes
            // true.
            if ((followTxtRef.element as TextView).text == "已关注") {
                adapter.listener?.onAddFollowed(false, (spotRef.element as Spot).userid)
            } else {
                adapter.listener?.onAddFollowed(true, (spotRef.element as Spot).userid)
            }
        }
    }

}
