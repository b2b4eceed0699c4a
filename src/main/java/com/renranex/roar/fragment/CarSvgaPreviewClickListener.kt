/*
 * Starts an SVGA preview when the preview area of a car item is tapped. It decodes the item's
 * svga_url with the shared parser and hands the result to CarSvgaPreviewLoadListener, which is
 * given this listener.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R
import java.net.URL

internal class CarSvgaPreviewClickListener(internal val fragment: CarDecorationFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        if (view?.id == R.id.onSvgaLayout) {
            // Items with a null or empty svga_url do nothing.
            if (!TextUtils.isEmpty((fragment.toolList[i] as MyToolItem).svga_url)) {
                val parser = SvgaParserHolder.parser
                val url = URL((fragment.toolList[i] as MyToolItem).svga_url)
                parser.decodeFromURL(url, CarSvgaPreviewLoadListener(this))
            }
        }
    }
}
