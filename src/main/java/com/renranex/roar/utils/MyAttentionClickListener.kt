/*
 * Click handler that opens MyDynamicListActivity with an attention count taken from the TextView's
 * tag, then records the "G_MyNewsPage" GrowingIO event.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.activity.MyAttentionDetailsActivity
import com.renranex.roar.ui.activity.MyDynamicListActivity

internal class MyAttentionClickListener(private val textView: TextView?) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, MyDynamicListActivity::class.java)
        try {
            // If textView is null or its tag is not an Int, the cast throws and the catch sends 0
            // instead.
            intent.putExtra(MyAttentionDetailsActivity.ATTENTION_COUNT, textView?.tag as Int)
        } catch (e: Exception) {
            intent.putExtra(MyAttentionDetailsActivity.ATTENTION_COUNT, 0)
        }
        v.context.startActivity(intent)
        AbstractGrowingIO.getInstance().track("G_MyNewsPage")
    }
}
