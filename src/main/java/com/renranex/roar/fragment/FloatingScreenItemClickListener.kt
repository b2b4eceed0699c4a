/*
 * Handles taps on a child view inside the floating-screen decoration list. Only taps on the
 * onSvgaLayout child count. It downloads that row's SVGA animation, and
 * FloatingSvgaCompleteCallback then plays it in the fragment's view.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import java.net.URL

class FloatingScreenItemClickListener(val fragment: FloatingScreenDecorationFragment)
    : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
        if (view?.id == R.id.onSvgaLayout) {
            // Position i indexes the fragment's dataList directly, so dataList must hold a
            // MyToolItem at every position the adapter shows.
            val beanSvga = fragment.dataList[i] as MyToolItem
            // Rows with an empty or null svga string are ignored, so URL is never built from an
            // empty value.
            if(!TextUtils.isEmpty(beanSvga.svga)) {
                val parser = SvgaParserHolder.getParser()

                parser.decodeFromURL(URL(beanSvga.svga), FloatingSvgaCompleteCallback(this))
            }
        }
    }
}
