/*
 * Expands a CategoryView4 when its more button is tapped: it clears showMoreFlag, hides moreBtn
 * and installs a fresh GirdAdapter over the datas list on girdView.
 */
package com.renranex.roar.widget

import com.renranex.roar.R

internal class CategoryView4MoreClickListener(private val categoryView: CategoryView4):android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        categoryView.showMoreFlag = false
        categoryView.findViewById<android.widget.ImageView>(R.id.moreBtn).visibility = android.view.View.GONE
        categoryView.findViewById<MyGirdView>(R.id.girdView).adapter = categoryView.GirdAdapter(categoryView.context, categoryView.datas)
    }
}
